package ru.cybenia.app

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.files.FileUtils
import app.trip.items.TripMenuItem
import java.io.File
import org.junit.Assert.assertEquals
import android.os.Environment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import trips.actions.TripDetailsSection
import app.data.gateway.HotelGatewayImpl
import app.hotel.room.HotelCityItem
import com.mikepenz.fastadapter.FastAdapter
import items.ServiceSelectorItem
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLooper
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType

/** The screens every area goes through, as a user reaches them from the main screen. */
class CommonScreensTest : JobsTestBase() {
    @Test
    fun theCommonScreensOpenStayOpenAndBackReturnsToWhereTheyWereOpened() {
        val host = loggedIn()
        // the desktop asks for the notification permission first: the user declines
        assertTrue(await { textShown(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.request_permission_notification)) })
        views().filterIsInstance<android.widget.TextView>().first { it.text.toString() == "Cancel" }.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val shown = { shown(host) }
        val back = { host.onBackPressedDispatcher.onBackPressed() }
        // Trips tab: costs in the user's currency; a trip's details stay open and list its services; Back returns to the tab
        tap(R.id.navigationTickets)
        assertTrue(shown().toString(), await { "TripsFragment" in shown() })
        assertTrue(texts().toString(), await { texts().any { it.endsWith(" ₽") } })
        assertFalse(texts().toString(), texts().any { it.endsWith(" null") })
        // the Sochi trip's row, which has services: the user scrolls on until it shows
        val trips = view<RecyclerView>(R.id.tripsListView)
        fun sochi() = (0 until trips.childCount).map { trips.getChildAt(it) }.firstOrNull { row ->
            views().any { it is android.widget.TextView && it.text == "Sochi" && generateSequence(it.parent) { p -> p.parent }.any { p -> p === row } }
        }
        assertTrue(texts().toString(), await { sochi() != null || trips.scrollBy(0, 150).let { false } })
        sochi()!!.performClick()
        assertTrue(await { "TripDetailsFragment" in shown() })
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(shown().toString(), await { "TripDetailsFragment" in shown() && (view<RecyclerView>(R.id.tripServices).adapter?.itemCount ?: 0) > 0 })
        // a download: the trip's travellers, a traveller's travel plan, whose PDF is downloaded and opened (the user allowed storage before)
        shadowOf(host.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // as on a device, the public Downloads folder is the external storage's (Robolectric keeps them apart, and the file provider's paths name the latter)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val menu = view<RecyclerView>(R.id.menuRecyclerView)
        assertTrue(await { (menu.adapter?.itemCount ?: 0) > 0 })
        tapRow(R.id.menuRecyclerView, (0 until menu.adapter!!.itemCount).first { ((menu.adapter as FastAdapter<*>).getItem(it) as? TripMenuItem)?.menuItem == TripDetailsSection.EMPLOYEES })
        assertTrue(shown().toString(), await { "TripEmployeesFragment" in shown() })
        val travellers = view<RecyclerView>(R.id.recyclerView)
        assertTrue(await { travellers.findViewHolderForAdapterPosition(0) != null })
        travellers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.ViewIds.actionButton).performClick()
        assertTrue(shown().toString(), await { "TripTravelPlanFragment" in shown() })
        tap(R.id.travelPlanShowPdfButton)
        val started = shadowOf(host.application)
        val plan = File(FileUtils.downloadsFilePath("travelPlanIvanov_Ivan_5001"))
        assertTrue(texts().toString(), await { started.peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER })
        assertEquals("application/pdf", started.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
        assertTrue(plan.readText().startsWith("%PDF"))
        back()
        assertTrue(shown().toString(), await { "TripEmployeesFragment" in shown() && "TripTravelPlanFragment" !in shown() })
        back()
        assertTrue(shown().toString(), await { "TripDetailsFragment" in shown() && "TripEmployeesFragment" !in shown() })
        back()
        assertTrue(shown().toString(), await { "TripsFragment" in shown() && "TripDetailsFragment" !in shown() })
        // Desktop: a row opens its screen over the main screen; Back returns to the desktop
        tap(R.id.navigationDesktop)
        tapRow(R.id.desktopItemListView, 1)
        assertTrue(shown().toString(), await { "NavigationFragment" !in shown() })
        back()
        assertTrue(shown().toString(), await { "DesktopFragment" in shown() })
        // More tab: the profile; the settings' currency sheet sets the currency sums are shown in
        tap(R.id.navigationMisc)
        tap(R.id.cardLayout)
        assertTrue(shown().toString(), await { "ProfilePageOverviewFragment" in shown() })
        back()
        assertTrue(shown().toString(), await { "MiscFragment" in shown() && "ProfilePageOverviewFragment" !in shown() })
        tapRow(R.id.menuItemListView, 2)
        // the settings show the user's currency once loaded; its sheet lists the currencies loaded with it
        assertTrue(texts().toString(), await { view<TextView>(R.id.menuItemLabelCurrencyView).text.toString() == "Russian rouble" })
        tap(R.id.btnCurrency)
        tapRow(R.id.currencyRecyclerView, 1)
        tap(R.id.btnSelectCurrency)
        assertTrue(texts().toString(), await { view<TextView>(R.id.menuItemLabelCurrencyView).text.toString() == "US dollar" && view<View>(R.id.btnCurrency).isEnabled })
        back()
        assertTrue(shown().toString(), await { "MiscFragment" in shown() })
        // the Trips tab's costs are in the new currency
        tap(R.id.navigationTickets)
        assertTrue(texts().toString(), await { "TripsFragment" in shown() && texts().any { it.startsWith("$") } && texts().none { it.endsWith(" ₽") } })
        // "+": the search form of the first service type, and its traveller picker
        tap(R.id.navigationAdd)
        tapRow(R.id.recyclerView, 0)
        tap(R.id.serviceAddPassengerView)
        assertTrue(shown().toString(), await { "EmployeeSelectorBottomSheetFragment" in shown() })
    }

    @Test
    fun theHotelCityPickerOffersTheCitiesSearchedBefore() {
        loggedIn()
        // the user searched hotels in Sochi before (the call the hotel list starts its search with)
        runBlocking {
            HotelGatewayImpl(GlobalContext.get().get(), prefs).bookHotel(0, 1, 1003, today.plusDays(20), today.plusDays(22),
                1, emptyList(), HotelCityType.CITY, 1)
        }
        tap(R.id.navigationAdd)
        val services = view<RecyclerView>(R.id.recyclerView)
        assertTrue(await { (services.adapter?.itemCount ?: 0) > 0 })
        val hotel = (0 until services.adapter!!.itemCount).first { ((services.adapter as FastAdapter<*>).getItem(it) as ServiceSelectorItem).model == ServiceType.HOTEL }
        tapRow(R.id.recyclerView, hotel)
        // the search form's hotel page; its city field opens the picker, which lists the saved searches while nothing is typed
        tap(R.id.serviceAddCityView)
        val cities = view<RecyclerView>(R.id.selectorListView)
        val listed = { (0 until (cities.adapter?.itemCount ?: 0)).map { ((cities.adapter as FastAdapter<*>).getItem(it) as HotelCityItem).hotelCity.name } }
        assertTrue(texts().toString(), await { "Sochi" in listed() })
    }
}
