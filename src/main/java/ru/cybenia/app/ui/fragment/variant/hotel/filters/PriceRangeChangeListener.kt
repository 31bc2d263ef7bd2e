/*
 * Reacts to moves of the price range bar and shows the chosen bounds as "from" and "up to" labels
 * in the presenter's currency. It stores the bounds in the presenter's filter and asks for a new
 * remaining count. The two extension functions at the end give it, and the fragment, access to the
 * currency symbol and the selected price range.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.filters

import app.core.AppUtils
import extensions.setVisible
import app.task.PriceFormatter
import app.task.ViewUtils
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter
import ru.cybenia.app.presentation.variant.hotel.filter.HotelDetailedFilterPresenter
import java.math.BigDecimal

/**
 * The range passed in is the full price range from updateFilters, kept so the clear button can
 * restore it.
 */
class PriceRangeChangeListener(private val filter: HotelDetailedFilter,
                               private val fragment: HotelDetailedFilterFragment,
                               private val range: Pair<Long, Long>) : (String?, String?) -> Unit {

        override fun invoke(leftIndexValue: String?, rightIndexValue: String?) {
                // A null pin value reads as 0.
                val minValue = leftIndexValue?.toLong() ?: 0L
                val maxValue = rightIndexValue?.toLong() ?: 0L
                // The clear button shows when either pin differs from the filter's full range. For
                // example, a 1000 to 3000 range with pins at 1000 and 2500 shows it.
                fragment.binding.btnPriceClear.setVisible((minValue != filter.priceRange?.first) || (maxValue != filter.priceRange?.second))
                fragment.binding.btnPriceClear.setOnClickListener {
                        fragment.binding.filtersPriceRangeBar.setRangePinsByValue(range.first.toFloat(), range.second.toFloat())
                }

                fragment.binding.aviaFiltersPriceTotalStartView.text =
                        ViewUtils.getFormattedString(R.string.price_range_from_formatted, AppUtils.formatPrice(
                                fragment.presenter.getCurrencySymbol(), PriceFormatter.format(BigDecimal(
                                minValue), false)
                        ))
                fragment.binding.aviaFiltersPriceTotalEndView.text =
                        ViewUtils.getFormattedString(R.string.price_range_up_to_formatted, AppUtils.formatPrice(
                                fragment.presenter.getCurrencySymbol(),
                                PriceFormatter.format(BigDecimal(maxValue), false)))

                // The bounds are stored before the recount, so countRemainHotels sees the new
                // range.
                fragment.presenter.filter.setPriceRangeSelected(Pair(minValue, maxValue))
                fragment.presenter.countRemainHotels()
        }
}

fun HotelDetailedFilterPresenter.getCurrencySymbol(): String = currencySymbol

/**
 * Nullable bounds are allowed; updateFilters reads a null side as the full range's bound.
 */
fun HotelDetailedFilter.setPriceRangeSelected(range: Pair<Long?, Long?>) {
        priceRangeSelected = range
}
