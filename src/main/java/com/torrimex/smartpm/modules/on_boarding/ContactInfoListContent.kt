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
     * Call order is on-screen order. The fixed items take no arguments and sit between the input
     * fields, so moving a field means moving its neighbouring fixed item too.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-1`)
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-2`)
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-3`)
        lazyColumn.item(content = ContactInfoFirstNameItem(vm, firstNameError))
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-5`)
        lazyColumn.item(content = ContactInfoLastNameItem(vm, lastNameError))
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-7`)
        // isValid and emailError are the same objects later given to the submit item, so both
        // items see the same email state.
        lazyColumn.item(content = ContactInfoEmailItem(vm, isValid, emailPattern, emailError))
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-9`)
        lazyColumn.item(content = ContactInfoPasswordItem(vm, passwordError))
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-11`)
        lazyColumn.item(content = ContactInfoConfirmPasswordItem(vm, confirmPasswordError))
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-13`)
        lazyColumn.item(content = ContactInfoItem6(vm))
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-15`)
        lazyColumn.item(content = ContactInfoItem7(vm))
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-17`)
        lazyColumn.item(content = ContactInfoAddressItem(vm))
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-19`)
        lazyColumn.item(content = ContactInfoCityItem(vm))
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-21`)
        lazyColumn.item(content = ContactInfoItem10(vm))
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-23`)
        lazyColumn.item(content = ContactInfoItem11(vm))
        lazyColumn.item(content = com.torrimex.smartpm.modules.on_boarding.`ComposableSingletons$ContactInfoKt`.`lambda-25`)
        // Submit gets the same state objects as the field items, so any error value one side
        // writes is what the other side reads.
        lazyColumn.item(
            content = ContactInfoSubmitItem(
                navController,
                vm,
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
        // The navigation item is added last and sits below submit.
        lazyColumn.item(content = ContactInfoNavigationItem(navController))
    }
}
