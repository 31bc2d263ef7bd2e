/*
 * Shows a bottom sheet with a scrolling list of calendar months, preceded by an optional title
 * chosen from the service type and return flag. Every setting comes from the fragment arguments,
 * and the dates are stored as epoch days where -1 means absent. onCreate passes the point index to
 * the presenter, registers the click hook and fills the header adapter. onViewCreated attaches the
 * adapter and builds one item per month from the date range. When a date is chosen, the sheet
 * closes.
 */
package ru.cybenia.app.ui.fragment.selector

import android.os.Bundle
import android.view.View
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import app.selector.items.CalendarViewEventHook
import app.selector.items.CalendarMonthItemFactory
import app.selector.items.NextMonthFunction
import com.mikepenz.fastadapter.IItem
import app.ui.decoration.SpacingItemDecoration
import delegates.FastAdapterProperty
import delegates.ItemAdapterProperty
import app.ui.items.ScrollingHeaderItem
import java.time.LocalDate
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentSelectorCalendarBottomSheetBinding
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.selector.CalendarSelectorPresenter
import app.task.ViewUtils
import viewbinding.viewBinding
import app.presentation.views.DateSelectionView

class CalendarSelectorBottomSheetFragment :
    BaseTripBottomSheetFragment(R.layout.fragment_selector_calendar_bottom_sheet), DateSelectionView {

    private val binding by viewBinding(FragmentSelectorCalendarBottomSheetBinding::bind)

    private val headerItemAdapter by ItemAdapterProperty<IItem<*>>()
    private val calendarItemAdapter by ItemAdapterProperty<IItem<*>>()
    /**
     * The header adapter comes first, so any title row sits above the months.
     */
    private val calendarFastAdapter by FastAdapterProperty<IItem<*>> { listOf(headerItemAdapter, calendarItemAdapter) }

    @InjectPresenter
    lateinit var presenter: CalendarSelectorPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must be set before the presenter uses it. It falls back to 0 when the argument is
        // absent.
        val multiPointIndex = requireArguments().getInt("multi_point_index", 0)

        presenter.multiPointIndex = multiPointIndex

        calendarFastAdapter.attachDefaultListeners = true
        // The hook receives this fragment. The cast only fits it to the eventHooks element type.
        calendarFastAdapter.eventHooks.add(CalendarViewEventHook(this) as com.mikepenz.fastadapter.listeners.EventHook<out IItem<*>>)

        // This throws if "service_type" is missing or is not a ServiceType.
        val serviceType = requireArguments().getSerializable("service_type") as ServiceType
        val isReturnDate = requireArguments().getBoolean("is_return")

        // For example, AVIA with is_return true picks the return-flight title. Types not listed
        // give null.
        val headerTextRes = when (serviceType) {
            ServiceType.TRAIN,
            ServiceType.AERO_EXPRESS,
            ServiceType.TRANSFER -> R.string.title_selector_date_main_train
            ServiceType.AVIA -> if (isReturnDate) R.string.title_selector_date_return_avia else R.string.title_selector_date_main_avia
            ServiceType.HOTEL -> if (isReturnDate) R.string.title_selector_date_return_hotel else R.string.title_selector_date_main_hotel
            else -> null
        }

        // With a null title, the header adapter stays empty and no title row is shown.
        headerTextRes?.let { headerItemAdapter.setNewList(listOf(ScrollingHeaderItem(ViewUtils.getText(it)))) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.selectorListView.run {
            adapter = calendarFastAdapter
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_big, 1))
        }

        // A missing min_date means the calendar starts today.
        val minDate = requireArguments().getLong("min_date", -1).let {
            if (it != -1L) LocalDate.ofEpochDay(it) else LocalDate.now()
        }
        // With no max_date, the range ends 12 months after minDate.
        val lastDate = requireArguments().getLong("max_date", -1).let {
            if (it != -1L) LocalDate.ofEpochDay(it) else minDate.plusMonths(12)
        }
        // With no default_date, the first available day is preselected.
        val selectedDate = requireArguments().getLong("default_date", -1).let {
            if (it != -1L) LocalDate.ofEpochDay(it) else minDate
        }

        val serviceType = requireArguments().getSerializable("service_type") as ServiceType

        // Only the month sequence bound is widened for AERO_EXPRESS. Each item still receives the
        // unwidened lastDate.
        val lastDateInternal = when (serviceType) {
            ServiceType.AERO_EXPRESS -> lastDate.plusDays(15)
            else -> lastDate
        }

        // The sequence starts at minDate and NextMonthFunction decides each next month until
        // lastDateInternal. Each month's index and date go to a new factory.
        generateSequence(seed = minDate, nextFunction = NextMonthFunction(lastDateInternal))
            .mapIndexed { i, date -> CalendarMonthItemFactory(minDate, lastDate, selectedDate, this).invoke(i, date) as IItem<*> }
            .toList()
            .let { calendarItemAdapter.setNewList(it) }
    }

    override fun onDateSelected() {
        // This is called back once a day is picked and closes the sheet.
        dismiss()
    }

    companion object {
    }
}
