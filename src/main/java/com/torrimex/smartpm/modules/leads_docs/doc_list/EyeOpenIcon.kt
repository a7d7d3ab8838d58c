/*
 * Draws the app's eye-open drawable as an unlabeled icon, tinted with the current theme's primary
 * color.
 */
package com.torrimex.smartpm.modules.leads_docs.doc_list

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.torrimex.smartpm.R

@Composable
fun EyeOpenIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_eye_open),
        contentDescription = null,
        tint = MaterialTheme.colors.primary,
    )
}
