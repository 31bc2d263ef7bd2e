package ru.cybenia.app

import android.content.pm.PackageManager
import android.widget.TextView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pdf.viewer.PdfViewerFragment
import ru.cybenia.app.domain.model.service.ServiceStatus

/** Job 15: a ticket's PDF, downloaded and shown in the app's own viewer. */
class PdfViewerJobsTest : TripScreensTestBase() {
    private fun viewer(): PdfViewerFragment? = generateSequence(host.supportFragmentManager.fragments) { l -> l.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() } }
        .flatten().filterIsInstance<PdfViewerFragment>().lastOrNull { it.isVisible }

    /** The system's answer to the app's last permission request. */
    private fun answerPermissionRequest(result: Int) {
        assertTrue(await { shadowOf(host).lastRequestedPermission != null })
        val request = shadowOf(host).lastRequestedPermission
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    /**
     * The Sochi trip's aeroexpress, issued from its service screen; its ticket's row opens the viewer, which downloads the
     * ticket's PDF from the ticket link and shows its page in its pager; Back returns to the service. Robolectric has no
 * pdfium: the page's count and size come from the file through [ShadowPdfProcessor], and no pixels are drawn.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp", shadows = [ShadowPdfProcessor::class])
    fun anIssuedAeroexpressTicketOpensInTheViewer() {
        loggedIn()
        recordAlerts()
        openTrip("Sochi")
        openCard(app.ui.cyronor.CyroNorServiceItem::class, "CyroNorServiceFragment")
        tapText("issue")
        tapText(string(R.string.service_checkout))
        val ticked = string(ServiceStatus.TICKED.titleRes)
        assertTrue("${texts()} $alerts", await { views().any { it.id == R.id.tvBookingStatus && (it as TextView).text.toString() == ticked } })
        tapRowShowing(R.id.recyclerViewPassengers, "Ivanov")
        assertTrue("${screens()} $alerts", await { viewer() != null })
        // the viewer asks to read storage; Android 13 and later refuse READ_EXTERNAL_STORAGE: the ticket comes to the app's own cache all the same
        answerPermissionRequest(PackageManager.PERMISSION_DENIED)
        val shown = viewer()!!
        assertTrue("${screens()} $alerts", await { shown.pdfViewPager?.parent === shown.binding.pdfContainer && !shown.binding.progressView.isShown })
        // the pager shows the ticket's one page, made from the downloaded file at twice its size (A4: 595 x 842 points)
        val page = shown.pdfViewPager!!.findViewById<SubsamplingScaleImageView>(R.id.subsamplingImageView)
        assertEquals(listOf(1, 1190, 1684), listOf(shown.pdfAdapter!!.count, page.sWidth, page.sHeight))
        val file = java.io.File(host.cacheDir, "file.pdf")
        assertTrue(file.readText().startsWith("%PDF") && file.readText().contains("Ivanov"))
        // the viewer stays open while the user reads
        idle(2)
        assertTrue(screens().toString(), viewer() === shown && shown.pdfViewPager!!.isShown)
        back()
        assertTrue(screens().toString(), await { viewer() == null && "CyroNorServiceFragment" in screens() })
    }
}
