/*
 * Builds the fragment's view binding from its inflated root by looking up the progress view,
 * refresh layout, toolbar and list by ID, in that order. The root itself must be a RelativeLayout.
 * If any lookup returns null, a NullPointerException is thrown that names the ID being checked at
 * that moment.
 */
package ru.cybenia.app.ui.fragment.desktop.request

import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentTripRequestsBinding
import ru.cybenia.app.global.ui.view.ProgressView
import ru.cybenia.app.global.ui.view.Toolbar

object ViewBinder : (View) -> FragmentTripRequestsBinding {
  override fun invoke(view: View): FragmentTripRequestsBinding {
    // id always holds the ID of the lookup in progress, so the error below names the first view
    // that was not found.
    var id = R.id.progressView

    val progressView = ViewBindings.findChildViewById<View>(view, id) as ProgressView?
    if (progressView != null) {
      id = R.id.refreshLayout
      val refreshLayout = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout?
      if (refreshLayout != null) {
        id = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar?
        if (toolbar != null) {
          id = R.id.tripRequestListView
          val tripRequestListView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
          if (tripRequestListView != null) {
            return FragmentTripRequestsBinding(view as RelativeLayout, progressView, refreshLayout, toolbar, tripRequestListView)
          }
        }
      }
    }
    val missingId = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
