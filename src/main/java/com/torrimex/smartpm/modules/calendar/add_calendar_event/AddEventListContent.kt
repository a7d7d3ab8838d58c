/*
 * Builds the add-event form as rows of a lazy list: invoke appends one item per field in a fixed
 * order, with a HorizontalDivider item between them, and gives each row the shared AddEventVM and,
 * where it has one, that field's error MutableState. Most rows are drawn by item classes whose
 * Content runs inside with(...), but the end-time row is composed inline here. The view model's
 * allDayEvent flag switches that row between an active time picker and a blank, inert field.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R
import java.util.Calendar

/**
 * Holds references to state owned by the caller and passes them on to the row composables, so
 * values written elsewhere show up when those rows recompose.
 */
internal class AddEventListContent(
    private val addEventVM: AddEventVM,
    private val titleError: MutableState<String>,
    private val navController: NavHostController,
    private val subCalendarError: MutableState<String>,
    private val context: Context,
    private val startDateError: MutableState<String>,
    private val endDateError: MutableState<String>,
    private val startTimeError: MutableState<String>,
    private val endTimeError: MutableState<String>,
    private val divisionError: MutableState<String>,
    private val showImageSelection: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    /**
     * Items are added without keys, so each row's remembered state is tied to its position in the
     * list, and inserting or removing an item above a row moves that state to another row.
     */
    override fun invoke(scope: LazyListScope) = with(scope) {
        item {
            TitleFieldItem(addEventVM, titleError)
        }
        item {
            HorizontalDivider()
        }
        item {
            SubTitleFieldItem(addEventVM)
        }
        item {
            HorizontalDivider()
        }
        item {
            SubTitle2FieldItem(addEventVM)
        }
        item {
            HorizontalDivider()
        }
        item {
            // with(...) makes the item object the receiver, so its Content composable runs inside
            // this item's scope.
            with(SubCalendarItem(addEventVM, navController, subCalendarError)) { Content() }
        }
        item {
            HorizontalDivider()
        }
        item {
            with(EventCheckboxItems(addEventVM)) { Content() }
        }
        item {
            HorizontalDivider()
        }
        item {
            with(StartDateItem(addEventVM, context, startDateError)) { Content() }
        }
        item {
            HorizontalDivider()
        }
        item {
            with(AddEndDateItem(addEventVM, context, endDateError)) { Content() }
        }
        item {
            HorizontalDivider()
        }
        item {
            with(AddStartTimeItem(addEventVM, context, startTimeError)) { Content() }
        }
        item {
            HorizontalDivider()
        }
        item {
            // This is not remembered, so each recomposition of this item creates a fresh Calendar
            // set to the current time for AddEndTimeClick.
            val cal = Calendar.getInstance()

            // Remembered so the string survives recomposition, unlike cal above, and is handed to
            // AddEndTimeClick as the picker's shared state.
            val showTimePicker = remember {
                mutableStateOf("")
            }

            // Only the first argument differs: false for all-day events, true otherwise, and the
            // label text stays the same.
            if (addEventVM.allDayEvent) {
                LableView(false, "End Time")
            } else {
                LableView(true, "End Time")
            }

            // White text in dark theme and black text otherwise, so the value contrasts with the
            // background.
            val backColor = if (isSystemInDarkTheme()) Color.White else Color.Black
            // The field is disabled, so it takes no typing or focus, and a tap reaches the
            // clickable modifier, which opens the picker through AddEndTimeClick. For all-day
            // events it shows an empty string and ignores taps, but the stored endTime is not
            // cleared.
            TextField(
                value = if (addEventVM.allDayEvent) "" else addEventVM.endTime.value,
                onValueChange = AddEndTimeChanged(addEventVM),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        enabled = !addEventVM.allDayEvent,
                        onClick = AddEndTimeClick(
                            context,
                            cal,
                            addEventVM,
                            showTimePicker
                        )
                    ),
                textStyle = TextStyle(
                    color = backColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal
                ),
                placeholder = {
                    Text(text = "", color = Color.LightGray)
                },
                singleLine = true,
                enabled = false,
                trailingIcon = {
                    Icon(
                        if (isSystemInDarkTheme()) painterResource(id = R.drawable.ic_s_arrow_down_dark)
                        else painterResource(id = R.drawable.ic_s_arrow_down),
                        null,
                        modifier = Modifier.size(15.dp)
                    )
                },
                shape = RoundedCornerShape(5.dp),
                colors = TextFieldDefaults.textFieldColors(
                    disabledTextColor = Color.LightGray,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )

            // The error is shown only when the event is not all-day and the message is non-empty,
            // so an error set while all-day stays in state but stays hidden.
            if (!addEventVM.allDayEvent && endTimeError.value.length > 0) {
                Text(text = endTimeError.value, color = Color.Red, fontSize = 12.sp)
            }
        }
        item {
            HorizontalDivider()
        }
        item {
            // This row also gets divisionError and the nav controller, and here it is started
            // through invoke() rather than Content().
            with(LinksAndRemindersItem(addEventVM, navController, divisionError)) { invoke() }
        }
        item {
            HorizontalDivider()
        }
        item {
            AddEventLocationItem(addEventVM, navController)
        }
        item {
            HorizontalDivider()
        }
        item {
            AddEventDescriptionItem(addEventVM)
        }
        item {
            HorizontalDivider()
        }
        item {

        }
        item {

        }

        item {

        }
        item {
            // showImageSelection is wrapped in a callback, so UploadPhotos can change the flag
            // without holding the state itself.
            UploadPhotos(addEventVM, ShowImageSelectionToggle(showImageSelection))
        }
        item {
            HorizontalDivider()
        }
        item {

        }
        item {

        }

        item {

        }

        item {
            DocsForm(addEventVM)
        }
        item {
            HorizontalDivider()
        }
    }
}
