/*
 * Opens a PDF as a PdfRenderer and gives a ViewPager its page count and view matching. The
 * constructor resolves the path to a file descriptor, then measures the first page once, scaled by
 * renderScale, and keeps that size with the background color in pageSize. If opening throws an
 * IOException, pdfRenderer and pageSize stay null and the pager reports zero pages.
 */
package app.pdf

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bk.PageInfoHolder
import java.io.File
import java.io.IOException
import java.net.URI
import androidx.viewpager.widget.PagerAdapter

open class PdfPagerAdapter(var context: Context, var filePath: String, var backgroundColor: Int) :
    PagerAdapter() {
    /**
     * Must stay declared above init: property initializers and init blocks run in order, and the
     * page measurement reads this value.
     */
    var renderScale = 2f
    var pdfRenderer: PdfRenderer? = null
    var layoutInflater: LayoutInflater? = null

    var pageSize: PageInfoHolder? = null

    init {
        try {
            val pdfRenderer = PdfRenderer(openFileDescriptor2(filePath))
            this.pdfRenderer = pdfRenderer
            layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val tmpPage = pdfRenderer.openPage(0)
            val tmpPageInfo = PageInfo()
            tmpPageInfo.backgroundColor = backgroundColor
            // For example, a 595 by 842 point page at scale 2 gives 1190 by 1684 pixels.
            tmpPageInfo.width = (tmpPage.width * renderScale).toInt()
            tmpPageInfo.height = (tmpPage.height * renderScale).toInt()
            // PdfRenderer allows only one open page at a time, so this probe page is closed before
            // any other page is opened.
            tmpPage.close()
            pageSize = PageInfoHolder(tmpPageInfo)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * An existing path is opened read-only. A missing relative path is looked up under the cache
     * directory. A missing absolute path is opened as a file URI through the content resolver in
     * read-write mode.
     */
    fun openFileDescriptor2(pdfFilePath: String): ParcelFileDescriptor? {
        val localFile = File(pdfFilePath)
        var fileDescriptor: ParcelFileDescriptor? = null
        if (localFile.exists()) {
            fileDescriptor = ParcelFileDescriptor.open(localFile, ParcelFileDescriptor.MODE_READ_ONLY)
        } else {
            if (!pdfFilePath.startsWith("/")) {
                fileDescriptor = ParcelFileDescriptor.open(File(context.cacheDir, pdfFilePath), ParcelFileDescriptor.MODE_READ_ONLY)
            } else {
                val uri = URI.create(String.format("file://%s", pdfFilePath))
                fileDescriptor = context.contentResolver.openFileDescriptor(Uri.parse(uri.toString()), "rw")
            }
        }
        return fileDescriptor
    }

    final override fun destroyItem(container: ViewGroup, `object`: Any): Unit {
    }

    final override fun getCount(): Int {
        return pdfRenderer?.pageCount ?: 0
    }

    final override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as View
    }
}
