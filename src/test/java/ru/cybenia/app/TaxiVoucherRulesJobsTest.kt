package ru.cybenia.app

import backend.clearPhone
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.cybenia.app.domain.model.allevo.AcceptationState
import trips.actions.TripDetailsSection

/**
 * The rule on a new voucher (the first commit's app/taxi/VoucherListItemAction): while the trip waits for its
 * approval, a traveller's add button offers no voucher sheet but says why. A class of its own: its stand-in starts
 * fresh, so the trip's approval asked here touches no other test.
 */
@Config(qualifiers = "w360dp-h1600dp")
class TaxiVoucherRulesJobsTest : TripScreensTestBase() {

    @Test
    fun noVoucherWhileTheTripWaitsForApproval() {
        loggedIn()
        recordAlerts()
        openTrip("Saint Petersburg")
        assertTrue(texts().toString(), await { string(AcceptationState.REQUIRED.tripTextRes) in panel() })
        askApproval("Audit plan agreed")
        assertTrue("$alerts ${texts()}", await { "InitAcceptationBottomSheetFragment" !in screens() && string(AcceptationState.WAITING.tripTextRes) in panel() })
        openSection(TripDetailsSection.TAXI)
        assertTrue(screens().toString(), await { "TaxiVoucherListFragment" in screens() && rowShowing(R.id.recyclerView, "Ivanov") != null })
        touch(rowShowing(R.id.recyclerView, "Ivanov")!!.findViewById(R.id.actionButton))
        assertTrue("$alerts ${texts()}", await { string(R.string.service_acceptation_error) in alerts })
        idle(1)
        assertTrue(screens().toString(), "TaxiVoucherBottomSheetFragment" !in screens())
    }

    /** A traveller with no phone on file: his add button opens his profile to fill it in, not the voucher sheet. */
    @Test
    fun aTravellerWithoutAPhoneIsSentToHisProfile() {
        server.clearPhone(102)
        loggedIn()
        openTrip("Sochi")
        openSection(TripDetailsSection.TAXI)
        assertTrue(screens().toString(), await { "TaxiVoucherListFragment" in screens() && rowShowing(R.id.recyclerView, "Petrov") != null })
        touch(rowShowing(R.id.recyclerView, "Petrov")!!.findViewById(R.id.actionButton))
        assertTrue(screens().toString() + texts(), await { "ProfileEditFragment" in screens() && textShown("Petrov") })
        assertTrue(screens().toString(), "TaxiVoucherBottomSheetFragment" !in screens())
    }
}
