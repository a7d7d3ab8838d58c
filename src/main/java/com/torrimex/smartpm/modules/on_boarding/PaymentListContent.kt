/*
 * Supplies the payment screen's lazy list as a function object. Invoking it with a LazyListScope
 * appends a fixed run of rows: summary rows, card-entry fields, consent rows, then submit and
 * contact buttons. The five error states and eight agreement flags are MutableStates owned by the
 * caller and handed to several rows, so a value one row writes is what another row reads.
 */
package com.torrimex.smartpm.modules.on_boarding

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
     * Adds one item per call, so rows appear in the order of these calls; moving a call moves its
     * row on screen.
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

        list.item{
            // The card-field rows are built from the view model and their own error state, and the
            // result is invoked with this item's scope to emit the row.
            PaymentCardNumberItem(vm, cardNumberError)(this)
        }
        list.item{
            VerticalSpacer(15)
        }

        list.item{
            PaymentCardNameItem(vm, cardNameError)(this)
        }
        list.item{
            VerticalSpacer(15)
        }
        list.item{
            PaymentExpiryDateItem(vm, expiryDateError)(this)
        }
        list.item{
            VerticalSpacer(15)
        }
        list.item{
            PaymentCvvItem(vm, cvvError)(this)
        }
        list.item{
            VerticalSpacer(15)
        }
        list.item{
            PaymentBillingZipItem(vm, billingZipError)(this)
        }
        // Receives all eight agreement flags, while the rows below each receive only two. Because
        // these are the same state objects, a change written here shows in those rows too.
        list.item(content = agreeRowContent(agree, ppAgree, dAgree, cpAgree, auAgree, tcAgree, spAgree, euAgree))
        list.item(content = policyRowContent(ppAgree, dAgree))
        list.item{
            with(PaymentPoliciesRow(cpAgree, auAgree)) { Content() }
        }
        list.item{
            with(PaymentTermsRow(tcAgree, spAgree)) { Content() }
        }
        list.item{
            EuAgreeItem(RemeberMe = euAgree)
}
        list.item{
            VerticalSpacer(5)
        }

        // Gets the same five error states as the field rows above, so any error it sets appears
        // under the matching field.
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
            CIButton(onclick = ContactInfoPopBackAction(navController))
        }
    }
}

/** Empty vertical space of the given height in dp between two rows. */
@Composable
private fun VerticalSpacer(height: Int) {
    // Converts the plain Int into dp, so VerticalSpacer(15) gives a 15 dp gap.
    Spacer(modifier = Modifier.height(height.dp))
}
