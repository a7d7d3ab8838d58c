/*
 * Supplies a fixed page count of three, whatever the pager state.
 */
package com.torrimex.smartpm.modules.users

object PagerPageCount : (() -> Int) {
    override fun invoke(): Int = 3
}
