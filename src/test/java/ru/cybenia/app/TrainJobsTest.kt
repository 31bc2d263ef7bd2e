package ru.cybenia.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.ui.AppActivity
import java.time.LocalDate

/** The train jobs through the screens (52, 53, 70-72): the search form, the train list and its filter, carriages, the seat page, the checkout, a booked train from its trip card. */
class TrainJobsTest : JobsTestBase() {

    /** The desktop first asks for the notification permission: the user declines. */
    private fun declineNotifications() {
        assertTrue(await { textShown(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.request_permission_notification)) })
        tapText("Cancel")
    }

    /** The train form, as a user fills it: Moscow and the arrival typed and picked, the day tapped in the calendar. */
    private fun moscowTo(host: AppActivity, arrival: String, arrivalRow: String, days: Long) {
        tap(R.id.serviceAddPointDepartureView)
        type(R.id.searchInputView, "Moscow")
        tapRowShowing(R.id.selectorListView, "Moscow (all stations)")
        tap(R.id.serviceAddPointArrivalView)
        type(R.id.searchInputView, arrival)
        tapRowShowing(R.id.selectorListView, arrivalRow)
        tap(R.id.serviceAddDateMainView)
        assertTrue(await { "CalendarSelectorBottomSheetFragment" in shown(host) })
        tapDay(today.plusDays(days))
    }

    private fun moscowToSaintPetersburg(host: AppActivity, days: Long) = moscowTo(host, "Saint Petersburg", "Saint Petersburg (all stations)", days)

    /** "+" → train: the stations typed and picked, the day, the traveller; Search lists the day's trains; the filter shows over them. */
    @Test @Config(qualifiers = "w360dp-h1600dp")
    fun trainSearchListsTheDaysTrainsAndTheFilterShowsOverThem() {
        val host = loggedIn()
        tap(R.id.navigationAdd)
        tapService(ServiceType.TRAIN)
        // a call comes over the app as the form shows, before its company comes (which takes the main thread after the form's start);
        // the company comes meanwhile, and the service tabs show
        val end = System.currentTimeMillis() + 40_000
        while (fragments().none { it.javaClass.simpleName == "AdditionalServicesFragment" && it.isResumed } && System.currentTimeMillis() < end) org.robolectric.shadows.ShadowLooper.runMainLooperOneTask().also { Thread.sleep(1) }
        activity!!.pause()
        expect { views().any { it.id == R.id.serviceTypeRecyclerView && ((it as RecyclerView).adapter as com.mikepenz.fastadapter.FastAdapter<*>).getItem(0) is items.ServiceSelectorItem } }
        activity!!.resume()
        moscowToSaintPetersburg(host, 30)
        // no traveller yet (Ivanov books for others too): Search stays off until he picks one
        assertFalse(view<View>(R.id.btnSearch).isEnabled)
        tap(R.id.serviceAddPassengerView)
        tapRowShowing(R.id.employeeListView, "Ivanov")
        assertTrue("search enabled", await { view<View>(R.id.btnSearch).isEnabled })
        // and Petrov: both travellers show on the form
        assertTrue(await { org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing } })
        tap(R.id.serviceAddPassengerView)
        type(R.id.searchInputView, "Petrov")
        tapRowShowing(R.id.employeeListView, "Petrov")
        assertTrue(texts().toString(), await { listOf("Ivanov", "Petrov").all { rowShowing(R.id.serviceAddPassengerListView, it) != null } })
        tap(R.id.btnSearch)
        // the list shows over the form; the user scrolls on to the day's later train
        expect { rowShowing(R.id.recyclerView, "Sapsan") != null }
        expect { rowShowing(R.id.recyclerView, "Krasnaya Strela") != null }
        // each train lists all its classes, the Strela its compartment and its lux
        expect { rowShowing(R.id.recyclerView, "Lux")?.findViewById<RecyclerView>(R.id.trainCarriagesListView)?.let { it.childCount == 2 && it.getChildAt(1).bottom <= it.height } == true }
        // the screen draws the list: a train's class list (the Strela's has two) draws its dividers (a resource 0x4 passed as their colour threw)
        lists(R.id.recyclerView).forEach { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(maxOf(it.width, 1), maxOf(it.height, 1), android.graphics.Bitmap.Config.ARGB_8888))) }
        // the list's filter icon opens the filter over the trains shown
        val list = fragments().filterIsInstance<ru.cybenia.app.ui.fragment.variant.train.list.TorraVanListFragment>().first()
        val icon = views().filterIsInstance<androidx.appcompat.widget.AppCompatImageButton>().last { generateSequence(it.parent) { p -> p.parent }.any { p -> p === list.view } }
        icon.performClick()
        assertTrue(texts().toString(), await { "TrainDetailedFilterFragment" in shown(host) && textShown("Train type") && textShown("Departure time") })
        assertTrue(texts().toString(), await { textShown("Sapsan") && textShown("Krasnaya Strela") })
        // Back to the main screen, a new train search: no train runs from Kazan to Moscow, and the form says so
        assertTrue(shown(host).toString(), await { views().any { it.id == R.id.navigationAdd } || run { host.onBackPressedDispatcher.onBackPressed(); false } })
        tap(R.id.navigationAdd)
        tapService(ServiceType.TRAIN)
        moscowTo(host, "Kazan", "Kazan Passazhirskaya", 30)
        tap(R.id.serviceAddPointReverseButton)
        addTravellerIfNone()
        // the message has no place on the form before a search (no blank band under the toolbar)
        assertTrue(views().none { it.id == R.id.progressStateView })
        tap(R.id.btnSearch)
        // it shows at full alpha, then fades and leaves
        expect { textShown(host.getString(R.string.additional_service_no_result_label)) && views().firstOrNull { it.id == R.id.progressStateView }?.alpha == 1f }
        expect { views().none { it.id == R.id.progressStateView } }
    }

    /**
     * The Saint Petersburg trip's new service, train: the stations and day picked, Search lists the trains;
     * the Sapsan's economy class opens its carriages, a carriage its seat page; the user taps a free seat there (the
     * page's link, followed as the web view follows it), confirms, and books on the checkout. Back on the main screen, the trip from the Trips tab shows the new train.
     */
    @Test @Config(qualifiers = "w360dp-h1600dp")
    fun aSeatPickedOnTheCarriagesSeatPageIsBookedAndShowsInTheTrip() {
        val host = loggedIn()
        declineNotifications()
        val before = tripRow("Trip 5018")
        newServiceInTrip("Saint Petersburg", ServiceType.TRAIN)
        moscowToSaintPetersburg(host, 21)
        assertTrue("search enabled", await { view<View>(R.id.btnSearch).isEnabled })
        tap(R.id.btnSearch)
        openSapsanEconomySeatPage(host)
        val web = view<android.webkit.WebView>(R.id.seatsWebView)
        // the page offers the free seats as links; the user taps one, then Done, the web view asking its client about each
        tapLink(web, freeSeats(web).first())
        tapLink(web, "Done")
        tap(R.id.confirmationPositiveButton)
        // the checkout: the traveller on the picked seat, Book
        assertTrue(texts().toString(), await { "TorraVanCheckoutFragment" in shown(host) && textShown("Ivanov") })
        // the departure date stands beside the route's title, above the stations' rows, not among the arrival's
        val box = { id: Int -> view<View>(id, settle = true).let { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } } }
        val (title, date) = box(R.id.tvTitle) to box(R.id.tvDate)
        assertEquals(today.plusDays(21).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM")), view<TextView>(R.id.tvDate).text.toString())
        assertTrue("$title $date", date.top < title.bottom && title.top < date.bottom && title.right <= date.left && date.bottom <= box(R.id.torraVanDepartureTimeView).top)
        // his passport, picked in the document sheet
        tap(R.id.documentContainer)
        tapRowShowing(R.id.documentsListView, "4510 123456")
        tap(R.id.btnSelectDocument)
        val said = java.util.Collections.synchronizedList(mutableListOf<String>())
        org.koin.core.context.GlobalContext.get().get<message.SystemMessageSender>().messages.subscribe { said += "${it.text ?: it.stringRes?.let { r -> host.getString(r) }}" }
        tap(R.id.variantBookButton)
        assertTrue("${texts()} said: $said", await { "TorraVanCheckoutFragment" !in shown(host) })
        // Back from the seat page, the carriages and the list, which leaves "+" (not to its form) for the Trips tab, as "+" took the trip's place: the trip
        for (screen in listOf("TrainSeatsWebFragment", "TrainCarriagesFragment", "TorraVanListFragment")) {
            host.onBackPressed()
            assertTrue(shown(host).toString(), await { screen !in shown(host) })
        }
        assertTrue(shown(host).toString(), await { "AdditionalServicesScreen" !in shown(host) })
        // the desktop, shown again, may ask for notifications again: the user declines
        var waited = 0
        assertTrue(texts().toString(), await { "TripDetailsFragment" in shown(host) || run {
            if (textShown(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.request_permission_notification))) views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Cancel" }?.performClick()
            else if ("TripsFragment" !in shown(host)) views().firstOrNull { it.id == R.id.navigationTickets }?.performClick()
            else if (waited++ % 40 == 0) rowShowing(R.id.tripsListView, "Saint Petersburg")?.performClick(); false } })
        // the user scrolls the trip's list to the new train: Moscow to Saint Petersburg on the day booked
        val day = today.plusDays(21).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM"))
        assertTrue("$day ${texts()} said: $said", await { lists(R.id.tripServices).any { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }
            .any { r -> textsIn(r).any { "Saint Petersburg Moskovsky" in it } && textsIn(r).any { it.startsWith(day) } } } || run { lists(R.id.tripServices).forEach { it.scrollBy(0, 150) }; false } })
        // The Trips tab, seen before the booking, shows the trip anew, at the cost its details show.
        val cost = texts().first { it.endsWith("₽") }
        assertTrue(cost in tripRow("Trip 5018", before))
    }

    /**
     * The Trips tab, the Saint Petersburg trip, its train card: the service shows its stations, class and
     * direction; "Issue" issues it; its return sheet shows the penalty and returns the ticket.
     */
    @Test @Config(qualifiers = "w360dp-h1600dp")
    fun aBookedTrainShowsItsStationsIsIssuedAndReturnedWithItsPenalty() {
        val host: AppActivity = loggedIn()
        declineNotifications()
        assertTrue(shown(host).toString(), await { tap(R.id.navigationTickets); "TripsFragment" in shown(host) })
        tapRowShowing(R.id.tripsListView, "Saint Petersburg")
        tapRowShowing(R.id.tripServices, "Saint Petersburg Moskovsky")
        assertTrue(texts().toString(), await { "TrainServiceFragment" in shown(host) && textShown("Sapsan") })
        assertTrue(texts().toString(), textShown("Moscow Leningradsky") && textShown("Saint Petersburg Moskovsky")
            && textShown(host.getString(R.string.train_service_class_economy))
            && texts().any { "Moscow" in it && "\u279d" in it && "Saint Petersburg" in it && ":00" !in it })
        // the Sapsan leaves at 07:00 Moscow time; the seat reads as a seat, and no blank line stands for the status
        assertEquals(listOf("07:00", "10:55", "Seats: 12"),
            listOf(R.id.serviceDepartureTimeView, R.id.serviceArrivalTimeView, R.id.ticketPlace).map { view<TextView>(it).text.toString() })
        assertTrue(view<View>(R.id.serviceStatus).height < 5)
        // issue: confirmed in its dialog; the issued ticket can then be returned
        tapText("Issue")
        tapText(host.getString(R.string.service_checkout))
        tapText("Cancel")
        tapText(host.getString(R.string.service_cancel))
        // the return sheet lists the ticket with its penalty
        assertTrue(texts().toString(), await { views().any { it.id == R.id.serviceReturnButton } && lists(R.id.serviceReturnTicketListView).any { rv -> rv.childCount > 0 && textsIn(rv).any { "\u20bd" in it } } })
        // the user ticks the ticket's box (the row takes the tap), then returns it
        touch(lists(R.id.serviceReturnTicketListView).first().getChildAt(0).findViewById(R.id.serviceReturnCheckbox))
        tap(R.id.serviceReturnButton)
        assertTrue(texts().toString(), await { views().none { it.id == R.id.serviceReturnButton } && "Cancel" !in texts() && "TrainServiceFragment" in shown(host) })
    }

    /** The seat page the web view shows, as the stand-in serves it at the address the web view loaded. */
    private fun seatPage(web: android.webkit.WebView): String = java.net.URL(org.robolectric.Shadows.shadowOf(web).lastLoadedUrl).readText()

    /** A link of the seat page tapped: the web view asks its client, and loads the link itself unless the client takes it. */
    private fun tapLink(web: android.webkit.WebView, text: String) {
        val href = Regex("<a href=\"([^\"]*)\">${Regex.escape(text)}</a>").find(seatPage(web))?.groupValues?.get(1)
        assertTrue("link $text on ${seatPage(web)}", href != null)
        val link = java.net.URI(org.robolectric.Shadows.shadowOf(web).lastLoadedUrl).resolve(href!!).toString()
        if (!org.robolectric.Shadows.shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)) web.loadUrl(link)
    }

    /** The free seats the seat page offers, in its order. */
    private fun freeSeats(web: android.webkit.WebView) = Regex("<a href=\"[^\"]*\">(\\d+)</a>").findAll(seatPage(web)).map { it.groupValues[1] }.toList()

    /**
     * A train for two travellers: the Sochi trip's new train (its travellers Ivanov and Petrov come along); the Sapsan's
     * economy carriage opens its seat page. One seat and Done is refused with the app's message; a third seat is refused
     * by the page with the same rule's message; two seats and Done, confirmed, open the checkout with a seat for each
     * traveller, with the passport each holds; Book goes through, and the seat page offers the two seats no more.
     */
    @Test @Config(qualifiers = "w360dp-h1600dp")
    fun twoTravellersEachGetASeatOnTheSeatPageAndASeatTooManyIsRefused() {
        val host = loggedIn()
        declineNotifications()
        newServiceInTrip("Sochi", ServiceType.TRAIN)
        assertTrue(texts().toString(), await { textShown("Petrov") })
        moscowToSaintPetersburg(host, 12)
        assertTrue("search enabled", await { view<View>(R.id.btnSearch).isEnabled })
        tap(R.id.btnSearch)
        openSapsanEconomySeatPage(host)
        val web = view<android.webkit.WebView>(R.id.seatsWebView)
        val page = org.robolectric.Shadows.shadowOf(web).lastLoadedUrl
        val (first, second, third) = freeSeats(web)
        // one seat for two travellers: Done is refused with the app's message, and the seat page stays
        tapLink(web, first)
        tapLink(web, "Done")
        assertTrue(texts().toString(), await { textShown(host.getString(R.string.message_train_seats_too_few)) })
        assertTrue(views().none { it.id == R.id.confirmationPositiveButton } && "TrainSeatsWebFragment" in shown(host))
        // a second seat, then a third: the page refuses the third with the rule's message
        tapLink(web, second)
        tapLink(web, third)
        assertTrue(seatPage(web), host.getString(R.string.message_train_seats_too_many) in seatPage(web) && "Picked: $first, $second" in seatPage(web))
        tapLink(web, "Done")
        tap(R.id.confirmationPositiveButton)
        // the checkout: each traveller on one of the two seats picked
        expect { "TorraVanCheckoutFragment" in shown(host) && textShown("Ivanov") && textShown("Petrov")
            && listOf(first, second).all { host.getString(R.string.train_seat_formatted, it) in texts() } }
        val said = java.util.Collections.synchronizedList(mutableListOf<String>())
        org.koin.core.context.GlobalContext.get().get<message.SystemMessageSender>().messages.subscribe { said += "${it.text ?: it.stringRes?.let { r -> host.getString(r) }}" }
        tap(R.id.variantBookButton)
        assertTrue("${texts()} said: $said", await { "TorraVanCheckoutFragment" !in shown(host) })
        assertTrue("said: $said", said.isEmpty())
        // booked: the carriage's seat page offers the two seats no more, and still the third
        val seats = Regex("<a href=\"[^\"]*\">(\\d+)</a>").findAll(java.net.URL(page).readText()).map { it.groupValues[1] }.toList()
        assertTrue(seats.toString(), first !in seats && second !in seats && third in seats)
    }

    /** The Sapsan's economy class in the train list; its carriages; the first opens its seat page. */
    private fun openSapsanEconomySeatPage(host: AppActivity) {
        expect { rowShowing(R.id.recyclerView, "Sapsan") != null }
        val sapsan = rowShowing(R.id.recyclerView, "Sapsan")!!
        val classes = generateSequence(listOf(sapsan)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<RecyclerView>().first { it.id == R.id.trainCarriagesListView }
        assertTrue(await { classes.childCount > 0 })
        (0 until classes.childCount).map { classes.getChildAt(it) }.first { r -> textsIn(r).any { it == host.getString(R.string.train_service_class_economy) } }.performClick()
        assertTrue(texts().toString(), await { "TrainCarriagesFragment" in shown(host) && lists(R.id.carriagesListView).any { it.childCount > 0 && textsIn(it).any { t -> "\u20bd" in t } } })
        lists(R.id.carriagesListView).first { it.childCount > 0 }.getChildAt(0).performClick()
        assertTrue(texts().toString(), await { "TrainSeatsWebFragment" in shown(host) })
    }

    private fun moscowToKazan(host: AppActivity, days: Long) = moscowTo(host, "Kazan", "Kazan Passazhirskaya", days)

    /**
     * The Premium's compartment class in the train list, its carriage: the site has no seat map of it, so the seat page
     * goes on to its error page (the web view, following it, asks its client) and the app opens its own seat list.
     */
    private fun openPremiumSeatList(host: AppActivity) {
        assertTrue("search enabled", await { view<View>(R.id.btnSearch).isEnabled })
        tap(R.id.btnSearch)
        assertTrue(texts().toString(), await { rowShowing(R.id.recyclerView, "Premium") != null })
        val classes = generateSequence(listOf(rowShowing(R.id.recyclerView, "Premium")!!)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<RecyclerView>().first { it.id == R.id.trainCarriagesListView }
        assertTrue(await { classes.childCount > 0 })
        (0 until classes.childCount).map { classes.getChildAt(it) }.first { r -> textsIn(r).any { it == host.getString(R.string.train_service_class_coupe) } }.performClick()
        // the carriage's row; a tap while the list is laid out anew is lost, and the user taps again
        var waited = 0
        expect { "TrainSeatsWebFragment" in shown(host) || run { if (waited++ % 20 == 0) rowShowing(R.id.carriagesListView, host.getString(R.string.train_carriage_formatted, "6"))?.performClick(); false } }
        val web = view<android.webkit.WebView>(R.id.seatsWebView)
        val next = Regex("url=([^\"]+)\"").find(seatPage(web))?.groupValues?.get(1)
        assertTrue(seatPage(web), next != null)
        val link = java.net.URI(org.robolectric.Shadows.shadowOf(web).lastLoadedUrl).resolve(next!!).toString()
        if (!org.robolectric.Shadows.shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)) web.loadUrl(link)
        assertTrue(texts().toString(), await { "TrainSeatsLocalFragment" in shown(host) && lists(R.id.seatsListView).any { it.childCount > 0 } })
    }

    /** The app's seat list's row of seat n. */
    private fun seatRow(n: Int): View? = lists(R.id.seatsListView).flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        .firstOrNull { r -> activity!!.get().getString(R.string.train_seat_formatted, "$n") in textsIn(r) }

    private fun tapSeat(n: Int) {
        assertTrue("seat $n in ${texts()}", await { seatRow(n) != null })
        seatRow(n)!!.performClick()
    }

    /** Whether seat n's row shows it ticked, once the list has drawn it anew. */
    private fun ticked(n: Int, ticked: Boolean) = await { seatRow(n)?.findViewById<android.widget.CompoundButton>(R.id.seatSelectedCheckbox)?.isChecked == ticked }

    /**
     * Seats on the app's own seat list, opened when the site has no seat map of a carriage: the Saint Petersburg trip's
     * new train, Moscow to Kazan, the Premium's compartment carriage (men's, women's and mixed compartments). Each seat
     * reads its compartment's gender; Ivanov's tap on a women's seat is refused with the rule's message, a men's seat is
     * his with its price; Book, confirmed, opens the checkout on that seat, and Book there goes through.
     */
    @Test @Config(qualifiers = "w360dp-h1600dp")
    fun onTheAppsOwnSeatListAWomensCompartmentIsRefusedAndAMensSeatIsBooked() {
        val host = loggedIn()
        declineNotifications()
        openTrip("Saint Petersburg")
        val total = await { tripTotal() != null }.let { tripTotal()!! }
        newServiceInTrip("Saint Petersburg", ServiceType.TRAIN)
        moscowToKazan(host, 22)
        openPremiumSeatList(host)
        assertTrue(texts().toString(), await { seatRow(5) != null })
        assertTrue(textsIn(seatRow(1)!!).toString(), host.getString(R.string.train_seat_gender_male) in textsIn(seatRow(1)!!)
            && host.getString(R.string.train_seat_gender_female) in textsIn(seatRow(5)!!))
        tapSeat(5)
        assertTrue(texts().toString(), await { textShown(host.getString(R.string.message_train_seat_gender_mismatch)) } && ticked(5, false))
        tapSeat(1)
        assertTrue(texts().toString(), ticked(1, true) && await { view<TextView>(R.id.trainSeatsPriceLabelView).text.let { "\u20bd" in it && host.resources.getQuantityString(R.plurals.seats, 1, 1).lowercase() in it } })
        tap(R.id.bookButton)
        tap(R.id.confirmationPositiveButton)
        expect { "TorraVanCheckoutFragment" in shown(host) && textShown("Ivanov") && host.getString(R.string.train_seat_formatted, "1") in texts() }
        tap(R.id.documentContainer)
        tapRowShowing(R.id.documentsListView, "4510 123456")
        tap(R.id.btnSelectDocument)
        val said = java.util.Collections.synchronizedList(mutableListOf<String>())
        org.koin.core.context.GlobalContext.get().get<message.SystemMessageSender>().messages.subscribe { said += "${it.text ?: it.stringRes?.let { r -> host.getString(r) }}" }
        val price = texts().single { it.endsWith(" ₽") }.filter { it.isDigit() || it == '.' }.toDouble()
        tap(R.id.variantBookButton)
        assertTrue("${texts()} said: $said", await { "TorraVanCheckoutFragment" !in shown(host) })
        assertTrue("said: $said", said.isEmpty())
        // the trip's card of the new train reads the checkout's price
        openTrip("Saint Petersburg")
        expect { rowShowing(R.id.tripServices, "Kazan")?.let { r -> textsIn(r).any { it.endsWith("₽") && it.filter { c -> c.isDigit() || c == '.' }.toDoubleOrNull() == price } } == true }
        // and the trip's total counts it at that price
        expect { tripTotal() == total + price }
    }

    /**
     * Seats on the app's own seat list for two travellers (the Sochi trip's Ivanov and Petrov): seats must follow each
     * other, so a seat with a gap to the first is refused with the rule's message; the next seat is taken, a third is
     * one too many; Book, confirmed, opens the checkout with the two seats.
     */
    @Test @Config(qualifiers = "w360dp-h1600dp")
    fun onTheAppsOwnSeatListTwoTravellersTakeSeatsSideBySide() {
        val host = loggedIn()
        declineNotifications()
        newServiceInTrip("Sochi", ServiceType.TRAIN)
        assertTrue(texts().toString(), await { textShown("Petrov") })
        moscowToKazan(host, 11)
        openPremiumSeatList(host)
        tapSeat(1)
        assertTrue(ticked(1, true))
        tapSeat(3)
        assertTrue(texts().toString(), await { textShown(host.getString(R.string.message_train_seat_consecutive_required)) } && ticked(3, false))
        tapSeat(2)
        assertTrue(texts().toString(), ticked(2, true) && ticked(1, true))
        tapSeat(4)
        assertTrue(texts().toString(), await { textShown(host.getString(R.string.message_train_seats_too_many)) } && ticked(4, false))
        tap(R.id.bookButton)
        tap(R.id.confirmationPositiveButton)
        expect { "TorraVanCheckoutFragment" in shown(host) && textShown("Ivanov") && textShown("Petrov")
            && listOf("1", "2").all { host.getString(R.string.train_seat_formatted, it) in texts() } }
        // the seats go to the travellers in turn: the first to the trip's first traveller, Ivanov, the next to Petrov
        expect { listOf("Ivanov" to "1", "Petrov" to "2").all { (who, n) -> rowShowing(R.id.passengersListView, who)?.let { host.getString(R.string.train_seat_formatted, n) in textsIn(it) } == true } }
    }

    /** A reserved train's countdown (its card's time) leaves out a zero hours part: two days and 30 minutes read "2 d 30 min". */
    @Test
    fun aReservationCountdownOfWholeDaysShowsNoZeroHours() {
        val resources = org.robolectric.RuntimeEnvironment.getApplication().resources
        assertEquals("2 d", app.update.commonFormatDuration(java.time.Duration.ofDays(2), resources))
        assertEquals("2 d 30 min", app.update.commonFormatDuration(java.time.Duration.ofDays(2).plusMinutes(30), resources))
        assertEquals("1 d 3 h", app.update.commonFormatDuration(java.time.Duration.ofHours(27), resources))
    }

    /**
     * The Saint Petersburg trip's reserved train, annulled from its service screen (the annul
     * action's confirm), then restored (the restore action's confirm): reserved again, it offers "Issue".
     */
    @Test @Config(qualifiers = "w360dp-h1600dp")
    fun aReservedTrainIsAnnulledAndRestoredFromItsScreen() {
        val host: AppActivity = loggedIn()
        declineNotifications()
        assertTrue(shown(host).toString(), await { tap(R.id.navigationTickets); "TripsFragment" in shown(host) })
        tapRowShowing(R.id.tripsListView, "Saint Petersburg")
        tapRowShowing(R.id.tripServices, "Saint Petersburg Moskovsky")
        val action = { label: String -> views().any { it is TextView && it.text.toString() == label } }
        expect { "TrainServiceFragment" in shown(host) && action("Issue") }
        tapText("Annul")
        tapText(host.getString(R.string.service_annul_execute))
        val annulled = host.getString(ru.cybenia.app.domain.model.service.ServiceStatus.ANNULLED.titleRes)
        expect { views().any { it.id == R.id.serviceReservationView && (it as TextView).text.toString() == annulled } && !action("Issue") }
        tapText("Restore")
        tapText(host.getString(R.string.service_restore))
        expect { action("Issue") && action("Annul") && !action("Restore") && "TrainServiceFragment" in shown(host) }
    }
}
