// Stand-in for Firebase (com.google.firebase:firebase-common, not served here): the entry object the analytics extension hangs on.
package com.google.firebase

object Firebase
