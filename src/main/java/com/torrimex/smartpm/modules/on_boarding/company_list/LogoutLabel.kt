package com.torrimex.smartpm.modules.on_boarding.company_list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the logout button.
val LogoutLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Logout")
}
