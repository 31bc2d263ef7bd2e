/*
 * Runs the view side of a Moxy MVP checkout screen for one air-ticket variant. onCreate copies the
 * launch arguments into the injected presenter and builds the list adapters, including a
 * single-choice fare selection. onViewCreated attaches those adapters to their lists and wires the
 * click listeners. The presenter then drives the screen through the AviaCheckoutView callbacks to
 * fill the header, dates, trip digest, analytics, fares and passengers. User actions go back to
 * the presenter or open child sheets and dialogs through childFragmentManager. Many callbacks read
 * presenter.viewModelState directly, so the presenter must have stored its state before it calls
 * them.
 */
package ru.cybenia.app.ui.fragment.variant.avia.checkout

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.company.analytic.CompanyAnalyticItem as CompanyAnalyticsItem
import app.company.analytic.CompanyAnalyticTextItem as CompanyAnalyticsTextItem

import app.avia.adapter.AviaFareItem
import app.avia.adapter.AviaLogoItem
import app.avia.adapter.AviaVariantDirectionItem

import app.ui.bottomsheet.BaseFragment

import app.binding2.DateRangeBinding
import app.binding2.FragmentVariantAviaCheckoutBinding
import app.binding2.TripCompanyAnalyticsBinding
import bindings.TripDigestBinding

import delegates.FastAdapterDelegate

import com.mikepenz.fastadapter.select.SelectExtension

import app.ui.avia2.AviaCheckoutRefreshAction
import app.ui.avia2.AviaDuplicateResultHandler
import app.ui.avia2.AviaFlightDetailsAction
import app.ui.avia2.AviaPassengerSelectListener

import avia.checkout.AviaCheckoutView

import app.ui.click2.ActionClickListener
import clicks.BookClickListener

import dateclicks.DateClickListener

import app.update.formatDate
import app.update.formatDateTime

import app.ui.decoration.SpacingItemDecoration

import app.core.AnalyticsHolder
import app.core.EventHolder
import app.core.InterceptorChain

import caltevex.CalteVexModel

import app.ui.duplicatetravel.DuplicateTravelDialog

import listeners.FragmentActionClickListener

import fragments.instantiateFragment

import hooks.ClickHandler

import insets.applyInsets

import java.math.BigDecimal
import java.time.LocalDate

import moxy.presenter.InjectPresenter

import app.passenger.ui.PassengerEditItem

import delegates.ItemAdapterDelegate
import app.module.SearchParam

import ru.cybenia.app.R
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.variant.avia.AviaFare
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.domain.model.variant.avia.AviaVariantDirection
import ru.cybenia.app.domain.model.variant.avia.AviaWayType
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter
import ru.cybenia.app.ui.fragment.profile.old.ProfileDocumentsEditorFragment
import ru.cybenia.app.ui.fragment.selector.CompanyAnalyticsFieldSelectorFragment
import ru.cybenia.app.ui.fragment.selector.DocumentSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.PreApprovedTripSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment

import screens.createFragmentScreen

import com.mikepenz.fastadapter.IItem

import viewbinding.viewBinding

import viewutils.enableAll

import extensions.setVisible
import ru.cybenia.app.ui.fragment.variant.*

class AviaVariantCheckoutFragment : BaseFragment(R.layout.fragment_variant_avia_checkout), AviaCheckoutView {

    // INSTANCE holds the companion object itself, not a fragment instance.
    companion object { @JvmField val INSTANCE = this }

    // Assigned by the PresentersBinder class, which creates a new AviaVariantCheckoutPresenter; as
    // a lateinit it throws if read before that assignment.
    @InjectPresenter
    lateinit var presenter: AviaVariantCheckoutPresenter

    // Bound from the fragment's view with FragmentVariantAviaCheckoutBinding::bind, so it is only
    // usable once that view exists.
    private val binding by viewBinding(FragmentVariantAviaCheckoutBinding::bind)

    // Each list pairs an item adapter with a FastAdapter built around it: the FastAdapter is set
    // on the RecyclerView, and setNewList calls go to the item adapter.
    private val segmentItemAdapter by ItemAdapterDelegate<AviaVariantDirectionItem>()
    private val segmentFastAdapter by FastAdapterDelegate<AviaVariantDirectionItem> { segmentItemAdapter }

    private val passengerItemAdapter by ItemAdapterDelegate<PassengerEditItem>()
    private val passengerFastAdapter by FastAdapterDelegate<PassengerEditItem> { passengerItemAdapter }

    // Typed as a general IItem because this list mixes text analytics items and list analytics
    // items.
    private val analyticsItemAdapter by ItemAdapterDelegate<IItem<out RecyclerView.ViewHolder>>()
    private val analyticsFastAdapter by FastAdapterDelegate<IItem<out RecyclerView.ViewHolder>> { analyticsItemAdapter }

    private val fareItemAdapter by ItemAdapterDelegate<AviaFareItem>()
    private val fareFastAdapter by FastAdapterDelegate<AviaFareItem> { fareItemAdapter }

    // Receives one logo item per distinct airline in populateVariant.
    private val logoAdapter by ItemAdapterDelegate<AviaLogoItem>()

    // Created in onCreate; populateFares uses it, so fares must not be populated before onCreate
    // has run.
    private lateinit var fareSelector: SelectExtension<AviaFareItem>

    override fun getWindowMode(): BaseFragment.WindowMode = BaseFragment.WindowMode.FULLSCREEN
    override fun getBackgroundColor(): Int = R.color.bgBright

    fun getAnalyticsBinding(): TripCompanyAnalyticsBinding = binding.analyticsCardView
    fun getDatesBinding(): DateRangeBinding = binding.datesCardView
    fun getTripDigestBinding(): TripDigestBinding = binding.tripDigestCardView

    // Hides both the loading view and the booking overlay, then refreshes the system bars;
    // showBookingProgress also refreshes them after it shows the overlay.
    override fun hideProgress() {
        binding.progressView.hide()
        binding.bookingProgressView.hide(false)
        updateSystemBars()
    }

    // The flag is not read: this always shows progressView, and hiding is done only by
    // hideProgress.
    override fun showProgress(show: Boolean) {
        binding.progressView.show(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "filtering", "variant_directions" or "avia_variant" fails on !!, and a missing
        // "price" fails on the cast. Missing longs become 0 and a missing "is_international"
        // becomes false; for example, with no "fare_id" the fareId is 0.
        val params = requireArguments()
        presenter.tripId = params.getLong("trip_id")
        presenter.filtering = params.getParcelable<AviaTicketFilter>("filtering")!!
        presenter.variantId = params.getLong("variant_id")
        presenter.fareId = params.getLong("fare_id")
        presenter.directions = params.getParcelableArrayList<AviaVariantDirection>("variant_directions")!!
        presenter.price = params.getSerializable("price") as BigDecimal
        presenter.isInternational = params.getBoolean("is_international")
        presenter.aviaVariant = params.getParcelable<AviaVariant>("avia_variant")!!
        segmentFastAdapter.apply {
            attachDefaultListeners = true
            // A tap on a segment's segmentRootView is routed to AviaFlightDetailsAction.
            addEventHook(ClickHandler(R.id.segmentRootView, AviaFlightDetailsAction(this@AviaVariantCheckoutFragment)))
        }
        passengerFastAdapter.attachDefaultListeners = true
        fareFastAdapter.attachDefaultListeners = true
        // Single selection of a fare
        fareSelector = SelectExtension(fareFastAdapter).apply {
            isSelectable = true
            // With multiSelect and allowDeselection both off, tapping another fare replaces the
            // current one and tapping the selected fare keeps it, so once a fare is chosen exactly
            // one stays selected.
            multiSelect = false
            allowDeselection = false
            // selectWithItemUpdate redraws the affected items, so their selected state shows at
            // once.
            selectWithItemUpdate = true
            // Every selection change is passed to AviaPassengerSelectListener together with this
            // fragment.
            selectionListener = AviaPassengerSelectListener(this@AviaVariantCheckoutFragment)
        }
        // The selection extension only works once it has been added to the adapter; this is done
        // here, before any fare items exist.
        fareFastAdapter.addExtension(fareSelector)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyInsets(true, false)
        setupInsets(view, binding.aviaVariantContainer)
        // The adapters come from onCreate; they are attached here because the views exist only
        // after onCreateView.
        binding.aviaVariantSegmentListView.adapter = segmentFastAdapter
        getAnalyticsBinding().tripCompanyAnalyticsListView.apply {
            adapter = analyticsFastAdapter
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
        }
        binding.variantPassengersContainer.passengersList.apply {
            adapter = passengerFastAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    R.dimen.baseline_grid_10dp,
                    1
                )
            )
        }
        binding.aviaTariffsListView.apply {
            adapter = fareFastAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    R.dimen.baseline_grid_10dp,
                    1
                )
            )
        }
        // The responsible-person row and the change button use the same listener with code 7, so
        // both trigger the same action.
        getTripDigestBinding().responsiblePersonContainer.setOnClickListener(ActionClickListener(this, 7))
        getTripDigestBinding().changeButton.setOnClickListener(ActionClickListener(this, 7))
        binding.variantBookButton.setOnClickListener(BookClickListener(this, 8))
        // Results posted under "duplicate_key" are handled by AviaDuplicateResultHandler.
        setFragmentResultListener("duplicate_key", AviaDuplicateResultHandler(this))
        // The two date fields use different listener types, DateClickListener with 8 and
        // FragmentActionClickListener with 3.
        getDatesBinding().firstDateView.setOnClickListener(DateClickListener(this, 8))
        getDatesBinding().secondDateView.setOnClickListener(FragmentActionClickListener(this, 3))
        binding.toolbar.apply {
            additionalButtonVisible = true
            dividerVisible = false
            setTitle(R.string.service_registration)
            // The navigation icon runs AviaCheckoutRefreshAction instead of a plain back step.
            setNavigationOnClickListener(AviaCheckoutRefreshAction(this@AviaVariantCheckoutFragment))
        }
    }

    // Only the company name is shown; companyId and propertyId are not used here.
    override fun populateCompany(companyId: Long, companyName: String, propertyId: Int) {
        getTripDigestBinding().companyNameView.text = companyName
    }

    override fun openAcceptationDialog(duplicates: List<CalteVexModel>) {
        // The progress is hidden first, so the dialog does not appear over a running spinner.
        hideProgress()
        // The duplicates list reaches the dialog under "duplicate_bundle_key", and the dialog's
        // class name doubles as its tag for the lookup below.
        val args = arrayOf("duplicate_bundle_key" to duplicates)
        val tag = DuplicateTravelDialog::class.simpleName
        // A dialog left from an earlier call is removed before showing a new one
        childFragmentManager.findFragmentByTag(tag)?.let { existing ->
            childFragmentManager.beginTransaction().remove(existing).commit()
        }
        (instantiateFragment(
            DuplicateTravelDialog::class,
            childFragmentManager.fragmentFactory,
            requireContext().classLoader,
            bundleOf(*args)
        ) as DuplicateTravelDialog).show(childFragmentManager, tag)
    }

    override fun scrollToPassengers(smooth: Boolean) {
        // A smooth scroll goes to the top of the passengers block over 300 ms. Otherwise the
        // scroll view jumps straight to its bottom.
        if (smooth) {
            val top = binding.variantPassengersContainer.root.top
            binding.nestedScrollView.smoothScrollTo(0, top, 300)
        } else {
            binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun showDatePicker(show: Boolean) {
        getDatesBinding().root.setVisible(show)
    }

    override fun populateTripDates(dateFrom: LocalDate?, dateTo: LocalDate?) {
        // Dates use the day.month.four-digit-year pattern; a null date sets null text, which
        // leaves the field empty.
        getDatesBinding().firstDateView.text = dateFrom?.formatDate("dd.MM.yyyy")
        getDatesBinding().secondDateView.text = dateTo?.formatDate("dd.MM.yyyy")
    }

    override fun enableTripFields() {
        // Enables every child of the trip digest and analytics cards.
        getTripDigestBinding().root.enableAll()
        getAnalyticsBinding().root.enableAll()
    }

    override fun showPreapprovalFields(list: List<TripPreApproved>) {
        // An empty list gets the no-approved-trips hint and no trip selector. A non-empty list
        // gets the selection hint and a selector.
        val hint = if (list.isNotEmpty()) R.string.trip_creation_trip_select_hint else R.string.trip_creation_no_approved_trips
        binding.preapprovalView.apply {
            // The view is reset before it is refilled, so values from an earlier call do not carry
            // over; a null company name is shown as an empty string.
            reset()
            companyName = presenter.viewModelState.companyName ?: ""
            tripSelectorHint = hint
            showSelectTrip = list.isNotEmpty()
            setNewBalanceView(presenter.viewModelState.selectedPreApprovedTrip, presenter.getCurrencySymbol())
            // The sheet's arguments are built when the selector is clicked, so they carry the
            // selected trip at that moment rather than at setup.
            onTripSelectorClickListener = {
                val args = bundleOf(
                    "trip" to list,
                    "selected_trip" to presenter.viewModelState.selectedPreApprovedTrip
                )
                val tag = PreApprovedTripSelectorBottomSheetFragment::class.simpleName
                (instantiateFragment(
                    PreApprovedTripSelectorBottomSheetFragment::class,
                    childFragmentManager.fragmentFactory,
                    requireContext().classLoader,
                    args
                ) as PreApprovedTripSelectorBottomSheetFragment).show(childFragmentManager, tag)
            }
        }
    }

    // The balance is read from presenter.viewModelState, not from selectedTrip, so the presenter
    // must store the selection before it calls this method.
    override fun populatePreApprovedTrip(selectedTrip: TripPreApproved?) {
        binding.preapprovalView.setNewBalanceView(
            presenter.viewModelState.selectedPreApprovedTrip,
            presenter.getCurrencySymbol()
        )
    }

    override fun populateAnalytics(analytics: List<CompanyAnalytic>) {
        // Each analytic becomes a free-text item or a pick-list item, depending on its fieldType.
        val items = analytics.map {
            when (it.fieldType) {
                // Typed text is sent straight to the presenter with listId -1 when it is blank and
                // 0 otherwise; for example, "  " gives -1.
                CompanyAnalytic.FieldType.STRING -> CompanyAnalyticsTextItem(it) { id, text ->
                    val field = CompanyAnalyticSelection(
                        analyticId = id, analyticValue = text,
                        listId = if (text.isBlank()) -1L else 0L
                    )
                    presenter.onAnalyticSelected(field)
                }
                // A list analytic opens a selector sheet seeded with its id, title, options and
                // current choice.
                CompanyAnalytic.FieldType.LIST -> CompanyAnalyticsItem(it) { analyticId, title, values, fieldId, value ->
                    val args = bundleOf(
                        "analytic_id" to analyticId,
                        "analytic_name" to title,
                        "analytic_fields" to values,
                        "selected_field" to fieldId,
                        "field_value" to value
                    )
                    val tag = CompanyAnalyticsFieldSelectorFragment::class.simpleName
                    (instantiateFragment(
                        CompanyAnalyticsFieldSelectorFragment::class,
                        childFragmentManager.fragmentFactory,
                        requireContext().classLoader,
                        args
                    ) as CompanyAnalyticsFieldSelectorFragment).show(childFragmentManager, tag)
                }
            }
        }
        // When the list is empty, both the list and its card are hidden.
        analyticsItemAdapter.setNewList(items)
        getAnalyticsBinding().tripCompanyAnalyticsListView.setVisible(analytics.isNotEmpty())
        getAnalyticsBinding().root.setVisible(analytics.isNotEmpty())
    }

    override fun populateFares(fares: List<AviaFare>) {
        fareItemAdapter.setNewList(fares.map {
            // Every fare item gets the passenger count; a null passengers list fails on !!, so
            // passengers must be in the state before fares arrive.
            AviaFareItem(it, presenter.getCurrencySymbol(), presenter.viewModelState.passengers?.size!!)
        })
        // The selection is restored by matching presenter.selectedTripId against the fare
        // identifiers. The first true fires the selection listener, as a user tap would, and the
        // second respects the selectable flag.
        presenter.selectedTripId?.let { fareSelector.selectByIdentifier(it, true, true) }
    }

    override fun populatePassengerContainers(passengers: List<Passenger>) {
        // Each passenger item carries three callbacks: one to edit the profile, one for documents
        // and one for the policy-restrictions tooltip.
        passengerItemAdapter.setNewList(passengers.mapIndexed { index, passenger ->
            PassengerEditItem(
                passenger,
                editPassengerAction = { _, item ->
                    router.navigateTo(
                        profileEditArgs(
                            userId = (item.model as Passenger?)?.passengerId,
                            host = true,
                            isCandidate = false,
                            companyId = presenter.viewModelState.companyId,
                            companyName = presenter.viewModelState.companyName,
                        )
                    )
                },
                documentAction = { item ->
                    val documents = passenger.documents
                    if (documents.isNotEmpty()) {
                        // The documents come from the captured passenger, while the ids are read
                        // from the item's model through a nullable cast.
                        val args = bundleOf(
                            "user_id" to (item.model as Passenger?)?.passengerId,
                            "documents_list" to documents,
                            "key_selected_document" to (item.model as Passenger?)?.selectedDocument,
                            "country_list" to presenter.countryList,
                            "avail_document_types" to presenter.availableDocumentTypes.map { type -> type.id }
                        )
                        val tag = DocumentSelectorBottomSheetFragment::class.simpleName
                        (instantiateFragment(
                            DocumentSelectorBottomSheetFragment::class,
                            childFragmentManager.fragmentFactory,
                            requireContext().classLoader,
                            args
                        ) as DocumentSelectorBottomSheetFragment).show(childFragmentManager, tag)
                    } else {
                        // Listen for the documents created in the editor before opening it
                        presenter.eventBus.unsubscribe(presenter.documentListener)
                        // The listener is removed first, so a repeated tap does not subscribe it a
                        // second time.
                        presenter.eventBus.subscribe(SearchParam.NoArgsParam6::class, presenter.documentListener)
                        val countryList = presenter.countryList
                        router.navigateTo(
                            createFragmentScreen(
                                ProfileDocumentsEditorFragment::class,
                                "user_id" to passenger.passengerId,
                                "country_list" to countryList,
                                "is_from_service" to true
                            )
                        )
                    }
                },
                tooltipAction = {
                    val args = bundleOf("travel_policy" to passenger.alleVoRestrictions)
                    val tag = AlleVoViolationsBottomSheetFragment::class.simpleName
                    (instantiateFragment(
                        AlleVoViolationsBottomSheetFragment::class,
                        childFragmentManager.fragmentFactory,
                        requireContext().classLoader,
                        args
                    ) as AlleVoViolationsBottomSheetFragment).show(childFragmentManager, tag)
                }
            )
        })
    }

    override fun populateVariant(name: String, directions: List<AviaVariantDirection>, cost: BigDecimal) {
        // One-way shows the first departure day, such as "05.03". Other trips show the first
        // departure to the last arrival, such as "05.03 - 12.03". An empty list clears the one-way
        // text, while joinToString writes "null" for a missing end.
        val dates = if (presenter.viewModelState.wayType == AviaWayType.ONE_WAY) {
            directions.firstOrNull()?.departureDate?.formatDateTime("dd.MM")
        } else {
            val start = directions.firstOrNull()?.departureDate?.formatDateTime("dd.MM")
            val end = directions.lastOrNull()?.arrivalDate?.formatDateTime("dd.MM")
            listOf(start, end).joinToString(" - ")
        }
        // The name is wrapped in bold tags and parsed as HTML, so any markup in the name is
        // interpreted too.
        binding.travelTitleView.text = HtmlCompat.fromHtml("<b>$name</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.travelDateView.text = dates
        segmentItemAdapter.setNewList(directions.map { AviaVariantDirectionItem(it) })
        // Segments are gathered from all directions, and distinctBy keeps the first segment of
        // each airline, so a repeated airline gets one logo.
        val segments = directions.flatMap { it.segments }
        logoAdapter.setNewList(segments.distinctBy { it.airline }.map { AviaLogoItem(it.airlineSquareImageUrl) })
    }

    override fun showBookingProgress() {
        val progress = binding.bookingProgressView
        progress.show(false)
        updateSystemBars()
        // launchWhenResumed suspends until the fragment is resumed and is cancelled when its
        // lifecycle is destroyed, so the countdown only runs while the screen is visible.
        lifecycleScope.launchWhenResumed {
            progress.startCountDown()
        }
    }

    override fun updateAnalytic(selection: CompanyAnalyticSelection) {
        // Items are found by analyticId; if no item has that id, nothing changes.
        analyticsFastAdapter.getItemById(selection.analyticId)?.first?.apply {
            when (this) {
                is CompanyAnalyticsItem -> {
                    // A list item needs a full data-set notification to show the new choice. A
                    // text item only gets its value updated, without any notification.
                    selectedListId = selection.listId
                    analyticsFastAdapter.notifyAdapterDataSetChanged()
                }
                is CompanyAnalyticsTextItem -> currentValue = selection.analyticValue
            }
        }
    }

    override fun updateResponsiblePerson(responsiblePerson: UserProfile) {
        // The row is enabled only when the lock flag is exactly false, so a null flag also
        // disables it; when the flag is true, the field's drawables are cleared as well.
        getTripDigestBinding().responsiblePersonContainer.isEnabled = presenter.responsiblePersonLockedEnabled == false
        with(getTripDigestBinding()) {
            fioView.text = responsiblePerson.fio
            if (presenter.responsiblePersonLockedEnabled == true) {
                fioView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            initialsView.text = responsiblePerson.userInitialsFirstLetter
            initialsView.setBackgroundResource(responsiblePerson.gender.background)
        }
    }

    override fun onCreated() {
        // Closes this screen once the presenter reports it is done.
        router.exit()
    }
}
