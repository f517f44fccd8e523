// Stand-in for androidx.navigation:navigation-fragment-ktx (not served here): hands on to the served NavHostFragment.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
