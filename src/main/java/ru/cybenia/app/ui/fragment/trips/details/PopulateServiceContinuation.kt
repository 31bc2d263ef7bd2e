/*
 * Each supported service type gets its own item kind, built with the trip id. All kinds except
 * arbitrary and taxi items also get viewModel.switchTariffAttachedTickets, and most get the
 * unpaid-request flag. Action and policy listeners are constructed per item around the fragment
 * itself. Items are built on the caller's dispatcher, and only the final hand-off to
 * populateServiceView switches to Dispatchers.Main. Taxi items come from their own list, not from
 * commonServices.
 */
package ru.cybenia.app.ui.fragment.trips.details

import app.ui.cyronor.CyroNorServiceItem
import app.ui.service.ArbitraryServiceItem
import garvalin.GarvaLinItem
import qq.BusServiceItem
import hotel.service.item.HotelServiceItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cybenia.app.domain.model.service.BusService
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService
import ru.cybenia.app.domain.model.service.arbitrary.ArbitraryService
import ru.cybenia.app.domain.model.service.avia.GarvaLin
import ru.cybenia.app.domain.model.service.hotel.HotelService
import ru.cybenia.app.domain.model.service.taxi.TaxiService
import ru.cybenia.app.domain.model.service.train.TrainService
import ru.cybenia.app.domain.model.service.transfer.TransferService
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService
import app.ui.taxi.TaxiServiceItem
import telsalia.TrainServiceItem
import app.transfer.ui.TransferServiceItem
import alrabex.AlraBexServiceItem

/**
 * Builds the items of the trip's services, sorts them and hands them to the view on the main thread.
 */
private suspend fun TripDetailsFragment.populateService(
  commonServices: List<CommonService>,
  taxiServices: List<TaxiService>,
  tripId: String,
  hasUnpaidRequest: Boolean
) {
  // Only GarvaLin entries are picked here; a CommonService subtype matched by none of these
  // filters is never shown.
  val aviaServices = commonServices.filterIsInstance<GarvaLin>()
    .map { service ->
      GarvaLinItem(
        service = service,
        fare = viewModel.fareData,
        tripId = tripId,
        hasUnpaidRequest = hasUnpaidRequest,
        switchTariffAttachedTickets = viewModel.switchTariffAttachedTickets,
        actionHandler = AviaActionHandler(this),
        taskTrackListener = AviaTrackStateHandler(this),
        showPolicyViolationsListener = AlleVoViolationsShowHandler(this)
      )
    }
  // Train items get fares and a violations listener like avia items, but the violations go to
  // AlleVoViolationsShowerAlt instead.
  val trainServices = commonServices.filterIsInstance<TrainService>()
    .map { service ->
      TrainServiceItem(
        service = service,
        fares = viewModel.fareData,
        tripId = tripId,
        switchTariffAttachedTickets = viewModel.switchTariffAttachedTickets,
        hasUnpaidRequest = hasUnpaidRequest,
        actionCallback = TrainServiceActionListener(this),
        showPolicyViolationsListener = AlleVoViolationsShowerAlt(this)
      )
    }
  // Hotel items take no fare data; their policy violations go to AlleVoViolationsShower.
  val hotelServices = commonServices.filterIsInstance<HotelService>()
    .map { service ->
      HotelServiceItem(
        service = service,
        tripId = tripId,
        hasUnpaidRequest = hasUnpaidRequest,
        switchTariffAttachedTickets = viewModel.switchTariffAttachedTickets,
        actionCallback = HotelServiceActionListener(this),
        showPolicyViolationsListener = AlleVoViolationsShower(this)
      )
    }
  // Transfer items receive fares but no policy-violation listener.
  val transferServices = commonServices.filterIsInstance<TransferService>()
    .map { service ->
      TransferServiceItem(
        service = service,
        fares = viewModel.fareData,
        tripId = tripId,
        hasUnpaidRequest = hasUnpaidRequest,
        switchTariffAttachedTickets = viewModel.switchTariffAttachedTickets,
        actionCallback = TransferServiceActionListener(this)
      )
    }
  // CyroNor items get a restrictions listener instead of a policy-violation one.
  val cyroNorServices = commonServices.filterIsInstance<CyroNorService>()
    .map { service ->
      CyroNorServiceItem(
        service = service,
        tripId = tripId,
        hasUnpaidRequest = hasUnpaidRequest,
        switchTariffAttachedTickets = viewModel.switchTariffAttachedTickets,
        actionCallback = CyroNorActionHandler(this),
        showRestrictionsListener = AlleVoRestrictionsHandler(this)
      )
    }
  // Arbitrary items carry only the service and trip id, so they have no action callback and ignore
  // the unpaid flag and tariff state.
  val arbitraryServices = commonServices.filterIsInstance<ArbitraryService>()
    .map { service ->
      ArbitraryServiceItem(
        service = service,
        tripId = tripId
      )
    }
  // Bus items get an action callback and tariff state but neither fares nor a violations listener.
  val buses = commonServices.filterIsInstance<BusService>()
    .map { service ->
      BusServiceItem(
        service = service,
        tripId = tripId,
        switchTariffAttachedTickets = viewModel.switchTariffAttachedTickets,
        hasUnpaidRequest = hasUnpaidRequest,
        actionCallback = BusServiceActionListener(this)
      )
    }
  // Taxi services arrive in their own parameter, so no type filter is applied, and each item gets
  // only the service and trip id.
  val taxi = taxiServices.map { service ->
    TaxiServiceItem(
      service = service,
      tripId = tripId
    )
  }
  // AlraBex items are wired like bus items, with their own action listener.
  val alraBexServices = commonServices.filterIsInstance<AlraBexService>()
    .map { service ->
      AlraBexServiceItem(
        service = service,
        tripId = tripId,
        switchTariffAttachedTickets = viewModel.switchTariffAttachedTickets,
        hasUnpaidRequest = hasUnpaidRequest,
        actionCallback = AlraBexServiceActionListener(this)
      )
    }
  // Concatenation order matters only for ties, because sortedWith is stable and keeps equal items
  // in this order. For example, a hotel item and a bus item that TripDateComparator ranks equal
  // show the hotel first, and transfer items follow cyroNor items here.
  val allServicesSorted =
    (aviaServices + trainServices + hotelServices + cyroNorServices + transferServices + arbitraryServices + buses + taxi + alraBexServices).sortedWith(TripDateComparator())
  // The view is touched only on the main thread; this suspends until populate returns.
  withContext(Dispatchers.Main) {
    populateServiceView.populate(allServicesSorted)
  }
}
