package ru.cybenia.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The booked hotel's service screen and cancelling it through the guests' return sheet, from the trip's hotel card. */
@RunWith(RobolectricTestRunner::class)
class HotelServiceJobsTest : TripScreensTestBase() {

    /** The shown button of the service's actions with that label. */
    private fun action(label: String): View? = views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == label && it.parent is ViewGroup }

    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun bookedHotelShowsItsReservationAndIsCancelledThroughTheGuestsSheet() {
        loggedIn()
        openTrip("Sochi")
        openCard(hotel.service.item.HotelServiceItem::class, "HotelServiceFragment")
        assertTrue(screens().toString(), await { "HotelServiceFragment" in screens() && view<TextView>(R.id.serviceHotelNameView).text == "Sea Breeze Sochi" })

        // 50: reserved today, so the reservation still runs; both guests show with their return icons.
        assertEquals(string(R.string.service_reserve_expires_in), status())
        assertTrue(await { lists(R.id.servicePassengerListView).any { it.childCount == 2 } })
        assertEquals(2, views().count { it.id == R.id.returnIconView })
        assertTrue(await { action("Issue") != null })
        action("Issue")!!.performClick()
        tap(R.id.confirm_button)
        assertTrue(texts().toString(), await { status() == string(ru.cybenia.app.domain.model.service.ServiceStatus.TICKED.titleRes) })

        // 51: a guest's return icon opens the return sheet with the guests; its button asks to confirm, then the sheet closes and the hotel reads cancelled.
        val guest = lists(R.id.servicePassengerListView).first().getChildAt(1)
        touch(guest.findViewById(R.id.returnIconView))
        assertTrue(screens().toString(), await { "HotelServiceReturnBottomSheetFragment" in screens() })
        assertTrue(texts().toString(), await { (view<RecyclerView>(R.id.serviceReturnTicketListView).adapter?.itemCount ?: 0) == 2 })
        tap(R.id.serviceReturnButton)
        tap(R.id.confirmationPositiveButton)
        assertTrue(screens().toString(), await { "HotelServiceReturnBottomSheetFragment" !in screens() })
        assertTrue(texts().toString(), await { status() == string(ru.cybenia.app.domain.model.service.ServiceStatus.CANCELLED.titleRes) })
    }

    /** A booked hotel's screen shows its photo strip and its amenities (the stand-in's Sea Breeze: Wi-Fi and parking). */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun bookedHotelShowsItsPhotosAndAmenities() {
        loggedIn()
        openTrip("Sochi")
        openCard(hotel.service.item.HotelServiceItem::class, "HotelServiceFragment")
        assertTrue(screens().toString(), await { "HotelServiceFragment" in screens() && view<TextView>(R.id.serviceHotelNameView).text == "Sea Breeze Sochi" })
        // The stand-in's hotel has no photos, so its strip shows the one placeholder photo; the guests still show.
        assertTrue(await { lists(R.id.serviceHotelImagesListView).any { it.childCount == 1 && it.getChildAt(0).findViewById<View>(R.id.imageView) != null } })
        assertTrue(await { lists(R.id.serviceHotelAmenitiesListView).any { it.childCount == 2 } })
        assertTrue(await { lists(R.id.servicePassengerListView).any { it.childCount == 2 } })
    }
}
