/*
 * Drives the transfer-duration range bar, whose pin values are minutes. While the pins are
 * dragged, it rewrites the from/to labels as an optional hours part plus a minutes part, and it
 * toggles the reset button. When the touch ends, it stores the minute range in the transfer filter
 * and recounts flights.
 */
package avia.filter.listeners

import com.appyvet.materialrangebar.RangeBar
import app.task.ViewUtils
import java.time.Duration
import app.update.minutesOfDay
import app.locale.UiUtils
import ru.cybenia.app.R
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment

class MinutesRangeListener(private val fragment: AviaDetailedFilterFragment) : RangeBar.OnRangeBarChangeListener {

  /**
   * Runs while the pins are dragged. It updates the labels and the reset button; the filter is
   * saved in onTouchEnded.
   */
  override fun onRangeChangeListener(
    rangeBar: RangeBar,
    left_pin_value: String,
    right_pin_value: String
  ) {
    val maxLimit = fragment.requirePresenter().totalDurationLimit
    val maxTransfer = fragment.requirePresenter().maxTransferDuration
    // The min and max put crossed pins in order; pins at 150 and 30 give 30 to 150 minutes.
    val minDuration = Duration.ofMinutes(minOf(rangeBar.leftPinValue.toLong(),
                                               rangeBar.rightPinValue.toLong()))
    val maxDuration = Duration.ofMinutes(maxOf(rangeBar.leftPinValue.toLong(),
                                               rangeBar.rightPinValue.toLong()))
    fragment.getBinding().tvTransferDurationFrom.text = listOfNotNull(
        if (minDuration.toHours() > 0) ViewUtils.formatString(fragment, R.string.hours_formatted, minDuration.toHours()) else null,
        ViewUtils.formatString(fragment, R.string.minutes_formatted, minDuration.minutesOfDay())
    ).joinToString(" ")
    fragment.getBinding().tvTransferDurationTo.text = listOfNotNull(
        if (maxDuration.toHours() > 0) ViewUtils.formatString(fragment, R.string.hours_formatted, maxDuration.toHours()) else null,
        ViewUtils.formatString(fragment, R.string.minutes_formatted, maxDuration.minutesOfDay())
    ).joinToString(" ")
    val resetButton = fragment.getBinding().btnTransferDurationClear
    // The reset button hides only when the lower bound equals totalDurationLimit and the upper
    // bound equals maxTransferDuration; any other pair shows it.
    UiUtils.setVisible(resetButton, maxLimit != minDuration || maxTransfer != maxDuration)
    // The reset listener receives the fragment and is replaced on every change event.
    resetButton.setOnClickListener(TimeRangeResetClickListener(resetButton, rangeBar, fragment))
  }

  override fun onTouchStarted(rangeBar: RangeBar) = Unit

  override fun onTouchEnded(rangeBar: RangeBar) {
    val minTransferDuration = Duration.ofMinutes(minOf(rangeBar.leftPinValue.toLong(),
                                                       rangeBar.rightPinValue.toLong()))
    val maxTransferDuration = Duration.ofMinutes(maxOf(rangeBar.leftPinValue.toLong(),
                                                       rangeBar.rightPinValue.toLong()))
    val presenter = fragment.requirePresenter()
    presenter.updateFilter(presenter.currentFilter().copy(
        transferFilter = presenter.currentFilter().transferFilter.copy(minutes = minTransferDuration to maxTransferDuration)
    ))
    presenter.countRemainingFlights()
  }
}
