/*
 * Builds the lead list screen in Jetpack Compose: a scaffold whose top bar and body all draw from
 * one Hilt-provided LeadListVM, with a navigation bar, a division card, a search bar and a lazy
 * list of leads stacked in a column. The view model receives the nav controller before anything
 * else is composed, and a launched effect starts an observer of the screen arguments. The division
 * card reads the view model's default division flow and shows a photo and name only when that
 * value differs from a default-constructed DivisionId. A preview renders the screen with a
 * remembered nav controller.
 */
package com.torrimex.smartpm.modules.leads.lead_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.torrimex.smartpm.uiComponents.SearchBar
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin

@Composable
fun LeadListScreen(
    navController: NavHostController,
    vm : LeadListVM = hiltViewModel()
) {
    // This call sits in the composable body, so it runs on every recomposition and the view model
    // always holds the controller passed most recently.
    vm.setNavController(navController)
    val context = LocalContext.current
    Scaffold(
        topBar = { MainTopBar(vm) },
        content = {
            LaunchedEffect(context) {
                // The effect is keyed on the local context, so observe starts on first
                // composition, restarts only if the context changes, and its coroutine is
                // cancelled when the screen leaves composition.
                LeadListScreenArgsObserver(vm, navController).observe()
            }
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NavigationBar(model = vm, navController = navController, onAction = LeadListSearchNoop)
                DivisionView(vm)
                // The hint is fixed and the bar is always enabled; the search action goes to
                // LeadListSearchHandler, built from the same view model whose searchText the bar
                // shows.
                SearchBar(searchText = vm.searchText, hint = "Search leads here...", isEnabled = true, onAction = LeadListSearchHandler(vm))
                Spacer(modifier = Modifier.height(7.dp))
                // LazyColumn composes only the rows in view, and LeadListItems supplies that row
                // content from the view model and nav controller.
                LazyColumn(content = LeadListItems(vm,navController))
            }
        })
}

@Composable
private fun DivisionView(model: BaseViewModel){
    // Padding follows height in the chain, so it is taken out of the 80dp: the card is 55dp tall
    // (80 - 5 - 20) and inset 16dp on each side, with blank space left below it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(start = 16.dp, end = 16.dp, top = 5.dp, bottom = 20.dp),
        elevation = 4.dp
    ) {
        // Only shown once a default division has been set
        if (model.defDivision.collectAsState().value != DivisionId()){
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
            ) {
                Text(text = "Division Id : ", style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium))
                Spacer(modifier = Modifier.width(10.dp))
                // The image is requested at 100x100 and cropped into a 30x30 box; the same
                // placeholder drawable is shown while it loads and if it fails.
                GlideImage(
                    imageModel = DivisionViewPhotoUrl(model),
                    modifier = Modifier
                        .clip(RoundedCornerShape(1.dp))
                        .width(30.dp)
                        .height(30.dp),
                    imageOptions = ImageOptions(contentDescription = "DivisionImage",contentScale = ContentScale.Crop ,requestSize = IntSize(100, 100)),
                    component = rememberImageComponent { +PlaceholderPlugin.Loading(painterResource(id = R.drawable.placeholder)); +PlaceholderPlugin.Failure(painterResource(id = R.drawable.placeholder))}
                )
                Spacer(modifier = Modifier.width(5.dp))
                // Reading defDivision.value directly is enough here, because collectAsState above
                // already recomposes the card when the division changes; a null name shows as an
                // empty string.
                Text(
                    text = model.defDivision.value.name ?: "",
                    style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LeadListPreview() {
    // The view model argument is left to its hiltViewModel default.
    LeadListScreen(rememberNavController())
}
