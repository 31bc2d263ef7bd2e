/*
 * Implements part of TripDetailsView as a Moxy view state: each override wraps its call in a
 * ViewCommand with a tag and strategy and hands it to the helper command, which queues it by that
 * strategy and runs it on every attached view. The class is abstract, leaving the other
 * TripDetailsView methods to a subclass.
 */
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
 * The commands of TripDetailsView that app.trips2.TripDetailsViewState (the one Moxy uses) does not record itself.
 * Progress commands share a tag, so only the latest of each progress view is replayed; navigation and dialogs run once.
 */
abstract class TripDetailsViewCommands : MvpViewState<TripDetailsView>(), TripDetailsView {

    /**
     * inline with a crossinline call lets the lambda be captured inside the anonymous
     * ViewCommand's apply, which Moxy runs when it replays the command to a newly attached view.
     */
    private inline fun command(tag: String, strategy: Class<out StateStrategy>, crossinline call: (TripDetailsView) -> Unit) {
        val command = object : ViewCommand<TripDetailsView>(tag, strategy) {
            override fun apply(view: TripDetailsView) {
                call(view)
            }
        }
        // The strategy edits the queue first, for a tag strategy dropping an earlier command with
        // the same tag, so the queue is right even when no view is attached.
        viewCommands.beforeApply(command)
        // With no view attached the command stays queued and runs later, when a view attaches.
        if (hasNotView()) return
        // Attached views get the lambda directly rather than through command.apply; both run the
        // same call.
        views.forEach { call(it) }
        // After the call the strategy may drop the command, as OneExecutionStateStrategy does, so
        // it is not replayed.
        viewCommands.afterApply(command)
    }

    /**
     * Shares the "content" tag with showProgress: whichever ran last is the only one of the two
     * left to replay.
     */
    override fun loadingContent() {
        command("content", AddToEndSingleTagStrategy::class.java) { it.loadingContent() }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest cost in the queue, so a reattached view gets
     * the last value, not every update.
     */
    override fun showTripCost(tripCost: BigDecimal, currencySymbol: String) {
        command("showTripCost", AddToEndSingleStrategy::class.java) { it.showTripCost(tripCost, currencySymbol) }
    }

    override fun setFilterVisible(isFilterVisible: Boolean) {
        command("setFilterVisible", AddToEndSingleStrategy::class.java) { it.setFilterVisible(isFilterVisible) }
    }

    override fun showServices(trip: Trip, companyId: Long) {
        command("showServices", AddToEndSingleStrategy::class.java) { it.showServices(trip, companyId) }
    }

    override fun showFiles(files: List<TripFile>) {
        command("showFiles", AddToEndSingleStrategy::class.java) { it.showFiles(files) }
    }

    override fun showSendForApproval(isApprovalAvailable: Boolean) {
        command("showSendForApproval", AddToEndSingleStrategy::class.java) { it.showSendForApproval(isApprovalAvailable) }
    }

    /**
     * One-off: runs once on an attached view, or on the next view to attach, then leaves the
     * queue; a recreated screen does not start saving again.
     */
    override fun startSaving() {
        command("startSaving", OneExecutionStateStrategy::class.java) { it.startSaving() }
    }

    override fun showErrorState() {
        command("showErrorState", OneExecutionStateStrategy::class.java) { it.showErrorState() }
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

    override fun showProgress() {
        command("content", AddToEndSingleTagStrategy::class.java) { it.showProgress() }
    }

    /**
     * The five "booking" commands replace each other: after showDownloading then
     * onCyroNorAnnulStarted, only the annul command is left, so a reattached view shows just that
     * progress.
     */
    override fun showDownloading() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.showDownloading() }
    }

    override fun onCyroNorAnnulStarted() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.onCyroNorAnnulStarted() }
    }

    override fun onCyroNorIssueStarted() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.onCyroNorIssueStarted() }
    }

    override fun onCyroNorOrderCancelStarted() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.onCyroNorOrderCancelStarted() }
    }

    override fun showRestoring() {
        command("booking", AddToEndSingleTagStrategy::class.java) { it.showRestoring() }
    }

    override fun showCompanyName(companyName: String) {
        command("showCompanyName", AddToEndSingleStrategy::class.java) { it.showCompanyName(companyName) }
    }

    override fun showTradeAnalytics(analytics: List<TripAnalytic>) {
        command("showTradeAnalytics", AddToEndSingleStrategy::class.java) { it.showTradeAnalytics(analytics) }
    }

    override fun showChangedPrice(serviceId: Long, oldAmount: Int, newAmount: Int) {
        command("showChangedPrice", OneExecutionStateStrategy::class.java) { it.showChangedPrice(serviceId, oldAmount, newAmount) }
    }

    /**
     * Kept for replay, so a recreated screen shows the acceptation panel again with the latest
     * arguments.
     */
    override fun showAcceptation(state: AcceptationState?, schemes: List<AcceptationScheme>, loginState: LoginState, hasAcceptor: Boolean, comment: String?, initiator: Long) {
        command("showAcceptation", AddToEndSingleStrategy::class.java) { it.showAcceptation(state, schemes, loginState, hasAcceptor, comment, initiator) }
    }

    override fun showPdf(fileName: String) {
        command("showPdf", OneExecutionStateStrategy::class.java) { it.showPdf(fileName) }
    }

    override fun showOffline(fileName: String) {
        command("showOffline", OneExecutionStateStrategy::class.java) { it.showOffline(fileName) }
    }

    /**
     * Navigation commands run once, so reattaching after a rotation does not reopen the service,
     * section, route or approval screen.
     */
    override fun openService(item: IItem<*>) {
        command("openService", OneExecutionStateStrategy::class.java) { it.openService(item) }
    }

    override fun openSection(section: TripDetailsSection) {
        command("openSection", OneExecutionStateStrategy::class.java) { it.openSection(section) }
    }

    override fun showAcceptationRoute(schemes: List<AcceptationScheme>, loginState: LoginState, state: AcceptationState?) {
        command("showAcceptationRoute", OneExecutionStateStrategy::class.java) { it.showAcceptationRoute(schemes, loginState, state) }
    }

    override fun openInitAcceptation() {
        command("openInitAcceptation", OneExecutionStateStrategy::class.java) { it.openInitAcceptation() }
    }
}
