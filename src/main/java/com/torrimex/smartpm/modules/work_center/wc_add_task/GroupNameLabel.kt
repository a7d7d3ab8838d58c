/*
 * Returns a blank group-name label when a default exists, otherwise a selection prompt.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

internal object GroupNameLabel : (Any, Boolean) -> String {
    override operator fun invoke(division: Any, hasDefaultValue: Boolean): String {
        return if (hasDefaultValue)
            ""
        else
            "Select Group Name"
    }
}
