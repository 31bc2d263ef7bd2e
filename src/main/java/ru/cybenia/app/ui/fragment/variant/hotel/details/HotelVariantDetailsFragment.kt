/*
 * Shows one hotel variant's details: its name, rating, description and phone, an image pager,
 * check-in and check-out times, a map locked on the hotel with a pin, and the list of room groups.
 * The fragment is the HotelView for HotelVariantDetailsPresenter. onCreate copies the navigation
 * arguments into the presenter before any view exists. The overridden HotelView methods are how
 * the presenter fills the screen, and user actions (image taps, time containers, phone, map
 * button, room selection, pull-to-refresh) go back to the presenter. The presenter can then ask
 * the fragment to open the time selector or the checkout screen.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.details

import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.ui.bottomsheet.BaseFragment
import coil.load
import coil.transform.CircleCropTransformation
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ViewAnnotationOptions
import app.update.formatTemporal
import app.ui.decoration.SpacingItemDecoration
import fragments.instantiateFragment
import popup.DismissiblePopup as ImagesViewer
import html.toHtml
import hotel.service.item.HotelImageItem as ServiceImageItem
import insets.applyInsets
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter
import java.math.BigDecimal
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import moxy.presenter.InjectPresenter
import app.hotel.view.HotelView
import navigation.fragmentScreen
import app.hotel.room.HotelRoomGroupItem
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentVariantHotelDetailsBinding
import ru.cybenia.app.domain.model.service.hotel.Rating
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType
import ru.cybenia.app.domain.model.variant.hotel.HotelRoom
import ru.cybenia.app.domain.model.variant.hotel.HotelRoomGroup
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant
import ru.cybenia.app.domain.model.variant.hotel.HotelVariantPin
import ru.cybenia.app.global.ui.view.ProgressView
import ru.cybenia.app.presentation.variant.hotel.details.HotelVariantDetailsPresenter
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment
import ru.cybenia.app.ui.fragment.variant.hotel.checkout.HotelVariantCheckoutFragment
import app.ui.items.ShimmerItem
import viewbinding.viewBinding
import extensions.setVisible

class HotelVariantDetailsFragment : BaseFragment(R.layout.fragment_variant_hotel_details), HotelView {

    @Suppress("MoxyInjection")
    @InjectPresenter
    lateinit var presenter: HotelVariantDetailsPresenter

    /**
     * Holds the pager's image items; its adapterItemCount is the total shown in the "page of
     * total" indicator.
     */
    private val imageItemAdapter by ItemAdapterDelegate<ServiceImageItem>()

    private val imageFastAdapter by FastAdapterDelegate { listOf(imageItemAdapter) }

    private val roomItemAdapter by ItemAdapterDelegate<HotelRoomGroupItem>()

    private val roomItemShimmerAdapter by ItemAdapterDelegate<ShimmerItem>()

    /**
     * Real room items and shimmer placeholders share one adapter. showShimmerItems clears the
     * rooms and fills the placeholders, and hideProgress clears the placeholders.
     */
    private val roomAdapter by FastAdapterDelegate { listOf(roomItemAdapter, roomItemShimmerAdapter) }

    val binding by viewBinding(FragmentVariantHotelDetailsBinding::bind)

    override fun showProgress() {
        binding.progressView.show(false)
    }

    /**
     * Besides the progress view, this also stops the pull-to-refresh spinner and drops any shimmer
     * placeholders.
     */
    override fun hideProgress() {
        ProgressView.hide(binding.progressView)
        binding.refreshLayout.isRefreshing = false
        roomItemShimmerAdapter.clear()
    }

    override fun setInProcess(inProcess: Boolean) {
        // While inProcess is true, both time containers are disabled.
        val isEnable = !inProcess

        binding.hotelVariantCheckInTimeContainer.isEnabled = isEnable
        binding.hotelVariantCheckOutTimeContainer.isEnabled = isEnable
    }

    override fun showShimmerItems() {
        roomItemAdapter.clear()

        val items = listOf(ShimmerItem(3))

        roomItemShimmerAdapter.setNewList(items)
    }

    override fun populateData(variant: HotelVariant) {
        binding.hotelVariantNameView.text = variant.name
        // Only when the filter has a city is a distance formatted; otherwise let yields null and
        // the text is cleared.
        binding.hotelVariantDistanceView.text = presenter.filtering.city?.let { getString(R.string.hotel_variant_distance_formatted, variant.distanceFromCityKm(it).toPlainString()) }
        binding.hotelVariantAddressView.text = variant.address

        // A missing review rating counts as 0.0 before it is converted to a Rating.
        val rating = Rating.createFromRating(variant.rating?.value ?: 0.0)

        // The rating bar shows the star count, while the text under it comes from the review
        // rating.
        binding.serviceRatingView.rating = variant.stars.toFloat()
        binding.serviceRatingDescView.text = rating.getRatingString(requireContext())
        binding.hotelVariantFullDescriptionButton.setOnClickListener {
            // Expanding lifts the line limit for good; nothing here collapses it again.
            binding.hotelVariantDescriptionView.maxLines = Int.MAX_VALUE
        }
        val hotelDetails = variant.details

        // With null details, phone, description, images and time listeners keep whatever they
        // showed before.
        if (hotelDetails != null) {
            with(binding.hotelVariantPhoneContainer) {
                setVisible(hotelDetails.phone.isNotBlank())
            }

            binding.hotelVariantPhoneView.text = hotelDetails.phone

            with(binding.hotelDescriptionCardView) {
                setVisible(hotelDetails.description.isNotBlank())
            }
            binding.hotelVariantDescriptionView.text = hotelDetails.description.toHtml()

            val images = hotelDetails.images.map { it.imageUrl }.map { ServiceImageItem(it) }
            // Without images a single placeholder item is shown
            imageItemAdapter.setNewList(images.ifEmpty {
                listOf(ServiceImageItem(null))
            })
            // The indicator restarts at page 1; onPageSelected updates it as the user swipes.
            binding.serviceImagesIndicatorView.text =
                getString(R.string.service_hotel_picture_indicator, 1, imageItemAdapter.adapterItemCount)

            binding.hotelVariantCheckInTimeContainer.setOnClickListener {
                presenter.onCheckInTimeClicked(hotelDetails)
            }
            binding.hotelVariantCheckOutTimeContainer.setOnClickListener {
                presenter.onCheckOutTimeClicked(hotelDetails)
            }
        }

        // Missing coordinates fall back to 0.0, so the pin and the map go to latitude 0, longitude
        // 0.
        val pin = HotelVariantPin(
            variant.id,
            variant.latitude?.toDouble() ?: 0.0,
            variant.longitude?.toDouble() ?: 0.0,
            variant.thumbnailUrl,
            hotelStars = variant.stars,
        )

        val latitude = pin.latitude
        val longitude = pin.longitude
        val hotelThumb = pin.thumbnailUrl

        // Point.fromLngLat takes longitude first, then latitude.
        val zoneBound = Point.fromLngLat(longitude, latitude)
        // Using the same point for both corners reduces the bounds to a single coordinate.
        val mapBoxBoundLatUp = CoordinateBounds(zoneBound, zoneBound, false)

        // The map is locked to the hotel position at a fixed zoom
        val bounds: CameraBoundsOptions = CameraBoundsOptions.Builder()
            .bounds(mapBoxBoundLatUp)
            .minZoom(15.0)
            .maxZoom(15.0)
            .build()

        map.setBounds(bounds)

        val initialZoom = CameraOptions.Builder().zoom(15.0).center(zoneBound).build()

        map.setCamera(initialZoom)

        // Inflated against the root only for layout params; it is not attached there but put into
        // pinLayout below.
        val mapIndicatorView =
            layoutInflater.inflate(R.layout.item_pin_active, binding.root, false)

        mapIndicatorView.findViewById<ImageView>(R.id.hotelImageView).load(hotelThumb) {
            placeholder(2131231366)
            error(2131231366)
            transformations(CircleCropTransformation())
            allowHardware(false)
        }

        val options = ViewAnnotationOptions.Builder().geometry(zoneBound).build()

        // Wraps the pin view in a WRAP_CONTENT container, which becomes the view annotation.
        val pinLayout = LinearLayout(requireContext())

        pinLayout.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        pinLayout.addView(mapIndicatorView)

        // Every populateData call adds another annotation; refresh() removes the view annotations
        // before reloading.
        mapView.viewAnnotationManager.addViewAnnotation(pinLayout, options)

        with(binding.hotelVariantPhoneContainer) {
            setOnClickListener {
                presenter.onPhoneClicked(variant)
            }
        }

        binding.mapButton.setOnClickListener { presenter.onMapClicked(variant) }
    }

    /**
     * Requires arguments with "trip_id", "variant_id", "request_id" and "filtering"; a missing
     * "filtering" makes the !! throw. The presenter must already be injected when these
     * assignments run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = requireArguments()

        presenter.tripId = arguments.getLong("trip_id")
        presenter.variantId = arguments.getLong("variant_id")
        presenter.requestId = arguments.getLong("request_id")
        presenter.filtering = arguments.getParcelable<HotelSearchFilter>("filtering")!!
        presenter.router = router

        with(imageFastAdapter) {
            attachDefaultListeners = true
            // Forwards the tapped page position to the presenter; returning true marks the click
            // as handled.
            onClickListener = { _, _, _, position ->
                presenter.onImageClicked(position)
                true
            }
        }
    }


    /**
     * Opens the time selector as a child bottom sheet, passing which time (index) is edited and
     * its edge time.
     */
    override fun openTimeSelector(index: Int, time: LocalTime) = instantiateFragment(HotelTimeSelectorBottomSheetFragment::class, childFragmentManager.fragmentFactory,
        requireContext().classLoader, bundleOf("direction_index" to index, "edge_time" to time)).show(childFragmentManager, "HotelTimeSelectorBottomSheetFragment")

    override fun populateTimes(checkInTime: LocalTime, checkOutTime: LocalTime) {
        // Times use the 24-hour "HH:mm" form, e.g. 14:00.
        binding.hotelVariantCheckInTimeView.text = checkInTime.formatTemporal("HH:mm")
        binding.hotelVariantCheckOutTimeView.text = checkOutTime.formatTemporal("HH:mm")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            applyInsets(true, false, 253)
        }

        with(view) {
            applyInsets(false, true, 247)
        }

        with(binding.hotelRoomListView) {
            // The room list reuses roomAdapter, so shimmer and room items appear in the same list.
            adapter = roomAdapter
            addItemDecoration(
                SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1)
            )
        }

        with(binding.hotelImagePagerView) {
            adapter = imageFastAdapter
            // Keeps up to three pages on each side of the current one alive.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.serviceImagesIndicatorView.text = getString(
                        R.string.service_hotel_picture_indicator,
                        position + 1,
                        imageItemAdapter.adapterItemCount
                    )
                }
            })
        }

        with(binding.refreshLayout) {
            setOnRefreshListener {
                presenter.onRefresh()
            }
        }

        // Builds the subtitle from the filter dates, e.g. check-in 01.06 and check-out 04.06 give
        // "01.06 - 04.06" and 3 days, passed to the plural nights string.
        val resIn = presenter.filtering.checkInDate
        val resOut = presenter.filtering.checkOutDate
        val timeInterval = listOf(
            resIn?.formatTemporal("dd.MM"),
            resOut?.formatTemporal("dd.MM")
        ).joinToString(" - ")
        val roomsInfo = ChronoUnit.DAYS.between(resIn, resOut).toInt()
        val nightsInfoStr = resources.getQuantityString(R.plurals.hotel_per_night, roomsInfo, roomsInfo)
        // For a city of type CITY the title combines hotel name and city name; for any other type
        // only the city name is used.
        val title = if (presenter.filtering.city?.type == HotelCityType.CITY)
            getString(
                R.string.title_hotel_details,
                presenter.filtering.hotelName.toString(), presenter.filtering.city?.name.toString()
            ) else
            presenter.filtering.city?.name.toString()
        val desc = listOf(timeInterval, nightsInfoStr).joinToString(", ")

        with(binding.toolbar) {
            setTitle(title)

            subtitle = desc

            setNavigationIcon(true)

            setNavigationOnClickListener {
                presenter.onBackPressed()
            }
        }

        // The map style is read from a raw resource as JSON
        val writer = StringWriter()
        // Reads the raw style in 1024-char chunks until read returns -1; use closes the stream
        // afterwards.
        val buffer = CharArray(1024)
        resources.openRawResource(R.raw.style).use { stream ->
            val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            while (true) {
                val read = reader.read(buffer)
                if (read == -1) {
                    break
                }
                writer.write(buffer, 0, read)
            }
        }

        with(map) {
            // The style is loaded with an empty completion callback, so nothing here waits for it.
            loadStyleJson(writer.toString()) { }
        }
    }

    /**
     * Each room group becomes an item carrying the room count and currency symbol from the
     * presenter. Its callbacks open the travel-policy sheet, open the image viewer and select a
     * room through presenter::selectRoom.
     */
    override fun populateRooms(roomGroupList: List<HotelRoomGroup>) {
        val hotelRooms = roomGroupList.map {
            HotelRoomGroupItem(
                it,
                presenter.filtering.roomCount,
                presenter.currencySymbol,
                { alleVo ->
                    val fragmentClass = AlleVoViolationsBottomSheetFragment::class
                    // The violations sheet receives the travel policy and a flag marking it as
                    // opened from a result list.
                    val args = arrayOf("travel_policy" to alleVo, "is_from_result_list" to true)
                    val tag = fragmentClass.simpleName
                    val bundle = bundleOf(*args)
                    (instantiateFragment(
                        fragmentClass,
                        childFragmentManager.fragmentFactory,
                        requireContext().classLoader,
                        bundle
                    ) as AlleVoViolationsBottomSheetFragment).show(childFragmentManager, tag)
                },
                { images, position ->
                    if (view != null) {
                        // Runs only while the fragment still has a view; the viewer gets the image
                        // URLs and the tapped position.
                        val context = view!!.context
                        ImagesViewer(context, view!!, images.map { image -> image.imageUrl }, position)
                    }
                },
                presenter::selectRoom
            )
        }

        // Replaces the room items; the shimmer adapter is left as it is, and hideProgress clears
        // it.
        roomItemAdapter.setNewList(hotelRooms)
    }

    /**
     * Both getters go through binding, so they are usable only while the view exists.
     */
    val map: MapboxMap get() = mapView.getMapboxMap()

    val mapView: MapView get() = binding.hotelVariantMapView

    override fun openRoomDetails(
        tripId: Long,
        variantId: Long,
        requestId: Long,
        filtering: HotelSearchFilter,
        name: String,
        cityDistance: BigDecimal,
        address: String,
        hotelRating: Int,
        hotelReview: Double,
        room: HotelRoom,
        checkInTime: LocalTime,
        checkOutTime: LocalTime,
        thumbnailUrl: String,
        keyRusPassportAvailable: Boolean
    ) {
        // Opens checkout with the hotel and room data. Times travel as seconds of the day, e.g.
        // 14:00 becomes 50400.
        viewModel.navigateTo(
            fragmentScreen(
                HotelVariantCheckoutFragment::class,
                "trip_id" to tripId,
                "request_id" to requestId,
                "variant_id" to variantId,
                "filtering" to filtering,
                "variant_name" to name,
                "variant_description" to address,
                "variant_rating_stars" to hotelRating,
                "variant_rating_number" to hotelReview,
                "room" to room,
                "check_in_time_sec" to checkInTime.toSecondOfDay(),
                "check_out_time_sec" to checkOutTime.toSecondOfDay(),
                "hotel_image" to thumbnailUrl,
                "key_rus_passport_available" to keyRusPassportAvailable
            )
        )
    }

    override fun refresh() {
        // Annotations are removed before super.refresh, so the pin from the next populateData is
        // the only one on the map.
        mapView.viewAnnotationManager.removeAllViewAnnotations()
        super.refresh()
    }

    companion object
}

/**
 * Maps the toolbar's navigation icon visibility onto its back-button visibility.
 */
private fun ru.cybenia.app.global.ui.view.Toolbar.setNavigationIcon(visible: Boolean) = setBackButtonVisible(visible)
