/*
 * A composable extension on LazyItemScope, so it can be called only from within a lazy list item.
 */
package com.torrimex.smartpm.modules.leads_docs.doc_preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.DocPreviewItem() {
}
