/*
 * UploadPhotos draws a "Photos" heading above a 220dp tappable panel with a dashed inset outline.
 * The panel shows the image held in the view model's notesImage flow when that value is non-empty,
 * and an upload icon with a prompt otherwise. The composable only reads notesImage and never
 * writes it, so the preview appears only after whatever handles showSelectionDialog updates that
 * flow. The preview function renders the whole add-task screen rather than this panel alone.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.R
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin

@Composable
fun UploadPhotos(vm: WcAddTaskVM, showSelectionDialog: () -> Unit) {

    Column(
         ) {
        Text(
            text = "Photos",
            style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(10.dp))

        colorResource(id = R.color._767C8D)
        // This is read on every composition from the system dark-mode setting, so the panel
        // background follows theme changes without extra state.
        val bgColor =
            if (isSystemInDarkTheme()) colorResource(id = R.color.text_fields_background_dark) else colorResource(
                id = R.color.text_fields_background
            )

        // The entire panel is the tap target in both states, so tapping a shown image calls
        // showSelectionDialog again, just as the empty prompt does.
        Box(
            modifier = Modifier
                .background(bgColor)
                .height(220.dp)
                .fillMaxWidth()
                // Dashed outline around the upload area
                .drawBehind {
                    // Offsets here are raw pixels, not dp, so the 20px inset looks smaller on
                    // denser screens. Each line uses a 10px-on, 10px-off dash pattern.
                    var yPos = 20f
                    drawLine(
                        color = Color.Gray,
                        start = Offset(0f, yPos),
                        end = Offset(size.width, yPos),
                        strokeWidth = 2f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    )
                    yPos += size.height - 40f
                    drawLine(
                        color = Color.Gray,
                        start = Offset(0f, yPos),
                        end = Offset(size.width, yPos),
                        strokeWidth = 2f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    )
                    // Both vertical lines start at the top line (y = 20) and run down to 2px above
                    // the panel's bottom.
                    var xPos = 20f
                    drawLine(
                        color = Color.Gray,
                        start = Offset(xPos, 20f),
                        end = Offset(xPos, size.height - 2),
                        strokeWidth = 2f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    )
                    // Adding width minus 40 mirrors the left inset. For example, a 1000px-wide
                    // panel places this line at x = 980.
                    xPos += size.width - 40f
                    drawLine(
                        color = Color.Gray,
                        start = Offset(xPos, 20f),
                        end = Offset(xPos, size.height - 2),
                        strokeWidth = 2f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    )
                }
                .clickable { showSelectionDialog() },
            contentAlignment = Alignment.Center
        ) {

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // collectAsState subscribes to notesImage, so a new value recomposes the panel and
                // switches between the image and the prompt.
                if (vm.notesImage.collectAsState().value.isNotEmpty()) {
                    // The image model lambda reads the flow's current value directly, which is the
                    // same value the check above just collected. The placeholder drawable is shown
                    // both while loading and on failure. Crop fills the clipped panel and trims
                    // any overflow.
                    GlideImage(
                        imageModel = { vm.notesImage.value },
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .fillMaxSize(),
                        component = rememberImageComponent {
                            +PlaceholderPlugin.Loading(painterResource(id = R.drawable.placeholder))
                            +PlaceholderPlugin.Failure(painterResource(id = R.drawable.placeholder))
                        },
                        imageOptions = ImageOptions(
                            contentDescription = "image",
                            contentScale = ContentScale.Crop
                        )
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_upload),
                        contentDescription = "",
                        tint = colorResource(id = R.color._6F798E)
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = "Browse Files to upload",
                        style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium)
                    )
                }
            }
        }
    }
}
/**
 * The tall height gives the full add-task form room to lay out in the preview.
 */
@Preview(showBackground = true, heightDp = 1200, showSystemUi = true)
@Composable
fun WorkCenterAddTaskPreview() {
    // A fresh nav controller is created here so the screen can render in the preview without a
    // running app host.
    WcAddTaskView(rememberNavController())
}
