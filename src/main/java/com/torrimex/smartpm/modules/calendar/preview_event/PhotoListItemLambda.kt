/*
 * Renders one photo list row from the item at the given index, using credentials taken from the
 * view model's user.
 */
package com.torrimex.smartpm.modules.calendar.preview_event

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import unnamed.Photos

internal class PhotoListItemLambda(
    private val items: List<Any?>,
    private val previewEventVM: PreviewEventVM
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Every item must be a Photos; any other type fails this cast.
        PhotoItem(
            (this.items.get(index) as Photos).attachment.toString(),
            this.previewEventVM.user.token,
            this.previewEventVM.user.company_code
        )
    }
}
