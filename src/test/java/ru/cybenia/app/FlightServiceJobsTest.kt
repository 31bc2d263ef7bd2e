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

/** Jobs 45-49: a booked flight's service screen, reached from its trip card, and its after-sales actions (each test takes its own flight). */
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

    private fun flightId(): Long = (generateSequence(host.supportFragmentManager.fragments) { l -> l.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() } }
        .flatten().filterIsInstance<ru.cybenia.app.ui.fragment.service.GarvaLinDetailFragment>().first().presenter.serviceId)

    // 45: Sidorova's reserved Yerevan flight is annulled from its screen
    @Test
    fun reservedFlightIsAnnulledFromItsScreen() {
        loggedIn("sidorova@example.com", "secret3")
        openFlight("Yerevan")
        assertTrue(texts().toString(), await { statusShown() == string(R.string.service_reserve_expires_in) })
        tapTextIn("GarvaLinDetailFragment", "annulate")
        assertTrue(screens().toString() + texts(), await { views().any { it.id == R.id.confirm_button } })
        tap(R.id.confirm_button)
        assertTrue(texts().toString(), await { statusShown() == status(ServiceStatus.ANNULLED) })
    }
}
