/*
 * Renders a lead as a tappable card whose rows depend on which fields are filled. The name line
 * always shows, while the status, address and phone rows are each dropped when their text is
 * empty. The address comes from the view model's getAddress and the phone from getPhoneNumber, and
 * both are read again on every recomposition.
 */
package com.torrimex.smartpm.uiComponents.itens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.utils.getPhoneNumber

/**
 * One lead of a lead list: name and id, job status, address and phone. Tapping the card calls
 * detailNavigator with the lead's id.
 */
@Composable
fun LeadItem(item: LeadModel, viewModel: BaseViewModel, detailNavigator: (String) -> Unit) {
    // clickable comes after padding, so the 5dp and 10dp margins around the card do not take taps.
    // Only the card area passes item.id to detailNavigator.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .clickable { detailNavigator(item.id) },
        elevation = 4.dp
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            // listOfNotNull skips a null part, so firstname "Ann", lastname null and id "7" read
            // "Ann (#7)" rather than "Ann null (#7)".
            Text(
                text = listOfNotNull(item.firstname, item.lastname).joinToString(" ") + " (#${item.id})",
                style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold)
            )
            // Only a non-empty status gets a row, so null or "" leaves no gap in the column.
            if (!item.status_name.isNullOrEmpty()) {
                Text(text = item.status_name ?: "", style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium))
            }
            // A blank result, even one made only of spaces, hides the whole row together with its
            // pin icon.
            val address = viewModel.getAddress(item)
            if (address.isNotBlank()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Outlined.LocationOn, contentDescription = null, modifier = Modifier.padding(end = 5.dp))
                    Text(text = address, style = TextStyle(fontSize = 15.sp))
                }
            }
            // The empty default means a lead with neither a cell nor a work phone yields "", which
            // the check below turns into no row. A work phone "555-0100" with ext "12" shows as
            // "555-0100 ext 12".
            val phone = getPhoneNumber("", item)
            if (phone.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Outlined.Phone, contentDescription = null, modifier = Modifier.padding(end = 5.dp))
                    Text(text = phone, style = TextStyle(fontSize = 15.sp))
                }
            }
        }
    }
}
