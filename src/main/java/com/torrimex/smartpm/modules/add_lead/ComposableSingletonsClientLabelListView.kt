/*
 * Supplies a search icon and a "Done" caption as prebuilt composable lambdas stored in a singleton
 * object. Each lambda is created once, on the object's first access, and then reused wherever it
 * is passed as content. The caption lambda uses white, bold, centered 18 sp text and does not read
 * its RowScope argument. Neither body depends on outside state, so sharing one instance is enough.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The Function2 and Function3 casts give callers plain function types whose trailing Composer and
 * Int match a composable body's parameters. Those casts are why UNCHECKED_CAST is suppressed, and
 * the ComposeCompilerApi opt-in is needed to call composableLambdaInstance.
 */
@OptIn(ComposeCompilerApi::class)
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
object `ComposableSingletons$ClientLabelListViewKt` {
  // Leading icon of the search field
  internal val lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -1453177283,
      false,
    ) @Composable {
      // The second argument is read aloud by accessibility services as the icon's description, and
      // the modifier requests a fixed 24 dp square.
      Icon(
        Icons.Default.Search,
        "Search icon",
        Modifier.size(24.dp),
      )
    } as Function2<Composer, Int, Unit>

  // Content of the "Done" button
  internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      -826964166,
      false,
    ) @Composable { _: RowScope ->
      Text(
        text = "Done",
        style =
          TextStyle(
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
          ),
      )
    } as Function3<RowScope, Composer, Int, Unit>
}
