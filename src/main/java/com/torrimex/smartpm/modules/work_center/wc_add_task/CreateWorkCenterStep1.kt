/*
 * Renders the first form step as a scrollable column that reads and writes three values on the
 * passed WcAddTaskVM: name, shortName and resourceType. Each edit is written straight back to the
 * view model. On the next recomposition, the blank checks at the top run again on those values and
 * decide which red messages appear under the two text fields. The error strings are local to this
 * composable, so nothing outside it sees them.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.R

// First step of the work center form: the task name and short name fields,
// their validation messages, and the resource type choice.

@Composable
fun CreateWorkCenterStep1(vm: WcAddTaskVM,) {
    // Follows the system dark setting and picks white or black for every label and input text
    // below; the red asterisks and error texts keep their colour in both modes.
    val isDarkMode = isSystemInDarkTheme()
    // Remembered, but overwritten on every recomposition by the checks below, so it always mirrors
    // the current value rather than holding an earlier result.
    var nameError by remember { mutableStateOf("") }
    var shortNameError by remember { mutableStateOf("") }

    // isBlank treats whitespace as missing: "   " shows the message while " a " does not. The
    // check runs whether or not the user has touched the field yet.
    if (vm.name.value.isBlank()) {
        nameError = "Task Name is required"
    } else {
        nameError = ""
    }

    // Same rule for the short name, checked on its own so either message can show without the
    // other.
    if (vm.shortName.value.isBlank()) {
        shortNameError = "Short Name is required"
    } else {
        shortNameError = ""
    }

    val scrollState = rememberScrollState()
    // verticalScroll comes before padding in the chain, so the 16dp by 10dp inset lies inside the
    // scrolled content and scrolls with it.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Task Name",
                style = TextStyle(
                    fontSize = 17.sp, fontWeight = FontWeight.Bold,
                    color = if (isDarkMode) Color.White else Color.Black,
                ),
            )
            Text(
                text = "*",
                style = TextStyle(
                    fontSize = 17.sp, fontWeight = FontWeight.Bold,
                    color = Color.Red,
                ),
            )
        }
        // The field below is controlled: it shows vm.name.value, and each keystroke is written
        // back through onValueChange, so the new text and the required check above both follow
        // from the updated view model value.
        Spacer(modifier = Modifier.height(10.dp))

        // TextField
        TextField(
            value = vm.name.value,
            onValueChange = { vm.name.value = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                color = if (isDarkMode) Color.White else Color.Black,
            ),
            placeholder = { Text("Enter name") },
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            shape = RoundedCornerShape(5.dp),
            singleLine = true
        )
        // Shown only while the name is blank; the message sits directly under the field, and the
        // 18dp gap after it is kept either way.
        if (nameError.isNotEmpty()) {
            Text(text = nameError, color = Color.Red, fontSize = 12.sp)
        }
        /* -------------------  Short Name  ---------------------- */
        Spacer(modifier = Modifier.height(18.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Short Name",
                style = TextStyle(
                    fontSize = 17.sp, fontWeight = FontWeight.Bold,
                    color = if (isDarkMode) Color.White else Color.Black,
                ),
            )
            Text(
                text = "*",
                style = TextStyle(
                    fontSize = 17.sp, fontWeight = FontWeight.Bold,
                    color = Color.Red,
                ),
            )
        }
        // As with the task name, edits go straight to vm.shortName and blankness is checked again
        // on recomposition; both fields share the same placeholder and single-line setting.
        Spacer(modifier = Modifier.height(10.dp))

        // TextField
        TextField(
            value = vm.shortName.value,
            onValueChange = { vm.shortName.value = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                color = if (isDarkMode) Color.White else Color.Black,
            ),
            placeholder = { Text("Enter name") },
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            shape = RoundedCornerShape(5.dp),
            singleLine = true
        )
        if (shortNameError.isNotEmpty()) {
            Text(text = shortNameError, color = Color.Red, fontSize = 12.sp)
        }

        /* -------------------  Resource Name  ---------------------- */
        Spacer(modifier = Modifier.height(18.dp))
        Text(
            text = "Resource Name",
            style = TextStyle(
                fontSize = 17.sp, fontWeight = FontWeight.Bold,
                color = if (isDarkMode) Color.White else Color.Black,
            ),
        )

        val selected = remember { mutableStateOf("Vendor") }
        // The two options map to integers in vm.resourceType: 1 for Vendor and 2 for User. Any
        // other value, such as 0, leaves both buttons unselected. Clicking one writes its number,
        // which selects it and clears the other on the next recomposition.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // selectedColor comes from the app's purple_500 colour resource, while unselected
                // buttons stay gray in both light and dark mode.
                RadioButton(
                    selected = vm.resourceType.value == 1,
                    onClick = { vm.resourceType.value = 1 },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(R.color.purple_500),
                        unselectedColor = Color.Gray,
                    )
                )
                Text(
                    text = "Vendor",
                    style = TextStyle(
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        color = if (isDarkMode) Color.White else Color.Black,
                    ),
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selected only when resourceType is exactly 2; clicking it again writes the same
                // value and changes nothing.
                RadioButton(
                    selected = vm.resourceType.value == 2,
                    onClick = { vm.resourceType.value = 2 },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(R.color.purple_500),
                        unselectedColor = Color.Gray,
                    )
                )
                Text(
                    text = "User",
                    style = TextStyle(
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        color = if (isDarkMode) Color.White else Color.Black,
                    ),
                )
            }
        }
    }
}
