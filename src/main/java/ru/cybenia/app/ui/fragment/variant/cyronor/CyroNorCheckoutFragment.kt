/*
 * Builds the booking checkout screen. The Moxy presenter drives the screen by calling the
 * TripDetailsView methods, which fill the layout from the booking parameters and the presenter's
 * trip details. User actions go back to the presenter, open child bottom sheets, or navigate
 * through viewModel. Two item adapters hold the passenger rows and the analytics rows, and
 * countDownJob tracks the booking countdown. onCreate must copy the trip id and booking parameters
 * from the arguments into the presenter before the presenter needs them.
 */
package ru.cybenia.app.ui.fragment.variant.cyronor

import com.mikepenz.fastadapter.FastAdapter.Companion.with as wrapWithFastAdapter
import app.company.analytic.CompanyAnalyticItem
import app.company.analytic.CompanyAnalyticTextItem
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import pelroria.CyroNorCheckoutAction
import app.ui.bottomsheet.BaseFragment
import app.ui.bottomsheet.BaseFragment.WindowMode
import listeners.FragmentActionClickListener
import com.mikepenz.fastadapter.IItem
import databinding.FragmentAeroExpressCheckoutBinding
import app.ui.click2.ActionClickListener
import app.ui.click2.ClickHandler
import app.update.formatTemporal
import app.ui.decoration.SpacingItemDecoration
import delegates.ItemAdapterDelegate
import delegates.LazyProperty as LazyDelegate
import trips.list.ClickHandler as IndexedClickListener
import fragments.instantiateFragment
import html.toHtml as fromHtml
import moxy.presenter.InjectPresenter
import app.module.SearchParam.NoArgsParam6 as OnBackFromProfileEvent
import ru.cybenia.app.ui.fragment.variant.cyronor.CyroNorNavFactory as FragmentNavFactory
import ru.cybenia.app.ui.fragment.variant.cyronor.passengerEditItem as PassengerEditItem
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.params.CyroNorFilter
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter
import ru.cybenia.app.ui.fragment.profile.old.ProfileDocumentsEditorFragment
import ru.cybenia.app.ui.fragment.selector.CompanyAnalyticsFieldSelectorFragment
import ru.cybenia.app.ui.fragment.selector.DocumentSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.PreApprovedTripSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment
import navigation.fragmentScreen
import ru.cybenia.app.ui.fragment.variant.*
import viewutils.enableAll as enable
import app.task.formatPrice
import app.task.getFormattedString
import viewbinding.viewBinding
import app.tripdetails.TripDetailsView
import extensions.setVisible
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Checkout screen for an CyroNor booking. It renders what the presenter pushes through
 * TripDetailsView and hands user actions back to the presenter.
 */
class CyroNorCheckoutFragment : BaseFragment(R.layout.fragment_aero_express_checkout), TripDetailsView {

    /**
     * The binder class below assigns this field, using an instance that Moxy asks it to create.
     */
    @InjectPresenter
    lateinit var presenter: CyroNorCheckoutPresenter

    override fun getBackgroundColor(): Int = R.color.bgBright
    override fun getWindowMode() = WindowMode.FULLSCREEN

    /**
     * Binds the layout to the fragment's root view, so it can only be used while the view exists.
     */
    private val binding by viewBinding(FragmentAeroExpressCheckoutBinding::bind)

    /**
     * Holds the passenger rows. The FastAdapter below wraps it lazily and is attached in
     * bindRecyclerView.
     */
    private val passengerItemAdapter by ItemAdapterDelegate<IItem<*>>()
    private val passengerFastAdapter by LazyDelegate { wrapWithFastAdapter(passengerItemAdapter) }

    /**
     * Holds the analytics rows, which populateAnalytics replaces and updateAnalytic finds by
     * identifier.
     */
    private val analyticsItemAdapter by ItemAdapterDelegate<IItem<*>>()
    private val analyticsFastAdapter by LazyDelegate { wrapWithFastAdapter(analyticsItemAdapter) }

    /**
     * Holds the running countdown so that showBookingProgress can cancel it before starting a new
     * one.
     */
    private var countDownJob: Job? = null

    /**
     * Attaches each adapter to its list and adds the same spacing decoration to both lists.
     */
    override fun bindRecyclerView(bookingParams: CyroNorFilter) = with(binding) {
        with(variantPassengersContainer.recyclerView) {
            adapter = passengerFastAdapter
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
        }
        with(analyticsCardView.tripCompanyAnalyticsListView) {
            adapter = analyticsFastAdapter
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
        }
    }

    override fun bindTripDetails(bookingParams: CyroNorFilter) = with(binding) {

        val passengerCount = bookingParams.passengers.size

        tvTitleDate.text = getFormattedString(R.string.aero_express_service_title_date, bookingParams.formattedDate)

        tripDetails.run {
            tvFare.text = bookingParams.fareInfo
            tvDescription.text = bookingParams.travelDescription.fromHtml()
        }

        // The total is the price per passenger times the number of passengers. For example, a
        // price of 10.5 with 2 passengers gives 21.0, which goes to BigDecimal through its string
        // form "21.0".
        val totalFare = bookingParams.price.toDouble() * passengerCount
        variantCostView.text = presenter.currencySymbol().let { currency ->
            formatPrice(BigDecimal(totalFare.toString()), false).let { formattedPrice ->
                if (currency == "$") {
                    getFormattedString(R.string.price_formatted_no_white_space, currency, formattedPrice)
                } else {
                    getFormattedString(R.string.price_formatted, formattedPrice, currency)
                }
            }
        }
    }

    override fun showDatePicker(show: Boolean) = with(binding) {
        datesCardView.root.setVisible(show)
    }

    /**
     * A null date gives null text, which clears that date field.
     */
    override fun populateTripDates(dateFrom: LocalDate?, dateTo: LocalDate?) = with(binding) {
        datesCardView.run {
            firstDateView.text = dateFrom?.formatTemporal("dd.MM.yyyy")
            secondDateView.text = dateTo?.formatTemporal("dd.MM.yyyy")
        }
    }

    override fun populateCompany(companyId: Long, companyName: String, tripType: Int) = with(binding) {
        tripDigestCardView.companyNameView.text = companyName
    }

    /**
     * Turns each analytic into a row based on its field type. Free-text fields report changes
     * straight to the presenter, and list fields open a selector sheet.
     */
    override fun populateAnalytics(analytics: List<CompanyAnalytic>) = with(binding) {
        val items = analytics.map { analytic ->
            when (analytic.fieldType) {
                CompanyAnalytic.FieldType.STRING -> CompanyAnalyticTextItem(analytic) { analyticId, text ->
                    presenter.onAnalyticChanged(
                        CompanyAnalyticSelection(
                            analyticId = analyticId,
                            analyticValue = text,
                            listId = if (text.isBlank()) -1L else 0L
                        )
                    )
                }
                // Opens the field selector as a child bottom sheet, passing the analytic id,
                // title, values, current selection and value. The class's qualified name serves as
                // its tag.
                CompanyAnalytic.FieldType.LIST -> CompanyAnalyticItem(analytic) { analyticId, title, values, selectedField, value ->
                    (instantiateFragment(
                        CompanyAnalyticsFieldSelectorFragment::class,
                        childFragmentManager.fragmentFactory,
                        requireContext().classLoader,
                        bundleOf(
                            "analytic_id" to analyticId,
                            "analytic_name" to title,
                            "analytic_fields" to values,
                            "selected_field" to selectedField,
                            "field_value" to value
                        )
                    ) as CompanyAnalyticsFieldSelectorFragment)
                        .show(childFragmentManager, CompanyAnalyticsFieldSelectorFragment::class.qualifiedName)
                }
            }
        }
        // Replaces all rows. When the list is empty, both the list and its card are hidden.
        analyticsItemAdapter.set(items)
        analyticsCardView.tripCompanyAnalyticsListView.setVisible(analytics.isNotEmpty())
        analyticsCardView.root.setVisible(analytics.isNotEmpty())
    }


    override fun updateAnalytic(selection: CompanyAnalyticSelection) {
        // Looks the row up by the analytic id used as its item identifier. If no row has that id,
        // nothing changes.
        when (val item = analyticsFastAdapter.getItemById(selection.analyticId)?.first) {
            is CompanyAnalyticItem -> {
                // For list rows, the list id becomes the selected index, and a full adapter
                // refresh redraws the row. Text rows only get their stored value updated, without
                // any adapter notification.
                item.selectedFieldIndex = selection.listId
                analyticsFastAdapter.notifyAdapterDataSetChanged()
            }
            is CompanyAnalyticTextItem -> {
                item.currentValue = selection.analyticValue
            }
        }
    }

    override fun updateResponsiblePerson(responsiblePerson: UserProfile) = with(binding) {
        tripDigestCardView.run {
            // The change button is enabled only when responsiblePersonEnabled is exactly false, so
            // both null and true leave it disabled.
            changeButton.isEnabled = presenter.responsiblePersonEnabled == false
            fioView.run {
                text = responsiblePerson.fio
                // The compound drawables are cleared only when the flag is exactly true.
                if (presenter.responsiblePersonEnabled == true) {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
            initialsView.run {
                text = responsiblePerson.userInitialsFirstLetter
                setBackgroundResource(responsiblePerson.gender.background)
            }
        }
    }

    override fun populatePreApprovedTrip(trip: TripPreApproved?) = with(binding) {
        // Binds the approval from the presenter's currently selected pre-approved trip, together
        // with the currency symbol.
        preapprovalView.bindApproval(presenter.getTripDetails().selectedPreApprovedTrip, presenter.currencySymbol())
    }

    override fun showPreapprovalFields(list: List<TripPreApproved>) = with(binding) {
        // Picks the hint from whether any pre-approved trips exist. With an empty list, the
        // selector is also disabled further down.
        val hint = if (list.isNotEmpty()) {
            R.string.trip_creation_trip_select_hint
        } else {
            R.string.trip_creation_no_approved_trips
        }

        preapprovalView.run {
            showWithDelay()
            setCompanyName(presenter.getTripDetails().companyName.orEmpty())
            setTripSelectorHint(hint)
            bindApproval(presenter.getTripDetails().selectedPreApprovedTrip, presenter.currencySymbol())
            setTripSelectorEnabled(list.isNotEmpty())
            // The selector sheet receives the whole trip list and the current selection.
            setOnTripSelectorClickListener {
                (instantiateFragment(
                    PreApprovedTripSelectorBottomSheetFragment::class,
                    childFragmentManager.fragmentFactory,
                    requireContext().classLoader,
                    bundleOf(
                        "trip" to list,
                        "selected_trip" to presenter.getTripDetails().selectedPreApprovedTrip
                    )
                ) as PreApprovedTripSelectorBottomSheetFragment)
                    .show(childFragmentManager, PreApprovedTripSelectorBottomSheetFragment::class.qualifiedName)
            }
        }
    }

    override fun populatePassengerContainers(bookingParams: CyroNorFilter) {

        // Maps each passenger to one editable row with three callbacks: the passenger click opens
        // the profile editor, the document click picks or creates a document, and the spinner
        // click shows the policy violations.
        val items = bookingParams.passengers.map { passenger ->
            PassengerEditItem(
                passenger = passenger,
                onPassengerClick = { _, item ->
                    viewModel.replaceWith(
                        FragmentNavFactory.profileEditArgs(
                            userId = item.passenger?.passengerId,
                            navFromVariant = true,
                            primary = false,
                            company = presenter.getTripDetails().companyId,
                            companyName = presenter.getTripDetails().companyName
                        )
                    )
                },
                onAddDocumentClick = { item ->
                    val documents = item.passenger?.documents.orEmpty()
                    if (documents.isNotEmpty()) {
                        (instantiateFragment(
                            DocumentSelectorBottomSheetFragment::class,
                            childFragmentManager.fragmentFactory,
                            requireContext().classLoader,
                            bundleOf(
                                "user_id" to item.passenger?.passengerId,
                                "documents_list" to documents,
                                "key_selected_document" to item.passenger?.selectedDocument,
                                "country_list" to presenter.countryList,
                                "avail_document_types" to DocumentType.internal().map { it.id }
                            )
                        ) as DocumentSelectorBottomSheetFragment)
                            .show(childFragmentManager, DocumentSelectorBottomSheetFragment::class.qualifiedName)
                    } else {
                        // Unregistering first means the listener is subscribed to the
                        // back-from-profile event only once, however many times this branch runs.
                        with(presenter) {
                            eventBus().unregister(listener)
                            eventBus().register(OnBackFromProfileEvent::class, listener)
                        }
                        // Uses the passengerId of the passenger captured by this map step, not of
                        // the clicked item.
                        viewModel.replaceWith(
                            fragmentScreen(
                                ProfileDocumentsEditorFragment::class,
                                "user_id" to passenger.passengerId,
                                "country_list" to presenter.countryList,
                                "is_from_service" to true
                            )
                        )
                    }
                },
                onSpinnerClick = {
                    (instantiateFragment(
                        AlleVoViolationsBottomSheetFragment::class,
                        childFragmentManager.fragmentFactory,
                        requireContext().classLoader,
                        bundleOf("travel_policy" to it.alleVoRestrictions)
                    ) as AlleVoViolationsBottomSheetFragment)
                        .show(childFragmentManager, AlleVoViolationsBottomSheetFragment::class.qualifiedName)
                },
            )
        }
        passengerItemAdapter.set(items)
    }

    /**
     * Re-enables every view inside the trip digest card and the analytics card.
     */
    override fun enableTripFields() {
        binding.tripDigestCardView.root.enable()
        binding.analyticsCardView.root.enable()
    }

    override fun showBookingProgress() {
        binding.bookingProgressView.run {
            show()
            // The countdown runs in the view's lifecycleScope, so it is cancelled with the
            // view; a previous countdown is cancelled before a new one starts.
            countDownJob?.cancel()
            countDownJob = viewLifecycleOwner.lifecycleScope.launch { startCountDown() }
        }
    }

    override fun hideBookingProgress() {
        binding.bookingProgressView.hide()
    }

    override fun showProgress() {
        binding.progressView.run { show() }
    }

    /**
     * Also hides the booking progress, so one call clears both indicators.
     */
    override fun hideProgress() {
        binding.progressView.hide()
        hideBookingProgress()
    }

    /**
     * Publishes the order-created flag under the listener key before navigating back to the root
     * screen, so the result is already set when earlier screens reappear.
     */
    override fun onCreated() {
        setFragmentResult(KEY_ORDER_CREATED_LISTENER, bundleOf(KEY_ORDER_CREATED to true))
        viewModel.navigateBackToRoot()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the presenter's fields are left unset. With arguments but no booking
        // parameters, the !! throws.
        arguments?.let { args ->
            presenter.tripId = args.getLong(KEY_TRIP_ID)
            presenter.bookingParams = args.getParcelable(KEY_BOOK_PARAMS)!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.run { setupToolbar(withElevation = true) }
        // Applies the window insets to the bottom cost container, which matters because the window
        // mode is fullscreen.
        applyWindowInsets(view, variantCostContainer)
        toolbar.run {
            setTitle(R.string.ticket_registration)
            setBackButtonVisible(true)
            setNavigationOnClickListener(CyroNorCheckoutAction(this@CyroNorCheckoutFragment))
        }
        datesCardView.run {
            firstDateView.setOnClickListener(ActionClickListener(this@CyroNorCheckoutFragment, 6))
            secondDateView.setOnClickListener(ClickHandler(this@CyroNorCheckoutFragment, 7))
        }
        tripDigestCardView.changeButton.setOnClickListener(IndexedClickListener(this@CyroNorCheckoutFragment, 7))
        variantBookButton.setOnClickListener(FragmentActionClickListener(this@CyroNorCheckoutFragment, 2))
    }

    companion object {

        /**
         * The order-created pair is the key and listener key used for the fragment result set in
         * onCreated.
         */
        private const val KEY_ORDER_CREATED = "key_order_created"
        private const val KEY_ORDER_CREATED_LISTENER = "key_order_created_listener"

        /**
         * These keys are read from the arguments in onCreate.
         */
        private const val KEY_BOOK_PARAMS = "key_booking_params"
        private const val KEY_TRIP_ID = "key_trip_id"

    }
}
