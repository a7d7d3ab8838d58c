package com.torrimex.smartpm.utils

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.TextUtils
import android.util.Patterns
import androidx.activity.ComponentActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.response_models.WorkTaskListResponce
import com.google.gson.Gson
import java.util.concurrent.Executor
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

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

fun String?.setCompanyColor(): Color {
    return if (this.isNullOrEmpty()) {
        Color.Black
    } else this.replace("#", "").fromHex()
}

/**
 * Reports on the calling thread whether a Wi-Fi, cellular or Ethernet network is up, the same test
 * as isNetworkAvailable.
 */
fun Context.isInternetAvailable(isAvailable: (Boolean) -> Unit) {
    isAvailable(isNetworkAvailable())
}

/**
 * The main-thread executor, for CameraX callbacks that touch the UI.
 */
fun Context.getExecutor(): Executor = ContextCompat.getMainExecutor(this)

/**
 * Suspends until CameraX has initialised; an initialisation failure is rethrown here.
 */
suspend fun Context.getCameraProvider(): ProcessCameraProvider =
    suspendCancellableCoroutine { continuation ->
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            try {
                continuation.resume(future.get())
            } catch (e: Exception) {
                continuation.resumeWithException(e.cause ?: e)
            }
        }, getExecutor())
    }

/**
 * Dp to pixels with this context's display density.
 */
fun Context.toPx(dp: Dp): Float = dp.value * resources.displayMetrics.density

/**
 * Pixels to a dp value with this context's display density.
 */
fun Context.toDp(px: Float): Float = px / resources.displayMetrics.density

/**
 * True only for the canonical 8-4-4-4-12 hex form, such as UUID.randomUUID().toString().
 */
fun String.isValidUuid(): Boolean =
    Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")
        .matches(this)

fun Any.toJson(): String = Gson().toJson(this)

/**
 * Extension form of storeDataWork(response, appDatabase, onStored) in Utils.kt.
 */
suspend fun WorkTaskListResponce.storeDataWork(appDatabase: AppDatabase, onStored: () -> Unit) {
    storeDataWork(this, appDatabase, onStored)
}
