/*
 * A shared no-op () -> Unit for handlers that must do nothing.
 */
package com.torrimex.smartpm.modules.settings.permissions

object PermissionEmptyAction: ()-> Unit {
    override fun invoke() { }
}
