/*
 * Defines a single shared object holding two stateless composable lambdas: a search icon and a
 * "Done" text in bold, white, centered 18 sp type. Kotlin initializes the object lazily on first
 * use, so each lambda exists once and is reused by every caller. The text lambda's RowScope
 * parameter is accepted but unused.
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
 * composableLambdaInstance requires the ComposeCompilerApi opt-in. Its results are cast to
 * Function2 and Function3 with the Composer and Int parameters a composable body takes, hence the
 * UNCHECKED_CAST suppression; the naming suppressions cover the backticked object and underscored
 * fields.
 */
@OptIn(ComposeCompilerApi::class)
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
object `ComposableSingletons$JobStatusListKt` {
  // Leading icon of the search field
  internal val lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      804328154,
      false,
    ) @Composable {
      // The content description "Search icon" is what accessibility services announce, and the
      // modifier requests a 24 dp square.
      Icon(
        Icons.Default.Search,
        "Search icon",
        Modifier.size(24.dp),
      )
    } as Function2<Composer, Int, Unit>

  // Content of the "Done" button
  internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      -1026709905,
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
