/*
 * Shows a lead's PDF document as a scrolling column of page images. The screen collects argument
 * events from the view model, reads "doc_id" from the previous back stack entry and calls
 * afterArgsReceived. Once vm.databaseList.filePath is non-empty, the path goes to
 * PdfPreviewScreen. That screen renders every page to a bitmap on the IO dispatcher and lists the
 * pages, showing a placeholder item until a result arrives or when rendering fails.
 */
package com.torrimex.smartpm.modules.leads_docs.doc_preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

@Composable
fun LeadDocPreviewScreen(
    navController: NavHostController,
    vm: LeadDocPreviewVM = hiltViewModel(),
    progress: (Boolean) -> Unit
) {
    // The constant key starts collection once when the screen enters composition, so recomposition
    // does not restart it, and each emitted event re-reads the id.
    LaunchedEffect(true) {

        // The document id comes from the list screen under "doc_id"; the row is then read from
        // Room.
        vm.getArgsEvents.collect {
            // This is null when there is no previous entry or no such key, and afterArgsReceived
            // is still called.
            vm.docId = navController.previousBackStackEntry?.savedStateHandle?.get<String>("doc_id")
            vm.afterArgsReceived()
        }

    }


    // This runs on every recomposition of the screen.
    vm.setNavController(navController)

    Scaffold(topBar = {
        MainTopBar(vm)
    }) {
        Column {
            NavigationBar(vm, navController = navController) {
            }







                // A null or empty path composes no preview at all, not even the placeholder.
                val pdfPath = vm.databaseList.filePath?.toString()
                if (!pdfPath.isNullOrEmpty()) {
                    PdfPreviewScreen(pdfPath = pdfPath)
                }



        }

    }


}



@Composable
fun PdfPreviewScreen(pdfPath: String?) {
    val context = LocalContext.current
    // Keying remember on pdfPath drops the old page list when a different path arrives.
    var pdfBitmaps by remember(pdfPath) { mutableStateOf<List<Bitmap>?>(null) }

// Clear bitmaps when first entering the composition
    LaunchedEffect(Unit) {
        pdfBitmaps = null
    }

// Render the PDF off the main thread whenever the path changes
    LaunchedEffect(pdfPath) {
        pdfPath?.let {
            // A null result, meaning rendering failed, leaves the placeholder in place.
            pdfBitmaps = withContext(Dispatchers.IO) { renderAllPdfPagesToBitmaps(context, it) }
        }
    }



    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(3.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        // A null list shows DocPreviewItem, while an empty list from a zero-page PDF shows
        // nothing.
        pdfBitmaps?.let {
            for (bitmap in it) {
                item {
                    PdfPageItem(bitmap)
                }
            }
        } ?: item {
           DocPreviewItem()
        }
    }
}

/**
 * One rendered page, as wide as the list.
 */
@Composable
private fun PdfPageItem(bitmap: Bitmap) {
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().padding(bottom = 3.dp),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Returns one bitmap per page in page order, all held in memory at once, or null if any step
 * throws.
 */
fun renderAllPdfPagesToBitmaps(context: Context, pdfPath: String): List<Bitmap>? {
    try {
        val fileDescriptor = ParcelFileDescriptor.open(File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY)
        Log.e("LeadDocPreview",fileDescriptor.toString())
        val pdfRenderer = PdfRenderer(fileDescriptor)
        val bitmapList = mutableListOf<Bitmap>()

        for (i in 0 until pdfRenderer.pageCount) {
            val page = pdfRenderer.openPage(i)
            // The bitmap is sized one pixel per page unit at 4 bytes per pixel, so a 612x792 page
            // needs 612*792*4 = 1,938,816 bytes.
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmapList.add(bitmap)
            // PdfRenderer allows only one open page at a time, so each page is closed before the
            // next is opened.
            page.close()
        }

        pdfRenderer.close()
        fileDescriptor.close()
        return bitmapList

    } catch (e: Exception) {
        Log.e("PDF Preview", "Error rendering PDF: ${e.message}")
    }
    // This is reached only after the catch block has logged an error.
    return null
}
