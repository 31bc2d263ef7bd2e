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
import ru.cybenia.app.domain.model.service.FilterService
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
        fun search(query: String, type: SearchType = SearchType.ORDER_BY_NAME) {
            tap(R.id.tripSearchView)
            type(R.id.search, query)
            tapRowShowing(R.id.searchListView, string(type.nameRes))
        }
        search("Conference")
        assertTrue(texts().toString(), await { places() == listOf("Sochi") })
        search("Vladivostok")
        assertTrue(texts().toString(), await { places().isEmpty() && lists(R.id.tripsListView).first().childCount == 0 && textShown(string(R.string.selector_not_found_message)) })
        tap(R.id.clear_search_trips)
        assertTrue(texts().toString(), await { places().toSet() == setOf("Sochi", "Yerevan", "Saint Petersburg", "Kazan") })
        // a second search after clearing works too
        search("Conference")
        assertTrue(texts().toString(), await { places() == listOf("Sochi") })
        // by traveller name: Smirnov travels to Kazan only; "Audit" is a trip's name, no traveller's
        search("Smirnov", SearchType.EMPLOYEE)
        assertTrue(texts().toString(), await { places() == listOf("Kazan") })
        search("Audit", SearchType.EMPLOYEE)
        assertTrue(texts().toString(), await { places().isEmpty() && textShown(string(R.string.selector_not_found_message)) })
        // the search reopened with its text: the field's own clear button empties it and brings the list back
        tap(R.id.tripSearchView)
        assertEquals("Audit", view<EditText>(R.id.search).text.toString())
        tap(R.id.clear_search)
        assertTrue(texts().toString(), await { "Audit" !in texts() && places().toSet() == setOf("Sochi", "Yerevan", "Saint Petersburg", "Kazan") })
    }

    // 25, 26: the trip's services with their reservation timers; renaming the trip (on a phone's height: the services scroll and their views are recycled)
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun tripDetailsShowTheServicesAndARenameIsSaved() {
        loggedIn()
        openTrip("Sochi")
        assertTrue(texts().toString(), textShown("Conference in Sochi"))
        // the trip needs no approval: no empty approval panel takes the list's room
        assertTrue(panel().toString(), views().none { it.id == R.id.tripAcceptationStatusView })
        // the issued taxi reads as a taxi, with none of the aeroexpress card's title and buttons (the two share a view type)
        assertTrue(cardTexts(TaxiServiceItem::class).toString(), cardTexts(TaxiServiceItem::class).let { t -> t.any { "Sochi \u279d Sochi Expo" in it } && string(R.string.title_aero_express) !in t && "Annul" !in t })
        assertTrue(cardTexts(HotelServiceItem::class).toString(), string(R.string.service_reserve_expires_in) in cardTexts(HotelServiceItem::class).joinToString())
        assertTrue(cardTexts(CyroNorServiceItem::class).toString(), string(R.string.service_reserve_expires_in) in cardTexts(CyroNorServiceItem::class).joinToString())
        // the screen's loading strip has left once the trip has loaded
        assertTrue(texts().toString(), await { views().none { it.id == R.id.progress_view } })
        // the title row, scrolled back to once the trip's loads have landed (each rebinds the row with the name it read): a tap on the name opens it for editing
        card(app.trip.items.TripTitleItem::class)
        // the name shows once, as text; its field shows only once the name is tapped
        assertTrue(views().none { it.id == R.id.tripNameEditText })
        tap(R.id.tripNameView)
        val name = card(app.trip.items.TripTitleItem::class).findViewById<EditText>(R.id.tripNameEditText)
        name.setText("Conference in Sochi, day two")
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        idle(2)
        // the name is saved half a second after the last change; the user leaves once it has landed (else the reopened trip reads the old name)
        view<View>(R.id.tripServices, settle = true)
        // the title bar's back arrow (an icon with its description) leaves for the trips list
        assertTrue(view<android.widget.ImageButton>(R.id.toolbarBackButton).let { it.drawable != null && !it.contentDescription.isNullOrEmpty() })
        tap(R.id.toolbarBackButton)
        assertTrue(screens().toString(), await { "TripDetailsFragment" !in screens() && rowShowing(R.id.tripsListView, "Sochi") != null })
        openTrip("Sochi")
        assertTrue(texts().toString(), await { textShown("Conference in Sochi, day two") })
    }

    // 28: issuing the reserved train seat from its card
    @Test
    fun issuingTheReservedTrainSeatFromItsCardTicksIt() {
        loggedIn()
        openTrip("Saint Petersburg")
        assertTrue(cardTexts(TrainServiceItem::class).toString(), string(R.string.service_reserve_expires_in) in cardTexts(TrainServiceItem::class).joinToString())
        val before = costValue()
        tapCardAction(TrainServiceItem::class, "Issue")
        tap(R.id.confirm_button)
        assertTrue(texts().toString(), await { status(ServiceStatus.TICKED) in cardTexts(TrainServiceItem::class) })
        // the progress bar's "Done" leaves once the action has ended
        assertTrue(texts().toString(), progressGone())
        // the trip's cost follows: issuing a reserved seat costs nothing more
        assertEquals(before, costValue())
        // 53 from the card: its return sheet returns the ticket; the trip, still shown, reloads (the sheet's IdParam): the train leaves the Active list, the cost drops
        tapCardAction(TrainServiceItem::class, "Cancel")
        assertTrue(texts().toString(), await { lists(R.id.serviceReturnTicketListView).any { it.childCount > 0 } })
        touch(lists(R.id.serviceReturnTicketListView).first().getChildAt(0).findViewById(R.id.serviceReturnCheckbox))
        tap(R.id.serviceReturnButton)
        assertTrue(texts().toString(), await { "TrainServiceReturnBottomSheetFragment" !in screens() && costValue() < before && (lists(R.id.tripServices).first().adapter as com.mikepenz.fastadapter.FastAdapter<*>).let { a -> (0 until a.itemCount).none { a.getItem(it) is TrainServiceItem } } })
        assertTrue(texts().toString(), progressGone())
    }

    /** The toolbar's cost in roubles, as a number. */
    private fun costValue(): Long = cost().filter { it.isDigit() }.toLong()

    /** The filter row opens its sheet; the group of that name is picked and applied. */
    private fun filterBy(filter: FilterService) {
        card(TripFilterItem::class).performClick()
        assertTrue(screens().toString(), await { "FilterServiceBottomSheetFragment" in screens() })
        tapText(string(filter.nameRes))
        tap(R.id.servicesFilterApplyButton)
    }

    // 29, 27, 30: the reserved hotel annulled from its card (the trip's cost drops), found under the archived filter, restored there (reserved again under Active, the cost back up)
    @Test
    fun annulledHotelShowsUnderArchivedAndIsRestoredFromThere() {
        loggedIn()
        recordAlerts()
        openTrip("Sochi")
        val before = costValue()
        tapCardAction(HotelServiceItem::class, "Annul")
        tap(R.id.confirm_button)
        // the trip reloads: its cost drops and the Active list no longer holds the hotel
        assertTrue(texts().toString(), await { costValue() < before && (lists(R.id.tripServices).first().adapter as com.mikepenz.fastadapter.FastAdapter<*>).let { a -> (0 until a.itemCount).none { a.getItem(it) is HotelServiceItem } } })
        idle(2)
        val annulled = costValue()
        filterBy(FilterService.ARCHIVED)
        assertTrue(texts().toString(), await { "FilterServiceBottomSheetFragment" !in screens() && status(ServiceStatus.ANNULLED) in cardTexts(HotelServiceItem::class) })
        // the trip reloads on its own meanwhile: the chosen filter stays
        idle(5)
        assertTrue(texts().toString(), status(ServiceStatus.ANNULLED) in cardTexts(HotelServiceItem::class) && cardTexts(TripFilterItem::class).contains(string(FilterService.ARCHIVED.nameRes)))
        tapCardAction(HotelServiceItem::class, "Restore")
        tap(R.id.confirm_button)
        assertTrue("$alerts ${texts()}", await { costValue() > annulled && string(R.string.service_reserve_expires_in) in cardTexts(HotelServiceItem::class).joinToString() })
        // the card shows the restored (re-reserved) price, the one the trip's cost now counts
        assertTrue(cardTexts(HotelServiceItem::class).toString(), await { cardTexts(HotelServiceItem::class).any { it.endsWith("₽") && it.filter(Char::isDigit).toLong() == costValue() - annulled } })
        assertTrue(cardTexts(TripFilterItem::class).toString(), await { cardTexts(TripFilterItem::class).contains(string(FilterService.ACTIVE.nameRes)) })
    }

    // 34, 35: Ivanov asks for the Saint Petersburg trip's approval (its hotel is over the policy's price) from its panel (the trip then waits, with his reason), withdraws the request in the route sheet and asks again; Petrov rejects it there; Ivanov asks once more
    @Test
    fun approvalIsRequestedWithdrawnAskedAgainAndRejected() {
        loggedIn()
        recordAlerts()
        openTrip("Saint Petersburg")
        assertTrue(texts().toString(), await { string(AcceptationState.REQUIRED.tripTextRes) in panel() })
        askApproval("Audit plan agreed")
        assertTrue("$alerts ${texts()}", await { "InitAcceptationBottomSheetFragment" !in screens() && string(AcceptationState.WAITING.tripTextRes) in panel() && textShown("Audit plan agreed") })
        tap(R.id.tripAcceptationStatusView)
        assertTrue(screens().toString(), await { "AcceptationRouteBottomSheetFragment" in screens() })
        tap(R.id.abortButton)
        assertTrue("$alerts ${texts()}", await { "AcceptationRouteBottomSheetFragment" !in screens() && string(AcceptationState.REQUIRED.tripTextRes) in panel() })
        // asked again; Petrov, the approver, rejects it with his reason
        askApproval("Audit plan, second try")
        assertTrue("$alerts ${texts()}", await { "InitAcceptationBottomSheetFragment" !in screens() && string(AcceptationState.WAITING.tripTextRes) in panel() })
        activity?.get()?.finish()
        activity?.pause()?.stop()?.destroy()
        loggedIn("petrov@example.com", "secret2")
        recordAlerts()
        openTrip("Saint Petersburg")
        assertTrue(texts().toString(), await { string(AcceptationState.WAITING.tripTextRes) in panel() })
        tap(R.id.tripAcceptationStatusView)
        assertTrue(screens().toString(), await { "AcceptationRouteBottomSheetFragment" in screens() })
        type(R.id.commentaryEditText, "Take a cheaper hotel")
        tap(R.id.reject_button)
        assertTrue("$alerts ${texts()}", await { "AcceptationRouteBottomSheetFragment" !in screens() })
        // the trip, opened again, reads rejected, with Petrov's reason
        back()
        assertTrue(screens().toString(), await { "TripDetailsFragment" !in screens() })
        openTrip("Saint Petersburg")
        assertTrue(texts().toString(), await { string(AcceptationState.REJECTED.tripTextRes) in panel() && panel().any { "Take a cheaper hotel" in it } })
        assertTrue(panel().toString(), string(AcceptationState.WAITING.tripTextRes) !in panel())
        assertTrue(cardTexts(HotelServiceItem::class).toString(), string(R.string.approval_required) in cardTexts(HotelServiceItem::class))
        // Ivanov asks again after the rejection: the trip and its hotel wait again
        activity?.get()?.finish()
        activity?.pause()?.stop()?.destroy()
        loggedIn()
        recordAlerts()
        openTrip("Saint Petersburg")
        assertTrue(texts().toString(), await { string(AcceptationState.REJECTED.tripTextRes) in panel() })
        askApproval("No cheaper hotel near the office")
        assertTrue("$alerts ${texts()}", await { "InitAcceptationBottomSheetFragment" !in screens() && string(AcceptationState.WAITING.tripTextRes) in panel()
            && string(R.string.to_be_agreed) in cardTexts(HotelServiceItem::class) })
    }

    // 35: Petrov, the approver, approves the Yerevan trip waiting for him in its route sheet
    @Test
    fun approverApprovesTheWaitingTripInItsRouteSheet() {
        loggedIn("petrov@example.com", "secret2")
        recordAlerts()
        openTrip("Yerevan")
        assertTrue(texts().toString(), await { string(AcceptationState.WAITING.tripTextRes) in panel() })
        tap(R.id.tripAcceptationStatusView)
        assertTrue(screens().toString(), await { "AcceptationRouteBottomSheetFragment" in screens() })
        tap(R.id.acceptButton)
        assertTrue("$alerts ${texts()}", await { "AcceptationRouteBottomSheetFragment" !in screens() && string(AcceptationState.ACCEPTED.tripTextRes) in panel() })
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

    // 31: the travellers of the trip; one more employee is picked in the selector, deactivated, then removed
    @Test
    fun travellerPickedInTheSelectorIsAddedDeactivatedAndRemoved() {
        loggedIn()
        openTrip("Sochi")
        openSection(TripDetailsSection.EMPLOYEES)
        assertTrue(texts().toString(), await { "TripEmployeesFragment" in screens() && textShown("Petrov") && !textShown("Smirnov") })
        // the selector opens as a user's tap opens it, a tap lost to the screen's reload tried again
        assertTrue(screens().toString(), await {
            if ("EmployeeSelectorBottomSheetFragment" !in screens()) { tap(R.id.addEmployeeButton); idle(1) }
            "EmployeeSelectorBottomSheetFragment" in screens()
        })
        tapRowShowing(R.id.employeeListView, "Smirnov")
        assertTrue(texts().toString(), await { "TripEmployeesFragment" in screens() && rowShowing(R.id.recyclerView, "Smirnov") != null })
        assertTrue(texts().toString(), rowShowing(R.id.recyclerView, "Petrov") != null)
        // deactivating: Petrov holds services of the trip and can't be; Smirnov, with none, is
        fun activity(name: String) = rowShowing(R.id.recyclerView, name)?.findViewById<View>(R.ViewIds.btnOrderActive)
        assertTrue(texts().toString(), await { activity("Smirnov")?.let { it.isShown && it.isEnabled } == true })
        assertFalse(activity("Petrov")!!.isEnabled)
        activity("Smirnov")!!.performClick()
        assertTrue(texts().toString(), await { activity("Smirnov")?.isEnabled == false })
        // removing: Smirnov's row, holding no service, has the delete button; the list no longer shows him
        rowShowing(R.id.recyclerView, "Smirnov")!!.findViewById<View>(R.ViewIds.actionButton).performClick()
        assertTrue(texts().toString(), await { "TripEmployeesFragment" in screens() && "TripTravelPlanFragment" !in screens() && !textShown("Smirnov") && rowShowing(R.id.recyclerView, "Petrov") != null })
    }

    // 31, 61: two more travellers for the trip, each picked in the selector (a tap picks one and closes it): the second
    // opening no longer offers the first; both show among the trip's travellers and come with its new service
    @Test
    fun twoTravellersPickedOneAfterTheOtherBothJoinTheTrip() {
        loggedIn()
        openTrip("Sochi")
        openSection(TripDetailsSection.EMPLOYEES)
        assertTrue(texts().toString(), await { "TripEmployeesFragment" in screens() && textShown("Petrov") && !textShown("Kuznetsova") && !textShown("Volkov") })
        for ((name, added) in listOf("Kuznetsova" to null, "Volkov" to "Kuznetsova")) {
            assertTrue(screens().toString(), await {
                if ("EmployeeSelectorBottomSheetFragment" !in screens()) { tap(R.id.addEmployeeButton); idle(1) }
                "EmployeeSelectorBottomSheetFragment" in screens()
            })
            assertTrue(texts().toString(), await { rowShowing(R.id.employeeListView, name) != null })
            if (added != null) assertTrue(texts().toString(), lists(R.id.employeeListView).single().let { l -> (0 until l.childCount).none { textsIn(l.getChildAt(it)).any { t -> added in t } } })
            tapRowShowing(R.id.employeeListView, name)
            assertTrue(texts().toString(), await { "EmployeeSelectorBottomSheetFragment" !in screens() && rowShowing(R.id.recyclerView, name) != null })
        }
        assertTrue(texts().toString(), listOf("Ivanov", "Petrov", "Kuznetsova").all { rowShowing(R.id.recyclerView, it) != null })
        back()
        assertTrue(screens().toString(), await { "TripEmployeesFragment" !in screens() && "TripDetailsFragment" in screens() })
        openSection(TripDetailsSection.NEW_SERVICE)
        assertTrue(texts().toString(), await { "AdditionalServicesFragment" in screens() && listOf("Ivanov", "Petrov", "Kuznetsova", "Volkov").all { rowShowing(R.id.serviceAddPassengerListView, it) != null } })
    }

    // 36: the flight's traveller row carries the policy violations; its icon opens them
    @Test
    fun policyViolationsOfAFlightOpenFromItsTraveller() {
        loggedIn("sidorova@example.com", "secret3")
        openTrip("Yerevan")
        assertTrue(cardTexts(GarvaLinItem::class).toString(), await { string(R.string.service_reserve_expires_in) in cardTexts(GarvaLinItem::class).joinToString() })
        var icon: View? = null
        assertTrue(cardTexts(GarvaLinItem::class).toString(), await {
            val c = card(GarvaLinItem::class)
            icon = views().firstOrNull { it.id == R.id.restriction && generateSequence(it.parent) { p -> p.parent }.any { p -> p === c } }
            icon != null
        })
        touch(icon!!)
        assertTrue(screens().toString(), await { "AlleVoViolationsBottomSheetFragment" in screens() })
        assertTrue(texts().toString(), await { texts().size > 3 })
    }

    // 38: the seeded taxi service opens from its card (on a phone's height, its details scroll above the traveller)
    @Test @Config(qualifiers = "w360dp-h800dp")
    fun taxiServiceOpensFromItsCard() {
        loggedIn()
        openTrip("Sochi")
        // its card: the rides' city and place, and the traveller
        assertTrue(await { cardTexts(TaxiServiceItem::class).let { t -> t.any { "Sochi \u279d Sochi Expo" in it } && "Ivanov Ivan" in t } })
        openCard(TaxiServiceItem::class, "TaxiServiceFragment")
        assertTrue(texts().toString(), await { textShown(string(ru.cybenia.app.domain.model.service.TaxiFare.ECONOME.nameRes)) && textShown("3 000 ₽") && textShown(status(ServiceStatus.TICKED)) && textShown("Pick-up time")
            && textShown("Sochi Expo") && textShown("Ivanov Ivan") && texts().none { it in listOf("Issue", "Annul") } })
        // its toolbar's back arrow returns to the trip
        screenView("TaxiServiceFragment")!!.findViewById<View>(R.id.toolbar).let { bar -> generateSequence(listOf(bar)) { l -> l.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() } } }
            .flatten().first { it is android.widget.ImageButton && it.isShown }.performClick()
        assertTrue(screens().toString(), await { "TaxiServiceFragment" !in screens() && "TripDetailsFragment" in screens() })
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
        touch(petrov()!!.findViewById(R.id.actionButton))
        assertTrue(screens().toString(), await { "TaxiVoucherBottomSheetFragment" in screens() })
        tap(R.id.serviceAddDateMainView)
        tapDay(today.plusDays(11))
        tap(R.id.serviceAddDateReturnView)
        tapDay(today.plusDays(12))
        tapRowShowing(R.id.recyclerView, string(ru.cybenia.app.domain.model.service.TaxiFare.COMFORT.nameRes))
        type(R.id.voucherPriseEditTextView, "")
        assertFalse(texts().toString(), view<View>(R.id.btnCreate).isEnabled)
        type(R.id.voucherPriseEditTextView, amount)
        assertTrue(texts().toString(), await { view<View>(R.id.btnCreate).isEnabled })
        tap(R.id.btnCreate)
    }

    private fun openPetrovsVoucher(amount: String) {
        petrov()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.first { v -> textsIn(v).any { amount in it } }.performClick()
        assertTrue(screens().toString(), await { "TaxiVoucherBottomSheetFragment" in screens() })
    }

    // 37: two vouchers are bought for Petrov (not with an empty amount), one's amount edited, then deleted
    @Test
    fun taxiVoucherIsBoughtAndDeleted() {
        loggedIn()
        openPetrovsVouchers()
        buyForPetrov("2500")
        assertTrue(texts().toString(), await { "TaxiVoucherBottomSheetFragment" !in screens() && petrovsVouchers().any { "2 500" in it } })
        assertTrue(petrovsVouchers().toString(), petrovsVouchers().none { "null" in it })
        // a second one stands beside it
        buyForPetrov("1800")
        assertTrue(texts().toString(), await { "TaxiVoucherBottomSheetFragment" !in screens() && petrovsVouchers().any { "1 800" in it } && petrovsVouchers().any { "2 500" in it } })
        // edited: the amount goes up to 3 000
        openPetrovsVoucher("2 500")
        recordAlerts()
        type(R.id.voucherPriseEditTextView, "3000")
        tap(R.id.btnCreate)
        assertTrue("$alerts ${texts()}", await { "TaxiVoucherBottomSheetFragment" !in screens() && petrovsVouchers().any { "3 000" in it } && petrovsVouchers().none { "2 500" in it } && petrovsVouchers().any { "1 800" in it } })
        openPetrovsVoucher("3 000")
        tap(R.id.btnDelete)
        assertTrue(texts().toString(), await { "TaxiVoucherBottomSheetFragment" !in screens() && petrovsVouchers().none { "3 000" in it } && petrovsVouchers().any { "1 800" in it } })
        // the second one goes too, leaving the trip's taxi service as the seed made it
        openPetrovsVoucher("1 800")
        tap(R.id.btnDelete)
        assertTrue(texts().toString(), await { "TaxiVoucherBottomSheetFragment" !in screens() && petrovsVouchers().none { "1 800" in it } })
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
        assertTrue(texts().toString(), await { textShown("Attach") })
        tapRowShowing(R.id.recyclerView, string(R.string.trip_choose_file))
        val picker = org.robolectric.Shadows.shadowOf(host)
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue(await { picker.nextStartedActivityForResult.also { asked = it } != null })
        picker.receiveResult(asked!!.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(visa))
        assertTrue(texts().toString(), await { rowShowing(R.id.recyclerView, "visa.pdf") != null })
        rowShowing(R.id.recyclerView, "visa.pdf")!!.performClick()
        assertTrue(texts().toString(), await { picker.nextStartedActivity?.action == android.content.Intent.ACTION_VIEW || "TripFilesFragment" !in screens() })
        if ("TripFilesFragment" !in screens()) { back(); assertTrue(await { "TripFilesFragment" in screens() }) }
        touch(rowShowing(R.id.recyclerView, "visa.pdf")!!.findViewById(R.id.btnDelete))
        assertTrue(texts().toString(), await { "TripFilesFragment" in screens() && !textShown("visa.pdf") })
    }

    companion object {
        val VISA = "%PDF-1.4 visa".toByteArray()
    }

    /** On a phone with no camera app, "Take a photo" leaves the attachments screen as it was. */
    @Test
    fun takeAPhotoWithNoCameraAppKeepsTheAttachmentsScreen() {
        loggedIn()
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
        // as on a device: an intent that no installed app handles is not started
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true)
        openTrip("Sochi")
        openSection(TripDetailsSection.ATTACHMENTS)
        assertTrue(screens().toString(), await { "TripFilesFragment" in screens() })
        tap(R.id.uploadFileButton)
        assertTrue(texts().toString(), await { textShown("Attach") })
        tapRowShowing(R.id.recyclerView, string(R.string.trip_choose_camera))
        idle(1)
        assertTrue(screens().toString(), "TripFilesFragment" in screens())
    }
}
