package ru.cybenia.app.ui.fragment.trips.details

import alrabex.AlraBexServiceItem
import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter
import androidx.recyclerview.widget.RecyclerView
import app.core2.StoragePermissions
import app.transfer.ui.TransferServiceItem
import app.ui.cyronor.CyroNorServiceItem
import app.ui.service.ArbitraryServiceItem
import app.ui.taxi.TaxiServiceItem
import com.mikepenz.fastadapter.IItem
import garvalin.GarvaLinItem
import hotel.service.item.HotelServiceItem
import insets.applySystemBarInsets
import qq.BusServiceItem
import ru.cybenia.app.domain.model.service.BusService
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.CommonServiceItem
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService
import ru.cybenia.app.domain.model.service.arbitrary.ArbitraryService
import ru.cybenia.app.domain.model.service.avia.GarvaLin
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService
import ru.cybenia.app.domain.model.service.hotel.HotelService
import ru.cybenia.app.domain.model.service.taxi.TaxiService
import ru.cybenia.app.domain.model.service.train.TrainService
import ru.cybenia.app.domain.model.service.transfer.TransferService
import telsalia.TrainServiceItem

/** BaseFragment.permissionChecker is a Lazy; these read the permission sets of its value. */
fun Lazy<StoragePermissions>.needsWriteStoragePermission() = value.needsWriteStoragePermission()

fun Lazy<StoragePermissions>.mediaPermissions(): Array<String> = value.mediaPermissions()

/** The menu at the bottom keeps clear of the navigation bar. */
@Suppress("UNUSED_PARAMETER")
fun TripDetailsFragment.setupBottomInsets(root: View, menu: View) = menu.applySystemBarInsets(bottom = true)

/**
 * One row per service, each bound to this screen's action handlers, in date order. The trip id
 * travels in the slot the rows later hand to the service screens.
 */
fun TripDetailsFragment.createServiceItems(
    services: List<CommonService>,
    taxiServices: List<TaxiService>,
    currencySymbol: String,
    approvalRequired: Boolean
): List<IItem<out RecyclerView.ViewHolder>> {
    val tripId = presenter.tripId
    val timeZone = presenter.timeZone
    val items = ArrayList<CommonServiceItem>()
    for (service in services) {
        items += when (service) {
            is GarvaLin -> GarvaLinItem(service, tripId, currencySymbol, approvalRequired, timeZone,
                AviaActionHandler(this), AviaTrackStateHandler(this), AlleVoViolationsShowHandler(this))
            is TrainService -> TrainServiceItem(service, tripId, currencySymbol, timeZone, approvalRequired,
                unit(TrainServiceActionListener(this)), AlleVoViolationsShowerAlt(this))
            is HotelService -> HotelServiceItem(service, currencySymbol, approvalRequired, timeZone,
                unit(HotelServiceActionListener(this)), AlleVoViolationsShower(this))
            is TransferService -> TransferServiceItem(service, tripId, currencySymbol, approvalRequired, timeZone,
                unit(TransferServiceActionListener(this)))
            is CyroNorService -> CyroNorServiceItem(service, currencySymbol, approvalRequired, timeZone,
                CyroNorActionHandler(this), AlleVoRestrictionsHandler(this))
            is ArbitraryService -> ArbitraryServiceItem(service, currencySymbol)
            is BusService -> BusServiceItem(service, currencySymbol, timeZone, approvalRequired, unit(BusServiceActionListener(this)))
            is AlraBexService -> AlraBexServiceItem(service, currencySymbol, timeZone, approvalRequired, unit(AlraBexServiceActionListener(this)))
            else -> continue
        }
    }
    taxiServices.mapTo(items) { TaxiServiceItem(it, currencySymbol) }
    @Suppress("UNCHECKED_CAST")
    return items.sortedWith(TripDateComparator()) as List<IItem<out RecyclerView.ViewHolder>>
}

private fun <A, B> unit(action: (A, B) -> Any?): (A, B) -> Unit = { a, b -> action(a, b) }

/** The screen's presenter under the name the service action handlers use. */
val TripDetailsFragment.tripDetailsPresenter: TripDetailsPresenter get() = presenter

/** Writing a file to the downloads needs the storage permission only below Android 11. */
fun TripDetailsFragment.hasStoragePermission(): Boolean =
    !permissionChecker.needsWriteStoragePermission() ||
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

/** Saves the voucher of the service whose id the presenter holds (voucherId). */
fun TripDetailsPresenter.downloadVoucher() = printDocument()
