/*
 * Implements (Screens) -> Unit; invoking it ignores the screen it receives.
 */
package com.torrimex.smartpm.base

import com.torrimex.smartpm.navigation.Screens

// Default no-op handler.
internal object NavigationEventHandler : (Screens) -> Unit {
    override fun invoke(it: Screens) {
    }
}
