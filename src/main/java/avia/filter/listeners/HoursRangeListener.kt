/*
 * Drives the transfer-hours range bar of the detailed filter. While the pins move,
 * onRangeChangeListener only refreshes the from/to labels and the reset button. When the touch
 * ends, onTouchEnded writes the hour range into the transfer filter and asks the presenter to
 * recount flights.
 */
package avia.filter.listeners

import com.appyvet.materialrangebar.RangeBar
import app.task.ViewUtils
import java.time.Duration
import app.locale.UiUtils
import ru.cybenia.app.R
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment

class HoursRangeListener(private val fragment: AviaDetailedFilterFragment) : RangeBar.OnRangeBarChangeListener {

  /**
   * Runs while the pins move. It only updates the labels and the reset button; the filter is
   * written in onTouchEnded.
   */
  override fun onRangeChangeListener(
    rangeBar: RangeBar,
    left_pin_value: String,
    right_pin_value: String
  ) {
    val min = Duration.ZERO
    val maxLimit = fragment.requirePresenter().minTransferDuration
    // The pins can cross, so taking the min and max of the two values gives an ordered range; pins
    // at 10 and 3 give 3 h to 10 h.
    val minDuration = Duration.ofHours(minOf(rangeBar.leftPinValue.toLong(),
                                             rangeBar.rightPinValue.toLong()))
    val maxDuration = Duration.ofHours(maxOf(rangeBar.leftPinValue.toLong(),
                                             rangeBar.rightPinValue.toLong()))
    fragment.getBinding().tvTransferTimeFrom.text =
        ViewUtils.formatString(fragment, R.string.hours_formatted, minDuration.toHours())
    fragment.getBinding().tvTransferTimeTo.text =
        ViewUtils.formatString(fragment, R.string.hours_formatted, maxDuration.toHours())
    val resetButton = fragment.getBinding().btnTransferTimeClear
    // The button hides only when the lower pin is 0 and the upper pin's hours minus one equal
    // maxLimit's hours. With maxLimit at 23 h, pins 0 and 24 hide it, while pins 0 and 23 show it.
    UiUtils.setVisible(resetButton, minDuration != min || maxDuration.toHours() - 1 != maxLimit.toHours())
    // A new click listener replaces the previous one on every change event, so it holds the
    // current bar, zero and maxLimit.
    resetButton.setOnClickListener(DurationRangeClickListener(resetButton, rangeBar, min, maxLimit))
  }

  override fun onTouchStarted(rangeBar: RangeBar) = Unit

  override fun onTouchEnded(rangeBar: RangeBar) {
    val minTransferDuration = Duration.ofHours(minOf(rangeBar.leftPinValue.toLong(),
                                                     rangeBar.rightPinValue.toLong()))
    val maxTransferDuration = Duration.ofHours(maxOf(rangeBar.leftPinValue.toLong(),
                                                     rangeBar.rightPinValue.toLong()))
    val presenter = fragment.requirePresenter()
    presenter.updateFilter(presenter.currentFilter().copy(
        transferFilter = presenter.currentFilter().transferFilter.copy(hours = minTransferDuration to maxTransferDuration)
    ))
    presenter.countRemainingFlights()
  }
}
