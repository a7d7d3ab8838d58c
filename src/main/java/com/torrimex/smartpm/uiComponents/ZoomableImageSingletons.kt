/*
 * Keeps each composable lambda in a property of one object, so every caller reuses the same
 * instance instead of building a new one. Icon lambdas draw a drawable tinted white with no
 * content description. Spacer lambdas run in a lazy list item and add vertical gaps. Other slots
 * come from the zoomableImageLambda factory functions, and each is called once when the object is
 * first used.
 */
package com.torrimex.smartpm.uiComponents

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torrimex.smartpm.R
import com.skydoves.landscapist.glide.GlideImageState

/*
 * Holds composable lambdas as singleton instances
 */

internal object ZoomableImageSingletons {
  /**
   * Runs inside a BoxScope and receives the Glide loading state.
   */
  internal val lambda_1: @Composable BoxScope.(GlideImageState.Loading) -> Unit = zoomableImageLambda1()

  /**
   * A null content description marks the icon as decorative for accessibility services.
   */
  internal val lambda_2: @Composable () -> Unit = @Composable {
   Icon(
    painter = painterResource(
     id = R.drawable.ic_back_arrow
    ),
    contentDescription = null,
    tint = colorResource(id = R.color.white)
   )
  }

  internal val lambda_3: @Composable () -> Unit = @Composable {
   Icon(
    painter = painterResource(
     id = R.drawable.ic_rotate_left
    ),
    contentDescription = null,
    tint = colorResource(id = R.color.white)
   )
  }

  /**
   * Uses the same drawable as lambda_3; it differs only by the mirror modifier.
   */
  internal val lambda_4: @Composable () -> Unit = @Composable {
   Icon(
    painter = painterResource(
     id = R.drawable.ic_rotate_left
    ),
    contentDescription = null,
    tint = colorResource(id = R.color.white),
    modifier = Modifier.mirror()
   )
  }

  internal val lambda_5: @Composable () -> Unit = @Composable {
   Icon(
    painter = painterResource(
     id = R.drawable.ic_download
    ),
    contentDescription = null,
    tint = colorResource(id = R.color.white)
   )
  }

  internal val lambda_6: @Composable () -> Unit = zoomableImageLambda6()

  internal val lambda_7: @Composable () -> Unit = zoomableImageLambda7()

  internal val lambda_8: @Composable LazyItemScope.() -> Unit = zoomableImageLambda8()

  internal val lambda_9: @Composable LazyItemScope.() -> Unit = zoomableImageLambda9()

  /**
   * Comes from zoomableImageLambda2, not from a factory with the number 10.
   */
  internal val lambda_10: @Composable LazyItemScope.() -> Unit = zoomableImageLambda2()

  internal val lambda_11: @Composable LazyItemScope.() -> Unit = @Composable {
   Spacer(
    modifier = Modifier.height(
     20.dp
    )
   )
  }

  /**
   * Has the same content as lambda_11 but is its own instance.
   */
  internal val lambda_12: @Composable LazyItemScope.() -> Unit = @Composable {
   Spacer(
    modifier = Modifier.height(
     20.dp
    )
   )
  }

  /**
   * This gap is 60 dp, three times the 20 dp gaps above.
   */
  internal val lambda_13: @Composable LazyItemScope.() -> Unit = @Composable {
   Spacer(
    modifier = Modifier.height(
     60.dp
    )
   )
  }
}
