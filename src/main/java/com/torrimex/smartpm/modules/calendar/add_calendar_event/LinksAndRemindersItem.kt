/*
 * Draws the collapsible links-and-reminders part of the add-event form inside a lazy list item. It
 * covers tagged users, client, vendor, division, project and event pre-fill. Every value shown is
 * read from AddEventVM, and the section's open or closed flag also lives there and is flipped
 * through ToggleLinksAction. The four text fields are disabled for typing and act as tap targets
 * whose click actions are given the NavHostController. Division is chosen in a dropdown, and its
 * validation message is read from a MutableState owned by the caller.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.uiComponents.ExpandableView
import com.torrimex.smartpm.uiComponents.dropdown.WithHintDropDownView

/**
 * Holds the three collaborators the section needs, and none of them is created here. divisionError
 * is only read by this class, so whoever owns it must fill it when division validation fails and
 * empty it again afterwards.
 */
class LinksAndRemindersItem(private val addEventVM: AddEventVM,
                            private val navController: NavHostController,
                            private val divisionError: MutableState<String>) {

    /**
     * The opt-in is needed for FlowRow, which lays out the tag cells. As a member extension on
     * LazyItemScope, this renderer can only be invoked where both a LazyItemScope and this
     * instance are receivers, such as a lazy list item block wrapped in with(instance).
     */
    @Composable
    @OptIn(ExperimentalLayoutApi::class)
    operator fun LazyItemScope.invoke(){
        // Expansion is read from and toggled through the view model rather than kept in local
        // remember state. Inside, each row is a label followed by its control, with 15 dp spacers
        // between rows, and only the Division label passes true as LableView's first argument. The
        // text fields use enabled = false and transparent indicators, so they show their values
        // without keyboard editing, and each one's clickable modifier carries its navigation
        // action. The division dropdown starts on the selected division's name and falls back to
        // "Select Division" when selectedDivision is null. It reports picks to DivisionNameLabel.
        ExpandableView(
            label = "LINKS & REMINDERS",
            expandedState = addEventVM.isExpandedLinksReminders,
            onToggle = ToggleLinksAction(addEventVM),
            content = {
                LableView(false, "Tag User")

                val isSystemInDarkTheme: Boolean = isSystemInDarkTheme()
                // Container background color based on system theme
                val containerBackgroundColor = if (isSystemInDarkTheme) {
                    // isSystemInDarkTheme is read once here and reused below for the text colour
                    // of every text field, so the box background and the field text switch
                    // together when the system theme changes.
                    colorResource(id = R.color.text_fields_background_dark)
                } else {
                    colorResource(id = R.color.text_fields_background)
                }
                Box(modifier = Modifier
                    .background(
                        containerBackgroundColor,
                        RoundedCornerShape(5.dp))
                    .defaultMinSize(minWidth = 110.dp)
                    .fillMaxWidth()
                    .clickable(onClick = TagUsersNavigateAction(navController, addEventVM)),
                    contentAlignment = Alignment.TopStart) {
                    // collectAsState subscribes to tagUser, so this composable recomposes whenever
                    // the tagged value changes. While the collected value is empty, the gray
                    // "Select User" hint is drawn; otherwise the tag cells replace it. Tapping
                    // anywhere in the box runs TagUsersNavigateAction in both cases.
                    if(addEventVM.tagUser.collectAsState().value.isEmpty())
                        Text(
                            "Select User",
                            modifier = Modifier.padding(15.dp),
                            style = TextStyle(
                                color = Color.Gray,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                    else
                        FlowRow(modifier = Modifier.padding(8.dp)) {
                            // AddEventTagCells(addEventVM) yields a callable that is invoked with
                            // the FlowRow scope as its argument. The cells it emits are therefore
                            // laid out by this FlowRow and wrap onto new lines once the padded
                            // width is filled.
                            AddEventTagCells(addEventVM)(this)
                        }
                    Spacer(Modifier.height(10.dp))
                }

                Spacer(Modifier.height(15.dp))
                LableView(false, "Client Name")
                TextField(
                    value = addEventVM.clientNameValue.value,
                    onValueChange = ClientNameSetter(addEventVM),
                    enabled = false,
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor = Color.LightGray,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    ),
                    placeholder = {
                        Text("For Notes & Reminders")
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(5.dp),
                    textStyle = TextStyle(
                        color = if (isSystemInDarkTheme) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = NavigateToClientName(navController)),
                    readOnly = false)
                Spacer(Modifier.height(15.dp))
                LableView(false, "Vendor Name")
                TextField(
                    value = addEventVM.vendorValue.value,
                    onValueChange = VendorSetter(addEventVM),
                    enabled = false,
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor = Color.LightGray,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    ),
                    placeholder = {
                        Text("For Notes & Reminders")
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(5.dp),
                    textStyle = TextStyle(
                        color = if (isSystemInDarkTheme) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = NavigateToVendorList(navController)),
                    readOnly = false)
                Spacer(Modifier.height(15.dp))
                LableView(true, "Division")
                val divisionDropDownList = addEventVM.divisionsList
                val timeSpinnerState = addEventVM.selectedDivision?.name ?: "Select Division"

                WithHintDropDownView(
                    list = divisionDropDownList,
                    defaultSelected = timeSpinnerState,
                    hint = "Select Division",
                    action = DivisionNameLabel(addEventVM)
                )

                if(divisionError.value.isNotEmpty()){
                    // Shown only while divisionError holds a non-empty string, directly under the
                    // dropdown in red 12 sp text. Nothing in this class clears it, so the message
                    // stays until its owner resets the state. The fully qualified Material 2 Text
                    // is used because the short name Text refers to the imported Material 3
                    // version.
                    androidx.compose.material.Text(
                        text =  divisionError.value,
                        color = Color.Red,
                        fontSize = 12.sp
                    )
                }
                Spacer(Modifier.height(15.dp))
                LableView(false, "Project")
                TextField(
                    value = addEventVM.projectValue.value,
                    onValueChange = ProjectSetter(addEventVM),
                    enabled = false,
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor = Color.LightGray,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    ),
                    placeholder = {
                        Text("For Notes & Reminders")
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(5.dp),
                    textStyle = TextStyle(
                        color = if (isSystemInDarkTheme) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = NavigateToProject(navController)),
                    readOnly = false)
                Spacer(Modifier.height(15.dp))
                LableView(false, "Event Pre Fill")
                TextField(
                    value = addEventVM.eventPreFillValue.value,
                    onValueChange = PreFillValueHandler(addEventVM),
                    enabled = false,
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor = Color.LightGray,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    ),
                    placeholder = {
                        Text("For Notes & Reminders")
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(5.dp),
                    textStyle = TextStyle(
                        color = if (isSystemInDarkTheme) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = EventPreFillNavigateAction(navController)),
                    readOnly = false)
                Spacer(Modifier.height(15.dp))
            })
    }
}
