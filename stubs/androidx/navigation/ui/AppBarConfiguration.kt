// Stand-in for androidx.navigation:navigation-ui-ktx (not served here): hands on to the served AppBarConfiguration.Builder.
package androidx.navigation.ui

import androidx.navigation.NavGraph

fun AppBarConfiguration(navGraph: NavGraph): AppBarConfiguration = AppBarConfiguration.Builder(navGraph).build()
