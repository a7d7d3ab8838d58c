/*
 * Builds the add-lead form as a fixed sequence of LazyColumn items from one view model and a set
 * of caller-owned MutableState values held as constructor fields. When invoked with a
 * LazyListScope, it registers the items in order: a collapsible header, text fields bound both
 * ways to view-model state, a map picker, dropdowns bound to the passed label states, a checkbox
 * and a save button. Most text fields read vm.isLeadVisible inside their own item. Toggling it
 * therefore changes what each item draws, but never how many items exist.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R

/**
 * Fills the add-lead form's LazyColumn: each field item is followed by a spacer item,
 * and the list ends with the save button.
 */
private class AddNewLeadViewLazyColumnContent(
    private val vm: AddNewLeadVM,
    private val firstNameError: MutableState<String>,
    private val lastNameError: MutableState<String>,
    private val selectedMapAddress: MutableState<String>,
    private val navController: NavHostController,
    private val addressError: MutableState<String>,
    private val cityError: MutableState<String>,
    private val stateError: MutableState<String>,
    private val zipError: MutableState<String>,
    private val leadSourceValue: MutableState<String>,
    private val leadSourcesError: MutableState<String>,
    private val jobStatusValue: MutableState<String>,
    private val labelValue: MutableState<String>,
    private val categoryValue: MutableState<String>,
    private val categoryError: MutableState<String>,
    private val jobTypeValue: MutableState<String>,
    private val jobTypeError: MutableState<String>,
    private val classificationValue: MutableState<String>,
    private val classificationError: MutableState<String>,
    private val salesError: MutableState<String>,
    private val divisionError: MutableState<String>,
    private val isChecked: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    /**
     * The class implements Function1<LazyListScope, Unit>, the same type as a LazyListScope
     * receiver lambda, so an instance can be passed where a LazyColumn content block is expected.
     * invoke itself only declares items and is not composable. That is why every stringResource
     * and remember call sits inside an item lambda, where a composition scope exists. Items carry
     * no keys, so each is identified by its position, and since all items are added
     * unconditionally those positions stay the same whether the lead fields are shown or hidden.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // The header is not gated by vm.isLeadVisible, so it is drawn in both states. Its
            // onClick passes the R.string.leads id to vm.toggleLD, while the gated items below
            // follow whatever vm.isLeadVisible holds.
            CommonTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                title = stringResource(id = R.string.leads),
                imageVector = Icons.Default.ExpandMore,
                subTitle = stringResource(id = R.string.ldi_value),
                onClick = {
                    vm.toggleLD(id = R.string.leads)
                }
            )
        }
        // Spacer items sit outside the visibility check, so each still adds 10 dp when the lead
        // fields are hidden. Around a hidden first-name field, for example, the two spacers leave
        // 20 dp of blank space.
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            // Reading vm.isLeadVisible.value inside the item lambda makes this item recompose when
            // that state changes. When it is false the item emits nothing and takes no height, but
            // its slot in the list remains.
            if (vm.isLeadVisible.value) {
                Title(title = stringResource(id = R.string.first_name))
                // The field shows vm.firstName and writes each edit straight back into it, so the
                // view model is the only store of the typed text. firstNameError is the caller's
                // MutableState object, so this field and any other holder of that same object
                // share one error value.
                NameTextEditText(
                    text = vm.firstName.value,
                    setValue = {
                        vm.firstName.value = it
                    },
                    hint = stringResource(id = R.string.hint_first_name),
                    nameError = firstNameError
                )

            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                Title(title = stringResource(id = R.string.last_name))
                NameTextEditText(
                    text = vm.lastName.value,
                    setValue = {
                        vm.lastName.value = it
                    },
                    hint = stringResource(id = R.string.hint_last_name),
                    nameError = lastNameError
                )

            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                Title(title = stringResource(id = R.string.first_email))
                // A field with no caller error state gets a fresh MutableState, remembered inside
                // this item and starting empty. Nothing outside the item can reach it. Because it
                // is remembered per item, it resets to empty when the item leaves composition, for
                // example after being scrolled far out of view.
                NameTextEditText(
                    text = vm.firstEmail.value,
                    setValue = {
                        vm.firstEmail.value = it
                    },
                    hint = stringResource(id = R.string.hint_email),
                    nameError = remember { mutableStateOf("") }
                )

            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                Title(title = stringResource(id = R.string.first_phone))
                NameTextEditText(
                    text = vm.firstPhone.value,
                    setValue = {
                        vm.firstPhone.value = it
                    },
                    hint = stringResource(id = R.string.hint_phone),
                    nameError = remember { mutableStateOf("") }
                )
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            // MapLayout is not gated by vm.isLeadVisible, so the map stays visible when the lead
            // fields are collapsed. It receives selectedMapAddress, which is a constructor field
            // separate from vm.leadAddress; nothing in this class copies one into the other.
            MapLayout(
                modifier = Modifier.fillMaxWidth(),
                selectedMapAddress,
                navController
            )
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                // The address field uses the caller's addressError, while the second address below
                // uses a local state. Only this first address line therefore shares its error
                // value with code outside this class.
                Title(title = stringResource(id = R.string.address))
                NameTextEditText(
                    text = vm.leadAddress.value,
                    setValue = {
                        vm.leadAddress.value = it
                    },
                    hint = stringResource(id = R.string.hint_address),
                    nameError = addressError
                )
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                Title(title = stringResource(id = R.string.second_address))
                NameTextEditText(
                    text = vm.secondAddress.value,
                    setValue = {
                        vm.secondAddress.value = it
                    },
                    hint = stringResource(id = R.string.hint_address),
                    nameError = remember { mutableStateOf("") }
                )
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                // City, state and zip each bind a caller-owned error state. County, latitude and
                // longitude get local ones instead.
                Title(title = stringResource(id = R.string.city))
                NameTextEditText(
                    text = vm.leadCity.value,
                    setValue = {
                        vm.leadCity.value = it
                    },
                    hint = stringResource(id = R.string.hint_city),
                    nameError = cityError
                )
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                Title(title = stringResource(id = R.string.state))
                NameTextEditText(
                    text = vm.leadState.value,
                    setValue = {
                        vm.leadState.value = it
                    },
                    hint = stringResource(id = R.string.hint_state),
                    nameError = stateError
                )
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                Title(title = stringResource(id = R.string.zip))
                NameTextEditText(
                    text = vm.leadZip.value,
                    setValue = {
                        vm.leadZip.value = it
                    },
                    hint = stringResource(id = R.string.hint_zip),
                    nameError = zipError
                )
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                Title(title = stringResource(id = R.string.county))
                NameTextEditText(
                    text = vm.leadCounty.value,
                    setValue = {
                        vm.leadCounty.value = it
                    },
                    hint = stringResource(id = R.string.hint_county),
                    nameError = remember { mutableStateOf("") }
                )
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                // Latitude and longitude are edited as plain text through the same field
                // composable as names. Whatever is typed goes directly into vm.leadLat and
                // vm.leadLong, with no conversion in this class.
                Title(title = stringResource(id = R.string.lat))
                NameTextEditText(
                    text = vm.leadLat.value,
                    setValue = {
                        vm.leadLat.value = it
                    },
                    hint = stringResource(id = R.string.hint_lat),
                    nameError = remember { mutableStateOf("") }
                )
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                Title(title = stringResource(id = R.string.long))
                NameTextEditText(
                    text = vm.leadLong.value,
                    setValue = {
                        vm.leadLong.value = it
                    },
                    hint = stringResource(id = R.string.hint_long),
                    nameError = remember { mutableStateOf("") }
                )
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        // This is the only spacer inside the visibility check. With the lead fields shown, the gap
        // before the lead source dropdown is 10 + 10 + 10 = 30 dp; with them hidden it drops to 20
        // dp from the two ungated spacers.
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            // Dropdown items are not gated by vm.isLeadVisible, so lead source, job status, lead
            // label, category, job type and classification stay visible when the lead fields are
            // collapsed. Each binds its selection to a caller-owned MutableState and passes its
            // own Constants type value.
            Title(title = stringResource(id = R.string.lead_source))
            DropDownAutoCompleteAddLead(
                textLabel = leadSourceValue,
                navController = navController,
                hint = stringResource(id = R.string.select_lead_source),
                errorValue = leadSourcesError,
                type = Constants.LEAD_SOURCE
            )
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            Title(title = stringResource(id = R.string.job_status))
            // Job status and lead label have no caller error state. Their errorValue is a
            // remembered local state that starts empty, like the untracked text fields above.
            DropDownAutoCompleteAddLead(
                textLabel = jobStatusValue,
                navController = navController,
                hint = stringResource(id = R.string.select_job_status),
                errorValue = remember { mutableStateOf("") },
                type = Constants.JOB_STATUS
            )
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            Title(title = stringResource(id = R.string.lead_label))
            DropDownAutoCompleteAddLead(
                textLabel = labelValue,
                navController = navController,
                hint = stringResource(id = R.string.select_lead_label),
                errorValue = remember { mutableStateOf("") },
                type = Constants.LEAD_LABEL
            )
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        // Gated text fields resume here between ungated dropdowns. Collapsing the lead section
        // leaves the dropdowns separated by empty slots plus their 10 dp spacers.
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                Title(title = stringResource(id = R.string.business_roles))
                NameTextEditText(
                    text = vm.businessRole.value,
                    setValue = {
                        vm.businessRole.value = it
                    },
                    hint = stringResource(id = R.string.hint_business_roles),
                    nameError = remember { mutableStateOf("") }
                )
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                Title(title = stringResource(id = R.string.lead_details))
                NameTextEditText(
                    text = vm.leadDetail.value,
                    setValue = {
                        vm.leadDetail.value = it
                    },
                    hint = stringResource(id = R.string.hint_lead_details),
                    nameError = remember { mutableStateOf("") }
                )
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            Title(title = stringResource(id = R.string.category))
            DropDownAutoCompleteAddLead(
                textLabel = categoryValue,
                navController = navController,
                hint = stringResource(id = R.string.select_category),
                errorValue = categoryError,
                type = Constants.CATEGORY
            )
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            Title(title = stringResource(id = R.string.job_tye))
            DropDownAutoCompleteAddLead(
                textLabel = jobTypeValue,
                navController = navController,
                hint = stringResource(id = R.string.select_job_type),
                errorValue = jobTypeError,
                type = Constants.JOB_TYPE
            )
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            Title(title = stringResource(id = R.string.classification))
            DropDownAutoCompleteAddLead(
                textLabel = classificationValue,
                navController = navController,
                hint = stringResource(id = R.string.select_classification),
                errorValue = classificationError,
                type = Constants.CLASSIFICATION
            )
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        // Sales rep and division are typed as free text into vm.salesRep and vm.division. Their
        // error values come from salesError and divisionError, which are held by the caller.
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                Title(title = stringResource(id = R.string.sales_rep))
                NameTextEditText(
                    text = vm.salesRep.value,
                    setValue = {
                        vm.salesRep.value = it
                    },
                    hint = stringResource(id = R.string.hint_sales_rep),
                    nameError = salesError
                )
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            if (vm.isLeadVisible.value) {
                Title(title = stringResource(id = R.string.division))
                NameTextEditText(
                    text = vm.division.value,
                    setValue = {
                        vm.division.value = it
                    },
                    hint = stringResource(id = R.string.hint_division),
                    nameError = divisionError
                )
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        lazyColumn.item {
            // The checkbox reads and writes the caller's isChecked state. Its own 10 dp top
            // padding plus the preceding 10 dp spacer place it 20 dp below the item before it.
            CheckBoxButton(
                isSelected = isChecked,
                modifier = Modifier.padding(top = 10.dp),
                int = R.string.mark_after_save
            )
        }
        lazyColumn.item {
            // Modifier order matters here. clip comes before padding, so the 10 dp rounded corners
            // cut the full-width outer bounds. clickable comes after padding, so its touch area
            // leaves out the 6 dp top and bottom padding. The button gets the application-wide
            // context from MyApplication.appContext rather than an Activity context.
            TransparentButton(
                title = stringResource(id = R.string.save_lead),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .padding(vertical = 6.dp)
                    .clickable {
                    },
                context = MyApplication.appContext,
            )
        }

    }
}
