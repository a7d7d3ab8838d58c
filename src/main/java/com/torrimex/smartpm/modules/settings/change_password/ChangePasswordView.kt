/*
 * Two password-change screens in Compose. ChangePasswordView hands the navigation controller to a
 * Hilt-provided ChangePasswordVM, then builds a Scaffold with MainTopBar and a centred LazyColumn
 * whose items come from ChangePasswordListContent. ChangePasswordScreen1 is a standalone form that
 * holds all its state in remembered values: three password fields, one validity flag each, and a
 * per-field visibility list. Each field's onValueChange updates its own text and flag. The
 * new-password field also re-checks the confirmation, and two error texts below the fields are
 * derived from the flags on every recomposition.
 */
package com.torrimex.smartpm.modules.settings.change_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.uiComponents.MainTopBar

/**
 * Opts in to the experimental Material and Compose UI APIs for the annotated function below.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)

@Composable
fun ChangePasswordView(navController: NavHostController, vm: ChangePasswordVM = hiltViewModel()) {
    // This runs on every recomposition, not once, so the view model gets the controller again
    // before the top bar and list content are built in the same pass.
    vm.setNavController(navController)
    // The Scaffold content lambda ignores its padding parameter; the list applies only its own
    // 15dp padding.
    Scaffold(
        topBar = {
            MainTopBar(vm)
        },
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                state = rememberLazyListState(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = ChangePasswordListContent(vm, navController)
            )
        }
    )
}

 /**
  * Keeps all state local to the composition, so nothing typed here reaches a view model, and it is
  * lost when the composable leaves the tree.
  */
 @Composable
fun ChangePasswordScreen1(){
     val currentPassword = remember { mutableStateOf("") }
     val newPassword = remember { mutableStateOf("") }
     val conPassword = remember { mutableStateOf("") }
     val confirmPassword = remember { mutableStateOf(false) }
     // These flags start true so a fresh form shows no error before anything is typed.
     val isPasswordValid = remember { mutableStateOf(true) }
     // Like isPasswordValid, this flips to false only after a change leaves the field empty.
     // Typing "a" and deleting it gives "" and false, which turns on the error outline and the
     // empty-password message.
     val isNewPasswordValid = remember { mutableStateOf(true) }
     val isConfirmPasswordValid = remember { mutableStateOf(true) }
     val context = LocalContext.current
     val keyboardController = LocalSoftwareKeyboardController.current
     // Visibility flag per field: current, new and confirmation password
     val isPasswordVisible = remember {
         // A snapshot state list is used because toggling replaces an element, and that
         // replacement triggers recomposition. Pair is immutable, so each toggle stores a copy.
         // Index 0, 1 and 2 pair with the current, new and confirm fields; the string keys are
         // never read.
         mutableStateListOf(
             Pair("curr_password", false),
             Pair("new_password", false),
             Pair("con_password", false)
         )
     }

     Column(
         modifier = Modifier
             .fillMaxSize()
             .padding(16.dp),
         horizontalAlignment = Alignment.CenterHorizontally,
         verticalArrangement = Arrangement.Center
     ) {
         // Emptiness is the only rule checked here; any non-empty text counts as valid.
         OutlinedTextField(value = currentPassword.value, onValueChange = {
             currentPassword.value = it
             isPasswordValid.value = it.isNotEmpty()
         },
             modifier = Modifier
                 .fillMaxWidth()
                 .padding(top = 20.dp, bottom = 16.dp),
             label = { Text(text = "Current Password") },
             trailingIcon = {
                 IconButton(onClick = {
                     isPasswordVisible[0] = isPasswordVisible[0].copy(second = !isPasswordVisible[0].second)
                 }) {
                     // The icon shows the state the field is in now: Visibility while the text is
                     // shown, VisibilityOff while it is masked.
                     Icon(
                         imageVector = if (isPasswordVisible[0].second) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                         contentDescription = null
                     )
                 }
             },
             isError = !isPasswordValid.value,
             visualTransformation = if (isPasswordVisible[0].second) VisualTransformation.None else PasswordVisualTransformation(),
             keyboardOptions = KeyboardOptions(
                 keyboardType = if (isPasswordVisible[0].second) KeyboardType.Text else KeyboardType.Password,
                 imeAction = ImeAction.Next
             ),
         )
         // This field keeps its own flag; either empty field shows the "cannot be empty" message.
         OutlinedTextField(value = newPassword.value, onValueChange = {
             newPassword.value = it
             isNewPasswordValid.value = it.isNotEmpty()
             if (conPassword.value.isNotEmpty()) isConfirmPasswordValid.value = conPassword.value == it
         },
             modifier = Modifier
                 .fillMaxWidth()
                 .padding(bottom = 16.dp),
             label = { Text(text = "New Password") },
             trailingIcon = {
                 IconButton(onClick = {
                     isPasswordVisible[1] = isPasswordVisible[1].copy(second = !isPasswordVisible[1].second)
                 }) {
                     // Same toggle as the first field, bound to index 1 of the visibility list.
                     Icon(
                         imageVector = if (isPasswordVisible[1].second) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                         contentDescription = null
                     )
                 }
             },
             isError = !isNewPasswordValid.value,
             visualTransformation = if (isPasswordVisible[1].second) VisualTransformation.None else PasswordVisualTransformation(),
             keyboardOptions = KeyboardOptions(
                 keyboardType = if (isPasswordVisible[1].second) KeyboardType.Text else KeyboardType.Password,
                 imeAction = ImeAction.Next
             ),
         )
         // The match check runs when this field changes, and again when the new password is edited
         // while a confirmation is present.
         OutlinedTextField(value = conPassword.value, onValueChange = {
             conPassword.value = it
             isConfirmPasswordValid.value = it == newPassword.value
         },
             modifier = Modifier
                 .fillMaxWidth()
                 .padding(bottom = 16.dp),
             label = { Text(text = "Confirm Password") },
             trailingIcon = {
                 IconButton(onClick = {
                     isPasswordVisible[2] = isPasswordVisible[2].copy(second = !isPasswordVisible[2].second)
                 }) {
                     // Same toggle as the first field, bound to index 2 of the visibility list.
                     Icon(
                         imageVector = if (isPasswordVisible[2].second) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                         contentDescription = null
                     )
                 }
             },
             isError = !isConfirmPasswordValid.value,
             visualTransformation = if (isPasswordVisible[2].second) VisualTransformation.None else PasswordVisualTransformation(),
             keyboardOptions = KeyboardOptions(
                 keyboardType = if (isPasswordVisible[2].second) KeyboardType.Text else KeyboardType.Password,
                 imeAction = ImeAction.Done
             ),
         )

         // The message is an empty string when both flags hold, so the Text stays in the layout.
         // One message covers the current and new fields, so it does not say which one is empty.
         Text(text = if (!isPasswordValid.value || !isNewPasswordValid.value) "Password cannot be empty" else "",
             color = MaterialTheme.colorScheme.error,
             textAlign = TextAlign.Start)

         // The confirmation flag starts true and stays true until the confirmation field has been
         // edited. Example: new "abc" with confirm "abd" shows this message. Changing new to "abd"
         // then clears it through the new-password field's re-check.
         Text(text = if (!isConfirmPasswordValid.value) "Passwords do not match" else "",
             color = MaterialTheme.colorScheme.error,
             textAlign = TextAlign.Start)

         // Full-width row that centres the submit button under the error texts.
         Row(
             modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
             horizontalArrangement = Arrangement.Center,
             verticalAlignment = Alignment.Top
         ) {

             // The onClick lambda is remembered with keyboardController as its key, so the same
             // lambda is reused until the controller changes. The safe call skips hiding when no
             // keyboard controller is available.
             Button(
                 onClick = remember(keyboardController) {{ keyboardController?.hide()}},
                 modifier = Modifier
                     .padding(top = 8.dp).fillMaxSize()
             ) {}
         }
     }
 }
