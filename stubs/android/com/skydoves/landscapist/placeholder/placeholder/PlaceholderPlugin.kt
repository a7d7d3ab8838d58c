// Stand-in for landscapist-placeholder, the image loader's placeholder plugins. The registry here serves
// it only as 2.3.4, built for landscapist 2.3.4, while the one landscapist-glide it serves that runs on
// this Compose is 2.1.0 (landscapist 2.1.0), whose plugin interfaces differ. Written from the app's
// calls: a plugin draws its source (the app hands a Painter) while the image loads, or when it fails.
package com.skydoves.landscapist.placeholder.placeholder

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.Painter
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.plugins.ImagePlugin

sealed class PlaceholderPlugin {

    /** Draws [source] while the image loads. */
    data class Loading(val source: Any?) : PlaceholderPlugin(), ImagePlugin.LoadingStatePlugin {
        @Composable
        override fun compose(modifier: Modifier, imageOptions: ImageOptions?): ImagePlugin =
            apply { Placeholder(source, modifier, imageOptions) }
    }

    /** Draws [source] when the image fails to load. */
    data class Failure(val source: Any?) : PlaceholderPlugin(), ImagePlugin.FailureStatePlugin {
        @Composable
        override fun compose(modifier: Modifier, imageOptions: ImageOptions?, reason: Throwable?): ImagePlugin =
            apply { Placeholder(source, modifier, imageOptions) }
    }
}

@Composable
private fun Placeholder(source: Any?, modifier: Modifier, imageOptions: ImageOptions?) {
    if (source is Painter) {
        Image(
            painter = source,
            contentDescription = imageOptions?.contentDescription,
            modifier = modifier,
            alignment = imageOptions?.alignment ?: Alignment.Center,
            contentScale = imageOptions?.contentScale ?: ContentScale.Fit
        )
    }
}
