package ru.cybenia.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.trip.items.TripFilterItem
import app.ui.cyronor.CyroNorServiceItem
import app.ui.taxi.TaxiServiceItem
import garvalin.GarvaLinItem
import hotel.service.item.HotelServiceItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.cybenia.app.domain.model.SearchType
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.service.ServiceStatus
import telsalia.TrainServiceItem
import trips.actions.TripDetailsSection

/** Trip list and search, trip details and the trip-level tools, through the screens from the main screen (one stand-in backend for the class: each test takes its own trip or service). */
@Config(qualifiers = "w360dp-h1600dp")
class TripsJobsTest : TripScreensTestBase() {

    private fun places() = lists(R.id.tripsListView).firstOrNull()?.let { list -> (0 until list.childCount).flatMap { i -> textsIn(list.getChildAt(i)) } }.orEmpty()
        .filter { it in listOf("Sochi", "Yerevan", "Saint Petersburg", "Kazan") }

    private fun status(s: ServiceStatus) = string(s.titleRes)

    /** The trip's cost in the toolbar. */
    private fun cost(): String = views().filter { it.id == R.id.toolbar }.flatMap { textsIn(it) }.first { it.endsWith("₽") }

    private fun panelTitle() = view<TextView>(R.id.titleView).text.toString()

    // 22, 23: the list, a search by name, one that finds nothing, and clearing it
    @Test
    fun tripListIsSearchedByNameAndClearingBringsItBack() {
        loggedIn()
        tap(R.id.navigationTickets)
        assertTrue(texts().toString(), await { places().toSet() == setOf("Sochi", "Yerevan", "Saint Petersburg", "Kazan") })
        fun search(query: String) {
            tap(R.id.tripSearchView)
            type(R.id.search, query)
            tapRowShowing(R.id.searchListView, string(SearchType.ORDER_BY_NAME.nameRes))
        }
        search("Conference")
        assertTrue(texts().toString(), await { places() == listOf("Sochi") })
        search("Vladivostok")
        assertTrue(texts().toString(), await { places().isEmpty() && lists(R.id.tripsListView).first().childCount == 0 })
        tap(R.id.clear_search_trips)
        assertTrue(texts().toString(), await { places().toSet() == setOf("Sochi", "Yerevan", "Saint Petersburg", "Kazan") })
    }

    // 25, 26: the trip's services with their reservation timers; renaming the trip
    @Test
    fun tripDetailsShowTheServicesAndARenameIsSaved() {
        loggedIn()
        openTrip("Sochi")
        assertTrue(texts().toString(), textShown("Conference in Sochi"))
        assertTrue(cardTexts(HotelServiceItem::class).toString(), string(R.string.service_reserve_expires_in) in cardTexts(HotelServiceItem::class).joinToString())
        // the title row, scrolled back to: a tap on the name opens it for editing
        card(app.trip.items.TripTitleItem::class).findViewById<View>(R.id.tripNameView).performClick()
        val name = card(app.trip.items.TripTitleItem::class).findViewById<EditText>(R.id.tripNameEditText)
        name.setText("Conference in Sochi, day two")
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        idle(2)
        back()
        assertTrue(screens().toString(), await { "TripDetailsFragment" !in screens() })
        openTrip("Sochi")
        assertTrue(texts().toString(), await { textShown("Conference in Sochi, day two") })
    }

    // 28: issuing the reserved train seat from its card
    @Test
    fun issuingTheReservedTrainSeatFromItsCardTicksIt() {
        loggedIn()
        openTrip("Saint Petersburg")
        assertTrue(cardTexts(TrainServiceItem::class).toString(), string(R.string.service_reserve_expires_in) in cardTexts(TrainServiceItem::class).joinToString())
        tapCardAction(TrainServiceItem::class, "issue")
        tap(R.id.confirm_button)
        assertTrue(texts().toString(), await { status(ServiceStatus.TICKED) in cardTexts(TrainServiceItem::class) })
    }

    // 24: a new service for the trip opens the search form with the trip's travellers
    @Test
    fun newServiceOfTheTripOpensTheSearchFormWithItsTravellers() {
        loggedIn()
        openTrip("Sochi")
        openSection(TripDetailsSection.NEW_SERVICE)
        assertTrue(screens().toString(), await { "AdditionalServicesFragment" in screens() })
        assertTrue(texts().toString(), await { rowShowing(R.id.serviceAddPassengerListView, "Ivanov Ivan") != null && rowShowing(R.id.serviceAddPassengerListView, "Petrov Petr") != null })
        assertTrue(texts().toString(), (lists(R.id.serviceTypeRecyclerView).first().adapter?.itemCount ?: 0) > 3)
    }

    // 33: the trip's chat from the menu, with its messages; a new message is sent
    @Test
    fun tripChatShowsTheTripsMessagesAndSendsANewOne() {
        loggedIn()
        openTrip("Sochi")
        openSection(TripDetailsSection.DIALOG)
        assertTrue(texts().toString(), await { "SupportDialogFragment" in screens() && textShown("window seat") })
        type(R.id.messageInput, "Please book a taxi to the airport")
        tap(R.id.sendButton)
        assertTrue(texts().toString(), await { textShown("Please book a taxi to the airport") && view<EditText>(R.id.messageInput).text.isEmpty() })
    }

    // 31: the travellers of the trip; one more employee is picked in the selector
    @Test
    fun travellerPickedInTheSelectorIsAddedToTheTrip() {
        loggedIn()
        openTrip("Sochi")
        openSection(TripDetailsSection.EMPLOYEES)
        assertTrue(texts().toString(), await { "TripEmployeesFragment" in screens() && textShown("Petrov") && !textShown("Smirnov") })
        tap(R.id.addEmployeeButton)
        tapRowShowing(R.id.employeeListView, "Smirnov")
        assertTrue(texts().toString(), await { "TripEmployeesFragment" in screens() && rowShowing(R.id.recyclerView, "Smirnov") != null })
        assertTrue(texts().toString(), rowShowing(R.id.recyclerView, "Petrov") != null)
    }

    // 36: the flight's traveller row carries the policy violations; its icon opens them
    @Test
    fun policyViolationsOfAFlightOpenFromItsTraveller() {
        loggedIn("sidorova@example.com", "secret3")
        openTrip("Yerevan")
        var icon: View? = null
        assertTrue(cardTexts(GarvaLinItem::class).toString(), await {
            val c = card(GarvaLinItem::class)
            icon = views().firstOrNull { it.id == R.id.restriction && generateSequence(it.parent) { p -> p.parent }.any { p -> p === c } }
            icon != null
        })
        icon!!.performClick()
        assertTrue(screens().toString(), await { "AlleVoViolationsBottomSheetFragment" in screens() })
        assertTrue(texts().toString(), await { texts().size > 3 })
    }

    // 38: the seeded taxi service opens from its card
    @Test
    fun taxiServiceOpensFromItsCard() {
        loggedIn()
        openTrip("Sochi")
        openCard(TaxiServiceItem::class, "TaxiServiceFragment")
        assertTrue(texts().toString(), await { textShown(string(ru.cybenia.app.domain.model.service.TaxiFare.ECONOME.nameRes)) && textShown("3 000 ₽") && textShown(status(ServiceStatus.TICKED)) })
    }

    private fun openPetrovsVouchers() {
        openTrip("Sochi")
        openSection(TripDetailsSection.TAXI)
        assertTrue(screens().toString(), await { "TaxiVoucherListFragment" in screens() && rowShowing(R.id.recyclerView, "Petrov") != null })
    }

    private fun petrov() = rowShowing(R.id.recyclerView, "Petrov")

    private fun petrovsVouchers() = petrov()?.let { textsIn(it) }.orEmpty()

    /** Petrov's add button: a voucher for the days, the fare and the amount. */
    private fun buyForPetrov(amount: String) {
        petrov()!!.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(screens().toString(), await { "TaxiVoucherBottomSheetFragment" in screens() })
        tap(R.id.serviceAddDateMainView)
        tapDay(java.time.LocalDate.now().plusDays(11))
        tap(R.id.serviceAddDateReturnView)
        tapDay(java.time.LocalDate.now().plusDays(12))
        tapRowShowing(R.id.recyclerView, string(ru.cybenia.app.domain.model.service.TaxiFare.COMFORT.nameRes))
        type(R.id.voucherPriseEditTextView, "")
        assertFalse(texts().toString(), view<View>(R.id.btnCreate).isEnabled)
        type(R.id.voucherPriseEditTextView, amount)
        assertTrue(texts().toString(), await { view<View>(R.id.btnCreate).isEnabled })
        tap(R.id.btnCreate)
    }

    private fun openPetrovsVoucher() {
        petrov()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        assertTrue(screens().toString(), await { "TaxiVoucherBottomSheetFragment" in screens() })
    }

    // 37: a voucher is bought for Petrov (not with an empty amount), then deleted
    @Test
    fun taxiVoucherIsBoughtAndDeleted() {
        loggedIn()
        openPetrovsVouchers()
        buyForPetrov("2500")
        assertTrue(texts().toString(), await { "TaxiVoucherBottomSheetFragment" !in screens() && petrovsVouchers().any { "2 500" in it } })
        assertTrue(petrovsVouchers().toString(), petrovsVouchers().none { "null" in it })
        openPetrovsVoucher()
        tap(R.id.btnDelete)
        assertTrue(texts().toString(), await { "TaxiVoucherBottomSheetFragment" !in screens() && petrovsVouchers().none { "2 500" in it } })
    }

    /** The phone's documents app, as the system picker hands a chosen file to the app: its name, size and type, and its bytes. */
    class PickedFiles : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            android.database.MatrixCursor(arrayOf("_display_name", "_size", "mime_type", "flags")).apply { addRow(arrayOf<Any?>(uri.lastPathSegment, VISA.size.toLong(), "application/pdf", 0)) }
        override fun getType(uri: android.net.Uri) = "application/pdf"
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    // 32: a file picked from the phone is uploaded to the trip, opens, and is deleted
    @Test
    fun attachmentIsUploadedOpenedAndDeleted() {
        loggedIn()
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        val visa = android.net.Uri.parse("content://pc.picked.files/visa.pdf")
        org.robolectric.Robolectric.setupContentProvider(PickedFiles::class.java, "pc.picked.files")
        org.robolectric.Shadows.shadowOf(host.contentResolver).registerInputStream(visa, java.io.ByteArrayInputStream(VISA))
        openTrip("Sochi")
        openSection(TripDetailsSection.ATTACHMENTS)
        assertTrue(screens().toString(), await { "TripFilesFragment" in screens() })
        tap(R.id.uploadFileButton)
        tapRowShowing(R.id.recyclerView, string(R.string.trip_choose_file))
        val picker = org.robolectric.Shadows.shadowOf(host)
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue(await { picker.nextStartedActivityForResult.also { asked = it } != null })
        picker.receiveResult(asked!!.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(visa))
        assertTrue(texts().toString(), await { rowShowing(R.id.recyclerView, "visa.pdf") != null })
        rowShowing(R.id.recyclerView, "visa.pdf")!!.performClick()
        assertTrue(texts().toString(), await { picker.nextStartedActivity?.action == android.content.Intent.ACTION_VIEW || "TripFilesFragment" !in screens() })
        if ("TripFilesFragment" !in screens()) { back(); assertTrue(await { "TripFilesFragment" in screens() }) }
        rowShowing(R.id.recyclerView, "visa.pdf")!!.findViewById<View>(R.id.btnDelete).performClick()
        assertTrue(texts().toString(), await { "TripFilesFragment" in screens() && !textShown("visa.pdf") })
    }

    companion object {
        val VISA = "%PDF-1.4 visa".toByteArray()
    }
}