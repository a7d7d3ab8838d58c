/*
 * Builds the change-password screen as two lazy-column rows, a navigation bar bound to vm and
 * navController and then the form, added in that order on every invoke.
 */
package com.torrimex.smartpm.modules.settings.change_password

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.torrimex.smartpm.uiComponents.NavigationBar

@Suppress("KotlinInternalInJava")
internal class ChangePasswordListContent(
    private val vm: ChangePasswordVM, private val navController: NavHostController
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The bar's onAction callback is empty, so any action it reports is ignored here.
        lazyColumn.item(content = {
            NavigationBar(model = vm, navController = navController, onAction = {})
        })
        // Second row is the password form of ChangePasswordView.kt
        lazyColumn.item(
            content = { ChangePasswordScreen1() }
        )
    }
}
