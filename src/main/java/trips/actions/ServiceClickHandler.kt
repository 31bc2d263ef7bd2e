/*
 * Handles clicks on trip detail list items by choosing a destination from the clicked item's
 * runtime type. A filter item opens a filter bottom sheet as a child fragment. Each service item
 * builds a screen for its detail fragment from the item's model, a trip id and presenter values
 * such as time zone or airlines, then hands that screen to the fragment's viewModel.replaceWith.
 * Presenter state is read at click time, so the values passed are those current when the click
 * happens.
 */
package trips.actions

import app.ui.cyronor.CyroNorServiceItem
import android.view.View
import androidx.core.os.bundleOf
import navigation.fragmentScreen
import app.trip.items.TripFilterItem
import app.ui.service.ArbitraryServiceItem
import garvalin.GarvaLinItem
import qq.BusServiceItem
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import hotel.service.item.HotelServiceItem
import ru.cybenia.app.domain.model.service.BusService
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService
import ru.cybenia.app.domain.model.service.avia.GarvaLin
import ru.cybenia.app.domain.model.service.hotel.HotelService
import ru.cybenia.app.domain.model.service.taxi.TaxiService
import ru.cybenia.app.domain.model.service.train.TrainService
import ru.cybenia.app.domain.model.service.transfer.TransferService
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService
import ru.cybenia.app.ui.fragment.service.CyroNorServiceFragment
import ru.cybenia.app.ui.fragment.service.ArbitraryServiceDetailFragment
import ru.cybenia.app.ui.fragment.service.GarvaLinDetailFragment
import ru.cybenia.app.ui.fragment.service.BusServiceDetailFragment
import ru.cybenia.app.ui.fragment.service.HotelServiceFragment
import ru.cybenia.app.ui.fragment.service.TaxiServiceFragment
import ru.cybenia.app.ui.fragment.service.TrainServiceFragment
import ru.cybenia.app.ui.fragment.service.TransferServiceFragment
import ru.cybenia.app.ui.fragment.service.AlraBexServiceFragment
import ru.cybenia.app.ui.fragment.trips.details.FilterServiceBottomSheetFragment
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment
import app.ui.taxi.TaxiServiceItem
import telsalia.TrainServiceItem
import app.transfer.ui.TransferServiceItem
import fragments.FragmentInstantiator
import alrabex.AlraBexServiceItem

/**
 * Implemented as a plain function type taking the clicked view, adapter, item and position; only
 * the item is used.
 */
class ServiceClickHandler(private val fragment: TripDetailsFragment): (View, IAdapter<*>, IItem<*>, Number) -> Boolean {
    override
    fun invoke(view: View, callback: IAdapter<*>, item: IItem<*>, position: Number): Boolean {
        when (item) {
            is TripFilterItem -> {
                // The class reference is used both to create the fragment and, through its simple
                // name, as the fragment tag.
                val fragmentClass = FilterServiceBottomSheetFragment::class
                // selected_filter_id is null when the presenter has no selected filter, and
                // filter_list is a new ArrayList snapshot of the presenter's list.
                val arguments = arrayOf<Pair<String, Any?>>(
                    "selected_filter_id" to fragment.presenter.selectedFilter?.id,
                    "filter_list" to ArrayList(fragment.presenter.filterList)
                )
                val tag = fragmentClass.simpleName
                val childFragmentManager = fragment.childFragmentManager
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context.
                val context = fragment.requireContext()
                // The fragment is created through FragmentInstantiator with the child manager's
                // fragmentFactory and the context class loader, then cast and shown on the child
                // fragment manager.
                val bundle = bundleOf(*arguments)
                (FragmentInstantiator.instantiate(
                    fragmentClass,
                    childFragmentManager.fragmentFactory,
                    context.classLoader,
                    bundle
                ) as FilterServiceBottomSheetFragment).show(
                    fragment.childFragmentManager,
                    tag
                )
            }
            is GarvaLinItem -> {
                // Here the trip id comes from the item, not the presenter, and the model must be a
                // GarvaLin or the cast throws ClassCastException. tracking_price falls back to 0
                // when the trip or its trackingPrice is null, so a missing value reaches the
                // screen as 0.0.
                fragment.viewModel.replaceWith(
                    fragmentScreen(
                        GarvaLinDetailFragment::class,
                        "trip_id" to item.tripId,
                        "service_id" to (item.model as GarvaLin).id,
                        "cost" to (item.model as GarvaLin).finalCost.toDouble(),
                        "airlines" to fragment.presenter.airlines,
                        "tracking_price" to (fragment.presenter.trip?.trackingPrice
                            ?: 0).toDouble()
                    )
                )
            }
            is ArbitraryServiceItem -> {
                // Arbitrary items read id and cost through the CommonService type, with finalCost
                // converted to Double as in the other cost arguments.
                fragment.viewModel.replaceWith(
                    fragmentScreen(
                        ArbitraryServiceDetailFragment::class,
                        "trip_id" to fragment.presenter.tripId,
                        "service_id" to (item.model as CommonService).id,
                        "cost" to (item.model as CommonService).finalCost.toDouble()
                    )
                )
            }
            is BusServiceItem -> {
                // The whole BusService model is passed instead of an id, together with the
                // presenter's time zone, and no cost argument is given.
                fragment.viewModel.replaceWith(
                    fragmentScreen(
                        BusServiceDetailFragment::class,
                        "trip_id" to fragment.presenter.tripId,
                        "service" to (item.model as BusService),
                        "time_tone" to fragment.presenter.timeZone
                    )
                )
            }
            is TransferServiceItem -> {
                // Transfer screens get both the service id and the full TransferService model,
                // plus the time zone.
                fragment.viewModel.replaceWith(
                    fragmentScreen(
                        TransferServiceFragment::class,
                        "trip_id" to item.tripId,
                        "service_id" to (item.model as TransferService).id,
                        "key_time_zone" to fragment.presenter.timeZone,
                        "key_service" to (item.model as TransferService)
                    )
                )
            }
            is TaxiServiceItem -> {
                // The taxi screen gets no trip id, only the model and its cost.
                fragment.viewModel.replaceWith(
                    fragmentScreen(
                        TaxiServiceFragment::class,
                        "service" to (item.model as TaxiService),
                        "cost" to (item.model as TaxiService).finalCost.toDouble()
                    )
                )
            }
            is CyroNorServiceItem -> {
                // CyroNor uses the presenter trip id with the model's id and cost.
                fragment.viewModel.replaceWith(
                    fragmentScreen(
                        CyroNorServiceFragment::class,
                        "trip_id" to fragment.presenter.tripId,
                        "service_id" to (item.model as CyroNorService).id,
                        "cost" to (item.model as CyroNorService).finalCost.toDouble()
                    )
                )
            }
            is TrainServiceItem -> {
                // Like GarvaLin, the train branch takes its trip id from the item itself.
                fragment.viewModel.replaceWith(
                    fragmentScreen(
                        TrainServiceFragment::class,
                        "trip_id" to item.tripId,
                        "service_id" to (item.model as TrainService).id,
                        "cost" to (item.model as TrainService).finalCost.toDouble()
                    )
                )
            }
            is HotelServiceItem -> {
                // Hotel uses the presenter trip id.
                fragment.viewModel.replaceWith(
                    fragmentScreen(
                        HotelServiceFragment::class,
                        "trip_id" to fragment.presenter.tripId,
                        "service_id" to (item.model as HotelService).id,
                        "cost" to (item.model as HotelService).finalCost.toDouble()
                    )
                )
            }
            is AlraBexServiceItem -> {
                // The model is passed whole as AlraBexService, while the cost is read through the
                // CommonService type, so the model must be castable to both.
                fragment.viewModel.replaceWith(
                    fragmentScreen(
                        AlraBexServiceFragment::class,
                        "trip_id" to fragment.presenter.tripId,
                        "service" to (item.model as AlraBexService),
                        "cost" to (item.model as CommonService).finalCost.toDouble(),
                        "time_zone" to fragment.presenter.timeZone
                    )
                )
            }
        }
        // Returns true for every item, including types that no branch matches, which then cause no
        // action.
        return true

    }
}
