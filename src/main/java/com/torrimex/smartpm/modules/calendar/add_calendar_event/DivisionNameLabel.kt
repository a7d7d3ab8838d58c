package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.util.Log

import com.torrimex.smartpm.models.sub_models.DivisionId

// Returns the division's label; when it is selected it is also stored in the view model.
class DivisionNameLabel(private val addEventVM: AddEventVM):(Any,Boolean)-> String{
    override fun invoke(item: Any, selected: Boolean): String {
        // Throws ClassCastException unless the item is a DivisionId.
        val division = item as DivisionId
        return if (selected){
            Log.e("DivisionNameLabel", item.toString())
            // Building the selected label also records the selection; both branches return the
            // same text.
            addEventVM.selectedDivision = division
            division.name.toString()
        }else{
            division.name.toString()
        }

    }
}
