package ru.cybenia.app

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream
import java.io.IOException

/**
 * Robolectric (4.18.1, SDK 35) has no pdfium: PdfRenderer's native document (PdfDocumentProxy.createFromFd) is a no-op
 * there and the renderer fails on any file. This test shadow stands in for the native part only as far as the app
 * reads it: it reads the file's page count (/Count) and page sizes (/MediaBox, in points) from the PDF itself, and a
 * file that is no PDF fails as pdfium fails it. It draws nothing: a rendered page keeps the bitmap the app gave it.
 */
@Implements(PdfProcessor::class, isInAndroidSdk = false)
class ShadowPdfProcessor {
    private var sizes: List<Pair<Int, Int>> = emptyList()

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-") || "%%EOF" !in text) throw IOException("Unable to load the document!")
        val count = Regex("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)").find(text)?.groupValues?.get(1)?.toInt() ?: 0
        val box = Regex("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*]").findAll(text).map { m ->
            val (x0, y0, x1, y1) = m.destructured
            (x1.toDouble() - x0.toDouble()).toInt() to (y1.toDouble() - y0.toDouble()).toInt()
        }.toList()
        sizes = List(count) { box.getOrElse(it) { box.lastOrNull() ?: (612 to 792) } }
    }

    @Implementation fun getNumPages(): Int = sizes.size

    @Implementation fun getPageWidth(page: Int): Int = sizes[page].first

    @Implementation fun getPageHeight(page: Int): Int = sizes[page].second

    @Implementation fun retainPage(page: Int) = Unit

    @Implementation fun releasePage(page: Int) = Unit

    @Implementation
    fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, forPrinting: Boolean) = Unit

    @Implementation fun ensurePdfDestroyed() = Unit
}
