/*
 * Shows a train filter screen with four selectable lists: sort type, departure time, train type
 * and carriage class. onCreate must run first, because it gives the presenter its filter and
 * variants from the fragment arguments. onViewCreated then sets up each list's selection rules and
 * click handlers. The presenter fills the lists through updateFilter, which also re-selects
 * whatever presenter.filter already holds. The update button and the onFiltersUpdated callback
 * close the loop with the presenter.
 */
package ru.cybenia.app.ui.fragment.variant.train.filter

import android.os.Bundle
import android.view.View
import app.ui.bottomsheet.BaseFragment
import com.mikepenz.fastadapter.FastAdapter
import delegates.FastAdapterProperty
import delegates.ItemAdapterProperty
import app.digest.ui.DigestItem
import insets.applySystemBarInsets as applySystemInsets
import com.mikepenz.fastadapter.select.getSelectExtension as selectExtension
import welsator.TrainFilterView
import listeners.FragmentActionClickListener
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentTrainDetailedFilterBinding
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.service.train.CarriageClass
import ru.cybenia.app.domain.model.variant.train.TrainDetailedFilter
import ru.cybenia.app.presentation.variant.train.filter.TrainDetailedFilterPresenter
import strings.stringOf
import app.train.filter.CarriageClassSelectionHandler
import app.train.filter.DepartureTimeSelectionHandler
import app.train.filter.PassengerNameComparator
import app.train.filter.TrainDetailedFilterResetAction
import app.train.filter.TrainSortTypeListener
import app.train.filter.TrainTypeSelectionHandler
import viewbinding.viewBinding

class TrainDetailedFilterFragment : BaseFragment(R.layout.fragment_train_detailed_filter), TrainFilterView {

    @InjectPresenter
    lateinit var presenter: TrainDetailedFilterPresenter

    private val binding by viewBinding(FragmentTrainDetailedFilterBinding::bind)

    private val sortItemAdapter by ItemAdapterProperty<DigestItem>()

    private val sortFastAdapter by FastAdapterProperty<DigestItem> {
        FastAdapter.with(sortItemAdapter)
    }

    private val departureItemAdapter by ItemAdapterProperty<DigestItem>()

    private val departureFastAdapter by FastAdapterProperty<DigestItem> {
        FastAdapter.with(departureItemAdapter)
    }

    private val trainItemAdapter by ItemAdapterProperty<DigestItem>()

    private val trainFastAdapter by FastAdapterProperty<DigestItem> {
        FastAdapter.with(trainItemAdapter)
    }

    private val wagonTypeItemAdapter by ItemAdapterProperty<DigestItem>()

    private val wagonTypeFastAdapter by FastAdapterProperty<DigestItem> {
        FastAdapter.with(wagonTypeItemAdapter)
    }

    /**
     * Arguments are copied into the presenter here, so presenter.filter is set before updateFilter
     * reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(requireArguments()) {
            // The "filter" argument is required, and the !! throws if it is absent.
            presenter.filter = getParcelable("filter")!!
            // A missing "variants" argument becomes an empty list rather than null.
            presenter.variants = getParcelableArrayList("variants") ?: emptyList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar takes the top system-bar inset and the root view takes the bottom one, so
        // content clears both bars.
        binding.toolbar.applySystemInsets(top = true)
        view.applySystemInsets(bottom = true)

        // Sort is single-select with deselection off, so once one sort type is selected there is
        // always one selected. Selection changes go to TrainSortTypeListener instead of a click
        // listener.
        binding.sortRecyclerView.adapter = sortFastAdapter.apply {
            val extension = selectExtension()
            extension.isSelectable = true
            extension.multiSelect = false
            extension.allowDeselection = false
            extension.selectWithItemUpdate = true
            extension.selectionListener = TrainSortTypeListener(this@TrainDetailedFilterFragment)
        }

        // Train types allow several selections and allow deselection. Each click goes to a handler
        // built with this adapter and the fragment.
        binding.trainTypeRecyclerView.adapter = trainFastAdapter.apply {
            val extension = selectExtension()
            extension.isSelectable = true
            extension.multiSelect = true
            extension.allowDeselection = true
            extension.selectWithItemUpdate = true
            onClickListener = TrainTypeSelectionHandler(this, this@TrainDetailedFilterFragment)
        }

        // Carriage classes use the same multi-select setup as train types, with their own handler.
        binding.carrierTypeRecyclerView.adapter = wagonTypeFastAdapter.apply {
            val extension = selectExtension()
            extension.isSelectable = true
            extension.multiSelect = true
            extension.allowDeselection = true
            extension.selectWithItemUpdate = true
            onClickListener = CarriageClassSelectionHandler(this, this@TrainDetailedFilterFragment)
        }

        // Departure times are multi-select too, with their own handler.
        binding.departureTimeRecyclerView.adapter = departureFastAdapter.apply {
            val extension = selectExtension()
            extension.isSelectable = true
            extension.multiSelect = true
            extension.allowDeselection = true
            extension.selectWithItemUpdate = true
            onClickListener = DepartureTimeSelectionHandler(this, this@TrainDetailedFilterFragment)
        }

        with(binding.toolbar) {
            // The navigation icon runs TrainDetailedFilterResetAction, not a plain back step.
            setNavigationOnClickListener(TrainDetailedFilterResetAction(this@TrainDetailedFilterFragment))
            isBackButtonVisible = true
            setTitle(R.string.filter)
        }
        // The update button sends action code 9 through FragmentActionClickListener.
        binding.filtersUpdateButton.setOnClickListener(FragmentActionClickListener(this, 9))
    }

    /**
     * Rebuilds all four lists from the given data. Every selection is restored from
     * presenter.filter.
     */
    override fun updateFilter(
        filter: TrainDetailedFilter,
        trains: List<String>,
        carriageClass: List<CarriageClass>,
        hasTwoFloor: Boolean
    ) {
        // There is one sort item per enum entry, and its identifier is the entry's code.
        sortItemAdapter.set(TrainDetailedFilter.TrainSortType.entries.map { type ->
            DigestItem(
                DigestModel(type.code, stringOf(type.nameRes), payload = type),
                R.layout.item_list_digest_checked_radio
            )
        })
        // Because identifiers equal the codes, selecting by the filter's sortType.code marks the
        // matching sort item.
        sortFastAdapter.selectExtension().selectByIdentifier(presenter.filter.sortType.code, false, false)

        // Each departure item's identifier is the time's id, and its payload is the enum entry.
        // Selection matches on that payload.
        departureItemAdapter.set(TrainDetailedFilter.TrainDepartureTime.entries.map { time ->
            DigestModel(time.id, time.timeString, payload = time)
        }.map { model ->
            DigestItem(model, R.layout.item_list_digest_checked)
        })
        // Re-select the departure times stored in the presenter's filter
        departureItemAdapter.adapterItems.filter { item ->
            presenter.filter.departureTime?.contains(item.digest.payload as TrainDetailedFilter.TrainDepartureTime) ?: false
        }.forEach { item ->
            departureFastAdapter.selectExtension().select(item, false)
        }

        // Carriage-class identifiers are just list indices, so the restore below matches on the
        // CarriageClass payload, not the id.
        wagonTypeItemAdapter.set(carriageClass.mapIndexed { index, type ->
            DigestModel(index.toLong(), stringOf(type.titleRes), payload = type)
        }.map { model ->
            DigestItem(model, R.layout.item_list_digest_checked)
        })
        // A null wagonType selects nothing. Otherwise every item whose payload is in the list gets
        // selected.
        wagonTypeItemAdapter.adapterItems.filter { item ->
            presenter.filter.wagonType?.contains(item.digest.payload as CarriageClass) ?: false
        }.forEach { item ->
            wagonTypeFastAdapter.selectExtension().select(item, false)
        }

        // Each train name becomes an item whose identifier is its index in trains and whose
        // payload is the name itself.
        val telsaLia = trains.mapIndexed { index, train ->
            DigestModel(index.toLong(), train, payload = train)
        }.map { model ->
            DigestItem(model, R.layout.item_list_digest_checked)
        }
        // The extra two-storey item gets id telsaLia.size, one past the last index, so it can't
        // clash with a train. For example, with three trains the ids are 0, 1 and 2, and the extra
        // item gets 3.
        val items = if (hasTwoFloor) {
            // The extra two-storey item goes in only when hasTwoFloor is true.
            buildList {
                addAll(telsaLia)
                add(
                    DigestItem(
                        DigestModel(
                            telsaLia.size.toLong(),
                            stringOf(R.string.train_two_storey),
                            payload = stringOf(R.string.train_two_storey)
                        ),
                        R.layout.item_list_digest_checked
                    )
                )
                // Sorting happens after the extra item is added, so it can land anywhere.
                // Identifiers then stop following list positions, e.g. id 3 may sit first.
                sortWith(PassengerNameComparator())
            }
        } else {
            // Without the two-storey option, the trains keep their given order and are not sorted.
            telsaLia
        }
        // set replaces the whole list, which drops any earlier selection before the restore below.
        trainItemAdapter.set(items)
        // The match is on the payload string. The two-storey item's payload is its localized
        // title, so it is re-selected only if trainType holds that same text.
        trainItemAdapter.adapterItems.filter { item ->
            presenter.filter.trainType?.contains(item.digest.payload as String) ?: false
        }.forEach { item ->
            trainFastAdapter.selectExtension().select(item, false)
        }
    }

    /**
     * The presenter calls this through TrainFilterView once the filters have been applied.
     */
    override fun onFiltersUpdated() {
        refresh()
    }

    companion object
}
