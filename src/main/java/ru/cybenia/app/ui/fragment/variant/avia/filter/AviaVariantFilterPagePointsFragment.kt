/*
 * Shows one direction's (departure or arrival) route-point filter page, with a time-range row and
 * an airport list row for each route point. onCreate copies the arguments written by newInstance
 * into the presenter: the point filters, the direction, the airport details and the airport codes
 * already chosen for that direction. It also registers click hooks for the seek bar and airport
 * list views inside the rows. onViewCreated attaches the shared FastAdapter to the list. The
 * presenter then calls populatePointFilters, which adds the items to two sub-adapters of that one
 * FastAdapter.
 */
package ru.cybenia.app.ui.fragment.variant.avia.filter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.bottomsheet.BaseFragment
import app.ui.decoration.SpacingItemDecoration
import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import hooks.ViewClickEventHook
import java.time.LocalTime
import avia.filter.listeners.PointsViewHolderBinder
import avia.filter.listeners.RangePointsBindListener
import moxy.presenter.InjectPresenter
import app.avia.adapter.AviaFilterRouteItem
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentVariantAviaFilterPagePointBinding
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.presentation.variant.avia.filters.AviaVariantFilterPagePointsPresenter
import app.ui.items.TimeRangeItem
import viewbinding.viewBinding
import avia.filter.view.PointFilterView

class AviaVariantFilterPagePointsFragment : BaseFragment(R.layout.fragment_variant_avia_filter_page_point),
    PointFilterView {

    @InjectPresenter
    lateinit var presenter: AviaVariantFilterPagePointsPresenter

    fun requirePresenter() = presenter

    private val rangeFilterItemAdapter by ItemAdapterDelegate<TimeRangeItem>()
    private val aviaVariantFilterRouteItemAdapter by ItemAdapterDelegate<AviaFilterRouteItem>()
    private val routePointsFastAdapter by FastAdapterDelegate {
        listOf(
            rangeFilterItemAdapter,
            aviaVariantFilterRouteItemAdapter
        )
    }
    private val binding by viewBinding(FragmentVariantAviaFilterPagePointBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The "point_filters" list must be present, otherwise the !! throws during onCreate.
        presenter.pointFilters = args.getParcelableArrayList<AviaDetailedFilter.Points>("point_filters")!!
        presenter.direction = args.getSerializable("direction") as RoutePointDirection

        presenter.airportFlightDetails =
            args.getParcelable<AviaDetailedFilter.AirportFlightDetails>("key_airport_details")
        val details = presenter.airportFlightDetails
        // DEPARTURE reads the departure codes and any other direction reads the arrival codes.
        // Missing details or a missing set both give an empty selection.
        val airportCode = (if (presenter.direction == RoutePointDirection.DEPARTURE) {
            details?.airportDepartureCode
        } else {
            details?.airportArrivalCode
        })
            ?: emptySet()
        presenter.selectedPoints = airportCode

        routePointsFastAdapter.apply {
            // Each hook reacts only to the view with the given id inside a row, and passes the
            // fragment to its listener.
            addEventHook(
                ViewClickEventHook(
                    R.id.aviaFilterToTimeSeekBar,
                    RangePointsBindListener(this@AviaVariantFilterPagePointsFragment)
                )
            )
            addEventHook(
                ViewClickEventHook(
                    R.id.aviaFilterAirportListView,
                    PointsViewHolderBinder(this@AviaVariantFilterPagePointsFragment)
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces a new measure and layout pass of the page every time it resumes.
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView
            .apply {
                adapter = routePointsFastAdapter
                // The spacing decoration is added only when the list has none, so it is never
                // stacked twice on the same RecyclerView.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpacingItemDecoration(
                            requireContext(),
                            R.dimen.baseline_grid_10dp,
                            -1
                        )
                    )
                }
            }
    }

    override fun populatePointFilters(pointFilters: List<AviaDetailedFilter.Points>) {
        // Position 0 uses the first-direction time range and every later position uses the
        // second-direction range. For example, with three ARRIVAL points, point 0 gets
        // arrivalFirstDirectionTimeRange and points 1 and 2 get arrivalSecondDirectionTimeRange.
        pointFilters.forEachIndexed { position, t ->
            val range = when (position) {
                0 -> {
                    if (presenter.direction == RoutePointDirection.DEPARTURE) {
                        presenter.airportFlightDetails?.departureFirstDirectionTimeRange
                    } else {
                        presenter.airportFlightDetails?.arrivalFirstDirectionTimeRange
                    }
                }
                else -> {
                    if (presenter.direction == RoutePointDirection.ARRIVAL) {
                        presenter.airportFlightDetails?.arrivalSecondDirectionTimeRange
                    } else {
                        presenter.airportFlightDetails?.departureSecondDirectionTimeRange
                    }
                }
            } ?: LocalTime.of(0, 1) to LocalTime.of(23, 59)
            // Items are appended, not replaced, so each call adds to the list. Sub-adapters are
            // concatenated in the order given, so two points appear as range0, range1, route0,
            // route1.
            rangeFilterItemAdapter.add(TimeRangeItem(t, range))
            aviaVariantFilterRouteItemAdapter.add(
                AviaFilterRouteItem(
                    t,
                    presenter.pointsService.label,
                    presenter.selectedPoints,
                    presenter.airportFlightDetails
                )
            )
        }
    }

    companion object {
        fun newInstance(
            pointFilters: List<AviaDetailedFilter.Points>?,
            direction: RoutePointDirection,
            airportFlightDetails: AviaDetailedFilter.AirportFlightDetails
        ): AviaVariantFilterPagePointsFragment {
            // These keys must match the ones onCreate reads. Passing a null pointFilters list
            // makes onCreate fail on its !!.
            return AviaVariantFilterPagePointsFragment().apply {
                arguments = bundleOf(
                    "point_filters" to pointFilters,
                    "direction" to direction,
                    "key_airport_details" to airportFlightDetails
                )
            }
        }
    }
}
