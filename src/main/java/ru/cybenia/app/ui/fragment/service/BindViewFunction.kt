/*
 * Turns an inflated detail-screen layout into a FragmentBusServiceDetailBinding by looking up each
 * required child view by ID, one after another, in a fixed order. Each lookup must succeed before
 * the next is tried, so the nested checks form a single path that reaches the constructor only
 * when all 29 views are present. A shared id variable tracks the lookup in progress, which lets
 * the single throw at the end report the first view found missing. The object is itself a function
 * from View to binding, so the fragment's viewBinding delegate can take it directly as the
 * factory.
 */
package ru.cybenia.app.ui.fragment.service

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentBusServiceDetailBinding
import ru.cybenia.app.global.ui.view.BookingProgressView
import ru.cybenia.app.global.ui.view.ProgressView
import ru.cybenia.app.global.ui.view.Toolbar
import ru.cybenia.app.res.view.CustomMaterialTextView

// Binds the fragment layout; fails with the name of the first missing view.
object BindViewFunction : (View) -> FragmentBusServiceDetailBinding {
    /**
     * Returns a binding only when every lookup succeeds and otherwise throws, so a caller never
     * receives a partly filled binding. Nothing is cached: each call searches rootView again and
     * repeats all lookups.
     */
    override fun invoke(rootView: View): FragmentBusServiceDetailBinding {
        // id is a var because it is overwritten just before each lookup. When a lookup returns
        // null and control falls out of the nested ifs, id still holds that view's ID for the
        // error message. Assigning it after the lookup instead would make the message name the
        // previous view.
        var id = R.id.arrivalPlace
        // findChildViewById searches below rootView and returns null when no view carries the ID,
        // which is what each following if tests. A null here skips every later lookup and goes
        // straight to the throw.
        val arrivalPlace = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
        // The nesting order decides which view gets reported when several are missing: only the
        // earliest absent one in this sequence is named, and the rest are never checked. For
        // example, if both arrivalPlace and toolbar are gone, the message names arrivalPlace.
        if (arrivalPlace != null) {
            id = R.id.arrivalPlaceTitle
            // Some views, like this title, are looked up and must exist, yet are not passed to the
            // binding constructor below. Their only effect here is that binding fails when they
            // are absent from the layout.
            val arrivalPlaceTitle = ViewBindings.findChildViewById<CustomMaterialTextView>(rootView, id)
            if (arrivalPlaceTitle != null) {
                id = R.id.barrierDescription
                // Barriers and, further on, guidelines are layout helpers rather than visible
                // widgets, but they are still required. A layout without them fails to bind just
                // like one missing a text view.
                val barrierDescription = ViewBindings.findChildViewById<Barrier>(rootView, id)
                if (barrierDescription != null) {
                    id = R.id.barrierFareInfo
                    val barrierFareInfo = ViewBindings.findChildViewById<Barrier>(rootView, id)
                    if (barrierFareInfo != null) {
                        id = R.id.bookingProgressView
                        // The fragment drives bookingProgressView directly for its progress and
                        // success messages, so this view is among those handed to the binding.
                        val bookingProgressView = ViewBindings.findChildViewById<BookingProgressView>(rootView, id)
                        if (bookingProgressView != null) {
                            id = R.id.busArrivalTime
                            // The departure and arrival time views are kept in the binding, while
                            // the label views next to them are only checked. populateService
                            // writes formatted times into the kept ones.
                            val busArrivalTime = ViewBindings.findChildViewById<CustomMaterialTextView>(rootView, id)
                            if (busArrivalTime != null) {
                                id = R.id.busArrivalTimeLabel
                                val busArrivalTimeLabel = ViewBindings.findChildViewById<CustomMaterialTextView>(rootView, id)
                                if (busArrivalTimeLabel != null) {
                                    id = R.id.busDepartureTime
                                    val busDepartureTime = ViewBindings.findChildViewById<CustomMaterialTextView>(rootView, id)
                                    if (busDepartureTime != null) {
                                        id = R.id.busDepartureTimeLabel
                                        val busDepartureTimeLabel = ViewBindings.findChildViewById<CustomMaterialTextView>(rootView, id)
                                        if (busDepartureTimeLabel != null) {
                                            id = R.id.busImageView
                                            val busImageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
                                            if (busImageView != null) {
                                                id = R.id.busInfoLabel
                                                val busInfoLabel = ViewBindings.findChildViewById<CustomMaterialTextView>(rootView, id)
                                                if (busInfoLabel != null) {
                                                    id = R.id.busInfoView
                                                    val busInfoView = ViewBindings.findChildViewById<CustomMaterialTextView>(rootView, id)
                                                    if (busInfoView != null) {
                                                        id = R.id.departurePlace
                                                        val departurePlace = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                                                        if (departurePlace != null) {
                                                            id = R.id.departurePlaceTitle
                                                            val departurePlaceTitle = ViewBindings.findChildViewById<CustomMaterialTextView>(rootView, id)
                                                            if (departurePlaceTitle != null) {
                                                                // Both container guidelines must be present even
                                                                // though nothing here reads them afterwards.
                                                                id = R.id.guideContainerEnd
                                                                val guideContainerEnd = ViewBindings.findChildViewById<Guideline>(rootView, id)
                                                                if (guideContainerEnd != null) {
                                                                    id = R.id.guideContainerStart
                                                                    val guideContainerStart = ViewBindings.findChildViewById<Guideline>(rootView, id)
                                                                    if (guideContainerStart != null) {
                                                                        id = R.id.parentScroll
                                                                        // The scroll container is checked for presence only
                                                                        // and is not part of the returned binding.
                                                                        val parentScroll = ViewBindings.findChildViewById<NestedScrollView>(rootView, id)
                                                                        if (parentScroll != null) {
                                                                            id = R.id.progressView
                                                                            val progressView = ViewBindings.findChildViewById<ProgressView>(rootView, id)
                                                                            if (progressView != null) {
                                                                                id = R.id.recyclerViewPassengers
                                                                                // The passenger list is typed as RecyclerView, so
                                                                                // the fragment can attach its adapter and item
                                                                                // decoration through the binding without a cast.
                                                                                val recyclerViewPassengers = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
                                                                                if (recyclerViewPassengers != null) {
                                                                                    id = R.id.separatorDestination
                                                                                    // Separators and serviceStatus are looked up as
                                                                                    // plain View, so a widget of any type with these IDs
                                                                                    // satisfies the check. serviceStatus is later tinted
                                                                                    // through the binding.
                                                                                    val separatorDestination = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                    if (separatorDestination != null) {
                                                                                        id = R.id.separatorRaceTime
                                                                                        val separatorRaceTime = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                        if (separatorRaceTime != null) {
                                                                                            id = R.id.service_action_buttons
                                                                                            // This ID is written in snake_case, unlike its
                                                                                            // neighbours, while the local value and the binding
                                                                                            // argument use camelCase. Renaming the ID in the
                                                                                            // layout means changing this R.id reference too.
                                                                                            val serviceActionButtons = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                                                                                            if (serviceActionButtons != null) {
                                                                                                id = R.id.serviceStatus
                                                                                                val serviceStatus = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                                if (serviceStatus != null) {
                                                                                                    id = R.id.serviceStatusName
                                                                                                    // serviceStatusName and
                                                                                                    // serviceStatusReservationTimeView are kept because
                                                                                                    // the fragment sets the status text and the
                                                                                                    // remaining confirmation time on them.
                                                                                                    val serviceStatusName = ViewBindings.findChildViewById<CustomMaterialTextView>(rootView, id)
                                                                                                    if (serviceStatusName != null) {
                                                                                                        id = R.id.serviceStatusReservationTimeView
                                                                                                        val serviceStatusReservationTimeView = ViewBindings.findChildViewById<CustomMaterialTextView>(rootView, id)
                                                                                                        if (serviceStatusReservationTimeView != null) {
                                                                                                            id = R.id.serviceTitleDateView
                                                                                                            val serviceTitleDateView = ViewBindings.findChildViewById<CustomMaterialTextView>(rootView, id)
                                                                                                            if (serviceTitleDateView != null) {
                                                                                                                id = R.id.serviceTitleView
                                                                                                                val serviceTitleView = ViewBindings.findChildViewById<CustomMaterialTextView>(rootView, id)
                                                                                                                if (serviceTitleView != null) {
                                                                                                                    id = R.id.toolbar
                                                                                                                    // Toolbar here is the app's own class from the
                                                                                                                    // global ui view package, not the platform or
                                                                                                                    // AppCompat toolbar.
                                                                                                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, id)
                                                                                                                    if (toolbar != null) {
                                                                                                                        id = R.id.variantDescriptionContainer
                                                                                                                        // This is the last lookup in the chain; reaching the
                                                                                                                        // next line means all 29 IDs resolved.
                                                                                                                        val variantDescriptionContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id)
                                                                                                                        if (variantDescriptionContainer != null) {
                                                                                                                            // The arguments are positional, so their order must
                                                                                                                            // follow the constructor's parameter order exactly:
                                                                                                                            // root first, then the 14 kept views. Casting
                                                                                                                            // rootView to ConstraintLayout throws
                                                                                                                            // ClassCastException if the layout's root is another
                                                                                                                            // type. That is a separate failure from the
                                                                                                                            // missing-view error below.
                                                                                                                            return FragmentBusServiceDetailBinding(
                                                                                                                                rootView as ConstraintLayout,
                                                                                                                                arrivalPlace,
                                                                                                                                bookingProgressView,
                                                                                                                                busArrivalTime,
                                                                                                                                busDepartureTime,
                                                                                                                                busInfoView,
                                                                                                                                departurePlace,
                                                                                                                                progressView,
                                                                                                                                recyclerViewPassengers,
                                                                                                                                serviceActionButtons,
                                                                                                                                serviceStatus,
                                                                                                                                serviceStatusName,
                                                                                                                                serviceStatusReservationTimeView,
                                                                                                                                serviceTitleDateView,
                                                                                                                                toolbar
                                                                                                                            )
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null. getResourceName turns the
        // numeric ID into its full name of the form package:id/entry, so a missing toolbar
        // produces a message ending in ":id/toolbar". If the ID itself has no resource name,
        // getResourceName throws Resources.NotFoundException instead.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
    }
}
