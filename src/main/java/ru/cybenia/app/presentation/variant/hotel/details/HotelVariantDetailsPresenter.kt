/*
 * Loads one hotel variant's details for a trip and drives the details screen: rooms, photos,
 * phone, map and check-in/check-out times. On first attach it fetches at once, or hands itself to
 * RequestIdContinuation while requestId is still 0, then subscribes to time events on the event
 * bus. A time event stores its override, repopulates the times and refetches, so each request
 * carries the current overrides. filtering, tripId, variantId and requestId must be set before
 * renderContent runs, and hotelVariant exists only after a successful fetch.
 */
package ru.cybenia.app.presentation.variant.hotel.details

import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.events.EventBus
import app.error.ErrorReporter
import app.module.SearchParam
import app.hotel.view.HotelView
import app.hotel.view.RequestIdContinuation
import java.time.LocalTime
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.params.HotelDetailParams
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant
import ru.cybenia.app.global.presentation.BasePresenter
import app.domain.hotel.HotelDetailUseCase
import app.domain.hotel.HotelVariantsUseCase
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.navigation4.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import either.fold
import ru.cybenia.app.domain.model.variant.hotel.HotelRoom
import ru.cybenia.app.domain.model.variant.hotel.HotelVariantPin
import ru.cybenia.app.ui.fragment.variant.hotel.details.HotelVariantMapSingleFragment

@InjectViewState
class HotelVariantDetailsPresenter : BasePresenter<HotelView>(), EventBus.Listener {

    /**
     * Assigned only by a successful renderContent; onEvent, onImageClicked and selectRoom read it,
     * so they need a prior load.
     */
    lateinit var hotelVariant: HotelVariant

    val hotelVariantsUseCase: HotelVariantsUseCase by inject()
    private val hotelDetailsService: HotelDetailUseCase by inject()
    private val errorReporter: ErrorReporter by inject()
    private val notifier: SystemMessageSender by inject()

    private val eventBus: EventBus by inject()

    /**
     * Null means the hotel's own time applies; an override equal to that default is stored as
     * null.
     */
    var checkInTime: LocalTime? = null
    var checkOutTime: LocalTime? = null

    var currencySymbol: String by CurrencySymbolDelegate()
    var tripId: Long by Delegates.notNull()
    var variantId: Long by Delegates.notNull()
    var requestId: Long by Delegates.notNull()


    /**
     * Picks the loading indicator in renderContent; it is reset to false only on success.
     */
    var timeChanged = false
    var passportRequired: Boolean = false
    /**
     * Filled from the first successful load only, because it is recomputed just while it is still
     * 0.
     */
    var roomCount: Int = 0

    override fun onEvent(e: SearchParam) {
        when (e) {
            is SearchParam.TimeParam -> {
                val time = e.time
                timeChanged = true
                // Index 0 is check-in and 1 is check-out, the same indices openTimeSelector sends;
                // any other index changes no time but still reloads.
                when (e.index) {
                    // For example, picking 14:00 when the hotel's check-in is 14:00 stores null,
                    // so the request carries no override.
                    0 -> checkInTime = time.takeIf { it != hotelVariant.details!!.checkInTime }
                    1 -> checkOutTime = time.takeIf { it != hotelVariant.details!!.checkOutTime }
                }
                viewState.populateTimes(
                        checkInTime ?: hotelVariant.details!!.checkInTime,
                        checkOutTime ?: hotelVariant.details!!.checkOutTime
                )
                renderContent()
            }
        }
    }

    lateinit var filtering: HotelSearchFilter

    fun renderContent() {

        // Full progress on the first load or a refresh; shimmer rows when only the times changed.
        if (!timeChanged) {
            viewState.showProgress()
        } else {
            viewState.showShimmerItems()
        }
        viewState.setInProcess(true)

        presenterScope.launch {
            // The adult count is the size of the ADULT group among the passengers, or 0 when there
            // are none; two adults and a child give 2.
            hotelDetailsService(HotelDetailParams(
                    tripId,
                    filtering.companyId!!,
                    variantId,
                    requestId,
                    filtering.checkInDate!!,
                    filtering.checkOutDate!!,
                    filtering.passengers?.groupBy { it.ageCategory }?.get(Passenger.Age.ADULT)?.size
                            ?: 0,
                    checkInTime,
                    checkOutTime,
                    listOfNotNull(filtering.alleVo?.id),
                    filtering.passengers?.mapTo(arrayListOf()) { it.passengerId } ?: emptyList()
            )).fold({ error ->
                errorReporter.awaitErrorMessage(error, "getHotelDetailsUseCase").also { message ->
                    notifier.alert(message)
                }
                // On failure hotelVariant keeps its earlier value and timeChanged is not reset, so
                // a retry after a time change still shows shimmer.
                viewState.hideProgress()

            }, { data ->
                passportRequired = data.details?.countryCode in DocumentType.rusPassportAcceptCountry

                // The fresh variant and the passportRequired flag, derived from the country code
                // just above, are what selectRoom later forwards.
                hotelVariant = data

                if(roomCount == 0){
                    // Rooms are summed over all groups, so groups of 2 and 3 rooms give 5; without
                    // details the count is 0.
                    roomCount = data.details?.roomsGroup?.sumBy {
                        it.rooms.size
                    }?:0
                }

                viewState.populateData(data)
                viewState.populateRooms(data.details?.roomsGroup ?: emptyList())
                viewState.populateTimes(
                        checkInTime ?: data.details!!.checkInTime,
                        checkOutTime ?: data.details!!.checkOutTime
                )

                viewState.hideProgress()
                timeChanged = false

            })

            // Runs after either branch, so the in-process state clears on success and on failure.
            viewState.setInProcess(false)
        }
    }

    override fun onDestroy() {
        // Stops time events from arriving once the presenter is destroyed.
        eventBus.unsubscribe(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A requestId of 0 means none has been assigned yet.
        if (requestId != 0L) {
            renderContent()
        } else {
            // Request id is not set yet
            presenterScope.launch(block = RequestIdContinuation(this))
        }

        eventBus.subscribe(SearchParam.TimeParam::class, this)
    }

    /** The router of the flow that opened the details (the list's), set by the fragment: the app's router has no screen to go back to. */
    lateinit var router: Router
    private val context: Context by inject()

    val startSearch: Lazy<HotelVariantsUseCase> = lazy { hotelVariantsUseCase }

    /**
     * Reads and writes requestId itself, so assigning it here also satisfies the notNull delegate.
     */
    var requestIdDelegate: Long
        get() = requestId
        set(value) { requestId = value }

    fun onRefresh() = renderContent()

    fun onBackPressed() = router.exit()

    fun onCheckInTimeClicked(details: HotelVariant.Details) = openTimeSelector(0, checkInTime ?: details.checkInTime)

    fun onCheckOutTimeClicked(details: HotelVariant.Details) = openTimeSelector(1, checkOutTime ?: details.checkOutTime)

    /** The time sheet, shown by the details over themselves, answers with a SearchParam.TimeParam of the same index. */
    private fun openTimeSelector(index: Int, time: LocalTime) = viewState.openTimeSelector(index, time)

    fun onPhoneClicked(variant: HotelVariant) {
        // A missing or blank phone does nothing; otherwise the dialer opens with the number filled
        // in, without calling.
        val phone = variant.details?.phone?.takeIf { it.isNotBlank() } ?: return
        // The flag lets startActivity work when the injected context is not an activity.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The map button opens the hotel alone on the map, its pin as the details' own map draws it. */
    fun onMapClicked(variant: HotelVariant) = router.navigateTo(
        FragmentScreen("HotelVariantMapSingleFragment") { factory ->
            factory.instantiate(context.classLoader, HotelVariantMapSingleFragment::class.java.name).apply {
                // Missing coordinates become 0.0.
                arguments = bundleOf("pin" to HotelVariantPin(variant.id, variant.latitude?.toDouble() ?: 0.0,
                    variant.longitude?.toDouble() ?: 0.0, variant.thumbnailUrl, hotelStars = variant.stars))
            }
        }
    )

    /** The pager shows the hotel's photos; a tap on one opens it in a viewer. */
    fun onImageClicked(position: Int) {
        // A position outside the image list, or no images at all, does nothing.
        val url = hotelVariant.details?.images?.getOrNull(position)?.imageUrl ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun selectRoom(room: HotelRoom) {
        // Nothing opens until details have been loaded.
        val details = hotelVariant.details ?: return
        // Times follow the same rule as populateTimes: the override when set, else the hotel's
        // default. Distance is zero without a city in the filter, and rating is 0.0 when absent.
        viewState.openRoomDetails(
            tripId, variantId, requestId, filtering, hotelVariant.name,
            filtering.city?.let { hotelVariant.distanceFromCityKm(it) } ?: java.math.BigDecimal.ZERO,
            hotelVariant.address, hotelVariant.stars, hotelVariant.rating?.value?.toDouble() ?: 0.0, room,
            checkInTime ?: details.checkInTime, checkOutTime ?: details.checkOutTime,
            hotelVariant.thumbnailUrl.toString(), passportRequired
        )
    }
}
