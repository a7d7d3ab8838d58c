package com.torrimex.smartpm.modules.on_boarding

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import kotlin.text.Regex

/**
 * Builds the whole contact-info form as one lazy column. Each error and validity state is one
 * shared MutableState, handed both to its field item and to the submit item.
 */
class ContactInfoListContent constructor(
    private val vm: ContactInfoVM,
    private val firstNameError: MutableState<String>,
    private val lastNameError: MutableState<String>,
    private val isValid: MutableState<Boolean>,
    private val emailPattern: Regex,
    private val emailError: MutableState<String>,
    private val passwordError: MutableState<String>,
    private val confirmPasswordError: MutableState<String>,
    private val navController: NavHostController,
    private val context: Context,
    private val selectedTab: MutableState<String>
) : (LazyListScope) -> Unit {
    /**
     * Call order is on-screen order: the name, email and password fields, the phones, the address
     * fields, then the submit and back buttons.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { ContactInfoFirstNameItem(vm, firstNameError)(this) }
        lazyColumn.item { ContactInfoLastNameItem(vm, lastNameError)(this) }
        // isValid and emailError are the same objects later given to the submit action, so both
        // see the same email state.
        lazyColumn.item { EmailField(vm, isValid, emailPattern, emailError)(this) }
        lazyColumn.item { PasswordField(vm, passwordError)(this) }
        lazyColumn.item { ConfirmPasswordField(vm, confirmPasswordError)(this) }
        lazyColumn.item { CellPhoneField(vm)(this) }
        lazyColumn.item { OfficePhoneField(vm)(this) }
        lazyColumn.item { ContactInfoAddressItem(vm)(this) }
        lazyColumn.item { ContactInfoCityItem(vm)(this) }
        lazyColumn.item { ContactInfoStateItem(vm)(this) }
        lazyColumn.item { ContactInfoZipItem(vm)(this) }
        // Submit gets the same state objects as the field items, so any error value one side
        // writes is what the other side reads.
        lazyColumn.item {
            CNButton(
                onclick = ContactInfoSubmitAction(
                    vm,
                    navController,
                    context,
                    firstNameError,
                    isValid,
                    lastNameError,
                    emailError,
                    passwordError,
                    confirmPasswordError,
                    selectedTab
                )
            )
        }
        // The back button is added last and sits below submit.
        lazyColumn.item { CIButton(onclick = ContactInfoPopBackAction(navController)) }
    }
}
