package com.torrimex.smartpm.modules.home

import com.torrimex.smartpm.models.sub_models.DivisionId

/** onSaved runs once the chosen division is stored as the default (the theme re-reads it). */
class DivisionSelectAction(
    private val homeVm: HomeVM,
    private val onSaved: () -> Unit = {}
) : (DivisionId, Boolean) -> String {
    override fun invoke(division: DivisionId, isDef: Boolean): String {
        // A default pick updates state and counts and returns empty; otherwise it returns the
        // name, or empty if null.
        return if (isDef) {
            homeVm.defDivision.value = division
            homeVm.changeDefaultDivision(division, onSaved)
            homeVm.showCounts()
            ""
        } else {
            division.name.orEmpty()
        }
    }
}
