/*
 * A text callback that accepts any string and ignores it.
 */
package com.torrimex.smartpm.modules.work_center.work_center

object IgnoreTextAction : (String) -> Unit {
    override fun invoke(text: String) {}
}
