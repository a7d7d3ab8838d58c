/*
 * Fills a lazy column with the company-information sign-up form, one item per call in the order
 * written. Fixed items alternate with section items that get the view model, and some of them also
 * get error or tab state. Implementing Function1<LazyListScope, Unit> lets an instance serve as a
 * lazy column's content lambda.
 */
package com.torrimex.smartpm.modules.on_boarding

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController

/**
 * Constructor values are held for the items to use. companyNameError and companyEmailError are the
 * same state objects later handed to Section20, so those sections share one value for each error.
 */
internal class CmSignUpLazyListContent(
    private val vm: CompanyInformationVM,
    private val companyNameError: MutableState<String>,
    private val companyEmailError: MutableState<String>,
    private val navController: NavHostController,
    private val context: Context,
    private val selectedTab: MutableState<String>
) : Function1<LazyListScope, Unit> {

    /**
     * Items appear in the order of these calls, so a new form field goes wherever its item call is
     * placed.
     */
    override fun invoke(lazyColumn: LazyListScope) {

        // Fixed items reuse the shared singleton lambdas; the others capture the form state.
        lazyColumn.item(content = ComposableSingletons.CompanyInformationSignupKt.lambda_1)

        lazyColumn.item(content = ComposableSingletons.CompanyInformationSignupKt.lambda_2)

        lazyColumn.item(content = ComposableSingletons.CompanyInformationSignupKt.lambda_3)

        lazyColumn.item {
            // Each section object is created inside its item, then called directly with the item
            // scope and the current composer.
            CompanyNameSection(vm, companyNameError).invoke(this, currentComposer, 0)
        }

        lazyColumn.item(content = ComposableSingletons.CompanyInformationSignupKt.lambda_5)

        lazyColumn.item {
            CompanyEmailSection(vm, companyEmailError).invoke(this, currentComposer, 0)
        }

        lazyColumn.item(content = ComposableSingletons.CompanyInformationSignupKt.lambda_7)

        lazyColumn.item {
            Section8(vm).invoke(this, currentComposer, 0)
        }

        lazyColumn.item(content = ComposableSingletons.CompanyInformationSignupKt.lambda_9)

        lazyColumn.item {
            Section10(vm).invoke(this, currentComposer, 0)
        }

        lazyColumn.item(content = ComposableSingletons.CompanyInformationSignupKt.lambda_11)

        lazyColumn.item {
            Section12(vm).invoke(this, currentComposer, 0)
        }

        lazyColumn.item(content = ComposableSingletons.CompanyInformationSignupKt.lambda_13)

        lazyColumn.item {
            Section14(vm).invoke(this, currentComposer, 0)
        }

        lazyColumn.item(content = ComposableSingletons.CompanyInformationSignupKt.lambda_15)

        lazyColumn.item {
            Section16(vm).invoke(this, currentComposer, 0)
        }

        lazyColumn.item(content = ComposableSingletons.CompanyInformationSignupKt.lambda_17)

        lazyColumn.item {
            Section18(vm).invoke(this, currentComposer, 0)
        }

        lazyColumn.item(content = ComposableSingletons.CompanyInformationSignupKt.lambda_19)

        // Section20 is the only item that gets the navigation controller, context, both error
        // states and selectedTab together.
        lazyColumn.item {
            Section20(
                vm, navController, context, companyNameError, companyEmailError, selectedTab
            ).invoke(this, currentComposer, 0)
        }

        // Section21 is added last and receives only navController.
        lazyColumn.item {
            Section21(navController).invoke(this, currentComposer, 0)
        }
    }
}
