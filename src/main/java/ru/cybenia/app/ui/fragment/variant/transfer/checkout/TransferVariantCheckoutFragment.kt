/*
 * Runs a full-screen form for booking one transfer variant, acting only as the view for its
 * presenter. The opening arguments are handed to the presenter in onCreate. onViewCreated then
 * routes every click and text edit to a presenter method. The presenter calls back through the
 * populate, show and update methods to fill the variant summary, passengers, contact phone, dates,
 * times, company analytics and pre-approval block. Choices are made in bottom sheets and a
 * time-picker dialog, which are opened from here; their results reach the presenter, not this
 * class. Progress overlays are toggled on the presenter's request.
 */
package ru.cybenia.app.ui.fragment.variant.transfer.checkout

import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import app.company.analytic.CompanyAnalyticItem
import app.company.analytic.CompanyAnalyticTextItem
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.bottomsheet.BaseFragment
import coil.load
import coil.transform.CircleCropTransformation
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import contract.TransferVariantCheckoutView
import app.update.formatDate
import app.update.toDateString
import app.ui.decoration.SpacingItemDecoration
import viewbinding.viewBinding
import insets.applyInsets
import extensions.setTextMovingCursor
import fragments.instantiateFragment
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import moxy.presenter.InjectPresenter
import org.koin.android.ext.android.inject
import app.passenger.ui.PassengerEditItem
import phone.PhoneCodeProvider
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentTransferVariantCheckoutBinding
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant
import ru.cybenia.app.domain.model.variant.transfer.TransferVariantPlace
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter
import ru.cybenia.app.ui.fragment.selector.CompanyAnalyticsFieldSelectorFragment
import ru.cybenia.app.ui.fragment.selector.PreApprovedTripSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment
import spans.addRequiredStyle
import extensions.setVisible
import app.task.formatStringRes
import utils.getCountryFlagRes
import utils.getFlagRes
import utils.getPluralString
import extensions.gone
import utils.i18PhoneParams
import app.task.stringRes
import extensions.visible
import android.app.TimePickerDialog
import androidx.fragment.app.DialogFragment
import kotlin.reflect.KClass
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.CountrySelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment

class TransferVariantCheckoutFragment : BaseFragment(R.layout.fragment_transfer_variant_checkout),
    TransferVariantCheckoutView {

    override fun getWindowMode() = BaseFragment.WindowMode.FULLSCREEN
    override fun getBackgroundColor() = R.color.bgBright

    /**
     * The binding is only valid while the view exists, so every populate method assumes the
     * presenter calls it after onViewCreated.
     */
    private val binding by viewBinding(FragmentTransferVariantCheckoutBinding::bind)
    /**
     * Resolved lazily through Koin on first use; it turns a country code into the dialling-code
     * text shown next to the phone field.
     */
    val phoneCodeProvider: PhoneCodeProvider by inject()

    /**
     * Moxy supplies this instance; onCreate writes to it right after super.onCreate, so it must
     * already be injected at that point.
     */
    @InjectPresenter
    lateinit var presenter: TransferVariantCheckoutPresenter

    /**
     * Passenger rows and analytics rows each have their own item adapter wrapped in a FastAdapter;
     * the analytics adapter is public and is also looked up by id in updateAnalytic.
     */
    private val passengerItemAdapter by ItemAdapterDelegate<PassengerEditItem>()
    private val passengerFastAdapter by FastAdapterDelegate { FastAdapter.with(passengerItemAdapter) }
    private val analyticsItemAdapter by ItemAdapterDelegate<IItem<out RecyclerView.ViewHolder>>()
    val analyticsFastAdapter by FastAdapterDelegate { FastAdapter.with(analyticsItemAdapter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // The variant is assigned as nullable, but the filter is forced with !!, so opening
        // without "filtering" throws. A missing "trip_id" yields 0 from getLong.
        presenter.transferVariant = bundle.getParcelable("variant")
        presenter.searchFilter = bundle.getParcelable<TransferSearchFilter>("filtering")!!
        presenter.tripId = bundle.getLong("trip_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.applyInsets(top = true)
            setupContentInsets(view, transferVariantContainer)
            toolbar.apply {
                setBackButtonVisible(true)
                setNavigationOnClickListener {
                    presenter.onCLickBack()
                }
                setDividerVisible(false)
                setTitle(R.string.service_registration)
            }
            containerPhoneCode.setOnClickListener {
                presenter.onPhoneCodeClicked()
            }
            contactPersonView.setOnClickListener {
                presenter.onContactPersonClicked()
            }
            // The responsible-person row lives in the trip digest card, and its enabled state is
            // switched in updateResponsiblePerson.
            getTripDigestBinding().responsiblePersonContainer.setOnClickListener {
                presenter.onResponsiblePersonClicked()
            }
            // The index passed here (0 for the first date/time row, 1 for the second) is the same
            // selectionType that populateDate and populateTime later use to pick which view to
            // fill.
            dateFirstView.setOnClickListener {
                presenter.onDateClicked(0)
            }
            dateSecondView.setOnClickListener {
                presenter.onDateClicked(1)
            }
            // Both fields of the dates card open the same picker, unlike the per-row date views
            // above, which pass an index.
            getDatesBinding().firstDateView.setOnClickListener {
                presenter.onPickDatesClicked()
            }
            getDatesBinding().secondDateView.setOnClickListener {
                presenter.onPickDatesClicked()
            }
            timeFirstView.setOnClickListener {
                presenter.onTimeClicked(0)
            }
            timeSecondView.setOnClickListener {
                presenter.onTimeClicked(1)
            }
            variantBookButton.setOnClickListener {
                presenter.onBookClicked()
            }
            // These listeners fire on every edit, including the programmatic setText and
            // setTextMovingCursor calls in the phone methods below, so the presenter also sees
            // those changes.
            profilePhoneInputView.addTextChangedListener(afterTextChanged = {
                presenter.onPhoneNumberChanged(it.toString())
            })
            startFirstEdit.addTextChangedListener(afterTextChanged = {
                presenter.onStartFirstChanged(it.toString())
            })
            startSecondEdit.addTextChangedListener(afterTextChanged = {
                presenter.onStartSecondChanged(it.toString())
            })
            endFirstEdit.addTextChangedListener(afterTextChanged = {
                presenter.onEndFirstChanged(it.toString())
            })
            endSecondEdit.addTextChangedListener(afterTextChanged = {
                presenter.onEndSecondChanged(it.toString())
            })
            getAnalyticsBinding().tripCompanyAnalyticsListView.run {
                adapter = analyticsFastAdapter
                // The count check stops a second spacing decoration from being stacked when this
                // runs again against a list that already has one.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpacingItemDecoration(
                            requireContext(),
                            R.dimen.baseline_grid_10dp,
                            1
                        )
                    )
                }
            }

            variantPassengersContainer.passengersListView.run {
                adapter = passengerFastAdapter
                if (itemDecorationCount == 0) addItemDecoration(
                    SpacingItemDecoration(
                        requireContext(),
                        R.dimen.baseline_grid_10dp,
                        1
                    )
                )
            }

            // The asterisk is appended to the label before addRequiredStyle runs on the combined
            // string, marking the driver contact field as required.
            driverContactLabel.text = SpannableString.valueOf(
                listOf(
                    stringRes(R.string.service_transfer_driver_contact_label),
                    "*"
                ).joinToString("")
            )
                .apply {
                    addRequiredStyle(resources)
                }
        }
    }

    override fun populateVariant(variant: TransferVariant) {
        // The same hour count both selects the plural form and fills its placeholder, so 24 gives
        // the plural string for 24 with the number inside it.
        val cancellationTimeText =
            resources.getPluralString(
                R.plurals.duration_hours,
                variant.cancellationTime,
                variant.cancellationTime
            )
        binding.apply {
            carImageView.load(variant.carClass.photoUrl)

            transferFareTextView.text = variant.carClass.title
            transferFareCapacityTextView.text = formatStringRes(
                R.string.service_transfer_fare_capacity, variant.carClass.capacity
            )
            // Only the first car model is shown; with no models the placeholder is filled with an
            // empty string.
            transferCarTextView.text = formatStringRes(
                R.string.service_transfer_car_variants,
                variant.carClass.models.firstOrNull() ?: ""
            )

            // Place names come from the search filter held by the presenter, not from the variant;
            // a null place leaves the view text null.
            departurePlace.text = presenter.searchFilter.departure?.description
            arrivalPlace.text = presenter.searchFilter.arrival?.description

            startFirstEdit.setVisible(
                TransferVariantPlace.TransferVariantType.showFirstEditText(variant.startPlace.type)
            )
            startFirstEdit.hint = stringRes(variant.startPlace.type.firstHint)
            // For the start place an AIRPORT type always shows the second field; every other type,
            // and every finish type, defers to showSecondEditText.
            startSecondEdit.setVisible(
                if (variant.startPlace.type == TransferVariantPlace.TransferVariantType.AIRPORT) true
                else TransferVariantPlace.TransferVariantType.showSecondEditText(variant.startPlace.type)
            )
            startSecondEdit.hint = stringRes(variant.startPlace.type.secondHint)

            endFirstEdit.setVisible(
                TransferVariantPlace.TransferVariantType.showFirstEditText(variant.finishPlace.type)
            )
            endFirstEdit.hint = stringRes(variant.finishPlace.type.firstHint)
            endSecondEdit.setVisible(
                TransferVariantPlace.TransferVariantType.showSecondEditText(variant.finishPlace.type)
            )
            endSecondEdit.hint = stringRes(variant.finishPlace.type.secondHint)

            // Whether the second date/time row is needed depends only on the finish place type
            // being in listForAdditionalInfo.
            val visibility =
                TransferVariantPlace.TransferVariantType.listForAdditionalInfo
                    .contains(variant.finishPlace.type)

            labelFirstSectionView.text = SpannableString.valueOf(
                listOf(
                    stringRes(variant.startPlace.type.labelDeparture),
                    "*"
                ).joinToString("")
            )
                .apply {
                    addRequiredStyle(resources)
                }

            // When the finish type needs extra info, the second date, time and label are shown,
            // and the label gets the same required asterisk as the first one. Otherwise all three
            // are removed from layout with gone.
            if (visibility) {
                dateSecondView.visible()
                timeSecondView.visible()
                labelSecondSectionView.apply {
                    text = SpannableString.valueOf(
                        listOf(
                            stringRes(variant.finishPlace.type.labelArrival),
                            "*"
                        ).joinToString("")
                    )
                        .apply {
                            addRequiredStyle(resources)
                        }
                    visible()
                }
            } else {
                dateSecondView.gone()
                timeSecondView.gone()
                labelSecondSectionView.gone()
            }
            val cancellationInfoString = formatStringRes(
                R.string.service_transfer_cancellation_time_checkout,
                cancellationTimeText
            )

            // The text before the first colon is shown in bold
            val boldFirstIndex = cancellationInfoString.split(":").first().length

            // Above Android P the bold comes from a TypefaceSpan built from the norms_bold font
            // resource over [0, index), leaving the colon regular. On P and below a plain bold
            // StyleSpan is used and its end is one past the index, so the colon is bolded too.
            val spannableString: SpannableString =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    val drawable: Typeface? =
                        ResourcesCompat.getFont(requireContext(), R.font.norms_bold)
                    SpannableString.valueOf(cancellationInfoString).apply {
                        setSpan(
                            TypefaceSpan(drawable!!),
                            0,
                            boldFirstIndex,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                } else {
                    SpannableString.valueOf(cancellationInfoString).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            boldFirstIndex + 1,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }

            cancellationDurationView.text = spannableString
        }
    }

    override fun populatePassengerContainers(agePassengers: List<Passenger>) {
        // Each call replaces the whole passenger list. Each item's id is its position (0, 1, 2 …),
        // so ids shift if the order of the list changes.
        passengerItemAdapter.setNewList(
            agePassengers.mapIndexed { index, model ->
                PassengerEditItem(
                    passenger = model,
                    alleVoClickClickListener = { _ ->
                        val fragmentClass = AlleVoViolationsBottomSheetFragment::class
                        val tag = fragmentClass.simpleName
                        val bundle = bundleOf("travel_policy" to model.alleVoRestrictions)
                        (instantiateFragment(
                            fragmentClass,
                            childFragmentManager.fragmentFactory,
                            requireContext().classLoader,
                            bundle
                        ) as AlleVoViolationsBottomSheetFragment)
                            .show(childFragmentManager, tag)
                    }
                ).apply {
                    passengerId = index.toLong()
                }
            }
        )
    }

    override fun populateResponsiblePassenger(passenger: Passenger) {
        // This goes through the presenter's viewState, which in turn calls hideProgress on the
        // attached view, clearing both the general and the booking overlays.
        presenter.viewState.hideProgress()
        binding.tvInitials.text = passenger.getUserInitialsFirstLetter()
        binding.passengerNameView.text = passenger.getUserFio()
        // The filter is replaced with a copy instead of being mutated. The stored contactPhone is
        // the raw phoneNumber, while the presenter's phone handler receives the formatted text.
        presenter.searchFilter = presenter.searchFilter.copy(
            responsiblePerson = passenger.getUserLastNameAndInitials()
        )
        if (!passenger.phoneNumber.isBlank()) {
            // The phone formats for the country come back as a list. With one entry that mask
            // limits the length, otherwise the last entry does. The '#' placeholders are turned
            // into '0' first because digitsOnly would drop them. For example "### ###-##-##"
            // becomes "000 000-00-00", giving a limit of 10.
            val formats = i18PhoneParams(resources, passenger.phoneCountryCode)
            val maskP = formats.first().replace('#', '0')
            val maskL = formats.last().replace('#', '0')
            val step1 = binding.profilePhoneInputView
            if (formats.size == 1) {
                step1.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(maskP.digitsOnly().length)
                )
            } else {
                step1.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(maskL.digitsOnly().length)
                )
            }
            // Setting the text here triggers the afterTextChanged listener from onViewCreated. The
            // explicit onPhoneNumberChanged call below then sends the same formatted value again.
            step1.setTextMovingCursor(passenger.getPhoneFormatted())
            presenter.searchFilter =
                presenter.searchFilter.copy(contactPhone = passenger.phoneNumber)
            presenter.onPhoneNumberChanged(passenger.getPhoneFormatted())
            // The presenter's phoneCode and the visible code label are built from the same format
            // string and country code, so they match.
            presenter.phoneCode = formatStringRes(
                R.string.profile_edit_phone_country_code,
                phoneCodeProvider.getCountryCode(passenger.phoneCountryCode)
            )
            binding.profilePhoneCodeView.text = formatStringRes(
                R.string.profile_edit_phone_country_code,
                phoneCodeProvider.getCountryCode(passenger.phoneCountryCode)
            )

            binding.profileCountryPickerView.load(
                requireContext().getFlagRes(passenger.phoneCountryCode)
            ) {
                transformations(CircleCropTransformation())
            }
        } else {
            // Without a phone number the Russian code and flag are shown
            binding.profilePhoneInputView.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(10)
            )
            binding.profilePhoneInputView.setText(null)
            presenter.searchFilter = presenter.searchFilter.copy(contactPhone = "")
            binding.profilePhoneCodeView.text = "+7"
            presenter.phoneCode = "+7"
            presenter.phoneNumber = ""
            val context = requireContext()
            val flagName = "RU".lowercase(Locale.ROOT)
            // The flag drawable is looked up by the name "ruflag" at runtime; getIdentifier
            // returns 0 when no such drawable exists.
            val flagRes = context.resources.getIdentifier(
                "drawable/" + flagName + "flag",
                null,
                context.packageName
            )
            binding.profileCountryPickerView.load(flagRes) {
                transformations(CircleCropTransformation())
            }
        }
    }

    /**
     * Keeps only characters for which isDigit is true, so "+7 (000)" becomes "7000". It is a
     * member extension, so it can be called only inside this fragment.
     */
    fun String.digitsOnly(): String {
        val stringBuilder = StringBuilder()
        this.forEach { if (it.isDigit()) stringBuilder.append(it) }
        return stringBuilder.toString()
    }

    /**
     * The pre-approval view is rebound from the presenter's current selected trip and its required
     * flag.
     */
    override fun populatePreApprovedTrip(approved: TripPreApproved) {
        binding.preapprovalView.bindApproval(
            presenter.searchFilter.selectedPreApprovedTrip,
            presenter.isPreApprovalRequired
        )
    }

    /**
     * A null date leaves its view with null text, so an open-ended range shows only the start
     * date.
     */
    override fun populateTripDates(from: LocalDate?, to: LocalDate?) {
        getDatesBinding().apply {
            firstDateView.text = from?.formatDate("dd.MM.yyyy")
            secondDateView.text = to?.formatDate("dd.MM.yyyy")
        }
    }

    override fun populateAnalytics(analytics: List<CompanyAnalytic>) {
        analyticsItemAdapter.setNewList(analytics.map { analytic ->
            when (analytic.fieldType) {
                // Free-text fields report every edit. A blank value is sent with listId -1 and any
                // other text with listId 0, which separates cleared from filled for the presenter.
                CompanyAnalytic.FieldType.STRING -> CompanyAnalyticTextItem(
                    analytic = analytic,
                    fieldValueChangedListener = { analyticId: Long, text: String ->
                        presenter.onAnalyticSelected(
                            CompanyAnalyticSelection(
                                analyticId = analyticId,
                                analyticValue = text,
                                listId = if (text.isBlank()) -1L else 0L
                            )
                        )
                    }
                )

                // List fields open the selector sheet with the field's id, title, values, current
                // selection and value. The selection made there reaches the presenter outside this
                // class and returns through updateAnalytic.
                CompanyAnalytic.FieldType.LIST ->
                    CompanyAnalyticItem(
                        analytic = analytic,
                        fieldClickListener = { analyticId: Long, title: String, values: List<*>, selectedField: Long, value: String ->
                            val fragmentClass = CompanyAnalyticsFieldSelectorFragment::class
                            val tag = fragmentClass.simpleName
                            val bundle = bundleOf(
                                "analytic_id" to analyticId,
                                "analytic_name" to title,
                                "analytic_fields" to values,
                                "selected_field" to selectedField,
                                "field_value" to value
                            )
                            (instantiateFragment(
                                fragmentClass,
                                childFragmentManager.fragmentFactory,
                                requireContext().classLoader,
                                bundle
                            ) as CompanyAnalyticsFieldSelectorFragment)
                                .show(childFragmentManager, tag)
                        }
                    )
            }
        })
        // The list, its label and the whole card are hidden together when there are no analytics,
        // though showTripDigest later makes the card root visible again regardless.
        getAnalyticsBinding().tripCompanyAnalyticsListView.setVisible(analytics.isNotEmpty())
        getAnalyticsBinding().analyticsLabelView.setVisible(analytics.isNotEmpty())
        getAnalyticsBinding().root.setVisible(analytics.isNotEmpty())
    }

    /**
     * Only selection types 0 and 1 are handled; any other value changes nothing. Times use a
     * 24-hour pattern, so 9:05 in the evening shows as 21:05.
     */
    override fun populateTime(time: LocalTime, selectionType: Int) {
        when (selectionType) {
            0 -> {
                binding.timeFirstView.text = time.format(DateTimeFormatter.ofPattern("HH:mm"))
            }

            1 -> {
                binding.timeSecondView.text = time.format(DateTimeFormatter.ofPattern("HH:mm"))
            }
        }
    }

    /**
     * Same 0/1 mapping as populateTime, writing to the first or second date view as dd.MM.yyyy.
     */
    override fun populateDate(date: LocalDate, selectionType: Int) {
        when (selectionType) {
            0 -> {
                binding.dateFirstView.text = date.toDateString("dd.MM.yyyy")
            }

            1 -> {
                binding.dateSecondView.text = date.toDateString("dd.MM.yyyy")
            }
        }
    }

    override fun populatePhoneCode(country: Country) {
        val formats = i18PhoneParams(resources, country.code)
        val maskP = formats.first().replace('#', '0')
        val maskL = formats.last().replace('#', '0')

        // The length limit follows the same single-or-last mask rule as in
        // populateResponsiblePerson. The text is then cleared, so a number typed for the old
        // country does not stay under the new limit; the clear also reports an empty value to the
        // presenter.
        binding.profilePhoneInputView.run {
            // The input length is limited by the number of digits in the phone mask
            if (formats.size == 1) {
                filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(maskP.digitsOnly().length)
                )
            } else {
                filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(maskL.digitsOnly().length)
                )
            }
            setText(null)
        }

        with(binding.profilePhoneCodeView) {
            text = formatStringRes(
                R.string.profile_edit_phone_country_code,
                phoneCodeProvider.getCountryCode(country.code)
            )
        }
        // Unlike the responsible-passenger path, the flag here is resolved from the Country object
        // rather than from a bare code.
        binding.profileCountryPickerView.load(
            requireContext().getCountryFlagRes(country)
        ) {
            transformations(CircleCropTransformation())
        }

        presenter.phoneCode = formatStringRes(
            R.string.profile_edit_phone_country_code,
            phoneCodeProvider.getCountryCode(country.code)
        )
    }

    override fun showPreapprovalFields(r: List<TripPreApproved>) {
        // With no pre-approved trips the selector shows a no-trips hint and is disabled, so the
        // click handler below can run only when the list has items.
        val hintRes = if (r.isNotEmpty())
            R.string.trip_creation_trip_select_hint
        else
            R.string.trip_creation_no_approved_trips

        binding.preapprovalView.apply {
            show()
            setCompanyName(presenter.searchFilter.companyName ?: "")
            setTripSelectorHint(hintRes)
            setTripSelectorEnabled(r.isNotEmpty())
            bindApproval(
                presenter.searchFilter.selectedPreApprovedTrip,
                presenter.isPreApprovalRequired
            )
            // The sheet receives the full list and the presenter's current selection; a null
            // selection is put into the bundle as null.
            setOnTripSelectorClickListener {
                val fragmentClass = PreApprovedTripSelectorBottomSheetFragment::class
                val tag = fragmentClass.simpleName
                val bundle = bundleOf(
                    "trip" to r,
                    "selected_trip" to presenter.searchFilter.selectedPreApprovedTrip
                )
                (instantiateFragment(
                    fragmentClass,
                    childFragmentManager.fragmentFactory,
                    requireContext().classLoader,
                    bundle
                ) as PreApprovedTripSelectorBottomSheetFragment)
                    .show(childFragmentManager, tag)
            }
        }
    }

    override fun updateResponsiblePerson(responsiblePerson: UserProfile) {
        getTripDigestBinding().apply {
            // saveForLater is compared with == against true and false, so it is nullable. The row
            // is enabled only when it is exactly false, and null leaves it disabled.
            responsiblePersonContainer.isEnabled = presenter.saveForLater == false

            responsiblePersonNameView.apply {
                text = responsiblePerson.getFio()
                // Only the true case strips the name view's compound drawables; with null they
                // stay even though the row is disabled.
                if (presenter.saveForLater == true) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }

            responsiblePersonInitialsView.apply {
                text = responsiblePerson.getUserInitialsFirstLetter()
                // The initials badge background comes from the profile's gender value.
                setBackgroundResource(responsiblePerson.gender.background)
            }
        }
    }

    override fun showTripDigest() {
        getTripDigestBinding().root.visible()
        getAnalyticsBinding().root.visible()
    }

    override fun setTripDatesVisible(visible: Boolean) {
        getDatesBinding().root.setVisible(visible)
    }

    /**
     * These accessors return the included card bindings; the binding property behind them is only
     * valid while the view exists.
     */
    fun getAnalyticsBinding() = binding.analyticsCardView

    fun getDatesBinding() = binding.datesCardView

    fun getTripDigestBinding() = binding.tripDigestCardView

    override fun updateAnalytic(selection: CompanyAnalyticSelection) {
        // The lookup returns a pair of item and position, or null. An unknown analytic id is
        // ignored.
        val item = analyticsFastAdapter.getItemById(selection.analyticId)?.first ?: return
        when (item) {
            is CompanyAnalyticItem -> {
                // A list item needs a full adapter refresh to redraw its new selection. A text
                // item only has its stored value updated and no refresh is requested.
                item.selectedFieldIndex = selection.listId
                analyticsFastAdapter.notifyAdapterDataSetChanged()
            }

            is CompanyAnalyticTextItem -> item.currentValue = selection.analyticValue
        }
    }

    override fun populateCompany(companyId: Long, companyName: String, logoRes: Int) {
        // Only the company name is shown; the id and logo resource are not used here.
        getTripDigestBinding().companyNameView.text = companyName
    }

    override fun close() {
        router.exit()
    }

    override fun showProgress() {
        binding.progressView.show(false)
    }

    /**
     * One call clears both overlays, because the booking overlay is hidden here as well.
     */
    override fun hideProgress() {
        binding.progressView.hide()
        hideBookingProgress()
    }

    /**
     * The system bars are updated after the overlay is shown and again after it is hidden. The
     * countdown is launched with launchWhenStarted, so it suspends while the fragment is below
     * STARTED and is cancelled with the lifecycle scope.
     */
    override fun showBookingProgress() {
        binding.bookingProgressView.let { bookingProgress ->
            bookingProgress.show(false)
            updateSystemBars()
            lifecycleScope.launchWhenStarted {
                bookingProgress.startCountDown()
            }
        }
    }

    override fun hideBookingProgress() {
        binding.bookingProgressView.let { bookingProgress ->
            bookingProgress.hide(false)
            updateSystemBars()
        }
    }

    /**
     * These two overrides just forward to setTripDatesVisible and showTripDigest, so both
     * interface calls behave the same as the direct methods.
     */
    override fun showDatePicker(visible: Boolean) = setTripDatesVisible(visible)

    override fun enableTripFields() = showTripDigest()

    override fun onCreated() = Unit

    /**
     * The countries are copied into an ArrayList so the bundle receives a Serializable list
     * whatever list type was passed in.
     */
    override fun showCountrySelector(countries: List<Country>) = showSheet(
        CountrySelectorBottomSheetFragment::class,
        "country_list" to ArrayList(countries), "is_phone_selection" to true, "is_phone_optional" to false
    )

    /**
     * The single responsiblePerson flag drives both "only_active" and "is_new_trip", and adding
     * employees is always disallowed.
     */
    override fun showEmployeeSelector(companyId: Long, responsiblePerson: Boolean, employeeIds: LongArray) = showSheet(
        EmployeeSelectorBottomSheetFragment::class,
        "company_id" to companyId, "only_active" to responsiblePerson, "is_allowed_to_add" to false,
        "is_new_trip" to responsiblePerson, "employees_ids" to employeeIds
    )

    /**
     * Dates travel as epoch-day Longs, so 1970-01-02 is sent as 1; a null date is sent as a null
     * value.
     */
    override fun showCalendar(defaultDate: LocalDate?, minDate: LocalDate?, serviceType: ServiceType, index: Int) = showSheet(
        CalendarSelectorBottomSheetFragment::class,
        "default_date" to defaultDate?.toEpochDay(), "min_date" to minDate?.toEpochDay(),
        "service_type" to serviceType, "multi_point_index" to index
    )

    /**
     * The dialog opens at the current time in 24-hour mode and reports the chosen time to the
     * presenter with the caller's index. Both buttons use the dialog itself as their click
     * listener, so only OK delivers a time to the callback.
     */
    override fun showTimePicker(index: Int) {
        val now = LocalTime.now()
        TimePickerDialog(requireContext(), { _, hour, minute -> presenter.setTime(LocalTime.of(hour, minute), index) },
            now.hour, now.minute, true).apply {
            setButton(TimePickerDialog.BUTTON_POSITIVE, stringRes(R.string.ok), this)
            setButton(TimePickerDialog.BUTTON_NEGATIVE, stringRes(R.string.cancel), this)
        }.show()
    }

    /**
     * Each sheet is created through the child fragment factory with the pairs packed into its
     * arguments and tagged with its class's simple name, so all sheets of one class share one tag.
     */
    private fun showSheet(sheetClass: KClass<out DialogFragment>, vararg args: Pair<String, Any?>) =
        instantiateFragment(sheetClass, childFragmentManager.fragmentFactory, requireContext().classLoader, bundleOf(*args))
            .show(childFragmentManager, sheetClass.simpleName)

    /** The list screen opens this one with "trip_id", "filtering" and "variant". */
    companion object
}
