package com.torrimex.smartpm.modules.on_boarding

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/** Builds the rows of the payment screen's lazy column. */
class PaymentListContent(
    private val vm: PaymentScreenVM,
    private val cardNumberError: MutableState<String>,
    private val cardNameError: MutableState<String>,
    private val expiryDateError: MutableState<String>,
    private val cvvError: MutableState<String>,
    private val billingZipError: MutableState<String>,
    private val agree: MutableState<Boolean>,
    private val ppAgree: MutableState<Boolean>,
    private val dAgree: MutableState<Boolean>,
    private val cpAgree: MutableState<Boolean>,
    private val auAgree: MutableState<Boolean>,
    private val tcAgree: MutableState<Boolean>,
    private val spAgree: MutableState<Boolean>,
    private val euAgree: MutableState<Boolean>,
    private val navController: NavHostController,
    private val context: Context,
    private val selectedTab: MutableState<String>
) : Function1<LazyListScope, Unit> {

    /**
     * Passed as a LazyListScope receiver lambda. Rows appear in the order they are added here, so
     * moving a call moves the row on screen.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        val list = lazyListScope
        list.item{ HeaderItem() }
        list.item{ ProviderItem() }
        list.item{ OrderItem() }
        list.item{
            PackagePriceItem(1)
        }
        list.item{
            PaymentSelect()
        }
        list.item {
            AddCardItem()
        }
        list.item{
            VerticalSpacer(15)
        }

        // Each card field and the submit row get the same error state object, so a message stored
        // through one shows in the other.
        list.item{
            CardNumberItem(vm, cardNumberError)
        }
        list.item{
            VerticalSpacer(15)
        }

        list.item{
            CardNameItem(vm, cardNameError)
        }
        list.item{
            VerticalSpacer(15)
        }
        list.item{
            ExpiryDateItem(vm, expiryDateError)
        }
        list.item{
            VerticalSpacer(15)
        }
        list.item{
            CvvItem(vm, cvvError)
        }
        list.item{
            VerticalSpacer(15)
        }
        list.item{
            BillingZipItem(vm, billingZipError)
        }
        // Gets all eight agreement flags, while the rows below get the same state objects in
        // pairs, so a toggle in either place shows in both.
        list.item {
            AgreementSection(
                Agree = agree,
                PpAgreed = ppAgree,
                DAgreed = dAgree,
                CpAgreed = cpAgree,
                AuAgreed = auAgree,
                TcAgreed = tcAgree,
                SpAgreed = spAgree,
                EuAgreed = euAgree
            )
        }
        list.item{
            PpAgreeItem(RemeberMe = ppAgree, AgreeTerm = dAgree)
        }
        list.item{
            CpAgreeItem(RemeberMe = cpAgree, AgreeTerm = auAgree)
        }
        list.item{
            TcSpAgreeItem(RemeberMe = tcAgree, AgreeTerm = spAgree)
        }
        list.item{
            // Only euAgree is passed here; this row has no second flag.
            EuAgreeItem(RemeberMe = euAgree)
}
        list.item{
            VerticalSpacer(5)
        }

        // Takes every card error state plus selectedTab, so it needs all the state held above.
        list.item{
            SubmitItem(
                navController=navController,
                vm=vm,
                context=context,
                 cardNameError=cardNameError,
                 cardNumberError=cardNumberError,
                 expiryDateError=expiryDateError,
                 cvvError=cvvError,
                 billingZipError=billingZipError,
                 selectedTab= selectedTab
            )
        }
        list.item{
            FooterItem(navController=navController)
        }
    }
}
