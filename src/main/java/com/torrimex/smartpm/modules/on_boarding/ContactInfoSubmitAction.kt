/*
 * Validates the contact form on submit, then either moves on to package selection or shows an
 * alert. Each check writes its field's error MutableState: a message on failure, an empty string
 * on success. Errors from an earlier attempt therefore clear once fixed. Every check runs even
 * after one fails, so all messages appear at once.
 */
package com.torrimex.smartpm.modules.on_boarding

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.utils.Alerts

internal class ContactInfoSubmitAction(
    private val vm: ContactInfoVM,
    private val navController: NavHostController,
    private val context: Context,
    private val firstNameError: MutableState<String>,
    private val isValid: MutableState<Boolean>,
    private val lastNameError: MutableState<String>,
    private val emailError: MutableState<String>,
    private val passwordError: MutableState<String>,
    private val confirmPasswordError: MutableState<String>,
    private val selectedTab: MutableState<String>,
) : () -> Unit {
    override operator fun invoke() {
        // isValid holds the email format check of EmailField; valid collects this submit's
        // checks, so a failure of another field doesn't mark a well-formed email invalid.
        var valid = true
        // isBlank counts whitespace-only input such as "  " as missing.
        if (vm.firstName.value.isBlank()) {
            firstNameError.value = "First Name is required"
            valid = false
        } else {
            firstNameError.value = ""
        }
        if (vm.lastName.value.isBlank()) {
            lastNameError.value = "Last Name is required"
            valid = false
        } else {
            lastNameError.value = ""
        }
        if (vm.email.value.isBlank()) {
            emailError.value = "Email Id is required"
            valid = false
        } else if (!isValid.value) {
            emailError.value = "Invalid Email"
            valid = false
        } else {
            emailError.value = ""
        }
        if (vm.password.value.isBlank()) {
            passwordError.value = "Password is required"
            valid = false
        } else {
            passwordError.value = ""
        }
        if (vm.confirmPassword.value.isBlank()) {
            confirmPasswordError.value = "Confirm Password is required"
            valid = false
        } else if (vm.confirmPassword.value != vm.password.value) {
            confirmPasswordError.value = "Confirm Password Does Not Match"
            valid = false
        } else {
            confirmPasswordError.value = ""
        }
        // This navigates only when every check passed. The tab label is set before navigation.
        if (valid) {
            selectedTab.value = "Select Package"
            navController.navigate(Screens.PackageScreen.route)
        } else {
            // The alert is generic; the field messages set above say which checks failed.
            Alerts.showMessage(context, "Please fill in the required fields!!")
        }
    }
}
