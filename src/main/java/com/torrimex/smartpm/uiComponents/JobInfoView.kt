package com.torrimex.smartpm.uiComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.models.sub_models.LeadModel

/**
 * Header of the lead's notes, photos and documents screens: the client's name, the job number and
 * the address. The address line is left out when the lead has none. The state's short name comes
 * from the stored states: they are loaded here, and the line is redrawn once they are in.
 */
@Composable
fun JobInfoView(vm: BaseViewModel, leadModel: LeadModel) {
    LaunchedEffect(vm) { vm.isFetchStates.emit(true) }
    val statesLoaded by vm.statesFetchSuccess.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
    ) {
        Text(
            text = "${leadModel.firstname.orEmpty()} ${leadModel.lastname.orEmpty()}".trim(),
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
        )
        Text(
            text = "Job #${leadModel.id}",
            style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium)
        )
        key(statesLoaded) {
            val address = vm.getAddress(leadModel)
            if (address.isNotBlank()) {
                Text(text = address, style = TextStyle(fontSize = 15.sp))
            }
        }
    }
}
