package com.torrimex.smartpm.utils

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.TextUtils
import android.util.Patterns
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import java.util.regex.Matcher
import java.util.regex.Pattern

fun String.isPasswordStrong(): Boolean {
    // Needs a digit, a lowercase letter, an uppercase letter, one of @#$%^&+= and no whitespace,
    // with at least 4 characters; "Ab1@" passes.
    val pattern = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#\$%^&+=])(?=\\S+\$).{4,}\$"
    val p: Pattern = Pattern.compile(pattern)
    val m: Matcher = p.matcher(this)
    return m.matches()
}

fun String.isValidEmail(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun NavOptionsBuilder.popUpToTop(navController: NavController) {
    // With no current route, returns without adding any pop.
    popUpTo(navController.currentBackStackEntry?.destination?.route ?: return) { inclusive = true }
}

fun Context.isNetworkAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = cm.activeNetwork ?: return false
    val caps = cm.getNetworkCapabilities(network) ?: return false
    // Only Wi-Fi, cellular or Ethernet count, and whether the network actually reaches the
    // internet is not checked.
    return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

/**
 * Walks ContextWrapper base contexts until an activity is found, else null.
 */
fun Context.getActivity(): ComponentActivity? = when(this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

fun String.fromHex() = Color(android.graphics.Color.parseColor("#$this"))

fun String.setCompanyColor(): Color {
    return if (this.isEmpty()) {
        Color.Black
    } else this.replace("#", "").fromHex()
}
