package ru.cybenia.app

import android.view.View
import app.files.FileUtils
import garvalin.GarvaLinItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cybenia.app.domain.model.service.ServiceStatus
import java.io.File

/** A booked flight's service screen, reached from its trip card, and its after-sales actions (each test takes its own flight). */
@Config(qualifiers = "w360dp-h1600dp")
class FlightServiceJobsTest : TripScreensTestBase() {

    private fun status(s: ServiceStatus) = string(s.titleRes)

    /** The flight's status line: a reserved flight tells how long its reservation runs, any other its status. */
    private fun statusShown() = view<android.widget.TextView>(R.id.serviceReservationView).text.toString()

    private fun openFlight(place: String) {
        openTrip(place)
        openCard(GarvaLinItem::class, "GarvaLinDetailFragment")
        assertTrue(texts().toString(), await { textShown("Ivanov") || textShown("Sidorova") })
    }

    /** Taps the view of that id inside the trip's card of the kind until the screen it opens shows (the trip reloads its cards on its own). */
    private fun tapInCard(id: Int, screen: String) {
        assertTrue(screens().toString(), await {
            if (screen !in screens()) {
                val c = card(GarvaLinItem::class)
                views().firstOrNull { it.id == id && generateSequence(it.parent) { p -> p.parent }.any { p -> p === c } }?.performClick()
                idle(1)
            }
            screen in screens()
        })
    }

    private fun flightId(): Long = (fragments().filterIsInstance<ru.cybenia.app.ui.fragment.service.GarvaLinDetailFragment>().first().presenter.serviceId)

    // 45: Sidorova's reserved Yerevan flight is annulled from its screen
    @Test
    fun reservedFlightIsAnnulledFromItsScreen() {
        loggedIn("sidorova@example.com", "secret3")
        openFlight("Yerevan")
        assertTrue(texts().toString(), await { statusShown() == string(R.string.service_reserve_expires_in) })
        // 36 from the flight's screen: the traveller's policy icon opens the violations
        touch(R.id.travel_policy)
        assertTrue(screens().toString(), await { "AlleVoViolationsBottomSheetFragment" in screens() })
        closeSheet("AlleVoViolationsBottomSheetFragment")
        tapTextIn("GarvaLinDetailFragment", "Annul")
        assertTrue(screens().toString() + texts(), await { views().any { it.id == R.id.confirm_button } })
        tap(R.id.confirm_button)
        assertTrue(texts().toString(), await { statusShown() == status(ServiceStatus.ANNULLED) })
    }

    /** Repeats the tap until the screen (or sheet) of that name shows: the screen reloads on its own, and a tap on a button being replaced is lost. */
    private fun tapUntil(screen: String, tap: () -> Unit) = assertTrue(screens().toString() + texts(), await {
        if (screen !in screens()) {
            tap()
            idle(1)
        }
        screen in screens()
    })

    private fun action(label: String) = views().filterIsInstance<android.widget.TextView>().firstOrNull { it.text.toString() == label }

    // 48, 49, 47, 46: Ivanov's issued Sochi flight is subscribed to from its screen, tracked from the trip's card, an exchange is
    // asked in the trip's chat, and its ticket is returned
    @Test
    fun issuedFlightIsSubscribedTrackedExchangedAndReturned() {
        loggedIn()
        recordAlerts()
        openFlight("Sochi")
        assertTrue(texts().toString(), await { statusShown() == status(ServiceStatus.TICKED) })
        // the traveller's ticket row downloads the flight's tickets (tapped again once the files are granted)
        agreeingToStorage { touch(R.id.ticketClickView) }
        touch(R.id.ticketClickView)
        assertTrue(downloaded(offered()).name.endsWith(".zip"))

        // 48: "Track the flight" opens the subscription sheet; confirming subscribes, and the flight no longer offers it
        tapUntil("AviaSubscribeBottomSheetFragment") { action("Track the flight")?.performClick() }
        // its features read as a dotted list, no policy wording: "• Flight delay", "• Check-in opening"
        assertTrue(texts().toString(), await { listOf(R.string.avia_tracking_delay, R.string.avia_tracking_registration_open).all { "• " + string(it) in texts() } })
        tap(R.ViewIds.btnTrack)
        assertTrue(screens().toString(), await { "AviaSubscribeBottomSheetFragment" !in screens() })
        idle(2)
        assertTrue(alerts.toString() + texts(), await { action("Request an exchange") != null && action("Track the flight") == null })

        // 49: back on the trip, the flight's card tells it is tracked; its tracking opens the flight's status
        back()
        assertTrue(screens().toString(), await { "TripDetailsFragment" in screens() && "GarvaLinDetailFragment" !in screens() })
        assertTrue(texts().toString(), await { cardTexts(GarvaLinItem::class).any { it == string(R.string.avia_tracking_live) } })
        tapInCard(R.id.trackServiceView, "GarvaLinTrackFragment")
        assertTrue(alerts.toString() + texts(), await { lists(R.id.recyclerView).any { it.childCount > 0 } && views().any { it.id == R.id.gatewayView } })
        assertTrue(texts().toString(), (textShown("AER") || textShown("Sochi")) && textShown(string(R.string.avia_tracking_status_gateway) + " D"))
        // the route reads from the departure down to the arrival: Sheremetyevo stands above Sochi Adler
        val top = { s: String -> views().filterIsInstance<android.widget.TextView>().first { it.text.startsWith(s) }.let { v -> IntArray(2).also { v.getLocationOnScreen(it) }[1] } }
        assertTrue(texts().toString(), top("Sheremetyevo") < top("Sochi Adler"))
        // the flight's live page opens only once it has departed
        tap(R.id.btnAction)
        assertTrue(alerts.toString(), await { alerts.any { it?.contains(string(R.string.avia_tracking_available_after_departure)) == true } })
        back()

        // 47: the exchange sheet sends the chosen ticket and the user's wish to the trip's chat, which opens with it
        openFlight("Sochi")
        tapUntil("AviaTicketExchangeBottomSheetFragment") { action("Request an exchange")?.performClick() }
        assertTrue(texts().toString(), textShown("Ticket exchange") && textShown("Tickets to exchange"))
        tapRowShowing(R.id.serviceReturnTicketListView, "Ivanov")
        type(R.id.dialogMessageInputView, "Please move me to the evening flight")
        tap(R.id.serviceExchangeButton)
        assertTrue(alerts.toString() + screens(), await { "AviaTicketExchangeBottomSheetFragment" !in screens() && textShown("Please move me to the evening flight") && "GarvaLinDetailFragment" !in screens() })
        assertTrue(texts().toString(), texts().any { "Ivanov Ivan 555" in it && "Please move me" in it })
        back()

        // 46, from the trip's card (OtherServicesJobsTest returns from the flight's screen): the return sheet lists the ticket; once chosen, the return is asked and the card, on the trip, reads so
        assertTrue(screens().toString(), await { "GarvaLinDetailFragment" in screens() })
        back()
        tapUntil("GarvaLinReturnBottomSheetFragment") { tapCardAction(GarvaLinItem::class, "Request a return") }
        tapRowShowing(R.id.serviceReturnTicketListView, "Ivanov")
        tap(R.id.serviceReturnButton)
        assertTrue(alerts.toString() + texts(), await { "GarvaLinReturnBottomSheetFragment" !in screens() && status(ServiceStatus.CANCEL_REQUEST) in cardTexts(GarvaLinItem::class) })
    }
}
