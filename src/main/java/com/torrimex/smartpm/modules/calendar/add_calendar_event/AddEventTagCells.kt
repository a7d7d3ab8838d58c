package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.torrimex.smartpm.models.sub_models.TagUser
import com.torrimex.smartpm.modules.note.add_note.TagCell

// Shows a tag cell for every tagged user of the event.
@OptIn(ExperimentalLayoutApi::class)
fun AddEventTagCells(addEventVM: AddEventVM): @Composable FlowRowScope.() -> Unit = {
         val tagUser: List<TagUser> = addEventVM.tagUser.collectAsState().value
         for (element in tagUser){
             // One cell per tagged user, in list order; an empty list shows no cells. Each cell
             // gets its own TagUserRemoveHandler bound to that user.
             TagCell(data = element, isVisible = TagUserRemoveHandler(addEventVM, element))
         }
}
