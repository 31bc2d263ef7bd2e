package ru.cybenia.app.presentation.trips.details

import java.math.BigDecimal
import java.time.LocalDateTime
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
import com.mikepenz.fastadapter.IItem
import moxy.viewstate.MvpViewState
import trips.actions.TripDetailsSection
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Keeps TripDetailsView's commands for the views that attach later. Progress commands share a tag,
 * so only the latest of each progress view is replayed; navigation and dialogs run once.
 */
class TripDetailsViewState : MvpViewState<TripDetailsView>(), TripDetailsView {

    private inline fun command(tag: String, strategy: Class<out StateStrategy>, crossinline call: (TripDetailsView) -> Unit) {
        val command = object : ViewCommand<TripDetailsView>(tag, strategy) {
            override fun apply(view: TripDetailsView) {
                call(view)
            }
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { call(it) }
        viewCommands.afterApply(command)
    }

    override fun loadingContent() {
        command("content", AddToEndSingleTagStrategy::class.java) { it.loadingContent() }
    }

    override fun showContent() {
        command("content", AddToEndSingleTagStrategy::class.java) { it.showContent() }
    }

    override fun hideContent() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.hideContent() }
    }

    override fun showLoading() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.showLoading() }
    }

    override fun showDetails() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.showDetails() }
    }

    override fun showSuccess() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.showSuccess() }
    }

    override fun showNotFound() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.showNotFound() }
    }

    override fun showCancelled() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.showCancelled() }
    }

    override fun showOffline() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.showOffline() }
    }

    override fun showLoadingDetails() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.showLoadingDetails() }
    }

    override fun closeScreen() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.closeScreen() }
    }

    override fun showTitle(companyName: String) {
        command("showTitle", AddToEndSingleStrategy::class.java) { it.showTitle(companyName) }
    }

    override fun showTripTitle(title: String?) {
        command("showTripTitle", AddToEndSingleStrategy::class.java) { it.showTripTitle(title) }
    }

    override fun showTripCost(tripCost: BigDecimal, currencySymbol: String) {
        command("showTripCost", AddToEndSingleStrategy::class.java) { it.showTripCost(tripCost, currencySymbol) }
    }

    override fun showDeparture(dayCount: Long, tripDate: LocalDateTime) {
        command("showDeparture", AddToEndSingleStrategy::class.java) { it.showDeparture(dayCount, tripDate) }
    }

    override fun showTripAnalytics(analytics: List<TripAnalytic>) {
        command("showTripAnalytics", AddToEndSingleStrategy::class.java) { it.showTripAnalytics(analytics) }
    }

    override fun showFilter(filter: FilterService) {
        command("showFilter", AddToEndSingleStrategy::class.java) { it.showFilter(filter) }
    }

    override fun setFilterVisible(isFilterVisible: Boolean) {
        command("setFilterVisible", AddToEndSingleStrategy::class.java) { it.setFilterVisible(isFilterVisible) }
    }

    override fun showNoServices() {
        command("showNoServices", AddToEndSingleStrategy::class.java) { it.showNoServices() }
    }

    override fun showRetry() {
        command("showRetry", AddToEndSingleStrategy::class.java) { it.showRetry() }
    }

    override fun showServices(listServices: List<CommonService>, taxiServices: List<TaxiService>, currencySymbol: String, isCanUpdateSchemes: Boolean) {
        command("showServices", AddToEndSingleStrategy::class.java) { it.showServices(listServices, taxiServices, currencySymbol, isCanUpdateSchemes) }
    }

    override fun showServices(trip: Trip, companyId: Long) {
        command("showServices", AddToEndSingleStrategy::class.java) { it.showServices(trip, companyId) }
    }

    override fun showFiles(files: List<TripFile>) {
        command("showFiles", AddToEndSingleStrategy::class.java) { it.showFiles(files) }
    }

    override fun setActionsVisible(enableActions: Boolean, enabledTaxi: Boolean, enabledPrepayment: Boolean) {
        command("setActionsVisible", AddToEndSingleStrategy::class.java) { it.setActionsVisible(enableActions, enabledTaxi, enabledPrepayment) }
    }

    override fun setButtonsEnabled(enableActions: Boolean, enabledTaxi: Boolean, enabledPrepayment: Boolean) {
        command("setButtonsEnabled", AddToEndSingleStrategy::class.java) { it.setButtonsEnabled(enableActions, enabledTaxi, enabledPrepayment) }
    }

    override fun showSendForApproval(isApprovalAvailable: Boolean) {
        command("showSendForApproval", AddToEndSingleStrategy::class.java) { it.showSendForApproval(isApprovalAvailable) }
    }

    override fun showAcceptationScheme(tripState: AcceptationState?, acceptationSchemes: List<AcceptationScheme>, loginState: LoginState, passportDataNotChanged: Boolean, userComment: String?, userId: Long) {
        command("showAcceptationScheme", AddToEndSingleStrategy::class.java) { it.showAcceptationScheme(tripState, acceptationSchemes, loginState, passportDataNotChanged, userComment, userId) }
    }

    override fun showAddress(name: String, comment: String) {
        command("showAddress", AddToEndSingleStrategy::class.java) { it.showAddress(name, comment) }
    }

    override fun startSaving() {
        command("startSaving", OneExecutionStateStrategy::class.java) { it.startSaving() }
    }

    override fun showErrorState() {
        command("showErrorState", OneExecutionStateStrategy::class.java) { it.showErrorState() }
    }

    override fun showVariant(serviceId: Long, oldPrice: Int, newPrice: Int) {
        command("showVariant", OneExecutionStateStrategy::class.java) { it.showVariant(serviceId, oldPrice, newPrice) }
    }

    override fun showServiceId(id: Long) {
        command("showServiceId", OneExecutionStateStrategy::class.java) { it.showServiceId(id) }
    }

    override fun showServiceDetails(serviceId: Long) {
        command("showServiceDetails", OneExecutionStateStrategy::class.java) { it.showServiceDetails(serviceId) }
    }

    override fun showService(serviceStatus: Int, service: CommonService?, companyId: Long, isEditable: Boolean) {
        command("showService", OneExecutionStateStrategy::class.java) { it.showService(serviceStatus, service, companyId, isEditable) }
    }

    override fun showBackPenalty(serviceId: Long, penalty: BigDecimal) {
        command("showBackPenalty", OneExecutionStateStrategy::class.java) { it.showBackPenalty(serviceId, penalty) }
    }

    override fun showTickets(serviceId: Long, tickets: List<TrainTicket>, penalties: List<TrainTicketPenalty>) {
        command("showTickets", OneExecutionStateStrategy::class.java) { it.showTickets(serviceId, tickets, penalties) }
    }

    override fun showCopyMessage(fileName: String) {
        command("showCopyMessage", OneExecutionStateStrategy::class.java) { it.showCopyMessage(fileName) }
    }

    override fun showUrl(fileName: String) {
        command("showUrl", OneExecutionStateStrategy::class.java) { it.showUrl(fileName) }
    }

    override fun hideLoading() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.hideLoading() }
    }

    override fun showProgress() {
        command("content", AddToEndSingleTagStrategy::class.java) { it.showProgress() }
    }

    override fun showSaving() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.showSaving() }
    }

    override fun showDownloading() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.showDownloading() }
    }

    override fun showRestoring() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.showRestoring() }
    }

    override fun showCompanyName(companyName: String) {
        command("showCompanyName", AddToEndSingleStrategy::class.java) { it.showCompanyName(companyName) }
    }

    override fun showPrice(totalSum: BigDecimal, currencyCode: String) {
        command("showPrice", AddToEndSingleStrategy::class.java) { it.showPrice(totalSum, currencyCode) }
    }

    override fun showTradeAnalytics(analytics: List<TripAnalytic>) {
        command("showTradeAnalytics", AddToEndSingleStrategy::class.java) { it.showTradeAnalytics(analytics) }
    }

    override fun setFavorite(isFilterChanged: Boolean) {
        command("setFavorite", AddToEndSingleStrategy::class.java) { it.setFavorite(isFilterChanged) }
    }

    override fun showChangedPrice(serviceId: Long, oldAmount: Int, newAmount: Int) {
        command("showChangedPrice", OneExecutionStateStrategy::class.java) { it.showChangedPrice(serviceId, oldAmount, newAmount) }
    }

    override fun showAcceptation(state: AcceptationState?, schemes: List<AcceptationScheme>, loginState: LoginState, hasAcceptor: Boolean, comment: String?, initiator: Long) {
        command("showAcceptation", AddToEndSingleStrategy::class.java) { it.showAcceptation(state, schemes, loginState, hasAcceptor, comment, initiator) }
    }

    override fun showPdf(fileName: String) {
        command("showPdf", OneExecutionStateStrategy::class.java) { it.showPdf(fileName) }
    }

    override fun showOffline(fileName: String) {
        command("showOffline", OneExecutionStateStrategy::class.java) { it.showOffline(fileName) }
    }

    override fun openService(item: IItem<*>) {
        command("openService", OneExecutionStateStrategy::class.java) { it.openService(item) }
    }

    override fun openSection(section: TripDetailsSection) {
        command("openSection", OneExecutionStateStrategy::class.java) { it.openSection(section) }
    }

    override fun showAcceptationRoute(schemes: List<AcceptationScheme>, loginState: LoginState, state: AcceptationState?) {
        command("showAcceptationRoute", OneExecutionStateStrategy::class.java) { it.showAcceptationRoute(schemes, loginState, state) }
    }
}
