/*
 * Ties one time-range row of the points filter page to its Points entry, with pin values in
 * minutes of the day. Every change event formats the pins as an HH:mm range and then runs
 * onTouchEnded. That method shows the clear button when the pins differ from suitableTime, stores
 * the pins as selectedTime, and publishes the updated list on the event bus.
 */
package avia.filter.listeners

import androidx.recyclerview.widget.RecyclerView
import com.appyvet.materialrangebar.RangeBar
import app.task.ViewUtils
import app.ui.items.TimeRangeItem
import java.time.LocalTime
import app.update.formatTemporal
import app.locale.UiUtils
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaVariantFilterPagePointsFragment
import app.flow.replaceAt
import app.module.SearchParam

class TimeRangeListener(
  private val viewHolder: RecyclerView.ViewHolder,
  private val fragment: AviaVariantFilterPagePointsFragment,
  private val position: Int
) : RangeBar.OnRangeBarChangeListener {

  override fun onRangeChangeListener(
    rangeBar: RangeBar,
    left: String,
    right: String
  ) {
    // Holders of any other type get no label and no filter update, since onTouchEnded checks for
    // the same holder type.
    if (viewHolder is TimeRangeItem.TimeRangeViewHolder) {
      viewHolder.timeView.text = ViewUtils.formatString(fragment, R.string.avia_filter_time_range_formatted,
                                                        LocalTime.ofSecondOfDay((minOf(left.toInt(), right.toInt())
                                                                                    * 60).toLong()).formatTemporal("HH:mm"),
                                                        LocalTime.ofSecondOfDay((maxOf(left.toInt(), right.toInt())
                                                                                    * 60).toLong()).formatTemporal("HH:mm"))
    }
    // Pins moved by a drag or put back by the clear button go into the filter, as letting go does.
    onTouchEnded(rangeBar)
  }

  override fun onTouchStarted(rangeBar: RangeBar) = Unit

  override fun onTouchEnded(rangeBar: RangeBar) {
    if (viewHolder is TimeRangeItem.TimeRangeViewHolder) {
      // The bar's whole range (suitableTime) decides whether the clear button shows; the drag goes
      // into selectedTime.
      val initialFrom = (fragment.requirePresenter()
          .pointFilters[position] as AviaDetailedFilter.Points).suitableTime.first
      val initialTo = (fragment.requirePresenter()
          .pointFilters[position] as AviaDetailedFilter.Points).suitableTime.second
      val from = LocalTime.ofSecondOfDay((minOf(rangeBar.leftPinValue.toInt(), rangeBar.rightPinValue.toInt())
                                             * 60).toLong()).withSecond(0)
      val to = LocalTime.ofSecondOfDay((maxOf(rangeBar.leftPinValue.toInt(), rangeBar.rightPinValue.toInt())
                                           * 60).toLong()).withSecond(0)
      UiUtils.setVisible(viewHolder.clearButton, from != initialFrom || to != initialTo)
      val presenter = fragment.requirePresenter()
      // Here position indexes pointFilters directly, with no remapping, and the entry at that
      // index must be a Points or the cast throws.
      val points = (presenter.pointFilters[position] as AviaDetailedFilter.Points)
          .copy(selectedTime = from to to)
      presenter.pointFilters = presenter.pointFilters.replaceAt(position, points)
      presenter.eventBus.value.publish(SearchParam.AviaPointsParam(presenter.pointFilters, presenter.direction))
    }
  }
}
