package ru.cybenia.app

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.cybenia.app.ui.AppActivity
import java.util.Locale

/** The profile's mile-card page, reached as a user does, lists, adds and deletes cards. */
class MileCardsJobsTest : JobsTestBase() {

    /** The profile's "Mile cards" entry opens the page. */
    private fun openMileCards(host: AppActivity) {
        assertTrue(shown(host).toString(), await { "ProfilePageOverviewFragment" in shown(host) && "ProfileTelmeRoEditFragment" !in shown(host) })
        tapRowShowing(R.id.userDocumentsRecyclerView, host.getString(R.string.misc_menu_item_mile_cards))
        assertTrue(texts().toString(), await { "TelmeRoFragment" in shown(host) })
    }

    @Test @Config(qualifiers = TALL)
    fun mileCardIsListedAddedAndDeletedFromTheProfile() {
        val host = loggedIn()
        tap(R.id.navigationMisc)
        assertTrue(texts().toString(), await { "MiscFragment" in shown(host) })
        val counted = { rowShowing(R.id.menuItemListView, host.getString(R.string.misc_menu_item_mile_cards))?.let { textsIn(it).mapNotNull { t -> t.toIntOrNull() }.singleOrNull() } }
        assertTrue(await { counted() != null })
        val cards = counted()!!
        tap(R.id.cardLayout)
        openMileCards(host)
        // The user's seeded Aeroflot card
        assertTrue(texts().toString(), await { rowShowing(R.id.telmeRoRecyclerView, "SU123456789") != null && textShown("Aeroflot") })

        // Add: the add row's card (it carries the words) opens the editor; the airline comes from the airline sheet.
        val add = view<View>(R.id.btnAdd)
        assertTrue(texts().toString(), add.width > 0 && add.height > 0 && rowShowing(R.id.telmeRoRecyclerView, host.getString(R.string.mile_card_add).lowercase(Locale.ROOT)) == add.parent)
        add.performClick()
        assertTrue(texts().toString(), await { "ProfileTelmeRoEditFragment" in shown(host) })
        tap(R.id.telmeRoAirCompanySpinner)
        // A search narrows the sheet's list, and its spinner goes once the list is shown.
        type(R.id.searchInputView, "s7")
        val spinner = { screenView("AirlineSelectorFragmentBottomSheetFragment")?.findViewById<View>(R.id.progressView)?.isShown }
        assertTrue(texts().toString(), await { rowShowing(R.id.airlineListView, "Aeroflot") == null && spinner() == false })
        tapRowShowing(R.id.airlineListView, "S7 Airlines")
        tap(R.id.btnSelect)
        assertTrue(texts().toString(), await { view<TextView>(R.id.telmeRoAirCompanySpinner).text.toString() == "S7 Airlines" })
        type(R.id.telmeRoNumberInputView, "778899001")
        // Saved, the editor steps back to the profile (it replaced the page).
        tap(R.id.btnSuccess)
        // the More tab, Back from the profile, counts the new card
        assertTrue(shown(host).toString(), await { "ProfilePageOverviewFragment" in shown(host) && "ProfileTelmeRoEditFragment" !in shown(host) })
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(texts().toString(), await { counted() == cards + 1 })
        tap(R.id.cardLayout)
        openMileCards(host)
        assertTrue(texts().toString(), await { rowShowing(R.id.telmeRoRecyclerView, "778899001") != null && textShown("S7 Airlines") })

        // Delete: the card's row opens its editor, whose Delete button removes it.
        tapRowShowing(R.id.telmeRoRecyclerView, "778899001")
        assertTrue(texts().toString(), await { "ProfileTelmeRoEditFragment" in shown(host) && view<TextView>(R.id.telmeRoNumberInputView).text.toString() == "778899001" })
        tap(R.id.btnDelete)
        openMileCards(host)
        assertTrue(texts().toString(), await { rowShowing(R.id.telmeRoRecyclerView, "SU123456789") != null && rowShowing(R.id.telmeRoRecyclerView, "778899001") == null })
    }
}

private const val TALL = "w360dp-h1600dp"
