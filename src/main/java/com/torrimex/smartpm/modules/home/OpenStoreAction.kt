/*
 * Hides the update dialog, then opens a fixed store address with an ACTION_VIEW intent.
 */
package com.torrimex.smartpm.modules.home

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenStoreAction(
    private val homeVm: HomeVM,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before startActivity, so the dialog stays closed even if the launch
        // throws.
        homeVm.showUpdateDialog.value = false
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://vendor.example/app-store")
            )
        )
    }

}
