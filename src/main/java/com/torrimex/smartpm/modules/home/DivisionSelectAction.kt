package com.torrimex.smartpm.modules.home

import com.torrimex.smartpm.models.sub_models.DivisionId

class DivisionSelectAction(
    private val homeVm: HomeVM
) : (DivisionId, Boolean) -> String {
    override fun invoke(division: DivisionId, isDef: Boolean): String {
        // A default pick updates state and counts and returns empty; otherwise it returns the
        // name, or empty if null.
        return if (isDef) {
            homeVm.defDivision.value = division
            homeVm.changeDefaultDivision(division)
            homeVm.showCounts()
            ""
        } else {
            division.name.orEmpty()
        }
    }
}
