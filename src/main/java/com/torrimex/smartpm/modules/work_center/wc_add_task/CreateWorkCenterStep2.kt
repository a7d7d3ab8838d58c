/*
 * Renders the second step of a work-center task form as a scrolling column: assigned-to and
 * assigned-by user pickers, group name and importance level side by side, and an amount field.
 * Every value except the error text is read from and written back to the WcAddTaskVM passed in.
 * Each DropDown2 gets an action lambda that receives the picked item and an isChange flag and
 * returns that item's label text. The lambda writes to the view model only when isChange is true.
 * The assigned-to check is recomputed from view-model state each time the function recomposes.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.uiComponents.dropdown.DropDown2

/**
 * All lists and selections come from vm; the only local state is the remembered error strings,
 * which survive recomposition but hold no form data.
 */
@Composable
fun CreateWorkCenterStep2(vm: WcAddTaskVM) {

    //    Validation Flags
    var assignToError by remember { mutableStateOf("") }
    var assignByError by remember { mutableStateOf("") }
    var groupNameError by remember { mutableStateOf("") }

    // This runs on every recomposition, so the message clears once a user with a non-empty name is
    // chosen and comes back if that name is null or empty.
    if (vm.assignToUser.value.name.isNullOrEmpty()) {
        assignToError = "Assigned To is required"
    } else {
        assignToError = ""
    }

    // The vertical scroll lets the whole form stay reachable when it is taller than the screen;
    // fillMaxWidth comes after the padding, so the content width is the screen width less 32.dp.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A label and a red asterisk share a row to mark the field as required.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                "Assigned To", style = TextStyle(
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                "*", style = TextStyle(
                    color = Color.Red,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Spacer(Modifier.height(10.dp))

        // The prompt string seeded here is replaced on the next line by a copy of
        // vm.assignUserList, so the dropdown lists only users; the prompt text comes through hint
        // instead.
        var assignToUserList: ArrayList<Any> = arrayListOf("Select Assigned To")
        assignToUserList = vm.assignUserList.toMutableList() as ArrayList<Any>

        // The starting selection is the current assigned-to user's name, or an empty string when
        // that user is null.
        DropDown2(
            list = assignToUserList,
            defaultSelected = vm.assignToUser.value?.name ?: "",
            hint = "Select Assigned To",
            action = { user, isChange ->
                if (isChange) {
                    // Items come from assignUserList, so each one is cast to User before it is
                    // stored; the validity check above reads this value on the following
                    // composition.
                    vm.assignToUser.value = user as User
                    user.name.toString()
                } else {
                    (user as User).name.toString()
                }
            })

        // The error line is drawn only while the check above has set a message.
        if (assignToError.isNotEmpty()) {
            Text(assignToError, color = Color.Red, fontSize = 12.sp)
        }

        Spacer(Modifier.height(18.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                "Assigned By", style = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            ))
            Spacer(Modifier.height(8.dp))
            Text(
                "*", style = TextStyle(
                    color = if (isSystemInDarkTheme()) Color.White else Color.Red,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Spacer(Modifier.height(10.dp))


        // As with the assigned-to list, the seed entry is overwritten at once by a copy of the
        // same user list, so both pickers offer the same users.
        var assignByUserList: ArrayList<Any> = arrayListOf("Select Vendor")
        assignByUserList = vm.assignUserList.toMutableList() as ArrayList<Any>

        // Unlike the first picker, the current assigned-by name goes into hint rather than
        // defaultSelected, and the prompt text is shown when that name is null or empty.
        DropDown2(
            list = assignByUserList,
            defaultSelected = "",
            hint = if (vm.assignByUser.value.name.isNullOrEmpty()) "Select Vender" else vm.assignByUser.value.name.toString(),
            action = { user, isChange ->
                user as User
                if (isChange) {
                    vm.assignByUser.value = user
                    user.name.toString()
                } else {
                    user.name.toString()
                }
            })


        Spacer(Modifier.height(18.dp))
        // Both inner columns use weight(1f), so group and importance split the row width equally
        // around the 10.dp spacer.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            //Group Name
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Group Name", style = TextStyle(
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(Modifier.height(10.dp))

                // This list holds only the prompt string and is not filled from vm, and the action
                // below returns the picked text in both branches without storing it anywhere.
                var groupNameList = arrayListOf("Select Group")

                DropDown2(
                    list = groupNameList as ArrayList<Any>,
                    defaultSelected = "",
                    hint = "Select Group",
                    action = { group, isChange ->
                        if (isChange) {
                            group.toString()
                        } else {
                            group.toString()
                        }
                    })
            }

            Spacer(Modifier.width(10.dp))

            //            Importance Level
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        "Importance Level", style = TextStyle(
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    )
                    Text(
                        "*", style = TextStyle(
                            color = Color.Red,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                Spacer(Modifier.height(10.dp))

                // The seed entry is replaced by a copy of vm.importanceLevelList, which is also
                // the list the default label is looked up in.
                var importanceLevelList: ArrayList<Any> = arrayListOf("Importance Level")
                importanceLevelList = vm.importanceLevelList.toMutableList() as ArrayList<Any>

                // importanceLevel is 1-based (1 Low to 4 Issue), so its label is at level - 1; a
                // cleared level (0) shows no label.
                DropDown2(
                    list = importanceLevelList,
                    defaultSelected = vm.importanceLevelList.getOrElse(vm.importanceLevel.value - 1) { "" },
                    hint = "Level",
                    action = { level, isChange ->
                        if (isChange) {
                            // Labels map to levels by exact text: "Low" gives 1, "Normal" 2,
                            // "High" 3, and any other string falls to 4. Picking "High" stores 3,
                            // so the default label is then read back from index 2.
                            when (level) {
                                "Low" -> vm.importanceLevel.value = 1
                                "Normal" -> vm.importanceLevel.value = 2
                                "High" -> vm.importanceLevel.value = 3
                                else -> vm.importanceLevel.value = 4
                            }

                            // Both branches return the picked label as text; the only difference
                            // is that a real change also updates importanceLevel.
                            level.toString()
                        } else {
                            level.toString()
                        }
                    })
            }

        }

        Spacer(Modifier.height(18.dp))

        Text(
            "Amount", style = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(Modifier.height(10.dp))

        // The amount is kept as raw text in vm.amount and each edit is stored as typed; the number
        // keyboard type only selects the soft keyboard and does not parse or filter the text.
        TextField(
            value = vm.amount.value,
            onValueChange = { vm.amount.value = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            ),
            placeholder = { Text("Amount") },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),

            )

    }
}
