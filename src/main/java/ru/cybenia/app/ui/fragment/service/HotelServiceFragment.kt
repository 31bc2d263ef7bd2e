/*
 * Shows one hotel booking from a trip: its status and reservation countdown, the hotel's name,
 * rating, stars, address, photos and amenities, the room and meal, the stay dates, the guests, and
 * the action buttons the service allows. onCreate copies the screen arguments into the presenter,
 * and onViewCreated attaches the lists and fills the toolbar from presenter values. After that the
 * presenter drives the screen through the HotelView callbacks: populateHotelService redraws
 * everything from a HotelService, and the show/hide progress methods control two overlays. Button
 * taps go through a confirmation dialog to a presenter method. Printing a voucher first checks
 * storage permission, and permissionLauncher prints only when the permission result allows it.
 */
package ru.cybenia.app.ui.fragment.service

import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import android.Manifest
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.bottomsheet.BaseFragment
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.shape.CornerFamily
import app.update.formatDateTimeWithLocale
import app.update.formatDuration
import app.update.formatTemporal
import app.ui.decoration.SpacingItemDecoration
import dialogs.showAlertDialog
import dialogs.showConfirmDialog
import app.task.formatPrice
import extensions.localizedString
import extensions.setBackgroundTintColor
import app.task.stringRes
import files.openFile
import app.trip.ExportFormat
import fragments.instantiateFragment
import hotel.service.item.HotelAmenityItem
import hotel.service.item.HotelImageItem
import hotel.HotelView
import insets.applyInsetsPadding
import java.math.BigDecimal
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentTripDetailHotelBinding
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground
import ru.cybenia.app.domain.model.service.ServiceActionType
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.hotel.HotelRoomer
import ru.cybenia.app.domain.model.service.hotel.HotelService
import ru.cybenia.app.domain.model.service.hotel.Rating
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment
import ru.cybenia.app.ui.fragment.service.cancel.HotelServiceReturnBottomSheetFragment
import app.service.actions.HotelServicePermissionRequestAction
import app.passenger.items.PassengerTicketItem
import app.passenger.items.ServiceActionButtons
import viewbinding.viewBinding
import app.locale.LocalizedStrings
import extensions.setVisible

class HotelServiceFragment : BaseFragment(R.layout.fragment_trip_detail_hotel), HotelView {

    /**
     * Set in onCreate before onViewCreated reads currencySymbol and totalPrice from it for the
     * toolbar.
     */
    @InjectPresenter
    lateinit var presenter: HotelServicePresenter

    /**
     * Bound to the fragment's view, so it is read only from onViewCreated and the view callbacks,
     * never from onCreate.
     */
    private val binding by viewBinding(FragmentTripDetailHotelBinding::bind)

    // Экран занимает весь свободный экран
    override fun getWindowMode(): BaseFragment.WindowMode = BaseFragment.WindowMode.FULLSCREEN

    override fun getBackgroundColor(): Int = R.color.bgBright

    /**
     * Each list has an item adapter holding its items and a FastAdapter built around only that
     * one; calling setNewList on the item adapter refreshes the RecyclerView the FastAdapter is
     * attached to.
     */
    private val imageItemAdapter by ItemAdapterDelegate<HotelImageItem>()

    private val imageFastAdapter by FastAdapterDelegate { listOf(imageItemAdapter) }

    private val amenitiesItemAdapter by ItemAdapterDelegate<HotelAmenityItem>()

    private val amenitiesFastAdapter by FastAdapterDelegate { listOf(amenitiesItemAdapter) }

    private val passengerItemAdapter by ItemAdapterDelegate<PassengerTicketItem>()

    private val passengerFastAdapter by FastAdapterDelegate { listOf(passengerItemAdapter) }

    /**
     * Lazily resolved background style, handed to every populateActionButtons call.
     */
    private val actionButtonBackground by lazy { ServiceActionButtonBackground.TripDetailsScreen.INSTANCE }

    // Слушатель результата запроса разрешения на работу с данными из памяти устройства
    @JvmField val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.all { it }) {
                // all on the result map is true only when every requested permission was granted;
                // Kotlin's all also returns true for an empty map, so an empty result prints too.
                presenter.printDocument()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; a missing Long
        // key reads as 0 rather than failing.
        presenter.tripId = requireArguments().getLong("trip_id")

        // BigDecimal.valueOf goes through the Double's shortest decimal string, so a cost of
        // 1234.5 becomes exactly 1234.5 rather than its binary expansion.
        presenter.totalPrice = BigDecimal.valueOf(requireArguments().getDouble("cost"))
        // A missing "trip_acceptation" entry gives null, which the nullable cast accepts.
        presenter.acceptationState =
            requireArguments().getSerializable("trip_acceptation")
                    as AcceptationState?
        presenter.serviceId = requireArguments().getLong("service_id")

        // These flags are set here, before onViewCreated attaches the adapters to their
        // RecyclerViews.
        imageFastAdapter.attachDefaultListeners = true

        passengerFastAdapter.attachDefaultListeners = true

        amenitiesFastAdapter.attachDefaultListeners = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the top inset is padded here; the bottom of the screen is handled through
        // applyWindowInsets on the action-button container.
        binding.toolbar.applyInsetsPadding(top = true)

        applyWindowInsets(view, binding.serviceActionButtons)

        // Стили для элементов списка
        fun RecyclerView.applyAdapter(adapter: RecyclerView.Adapter<*>) {

            // Local helper so the passenger list gets its adapter and a spacing decoration in one
            // call.
            this.adapter = adapter

            // A new decoration is added on each call, and each view creation produces fresh
            // RecyclerViews, so spacing does not pile up across view recreations.
            this.addItemDecoration(
                SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1)
            )
        }

        binding.servicePassengerListView.applyAdapter(passengerFastAdapter)
        // The photo strip and amenity grid need no vertical-list gaps, so only the adapter is set
        binding.serviceHotelImagesListView.adapter = imageFastAdapter
        binding.serviceHotelAmenitiesListView.adapter = amenitiesFastAdapter

        with(binding.toolbar) {
            backButtonVisible = true
            // Back goes through the activity, so the fragment is closed the same way the system
            // back button would close it.
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            setTitle(R.string.service_details)

            // The price comes from presenter.totalPrice, which onCreate filled from the "cost"
            // argument.
            val currency = presenter.currencySymbol
            val price = presenter.totalPrice.formatPrice(false)

            // A "$" symbol uses the no-white-space format with the currency first; every other
            // symbol uses the general format with the price first and the currency after it.
            if (currency == "$") {
                setAdditionalText(
                    stringRes(
                        R.string.price_formatted_no_white_space,
                        currency,
                        price
                    )
                )
            } else {
                setAdditionalText(
                    stringRes(
                        R.string.price_formatted, price, currency
                    )
                )
            }
        }
    }

    /**
     * Rebuilds the buttons from service.actions and the approval status each time a service is
     * shown; the lambda runs once per tapped action.
     */
    private fun showServiceButtons(service: HotelService) {
        ServiceActionButtons.populateActionButtons(
            actionButtonBackground,
            binding.serviceActionButtons,
            service.actions,
            service.serviceApprovalStatus,
            true
        ) { action ->
            when (action.actionType) {
                // Both cancel types share the same dialog text but call different presenter
                // methods; the presenter is reached only when the positive button is pressed.
                ServiceActionType.CANCEL_REQUEST_ARBITRARY -> {
                    this.showConfirmDialog(
                        message = stringRes(R.string.service_cancel_confirmation_new),
                        positiveAction = stringRes(R.string.service_cancel)
                    ) {
                        presenter.cancelService()
                    }
                }

                ServiceActionType.HOTEL_CANCEL_NO_PENALTY -> {
                    this.showConfirmDialog(
                        message = stringRes(R.string.service_cancel_confirmation_new),
                        positiveAction = stringRes(R.string.service_cancel)
                    ) {
                        presenter.cancelServiceNoPenalty()
                    }
                }

                // Annul, issue and restore follow the same pattern: the confirm dialog comes
                // first, and dismissing it sends nothing to the presenter.
                ServiceActionType.ANNULATE -> {
                    this.showConfirmDialog(
                        message = stringRes(R.string.service_annul_confirmation_new),
                        positiveAction = stringRes(R.string.service_annul_execute)
                    ) {
                        presenter.annulService()
                    }
                }

                ServiceActionType.ISSUE -> {
                    this.showConfirmDialog(
                        message = stringRes(R.string.service_checkout_confirmation_new),
                        positiveAction = stringRes(R.string.service_checkout)
                    ) {
                        presenter.issueService()
                    }
                }

                ServiceActionType.RESTORE -> {
                    this.showConfirmDialog(
                        message = stringRes(R.string.service_restore_confirmation),
                        positiveAction = stringRes(R.string.service_restore)
                    ) {
                        presenter.restoreService()
                    }
                }
                // With permission already granted the voucher prints at once; otherwise the user
                // sees an explanation dialog first and the request starts from its callback.
                ServiceActionType.PRINT_VOUCHER -> {
                    // Проверка наличия разрешений у приложения
                    if (hasStoragePermission()) {

                        presenter.printDocument()

                    } else {

                        // Если приложение не имеет нужных разрешений, показываем диалог для их запроса
                        this.showAlertDialog(R.string.request_permission_read_external_storage_trip_file) {

                            // После отображения пояснительного диалога, запрашивает разрешения
                            HotelServicePermissionRequestAction(this)()
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Shows only the general progress view; the action overlay has its own show methods.
     */
    override fun showProgress() {
        binding.progressView.show()
    }

    /**
     * Hides both overlays, so this also clears a cancel, purchase, annul or restore overlay that
     * is still showing.
     */
    override fun hideProgress() {
        binding.progressView.hide()
        binding.bookingProgressView.hide()
    }

    /**
     * Hands the file name to openFile as a PDF export.
     */
    override fun openPdf(fileName: String) {
        requireContext().openFile(fileName, ExportFormat.PDF)
    }

    /**
     * The cancel, purchase, annul and restore overlays differ only in their texts. Each one then
     * suspends on awaitFinish in the fragment's lifecycleScope, which is tied to the fragment's
     * lifecycle rather than its view.
     */
    override fun showCancelProgress() {
        with(binding.bookingProgressView) {
            show(true)

            setTitleText(stringRes(R.string.service_cancel_in_progress_new))

            setSubtitleText(stringRes(R.string.service_action_in_progress_subtitle_2))

            // Ожидаем завершения индикатора прогресса
            lifecycleScope.launch {
                awaitFinish()
            }
        }
    }

    // Показать сообщение об успешной автоотмене
    override fun showAutoCancelSuccessProgress() {
        // Runs in the view's lifecycle scope: if the view is destroyed within the one-second
        // delay, the coroutine is cancelled and the hide call is skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            with(binding.bookingProgressView) {
                // reset clears whatever state an earlier action left on the overlay before the
                // success text is shown; the subtitle is emptied so no earlier subtitle stays
                // visible.
                reset()
                show(true)
                setTitleText(this@HotelServiceFragment.localizedString(R.string.service_action_success))
                setSubtitleText("")
            }
            delay(1000L)
            binding.bookingProgressView.hide()
        }
    }

    override fun showPurchaseProgress() {
        with(binding.bookingProgressView) {
            show(true)

            setTitleText(stringRes(R.string.service_checkout_in_progress))

            setSubtitleText(stringRes(R.string.service_action_in_progress_subtitle))

            // Ожидаем завершения индикатора прогресса
            lifecycleScope.launch {
                awaitFinish()
            }
        }
    }

    override fun showAnnulProgress() {
        with(binding.bookingProgressView) {
            show(true)

            setTitleText(stringRes(R.string.service_annul_in_progress_new))

            setSubtitleText(stringRes(R.string.service_action_in_progress_subtitle))

            // Ожидаем завершения индикатора прогресса
            lifecycleScope.launch {
                awaitFinish()
            }
        }
    }

    /**
     * Passes resource ids straight to the overlay instead of resolving them through stringRes like
     * the other progress methods.
     */
    override fun showRestoreServiceProgress() {
        with(binding.bookingProgressView) {
            show(true)

            // Устанавливаем текст прогресс-бара
            setTitleText(R.string.service_restoration_in_progress)

            // Устанавливаем подпись прогресс-бара
            setSubtitleText(R.string.service_action_in_progress_subtitle_3)

            // Ожидаем завершения индикатора прогресса
            lifecycleScope.launch {
                awaitFinish()
            }
        }
    }

    /**
     * Loading and refresh both reuse the general progress view.
     */
    override fun showLoadingIndicator() = showProgress()

    override fun showRefreshProgress() = showProgress()

    override fun populateHotelService(service: HotelService) {
        // A reservation whose cancellation deadline has passed yields a negative duration. For
        // example, two hours left is not negative, while five minutes past the deadline is. Zero
        // counts as not negative.
        val negative =
            service.cancellationExpiresInDuration(presenter.timeZone).isNegative

        // The countdown shows only for a RESERVED service whose time has not run out; for other
        // statuses it is hidden even when time remains.
        binding.serviceDuring.setVisible(
            service.status == ServiceStatus.RESERVED && !negative
        )

        // The text is set only when not negative. When hidden, the view keeps whatever text it
        // already had.
        if (!negative) {
            binding.serviceDuring.text = service.cancellationExpiresInDuration(
                presenter.timeZone
            ).formatDuration(resources)
        }

        val status = service.status


        binding.serviceStatus.setBackgroundTintColor(status.color)

        // Non-reserved statuses use their own title. A reserved one shows the expired label when
        // negative and the expires-in label otherwise, so a RESERVED service two hours from its
        // deadline shows expires-in next to a visible countdown.
        binding.serviceStatusName.text = if (status != ServiceStatus.RESERVED) {
            stringRes(status.titleRes)
        } else {
            stringRes(if (negative) R.string.service_reserve_expired else R.string.service_reserve_expires_in)
        }

        // Период проживания
        val checkInDate = service.checkInDate
        val checkOutDate = service.checkOutDate

        val hotel = service.info

        // Decides whether the refund line below is drawn in the active blue or the inactive
        // colour.
        val isRefundable = service.isCancellationAvailable

        // Цвет
        val colorOrInactiveButton = resources.getColor(
            if (isRefundable) R.color.iconBlueLight else R.color.inactiveButton,
            null
        )


        val ratingModel = Rating.createFromRating(hotel.ratingAsDouble)

        binding.serviceRatingDescView.text = ratingModel.getRatingString(requireContext())
        with(binding) {
            serviceHotelNameView.text = hotel.name

            serviceRouteView.text = stringRes(R.string.hotel_location, hotel.city)
        }


        // Количество звезд отеля
        val rating = hotel.stars / 10.toFloat()
        binding.serviceRatingView.rating = rating

        // Адрес отеля
        binding.serviceHotelAddressView.text = hotel.address

        val pictures: List<String> = hotel.images.map { it.imageUrl }
        val amenities = hotel.amenities

        // Заполняем прототипы для списка
        // фотографий
        val photoItems: List<HotelImageItem> = pictures.map { HotelImageItem(it) }
        // Добавляем пустой элемент, если нет фото
        val imageList = photoItems.ifEmpty { listOf(HotelImageItem(null)) }

        imageItemAdapter.setNewList(
            imageList
        )

        // Заполняем прототипы для списка
        // удобств
        val amenityItems: List<HotelAmenityItem> = amenities.map { HotelAmenityItem(it) }.toList()
        amenitiesItemAdapter.setNewList(amenityItems)

        /**
         * Информация о возврате номера
         */
        val serviceRefundIndicatorText =
            service.cancellationUntil?.let { cancellationUntil ->
                stringRes(
                    R.string.service_cancel_untill, cancellationUntil.formatDateTimeWithLocale(
                        "dd.MM.yyyy HH:mm",
                        LocalizedStrings.currentLocale
                    )
                )
            } ?: stringRes(R.string.hotel_room_cancellation_none).lowercase()

        with(binding.serviceRefundIndicatorView) {
            text = serviceRefundIndicatorText
            setTextColor(ColorStateList.valueOf(colorOrInactiveButton))
        }

        /**
         * Информация о времени заезда и выезда из отеля
         */

        val serviceCheckInDateTimeText =
            stringRes(
                R.string.service_checkin_after,
                (checkInDate.toLocalTime().takeIf {
                    // Полночь считается отсутствием времени, берем время из описания отеля
                    it != LocalTime.MIN
                } ?: hotel.checkInTime).formatTemporal("HH:mm")
            )
        binding.serviceCheckInTimeView.text = serviceCheckInDateTimeText

        val serviceCheckOutDateTimeText =
            stringRes(
                R.string.service_checkout_before,
                (checkOutDate.toLocalTime().takeIf {
                    // Полночь считается отсутствием времени, берем время из описания отеля
                    it != LocalTime.MIN
                } ?: hotel.checkOutTime).formatTemporal("HH:mm")
            )
        binding.serviceCheckOutTimeView.text = serviceCheckOutDateTimeText

        /**
         * Информация о питании и комнате
         */

        val room = service.room
        // Meal availability picks the meal line's colour the same way refundability picks the
        // refund line's.
        val withMeal = room.hasMeal
        val colorOrInactiveButtonNew = resources.getColor(
            if (withMeal) R.color.iconBlueLight else R.color.inactiveButton,
            null
        )


        // Отображаем информацию о типе комнаты
        binding.serviceRoomNameView.text = room.name

        binding.serviceMealIndicatorView.setTextColor(
            ColorStateList.valueOf(colorOrInactiveButtonNew)
        )

        // Информация о питании
        val indicatorText = room.mealDescription?.lowercase()
            ?: stringRes(R.string.service_hotel_no_meal).lowercase()

        binding.serviceMealIndicatorView.text = indicatorText

        /**
         * Период проживания
         */
        val dtf: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM")

        // The nights text is built by the service itself from resources.
        val durationOfStay = service.nightsTotal(resources)
        val serviceDates = listOf(
            dtf.format(service.checkInDate),
            dtf.format(service.checkOutDate)
        ).joinToString(" - ")

        with(binding) {
            serviceDatesView.text = serviceDates

            serviceCheckInDateView.text = service.checkInDate.formatTemporal("dd.MM")

            serviceCheckOutDateView.text = service.checkOutDate.formatTemporal("dd.MM")

            serviceDurationOfStayView.text = durationOfStay
        }

        /**
         * Изображение отеля
         */

        binding.hotelImageView.apply {
            // The thumbnail is loaded only when it differs from Uri.EMPTY; with an empty one
            // nothing is requested and the view keeps whatever it showed.
            val uri = service.info.thumbnailUrl

            val cornerRadius = resources.getDimension(R.dimen.baseline_grid_small)

            // Rounds only the top two corners, leaving the bottom ones square.
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .build()

            if (Uri.EMPTY != uri) {
                val imageLoader = context.imageLoader
                val request = ImageRequest.Builder(context)
                    .data(uri)
                    .target(this)
                    .placeholder(R.drawable.ic_placeholder)
                    .build()

                // The scale type is set before the asynchronous request is enqueued, so the loaded
                // image is stretched to fill the view.
                scaleType = ImageView.ScaleType.FIT_XY

                imageLoader.enqueue(request)
            }
        }

        // Buttons are rebuilt after every populate, so the actions always match the latest
        // service.
        showServiceButtons(service)

        /**
         * Добавляем список туристов
         */
        val passengers = service.roomers.map {
            DigestModel(
                id = it.roomerId,
                name = it.roomerLastNameAndFirstName,
                description = it.passengerInitialsTwoLetters,
                payload = it,
                gender = it.userGender,
            )
        }

        passengerItemAdapter.setNewList(
            passengers.map {
                // The payload cast relies on the mapping above, which always stores a HotelRoomer
                // there.
                val roomerId = (it.payload as HotelRoomer).roomerId
                PassengerTicketItem(
                    digest = it,
                    serviceId = (it.payload as HotelRoomer).hotelServiceId.toString(),
                    // A guest's return icon opens the return sheet over the booking's guests.
                    onItemClick = { showReturnSheet(service) },
                    alleVoRestrictions = service.alleVoRestrictions.filter { res ->
                        res.userId == roomerId
                    },
                    onAlleVoButtonClick = { alleVoRestrictions ->
                        showAlleVoViolations(alleVoRestrictions)
                    },
                    showDetails = true
                ).apply {
                    // Guest rows cannot be selected; taps only reach the callbacks above.
                    isSelectable = false
                }
            }
        )

    }

    // The return sheet lists the guests; its button asks to confirm and cancels the booking.
    private fun showReturnSheet(service: HotelService) {
        // Uses the simple class name as the tag, while the violations sheet uses the qualified
        // name.
        val fragmentClass = HotelServiceReturnBottomSheetFragment::class
        // The roomers are copied into an ArrayList so the bundle can hold them under "tickets".
        instantiateFragment(fragmentClass, childFragmentManager.fragmentFactory, requireContext().classLoader,
            bundleOf("service_id" to service.id, "tickets" to ArrayList(service.roomers))).show(childFragmentManager, fragmentClass.simpleName)
    }

    // Показать нарушения политики
    private fun showAlleVoViolations(restrictions: List<AlleVoRestriction>) {
        // The restriction list given to this sheet is already filtered to one guest.
        val fragmentClass = AlleVoViolationsBottomSheetFragment::class
        val tag = fragmentClass.qualifiedName
        val bottomSheet = instantiateFragment(
            fragmentClass,
            childFragmentManager.fragmentFactory,
            requireContext().classLoader,
            bundleOf("travel_policy" to restrictions)
        ) as AlleVoViolationsBottomSheetFragment

        bottomSheet.show(childFragmentManager, tag)
    }

    companion object

}
