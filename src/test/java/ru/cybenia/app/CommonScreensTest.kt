package ru.cybenia.app

import androidx.recyclerview.widget.RecyclerView
import app.data.gateway.HotelGatewayImpl
import com.mikepenz.fastadapter.FastAdapter
import items.ServiceSelectorItem
import app.hotel.room.HotelCityItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType
import java.time.LocalDate

/** Screens that many jobs pass through (issue 17), driven as a user from the main screen. */
class CommonScreensTest : JobsTestBase() {
    @Test
    fun theHotelCityPickerOffersTheCitiesSearchedBefore() {
        loggedIn()
        // the user searched hotels in Sochi before (the call the hotel list starts its search with)
        runBlocking {
            HotelGatewayImpl(GlobalContext.get().get(), prefs).bookHotel(0, 1, 1003, LocalDate.now().plusDays(20), LocalDate.now().plusDays(22),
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
