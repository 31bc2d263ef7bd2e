/*
 * Lists the trip requests of one category, which the presenter takes from the fragment arguments.
 * The presenter drives loading through the view callbacks, which swap shimmer placeholders or real
 * request items into one item adapter filtered by QueryMatcher. Clicking a real request opens its
 * trip screen, and pull-to-refresh asks the presenter to refresh.
 */
package ru.cybenia.app.ui.fragment.desktop.request

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.bottomsheet.BaseFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.ui.decoration.SpacingItemDecoration
import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import insets.applyInsets
import app.trip.items2.TripRequestItem
import app.trip.items2.TripRequestShimmerItem
import moxy.presenter.InjectPresenter
import navigation.tripScreen
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.desktop.TripRequest
import ru.cybenia.app.domain.model.desktop.TripRequestCategory
import ru.cybenia.app.global.ui.view.ProgressView
import ru.cybenia.app.presentation.desktop.request.TripRequestPresenter
import viewbinding.viewBinding
import app.request.TripRequestsView

class TripRequestsFragment : BaseFragment(R.layout.fragment_trip_requests), TripRequestsView {

  /**
   * Set by the presenters binder in this package, which builds a new TripRequestPresenter for it.
   */
  @InjectPresenter lateinit var presenter: TripRequestPresenter

  val itemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> by ItemAdapterDelegate()
  /**
   * Wraps itemAdapter, so lists set on the item adapter are what the RecyclerView shows.
   */
  val fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> by FastAdapterDelegate { FastAdapter.with(itemAdapter) }
  val binding by viewBinding(ViewBinder)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    fastAdapter.attachDefaultListeners = true
    itemAdapter.itemFilter.filterPredicate = QueryMatcher
    // The argument must be present and hold a TripRequestCategory; requireArguments throws without
    // arguments, and the cast throws if the value is absent or of another type.
    presenter.category = requireArguments().getSerializable("request_category") as TripRequestCategory
    // Returning true marks every click as handled; only real request rows navigate, so shimmer
    // rows do nothing.
    fastAdapter.onClickListener = { _, _, item, _ ->
      if (item is TripRequestItem) {
        router.navigateTo(tripScreen(item.request.tripId))
      }
      true
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.toolbar.applyInsets(statusBar = true)
    view.applyInsets(navigationBar = true)
    with(binding.toolbar) {
      setTitle(
        when (presenter.category) {
          TripRequestCategory.ACCEPTATION -> R.string.trip_category_acceptation
          TripRequestCategory.TIME_LIMIT -> R.string.trip_category_timelimit
          TripRequestCategory.CANCELLATION -> R.string.trip_category_cancellation
        }
      )
      setBackButtonVisible(true)
      setNavigationOnClickListener { requireActivity().onBackPressed() }
    }
    with(binding.tripRequestListView) {
      adapter = fastAdapter
      addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, -1))
    }
    binding.refreshLayout.setOnRefreshListener { presenter.refresh() }
  }

  override fun showLoadingShimmer() {
    // Five placeholder rows replace whatever list is shown while loading.
    itemAdapter.setNewList(
      listOf(
        TripRequestShimmerItem(),
        TripRequestShimmerItem(),
        TripRequestShimmerItem(),
        TripRequestShimmerItem(),
        TripRequestShimmerItem()
      )
    )
  }

  override fun populateRequests(requests: List<TripRequest>) {
    // Each request is wrapped with the presenter's time zone, and true keeps the current filter
    // query applied to the new list.
    itemAdapter.setNewList(
      requests.map { TripRequestItem(it, presenter.timeZone) },
      true
    )
  }

  override fun showProgress() = ProgressView.startShow(binding.progressView)

  override fun hideProgress() {
    // Also stops the pull-to-refresh spinner, so a swipe-started refresh ends through the same
    // call as other loads.
    binding.refreshLayout.isRefreshing = false
    ProgressView.startHide(binding.progressView)
  }
}
