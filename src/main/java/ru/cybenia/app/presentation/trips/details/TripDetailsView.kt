/*
 * Declares the commands TripDetailsPresenter sends to the trip details screen; as an MvpView,
 * every call passes through a Moxy view state that queues it by its strategy.
 * TripDetailsViewCommands records part of them and leaves the rest to a subclass. Several methods
 * carry the same data under two names, so changing one signature usually means changing its twin.
 */
package ru.cybenia.app.presentation.trips.details

import java.math.BigDecimal
import java.time.LocalDateTime
import com.mikepenz.fastadapter.IItem
import moxy.MvpView
import trips.actions.TripDetailsSection
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.analytics.TripAnalytic
import ru.cybenia.app.domain.model.auth.LoginState
import ru.cybenia.app.domain.model.allevo.AcceptationScheme
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.FilterService
import ru.cybenia.app.domain.model.service.TripFile
import ru.cybenia.app.domain.model.service.taxi.TaxiService
import ru.cybenia.app.domain.model.service.train.TrainTicket
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty

/** The trip details screen, as TripDetailsPresenter drives it and TripDetailsFragment shows it. */
interface TripDetailsView : MvpView {
    // Screen-wide progress
    fun loadingContent()
    fun showContent()

    // Progress of an action on a service: calculating fees, annulling, cancelling, checking out,
    // subscribing, downloading, restoring; showLoadingDetails hides it, closeScreen shows success.
    fun hideContent()
    fun showLoading()
    fun showDetails()
    fun showSuccess()
    fun showNotFound()
    fun showCancelled()
    /**
     * Overloaded: this form takes nothing, while showOffline(fileName) below takes a file name;
     * keep the two apart when renaming.
     */
    fun showOffline()
    fun showLoadingDetails()
    fun closeScreen()

    // Trip header and contents
    fun showTitle(companyName: String)
    fun showTripTitle(title: String?)
    /**
     * Takes a currency symbol, whereas showPrice below takes a currency code.
     */
    fun showTripCost(tripCost: BigDecimal, currencySymbol: String)
    fun showDeparture(dayCount: Long, tripDate: LocalDateTime)
    fun showTripAnalytics(analytics: List<TripAnalytic>)
    fun showFilter(filter: FilterService)
    fun setFilterVisible(isFilterVisible: Boolean)
    fun showNoServices()
    fun showRetry()
    /**
     * Two overloads: this one gets the split service and taxi lists plus the currency symbol and
     * isCanUpdateSchemes, the next the whole Trip and a company id.
     */
    fun showServices(listServices: List<CommonService>, taxiServices: List<TaxiService>, currencySymbol: String, isCanUpdateSchemes: Boolean)
    fun showServices(trip: Trip, companyId: Long)
    fun showFiles(files: List<TripFile>)
    /**
     * Same three flags as setButtonsEnabled, in the same order; one sets visibility, the other
     * enabled state.
     */
    fun setActionsVisible(enableActions: Boolean, enabledTaxi: Boolean, enabledPrepayment: Boolean)
    fun setButtonsEnabled(enableActions: Boolean, enabledTaxi: Boolean, enabledPrepayment: Boolean)
    fun showSendForApproval(isApprovalAvailable: Boolean)
    /**
     * Same positions as showAcceptation below: state, schemes, login state, a Boolean, comment, a
     * Long id; only the names of the Boolean and the Long differ, so match arguments by position.
     */
    fun showAcceptationScheme(
        tripState: AcceptationState?,
        acceptationSchemes: List<AcceptationScheme>,
        loginState: LoginState,
        passportDataNotChanged: Boolean,
        userComment: String?,
        userId: Long,
    )
    /**
     * loadUserNameAndPosition passes the first and last name joined by one space as name, with the
     * comment unchanged.
     */
    fun showAddress(name: String, comment: String)

    // One-off actions
    fun startSaving()
    fun showErrorState()
    /**
     * Same Long, Int, Int shape as showChangedPrice: service id, old price, new price.
     */
    fun showVariant(serviceId: Long, oldPrice: Int, newPrice: Int)
    fun showServiceId(id: Long)
    fun showServiceDetails(serviceId: Long)
    fun showService(serviceStatus: Int, service: CommonService?, companyId: Long, isEditable: Boolean)
    fun showBackPenalty(serviceId: Long, penalty: BigDecimal)
    fun showTickets(serviceId: Long, tickets: List<TrainTicket>, penalties: List<TrainTicketPenalty>)
    fun showCopyMessage(fileName: String)
    fun showUrl(fileName: String)

    // The presenter's names for some of the above
    fun hideLoading()
    fun showProgress()
    fun showSaving()
    fun showDownloading()
    fun showRestoring()
    fun onCyroNorAnnulStarted()
    fun onCyroNorIssueStarted()
    fun onCyroNorOrderCancelStarted()
    fun showCompanyName(companyName: String)
    fun showPrice(totalSum: BigDecimal, currencyCode: String)
    fun showTradeAnalytics(analytics: List<TripAnalytic>)
    fun setFavorite(isFilterChanged: Boolean)
    fun showChangedPrice(serviceId: Long, oldAmount: Int, newAmount: Int)
    fun showAcceptation(
        state: AcceptationState?,
        schemes: List<AcceptationScheme>,
        loginState: LoginState,
        hasAcceptor: Boolean,
        comment: String?,
        initiator: Long,
    )
    fun showPdf(fileName: String)
    fun showOffline(fileName: String)

    // Navigation from the list, the menu and the acceptation panel
    fun openService(item: IItem<*>)
    fun openSection(section: TripDetailsSection)
    fun showAcceptationRoute(schemes: List<AcceptationScheme>, loginState: LoginState, state: AcceptationState?)
    /**
     * Takes no arguments; onAcceptationClick calls it whatever acceptation state it gets.
     */
    fun openInitAcceptation()
}
