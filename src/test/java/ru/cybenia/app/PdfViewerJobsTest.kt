package ru.cybenia.app

import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pdf.viewer.PdfViewerFragment
import ru.cybenia.app.domain.model.service.ServiceStatus

/** A ticket's PDF, downloaded and shown in the app's own viewer. */
class PdfViewerJobsTest : TripScreensTestBase() {
    private fun viewer(): PdfViewerFragment? = fragments().filterIsInstance<PdfViewerFragment>().lastOrNull { it.isVisible }

    /** The viewer shows the downloaded ticket's pages: its pager in place, its progress gone. */
    private fun pagesShown(v: PdfViewerFragment) = v.pdfViewPager?.parent === v.binding.pdfContainer && !v.binding.progressView.isShown

    /** The system's answer to the app's permission request made after [earlier]. */
    private fun answerPermissionRequest(result: Int, earlier: Any? = null) {
        assertTrue(await { shadowOf(host).lastRequestedPermission.let { it != null && it !== earlier } })
        val request = shadowOf(host).lastRequestedPermission
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(host.application).grantPermissions(*request.requestedPermissions)
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    /**
     * The Sochi trip's aeroexpress, issued from its service screen; its ticket's row opens the viewer, which downloads the
     * ticket's PDF from the ticket link and shows its page in its pager; Back returns to the service. Robolectric has no
     * pdfium: the page's count and size come from the file through [ShadowPdfProcessor], and no pixels are drawn. Then the
     * ticket's download: saved to Downloads and offered to a PDF viewer.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp", shadows = [ShadowPdfProcessor::class])
    fun anIssuedAeroexpressTicketOpensInTheViewer() {
        loggedIn()
        recordAlerts()
        openTrip("Sochi")
        openCard(app.ui.cyronor.CyroNorServiceItem::class, "CyroNorServiceFragment")
        tapText("Issue")
        tapText(string(R.string.service_checkout))
        val ticked = string(ServiceStatus.TICKED.titleRes)
        assertTrue("${texts()} $alerts", await { views().any { it.id == R.id.tvBookingStatus && (it as TextView).text.toString() == ticked } })
        tapRowShowing(R.id.recyclerViewPassengers, "Ivanov")
        assertTrue("${screens()} $alerts", await { viewer() != null })
        // the viewer asks to read storage; Android 13 and later refuse READ_EXTERNAL_STORAGE: the ticket comes to the app's own cache all the same
        answerPermissionRequest(PackageManager.PERMISSION_DENIED)
        val shown = viewer()!!
        assertTrue("${screens()} $alerts", await { pagesShown(shown) })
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
        // opened again, the viewer's own back arrow returns to the service too
        val first = shadowOf(host).lastRequestedPermission
        tapRowShowing(R.id.recyclerViewPassengers, "Ivanov")
        assertTrue("${screens()} $alerts", await { viewer() != null })
        answerPermissionRequest(PackageManager.PERMISSION_DENIED, first)
        // the user reads the ticket before leaving: the viewer shows its pages, its progress gone
        assertTrue("${screens()} $alerts", await { viewer()?.let { pagesShown(it) } == true })
        viewer()!!.binding.toolbar.let { bar -> generateSequence(listOf<View>(bar)) { l -> l.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() } } }
            .flatten().first { it is android.widget.ImageButton && it.isShown }.performClick()
        assertTrue(screens().toString(), await { viewer() == null && "CyroNorServiceFragment" in screens() })

        // the ticket's download: the screen explains why it needs the files, the user agrees and the system grants them;
        // the ticket's PDF is saved to Downloads and offered to a PDF viewer
        agreeingToStorage { rowShowing(R.id.recyclerViewPassengers, "Ivanov")!!.findViewById<View>(R.id.ticketClickView).performClick() }
        val offered = offered()
        assertEquals("application/pdf", offered.type)
        val saved = downloaded(offered)
        assertTrue(saved.name, saved.name.endsWith(".pdf") && saved.readText().startsWith("%PDF") && saved.readText().contains("Ivanov"))
    }

    /**
     * A traveller's travel plan (trip details, Travellers, the traveller's calendar button): Show PDF, the permission
     * alert agreed and granted; the plan's PDF is saved to Downloads under the name the plan gives it (no extension) and
     * offered to a PDF viewer.
     */
    @Test
    fun aTravellersPlanPdfIsSavedAndOfferedToAPdfViewer() {
        loggedIn()
        recordAlerts()
        openTrip("Sochi")
        openSection(trips.actions.TripDetailsSection.EMPLOYEES)
        assertTrue(screens().toString(), await { "TripEmployeesFragment" in screens() })
        assertTrue(await { lists(R.id.recyclerView).firstOrNull()?.findViewHolderForAdapterPosition(0) != null })
        touch(lists(R.id.recyclerView).first().findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.ViewIds.actionButton))
        assertTrue(screens().toString(), await { "TripTravelPlanFragment" in screens() })
        agreeingToStorage { tap(R.id.travelPlanShowPdfButton) }
        val offered = offered()
        assertEquals("application/pdf", offered.type)
        val saved = downloaded(offered)
        assertEquals("travelPlanIvanov_Ivan_5001", saved.name)
        assertTrue(saved.readText().startsWith("%PDF") && saved.readText().contains("Ivanov"))
        // the plan's calendar button offers the trip's calendar file
        touch(R.id.travelPlanCalendarButton)
        val started = org.robolectric.Shadows.shadowOf(activity!!.get().application)
        assertTrue(await { generateSequence { started.nextStartedActivity }.any { (it.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java) ?: it).type == "application/ics" } })
    }

    /**
     * The downloads of the issued services of each kind, from their service screens: a hotel's and a transfer's vouchers
     * (the Sochi trip), a train's tickets (the Saint Petersburg trip). Each screen explains why it needs the files, the user
     * agrees and the system grants them, and the user takes the permission back in the system's settings before the next;
     * the vouchers' PDFs and the tickets' ZIP are saved to Downloads and offered to a viewer.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun eachServicesVoucherOrTicketsAreSavedAfterThePermissionAlert() {
        loggedIn()
        recordAlerts()
        val ticked = string(ServiceStatus.TICKED.titleRes)
        val issued = { assertTrue("${texts()} $alerts", await { views().any { it.id == R.id.serviceStatusName && (it as TextView).text.toString() == ticked } }) }
        val takeBack = { shadowOf(host.application).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO) }
        openTrip("Sochi")
        openCard(hotel.service.item.HotelServiceItem::class, "HotelServiceFragment")
        tapText("Issue")
        tap(R.id.confirm_button)
        issued()
        agreeingToStorage { tapText("Print voucher") }
        val hotelVoucher = downloaded(offered().also { assertEquals("application/pdf", it.type) })
        assertTrue(hotelVoucher.name, hotelVoucher.name.startsWith("tripVoucher_") && hotelVoucher.name.endsWith(".pdf") && hotelVoucher.readText().let { it.startsWith("%PDF") && "Passenger:" in it })

        takeBack()
        back()
        assertTrue(screens().toString(), await { "TripDetailsFragment" in screens() && "HotelServiceFragment" !in screens() })
        openCard(app.transfer.ui.TransferServiceItem::class, "TransferServiceFragment")
        tapText("Issue")
        tapText(string(R.string.service_checkout))
        issued()
        agreeingToStorage { tapText("Download voucher") }
        val transferVoucher = downloaded(offered().also { assertEquals("application/pdf", it.type) })
        assertTrue(transferVoucher.name, transferVoucher.name.startsWith("tripVoucher_") && transferVoucher.name.endsWith(".pdf") && transferVoucher.readText().contains("Ivanov"))

        // Back to the trips, the Saint Petersburg trip's train
        takeBack()
        assertTrue(screens().toString(), await { "TripsFragment" in screens() && "TripDetailsFragment" !in screens() || run { back(); idle(1); false } })
        openTrip("Saint Petersburg")
        openCard(telsalia.TrainServiceItem::class, "TrainServiceFragment")
        tapText("Issue")
        tapText(string(R.string.service_checkout))
        agreeingToStorage { tapText("Download tickets") }
        val zip = downloaded(offered())
        assertTrue(zip.name, zip.name.endsWith(".zip") && java.util.zip.ZipFile(zip).use { z -> z.entries().toList().isNotEmpty() })
    }

    /** The Moscow trip's issued VIP hall: its card's "Print voucher", the storage alert agreed and the media files granted, saves the voucher's PDF and offers it. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun aTripCardsVoucherPrintsOnceTheMediaFilesAreGranted() {
        loggedIn()
        openTrip("Moscow")
        agreeingToStorage { tapCardAction(alrabex.AlraBexServiceItem::class, "Print voucher") }
        val voucher = offered()
        assertTrue(voucher.toString(), voucher.type == "application/pdf" && downloaded(voucher).readText().startsWith("%PDF"))
    }
}
