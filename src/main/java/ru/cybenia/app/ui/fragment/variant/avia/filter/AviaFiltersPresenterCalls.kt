/*
 * These extensions give AviaVariantFiltersPresenter and SelectExtension the names the filter
 * screen calls. Four of them pass straight through to presenter members. onSortClicked opens a
 * sheet from the presenter side by walking its attached views, and selectByIdentifiers fixes the
 * library call's two flags.
 */
package ru.cybenia.app.ui.fragment.variant.avia.filter

import androidx.core.os.bundleOf
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.select.SelectExtension
import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.domain.model.variant.avia.AviaVariantDirection
import ru.cybenia.app.presentation.variant.avia.filters.AviaVariantFiltersPresenter

// The filter screen's names for the presenter's members.

fun AviaVariantFiltersPresenter.countRemainingFlights() = countRemainFlights()

/**
 * The getter calls getCurrencyCode() again on every read, so nothing is cached.
 */
val AviaVariantFiltersPresenter.currencyCode: String get() = getCurrencyCode()

val AviaVariantFiltersPresenter.allDirections: List<AviaVariantDirection> get() = getAllDirections()

/** The variants the filters work on. */
val AviaVariantFiltersPresenter.allRemainingDirections: List<AviaVariant> get() = variants

/** Opens the sort-type sheet over each attached filter screen. */
fun AviaVariantFiltersPresenter.onSortClicked() = attachedViews.filterIsInstance<AviaDetailedFilterFragment>()
    .forEach {
        // A new sheet is made for each attached filter screen, given the current filter.sort under
        // "sort_type" and tagged with its class's simple name; with no filter screen attached,
        // nothing opens.
        AviaSortTypeBottomSheetFragment().apply { arguments = bundleOf("sort_type" to filter.sort) }
            .show(it.childFragmentManager, AviaSortTypeBottomSheetFragment::class.simpleName)
    }

/**
 * Passes false for both flags, so the selection fires no select events and ignores each item's
 * selectable flag.
 */
fun <I : IItem<*>> SelectExtension<I>.selectByIdentifiers(identifiers: Set<Long>) =
    selectByIdentifiers(identifiers, false, false)
