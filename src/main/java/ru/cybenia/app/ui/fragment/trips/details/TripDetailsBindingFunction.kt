/*
 * Builds a FragmentTripDetailsBinding from an inflated trip details layout by looking up each
 * required child view by ID, and throws as soon as one is absent. Both invoke and bind produce the
 * same result, so the class can be passed wherever a View-to-binding function is expected.
 */
package ru.cybenia.app.ui.fragment.trips.details

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentTripDetailsBinding
import ru.cybenia.app.R
import ru.cybenia.app.global.ui.view.AcceptationView
import ru.cybenia.app.global.ui.view.BookingProgressView
import ru.cybenia.app.global.ui.view.ProgressView
import ru.cybenia.app.global.ui.view.Toolbar

class TripDetailsBindingFunction : Function1<View, FragmentTripDetailsBinding> {

    override fun invoke(p1: View): FragmentTripDetailsBinding {
        return bind(p1)
    }

    fun bind(rootView: View): FragmentTripDetailsBinding {
        // Each lookup first stores its ID in missingId, so when a lookup returns null the
        // exception below names exactly that view.
        var missingId: Int
        rootView.let {
            missingId = R.id.bookingProgressView
            // Lookups run in a fixed order and stop at the first null; if both toolbar and
            // tripServices are missing, only toolbar is reported.
            val bookingProgressView =
                ViewBindings.findChildViewById<View>(it, missingId) as BookingProgressView?
            if (bookingProgressView != null) {
                // The two guidelines are checked for presence like the other views, so a layout
                // without them fails here too.
                missingId = R.id.guideEnd
                val guideEnd = ViewBindings.findChildViewById<View>(it, missingId) as Guideline?
                if (guideEnd != null) {
                    missingId = R.id.guideStart
                    val guideStart = ViewBindings.findChildViewById<View>(it, missingId) as Guideline?
                    if (guideStart != null) {
                        missingId = R.id.menuRecyclerView
                        val menuRecyclerView =
                            ViewBindings.findChildViewById<View>(it, missingId) as RecyclerView?
                        if (menuRecyclerView != null) {
                            missingId = R.id.progress_view
                            val progressView =
                                ViewBindings.findChildViewById<View>(it, missingId) as ProgressView?
                            if (progressView != null) {
                                missingId = R.id.toolbar
                                val toolbar =
                                    ViewBindings.findChildViewById<View>(it, missingId) as Toolbar?
                                if (toolbar != null) {
                                    missingId = R.id.tripAcceptationStatusContainer
                                    val tripAcceptationStatusContainer =
                                        ViewBindings.findChildViewById<View>(it, missingId) as FrameLayout?
                                    if (tripAcceptationStatusContainer != null) {
                                        missingId = R.id.tripAcceptationStatusView
                                        val tripAcceptationStatusView =
                                            ViewBindings.findChildViewById<View>(it, missingId) as AcceptationView?
                                        if (tripAcceptationStatusView != null) {
                                            missingId = R.id.tripServices
                                            val tripServices =
                                                ViewBindings.findChildViewById<View>(it, missingId) as RecyclerView?
                                            if (tripServices != null) {
                                                // The cast requires the layout's root view to be a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                return FragmentTripDetailsBinding(
                                                    rootView as ConstraintLayout,
                                                    bookingProgressView,
                                                    menuRecyclerView,
                                                    progressView,
                                                    toolbar,
                                                    tripAcceptationStatusContainer,
                                                    tripAcceptationStatusView,
                                                    tripServices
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
        // getResourceName turns the numeric ID into its full name, of the form package:id/entry,
        // so the message ends in id/toolbar when the toolbar was not found.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * The class has no fields, so this one shared instance carries no state from one bind call
         * to the next.
         */
        val instance = TripDetailsBindingFunction()
    }
}
