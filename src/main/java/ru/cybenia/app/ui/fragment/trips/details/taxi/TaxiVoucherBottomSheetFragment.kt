/*
 * Lets the user pick taxi fare classes, a ride limit, a price and start and end dates for a trip's
 * taxi voucher, then create, save or delete it through TaxiVoucherPresenter. onCreate copies the
 * arguments into the presenter before any view exists. onViewCreated builds a multi-select fare
 * list whose selection changes are mirrored into presenter.selectedItems. The presenter drives the
 * sheet back through the TaxiRideView callbacks (progress, button state, dates, ride limit,
 * voucher). Private extension members on the presenter route clicks to coroutines, child selector
 * sheets and field updates, and dates are shown as dd.MM.yyyy in the locale from LocalizedStrings.
 */
package ru.cybenia.app.ui.fragment.trips.details.taxi

import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.select.getSelectExtension
import app.locale.LocalizedStrings
import extensions.setVisible
import app.update.formatDateWithLocale
import app.ui.decoration.TintedDividerItemDecoration
import app.digest.ui.DigestItem
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import app.binding2.FragmentTaxiVoucherBottomsheetBinding
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.TaxiRideLimit
import ru.cybenia.app.domain.model.service.TaxiFare
import ru.cybenia.app.domain.model.service.TaxiVoucher
import ru.cybenia.app.presentation.trips.details.taxi.TaxiVoucherPresenter
import app.task.formatPrice
import util.hideView
import util.resourceString
import util.showView
import viewbinding.viewBinding
import app.taxi.view.TaxiRideView
import java.time.LocalDate
import androidx.core.os.bundleOf
import app.taxi.view.TaxiVoucherDeleter
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment
import taxi.RequestTaxiVoucherCoroutine
import kotlin.reflect.KProperty

// Bottom sheet for creating or editing a taxi voucher.
class TaxiVoucherBottomSheetFragment : BaseTripBottomSheetFragment(R.layout.fragment_taxi_voucher_bottomsheet),
    TaxiRideView {

    /**
     * onCreate writes the arguments into this instance after super.onCreate, and every click
     * handler and view callback below then reads from it.
     */
    @InjectPresenter
    lateinit var presenter: TaxiVoucherPresenter

    private val binding by viewBinding(FragmentTaxiVoucherBottomsheetBinding::bind)
    private val itemAdapter by ItemAdapterDelegate<DigestItem>()

    /**
     * The fast adapter wraps only itemAdapter, so the select extension set up in onViewCreated
     * sees exactly the fare rows.
     */
    private val fastAdapter by FastAdapterDelegate<DigestItem> { listOf(itemAdapter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the sheet was shown without a bundle. Missing keys give 0 for
        // both ids, an empty phone number and null for the voucher and both dates; a null voucher
        // means create mode.
        val args = requireArguments()
        presenter.tripId = args.getLong("trip_id")
        presenter.userId = args.getLong("user_id")
        presenter.phoneNumber = args.getString("user_phone_number") ?: ""
        presenter.voucher = args.getParcelable("voucher")
        // The trip's dates become the bounds of the calendars opened by selectStartDate and
        // selectEndDate.
        presenter.pickupDate = args.getSerializable("start_date") as LocalDate?
        presenter.returnDate = args.getSerializable("end_date") as LocalDate?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.run {
            adapter = fastAdapter.also {
                it.getSelectExtension().apply {
                    isSelectable = true
                    multiSelect = true
                    allowDeselection = true
                    selectWithItemUpdate = true
                    // Keeps presenter.selectedItems in step with the checked rows and recomputes
                    // the submit state after every toggle.
                    selectionListener = object : ISelectionListener<DigestItem> {
                        override fun onSelectionChanged(item: DigestItem, selected: Boolean) {
                            // The cast holds because every row below is built with a TaxiFare
                            // payload.
                            val fare = item.digest.payload as TaxiFare
                            if (selected) {
                                presenter.selectedItems.add(fare)
                            } else {
                                presenter.selectedItems.remove(fare)
                            }
                            presenter.updateSubmitState()
                        }
                    }
                }
            }
            addItemDecoration(
                TintedDividerItemDecoration(resources)
            )
        }
        // One row per TaxiFare except UNKNOWN, in enum order, with the fare's id as the row id and
        // its string resource as the label.
        val durClasses = TaxiFare.values().filter { it != TaxiFare.UNKNOWN }.map {
                DigestModel(
                    it.id,
                    resourceString(it.nameRes),
                    payload = it
                )
            }
        itemAdapter.setNewList(durClasses.map { DigestItem(it) }, false)
        // In edit mode, rows whose fare is among the voucher's classes are pre-checked. This must
        // run after setNewList so the items exist, and it sets isSelected on the items directly
        // rather than through the select extension.
        presenter.voucher?.let { voucher ->
            itemAdapter.itemList.items.forEach {
                with(it) {
                    isSelected = voucher.classes.contains(digest.payload as TaxiFare)
                }
            }
        }
        binding.run {
            btnCreate.setOnClickListener { presenter.createTaxiVoucher() }
            btnDelete.setOnClickListener { presenter.deleteTaxiVoucher() }

            serviceRideLimitView.setOnClickListener {
                presenter.showLimitSelection()
            }
            serviceAddDateMainView.setOnClickListener {
                presenter.selectStartDate()
            }
            serviceAddDateReturnView.setOnClickListener {
                presenter.selectEndDate()
            }
            // Each text change is forwarded to onPriceChanged as a string, which is empty when the
            // Editable is null.
            voucherPriseEditTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    presenter.onPriceChanged(s?.toString().orEmpty())
                }
            })
        }
        // Edit mode shows Save and a visible Delete button; create mode shows Buy and hides
        // Delete.
        binding.btnCreate.text = if(presenter.voucher != null)  resourceString(R.string.save) else resourceString(R.string.buy)
        binding.btnDelete.setVisible(presenter.voucher != null)
    }

    override fun close() = dismiss()

    /**
     * Hiding both buttons behind the progress view keeps a second tap from starting another
     * request while one runs.
     */
    override fun showProgress() = binding.run {
        progressView.showView()
        btnCreate.hideView()
        btnDelete.hideView()
    }

    override fun hideProgress() = binding.run {
        progressView.hideView()
        btnCreate.showView()
        // Delete comes back only in edit mode, matching the state set in onViewCreated.
        btnDelete.setVisible(presenter.voucher != null)
    }

    override fun enableButton(enabled: Boolean) {
        binding.btnCreate.run {
            isEnabled = enabled
            setTextColor(
                ResourcesCompat.getColor(resources, R.color.bgBright, null)
            )
        }
    }

    override fun populateRideLimit(limit: TaxiRideLimit) {
        binding.serviceRideLimitView.text = resourceString(limit.nameRes)
    }

    /**
     * Fills the form from an existing voucher. Both dates go to the presenter (end first, then
     * start), its fare classes are appended to selectedItems, and the sum is shown as price text.
     * The start date field is then greyed out and disabled, so only the return date stays
     * editable.
     */
    override fun populateVoucher(voucher: TaxiVoucher) {
        binding.titleView.text = resourceString(R.string.service_voucher_title_edit)
        presenter.setEndDate(voucher.dateTo)
        presenter.setStartDate(voucher.dateFrom)
        voucher.run {
            classes.forEach {
                presenter.selectedItems += it
                presenter.updateSubmitState()
            }
        }
        // Setting the text fires the TextWatcher, so the presenter's summLimit is re-parsed from
        // this formatted string.
        binding.voucherPriseEditTextView.setText(
           String.format(formatPrice(voucher.summ, false))
        )
        binding.serviceAddDateMainView.run {
            isEnabled = false
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.inactiveButton, null))
            )

            setTextColor(
                ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.inactiveButton, null))
            )
        }
        binding.serviceAddDateMainView.text =
            voucher.dateFrom.formatDateWithLocale("dd.MM.yyyy",LocalizedStrings.getCurrentLocale())
        binding.serviceAddDateReturnView.text =
            voucher.dateTo.formatDateWithLocale("dd.MM.yyyy",LocalizedStrings.getCurrentLocale())
        // Goes through viewState, so the ride limit label shows the presenter's current
        // ridesLimit.
        presenter.viewState.populateRideLimit(presenter.ridesLimit)
    }

    override fun populateProfileLabel(phoneNumber: String) =
        binding.profileLabel.run {
            val header = resourceString(R.string.service_yandex_go_profile_label)
            val message = SpannableString.valueOf(listOf(header, phoneNumber).joinToString(": "))
            val color = ContextCompat.getColor(requireContext(), R.color.inactiveButton)
            // The grey span covers the header plus one character, the colon that the ": " join
            // adds. For example, the header "Profile" (7 chars) gives a span of 0..8, and the
            // phone number keeps the default colour.
            message.setSpan(ForegroundColorSpan(color), 0, header.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text = message
        }

    /**
     * A null presenter date sets null text, which leaves that field empty.
     */
    override fun populateDate() {
        binding.serviceAddDateMainView.text =
            presenter.startDate?.formatDateWithLocale("dd.MM.yyyy",LocalizedStrings.getCurrentLocale())
        binding.serviceAddDateReturnView.text =
            presenter.endDate?.formatDateWithLocale("dd.MM.yyyy",LocalizedStrings.getCurrentLocale())
    }

    /**
     * Extension aliases: tripId reads and writes voucherIdB, and userId reads and writes
     * voucherIdA.
     */
    private var TaxiVoucherPresenter.tripId: Long
        get() = voucherIdB
        set(value) { voucherIdB = value }

    private var TaxiVoucherPresenter.userId: Long
        get() = voucherIdA
        set(value) { voucherIdA = value }

    private var TaxiVoucherPresenter.phoneNumber: String
        get() = phoneNumberDelegate.getValue(this, TaxiVoucherPresenter.`$$delegatedProperties`[0]) as String
        set(value) = setPhoneNumber(value)

    /**
     * Launched on presenterScope, so the request is tied to the presenter's lifetime rather than
     * to this sheet's view.
     */
    private fun TaxiVoucherPresenter.createTaxiVoucher() {
        presenterScope.launch(block = RequestTaxiVoucherCoroutine(this, null))
    }

    private fun TaxiVoucherPresenter.deleteTaxiVoucher() {
        // this@deleteTaxiVoucher names the presenter; inside launch's block a bare this would be
        // the coroutine scope.
        presenterScope.launch { TaxiVoucherDeleter(this@deleteTaxiVoucher).delete() }
    }

    /** Opens the ride limit selector on the current limit; the choice comes back as a RideLimitParam. */
    private fun TaxiVoucherPresenter.showLimitSelection() {
        // Shown on childFragmentManager, so the selector is a child of this sheet, under the
        // class's simple name as tag.
        TaxiRideLimitSelectorBottomSheetFragment().apply {
            arguments = bundleOf("ride_limit" to this@showLimitSelection.ridesLimit)
        }.show(childFragmentManager, TaxiRideLimitSelectorBottomSheetFragment::class.java.simpleName)
    }

    /** Opens the calendar for the start date (index 0) within the trip's dates. */
    private fun TaxiVoucherPresenter.selectStartDate() = openCalendar(0, startDate, pickupDate, returnDate)

    /** Opens the calendar for the end date (index 1), not before the start date. */
    private fun TaxiVoucherPresenter.selectEndDate() = openCalendar(1, endDate, startDate ?: pickupDate, returnDate)

    /**
     * Dates are passed as epoch days, or null when unset; for example, 1970-01-02 becomes 1L. The
     * index goes in as multi_point_index, and is_return is true only for index 1.
     */
    private fun openCalendar(index: Int, current: LocalDate?, min: LocalDate?, max: LocalDate?) {
        CalendarSelectorBottomSheetFragment().apply {
            arguments = bundleOf(
                "default_date" to current?.toEpochDay(),
                "min_date" to min?.toEpochDay(),
                "max_date" to max?.toEpochDay(),
                "service_type" to ServiceType.UNKNOWN,
                "is_return" to (index == 1),
                "multi_point_index" to index
            )
        }.show(childFragmentManager, CalendarSelectorBottomSheetFragment::class.java.name)
    }

    /** The typed limit: spaces dropped and a comma read as a dot; an unparseable text clears it. */
    private fun TaxiVoucherPresenter.onPriceChanged(text: String) {
        // For example, "1 234,50" becomes "1234.50" and then 1234.5, while an empty text gives
        // null.
        summLimit = text.filterNot { it.isWhitespace() }.replace(',', '.').toDoubleOrNull()
        updateSubmitState()
    }

    companion object {
        @JvmField
        val `$$delegatedProperties`: Array<KProperty<Any?>> = emptyArray()
    }
}
