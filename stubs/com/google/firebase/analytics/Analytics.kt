// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served here): `Firebase.analytics`.
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.INSTANCE
