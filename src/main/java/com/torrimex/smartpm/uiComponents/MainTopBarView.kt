/*
 * Draws the app's top bar: a 56dp surface-coloured strip with a shadow and rounded bottom corners,
 * holding a logo, a title and, when a division is set, that division's image. Everything read from
 * the view model goes through safe calls, so a null model still renders. The division image comes
 * through Glide with auth headers built from the current user, and it recomposes whenever the
 * model's defDivision flow emits.
 */
package com.torrimex.smartpm.uiComponents

import com.torrimex.smartpm.BuildConfig
import com.torrimex.smartpm.utils.securedAssetUrl

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.torrimex.smartpm.R
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.navigation.Screens
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin

@Composable
fun MainTopBar(model: BaseViewModel?) {
    // The shadow and the background use the same bottom-rounded shape, so the shadow follows the
    // rounded corners instead of a plain rectangle.
    Box(
        Modifier
            .fillMaxWidth()
            .shadow(
                4.dp,
                RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp)
            )
            .background(
                MaterialTheme.colors.surface, RoundedCornerShape(
                    bottomStart = 15.dp,
                    bottomEnd = 15.dp
                )
            )
            .height(56.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // SpaceBetween puts the logo at the start and the last child at the end. When the division
        // image is hidden, only two children remain, so the title moves to the far end instead of
        // sitting between them.
        Row(
            Modifier
                .fillMaxSize()
                .padding(
                    start = 10.dp,
                    end = 10.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(id = R.drawable.logo_icon),
                null,
                modifier = Modifier
                    .clip(CircleShape)
                    .width(35.dp)
                    .height(35.dp)
                    .clickable {
                        // Pops back to the home route, keeping it (inclusive false) and not saving
                        // the popped state. With a null model or controller, the click does
                        // nothing.
                        model?.navHostController?.popBackStack(Screens.HomeScreen.route, false,false)
                    }
            )
            Text(
                text = "teamhub.example",
                style = TextStyle(
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )

            // collectAsState subscribes this composable to defDivision, so the image appears or
            // disappears as the flow emits. The check compares the current value with a freshly
            // built DivisionId().
            if(model?.defDivision?.collectAsState()?.value != DivisionId()){
                // The GlideUrl is built inside the imageModel lambda, so it reads the division and
                // user values at request time.
                GlideImage(
                    imageModel = {
                        // Image url request with GlideUrl tools
                        GlideUrl(
                            securedAssetUrl(BuildConfig.COMPANY_PHOTO_BASE_URL + (model?.defDivision?.value?.settings_url ?: "")),
                            LazyHeaders.Builder()
                                .addHeader("Authorization", "${model?.user?.token ?: ""}")
                                .addHeader("Company-Code", "${model?.user?.company_code ?:""}")
                                .build()
                        )
                    },

                    modifier = Modifier
                        .border(
                            1.dp,
                            MaterialTheme.colors.onSurface.copy(alpha = 0.2f),
                        )
                        .clip(RoundedCornerShape(3.dp))
                        .width(25.dp)
                        .height(25.dp),

                    // shows a failure ImageBitmap when the request failed.
                    component = rememberImageComponent {
                        // shows a placeholder ImageBitmap when loading or failed.
                        +PlaceholderPlugin.Loading(painterResource(id = R.drawable.placeholder))
                        +PlaceholderPlugin.Failure(painterResource(id = R.drawable.placeholder))
                    },

                    imageOptions = ImageOptions(
                        contentDescription = "DivisionImage", contentScale = ContentScale.Crop,
                        requestSize = IntSize(100, 100)
                    )

                )
            }

        }
    }

}

@Preview
@Composable
fun MainTopBarPreview() {
    // Passing null exercises the bar's safe-call paths, so no view model is needed for the
    // preview.
    MainTopBar(null)
}
