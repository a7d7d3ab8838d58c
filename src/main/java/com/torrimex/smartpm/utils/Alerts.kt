/*
 * Shows a short toast from any thread.
 */
package com.torrimex.smartpm.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object Alerts {

    fun showMessage(context: Context, message: String) {
        // Posting to the main looper lets background threads call this; the toast appears after
        // this returns.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
