package ru.cybenia.app.ui.fragment.variant.avia.filter

import android.view.View
import extensions.gone
import ru.cybenia.app.R
import viewvisibility.changeVisibilityProhibitionCheckError
import java.time.Duration

// What the filter screen's transfer-duration bars do when their pins move, as the first commit's own listeners
// (avia/filter/listeners/HoursRangeListener and MinutesRangeListener, left out as copies) do it: the bar's labels,
// its clear button (shown while the pins are off the whole range; it puts them back), the range into the filter,
// then the recount of the flights left.

/** The longest single transfer's bar, in hours. */
internal fun AviaDetailedFilterFragment.onTransferHoursChanged(left: String?, right: String?) {
    val range = Duration.ofHours(left.pin()) to Duration.ofHours(right.pin())
    val whole = Duration.ZERO to Duration.ofHours(presenter.minTransferDuration.toHours() + 1)
    binding.aviaFiltersTransferDurationStartView.text = getString(R.string.hours_formatted, range.first.toHours())
    binding.aviaFiltersTransferDurationEndView.text = getString(R.string.hours_formatted, range.second.toHours())
    binding.btnTransferDurationClear.changeVisibilityProhibitionCheckError(range != whole)
    binding.btnTransferDurationClear.setOnClickListener { button: View ->
        button.gone()
        binding.aviaFiltersTransferDurationRangeBar.setRangePinsByValue(0f, whole.second.toHours().toFloat())
    }
    presenter.filter = presenter.filter.copy(transferFilter = presenter.filter.transferFilter.copy(durationLimit = range))
    presenter.countRemainingFlights()
}

/** The bar of a direction's transfers together, in minutes. */
internal fun AviaDetailedFilterFragment.onTransferMinutesChanged(left: String?, right: String?) {
    val range = Duration.ofMinutes(left.pin()) to Duration.ofMinutes(right.pin())
    val whole = presenter.totalDurationLimit to presenter.maxTransferDuration
    binding.aviaFiltersTransferDurationTotalStartView.text = durationLabel(range.first)
    binding.aviaFiltersTransferDurationTotalEndView.text = durationLabel(range.second)
    binding.btnTransferDurationTotalClear.changeVisibilityProhibitionCheckError(range != whole)
    binding.btnTransferDurationTotalClear.setOnClickListener { button: View ->
        button.gone()
        binding.aviaFiltersTransferDurationTotalRangeBar.setRangePinsByValue(whole.first.toMinutes().toFloat(), whole.second.toMinutes().toFloat())
    }
    presenter.filter = presenter.filter.copy(transferFilter = presenter.filter.transferFilter.copy(totalDurationRange = range))
    presenter.countRemainingFlights()
}

/** "2 h 15 min"; under an hour, the minutes alone. */
private fun AviaDetailedFilterFragment.durationLabel(duration: Duration) = listOfNotNull(
    if (duration.toHours() > 0) getString(R.string.hours_formatted, duration.toHours()) else null,
    getString(R.string.minutes_formatted, duration.toMinutes() % 60)
).joinToString(" ")

private fun String?.pin(): Long = this?.toFloatOrNull()?.toLong() ?: 0L
