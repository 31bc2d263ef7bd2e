/*
 * Builds a hotel search filter from guest-count, room, date and city events on the shared
 * EventBus, pushing each result to the view and republishing it as a HotelSearchParam. Every
 * update copies searchFilter, so while it is null the changes are dropped and nothing is shown or
 * published. City data loads in the background on first attach, and filterLoaded reports when it
 * has arrived.
 */
package ru.cybenia.app.presentation.service.create.additional.hotel

import app.events.EventBus
import app.module.SearchParam
import app.hotelsearch.HotelSearchFilterView
import java.time.LocalDate
import kotlinx.coroutines.launch
import moxy.presenterScope
import org.koin.core.component.inject
import app.data.resources.LoadResourceByIndex
import ru.cybenia.app.domain.model.variant.hotel.HotelCity
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.global.presentation.BasePresenter

class AdditionalServiceHotelPresenter : BasePresenter<HotelSearchFilterView>(), EventBus.Listener {
    @JvmField var checkIn: LocalDate? = null
    @JvmField var checkOut: LocalDate? = null
    /**
     * Starts at one room; the view's room button is drawn from this value on attach.
     */
    private var rooms = 1
    @JvmField var guestCount = 0
    private val service: LoadResourceByIndex by inject()
    val bus: EventBus by inject()
    @JvmField var filterLoaded = false
    private var cities: List<HotelCity> = emptyList()
    @JvmField var searchFilter: HotelSearchFilter? = null
    /**
     * Returns a new ArrayList, so callers can change the list without touching the loaded cities.
     */
    val searchResult get() = ArrayList(cities)
    val minDate get() = checkIn
    val roomCount get() = rooms
    val maxDate get() = checkOut

    //#region override fun
    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.CountParam -> {
                guestCount = event.count
                // The room button is enabled only for two or more guests.
                viewState.enableRoomButton(event.count > 1)
                // Once rooms differ from one, each new guest count also becomes the room count,
                // e.g. three rooms then five guests gives five rooms.
                if (rooms != 1) {
                    setRooms(guestCount)
                }
                publishSearch()
            }
            is SearchParam.IndexParam -> {
                setRooms(event.index)
            }
            is SearchParam.DateParam -> {
                // Count 0 sets check-in and clears check-out, so a new range starts fresh; count 1
                // sets only check-out. Other counts leave the filter unchanged but still redraw
                // it.
                when (event.count) {
                    0 -> {
                        searchFilter = searchFilter?.copy(checkInDate = event.date, checkOutDate = null)
                    }
                    1 -> {
                        searchFilter = searchFilter?.copy(checkOutDate = event.date)

                    }
                }
                searchFilter?.let {
                    viewState.populateFiltering(it)
                }
            }
            is SearchParam.NoArgsParam24 -> {
                // This event only closes the view and does not change or publish the filter.
                viewState.finish()
            }
            is SearchParam.HotelCityParam -> {
                searchFilter = searchFilter?.copy(city = event.city)
                searchFilter?.let {
                    viewState.populateFiltering(it)
                }
            }
            else -> Unit
        }
    }
    //#endregion override fun

    private fun setRooms(rooms: Int) {
        // The local count is updated even when searchFilter is null, so the view shows the rooms
        // while no filter is published.
        this.searchFilter = searchFilter?.copy(roomCount = rooms)
        this.rooms = rooms
        viewState.populateRoomButton(this.rooms)
        publishSearch()
    }

    fun publishSearch() {
        searchFilter?.let {
            bus.publish(SearchParam.HotelSearchParam(it))
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        searchFilter?.let {
            viewState.populateFiltering(it)
        }
        // Loads the hotel cities in the background
        presenterScope.launch {
            cities = service.loadCities()
            // Set only after loadCities returns, so it stays false while loading or if the load
            // throws.
            filterLoaded = true
        }
        viewState.populateRoomButton(rooms)
        viewState.enableRoomButton(guestCount > 1)
    }
}
