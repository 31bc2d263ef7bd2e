/*
 * Moxy view state for the travel search screen, sitting between the presenter and any attached
 * views. Each interface call becomes a command object that goes through the inherited command
 * queue, and the call is then forwarded to every attached view. Every public method keeps the same
 * order: build the command, let its strategy update the queue with beforeApply, stop if no view is
 * attached, call each view, then let the strategy finish with afterApply. The inner command
 * classes hold the call's arguments and repeat the call through apply when Moxy restores state to
 * a view that attaches later. The tag and strategy class passed to each constructor decide which
 * earlier queued commands are dropped.
 */
package ui.travel;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.Company;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;
import ru.cybenia.app.domain.model.params.CyroNorFilter;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.service.TravelInfo;
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;
import ru.cybenia.app.domain.model.variant.bus.BusTicketFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter;

/**
 * The command queue viewCommands and the attached views in views are inherited from MvpViewState
 * and shared by every method here; no method returns a value, so callers see only the effect on
 * views and on the queue.
 */
public final class TravelSearchViewState
        extends MvpViewState<TravelSearchView>
        implements TravelSearchView {
    @Override
    public final void populatePassengers(List<Passenger> passengers) {
        // The command keeps a reference to the passengers list, not a copy, so a view that
        // attaches later is given whatever that list holds at replay time.
        PopulatePassengersCommand command = new PopulatePassengersCommand(passengers);

        // beforeApply runs whether or not a view is attached. Under AddToEndSingleStrategy it
        // drops any earlier populatePassengers command and appends this one, so a view that
        // attaches later gets only the latest list.
        this.viewCommands.beforeApply(command);
        // With no view attached the method returns before afterApply. The command is already
        // queued by then, so it still reaches the next view that attaches.
        if (this.hasNotView()) {
            return;
        }

        // Attached views get the live arguments directly; the stored command is used only for
        // replay to views that attach afterwards.
        for (TravelSearchView view : this.views) {
            view.populatePassengers(passengers);
        }

        // afterApply lets the strategy adjust the queue after the views have been called; for
        // AddToEndSingleStrategy the command stays queued as screen state.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openAlraBexVariants(Long searchId, AlraBexTicketFilter filter) {
        OpenAlraBexVariantsCommand command = new OpenAlraBexVariantsCommand(searchId, filter);

        // Under OneExecutionStateStrategy, beforeApply queues the command and afterApply removes
        // it. The AlraBex results therefore open once per call: at once if a view is attached,
        // otherwise when the next view attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.openAlraBexVariants(searchId, filter);
        }

        // Removing the command here is what stops a view that attaches later from opening the same
        // results screen again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openTransferVariants(Long searchId, TransferSearchFilter filter) {
        // Transfer results use the same once-only delivery. The boxed searchId is never unboxed
        // here, so a null id passes through to the view unchanged.
        OpenTransferVariantsCommand command = new OpenTransferVariantsCommand(searchId, filter);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.openTransferVariants(searchId, filter);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showMenuProgress() {
        // Each call creates its own argument-free command. Under OneExecution, three calls made
        // while detached queue three commands, and all three are delivered when a view attaches.
        ShowMenuProgressCommand command = new ShowMenuProgressCommand();

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.showMenuProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openBusVariants(Long searchId, BusTicketFilter filter) {
        // Bus results open once per call and stay queued until a view is present.
        OpenBusVariantsCommand command = new OpenBusVariantsCommand(searchId, filter);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.openBusVariants(searchId, filter);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void enableButton(Boolean enabled) {
        // Only the newest enableButton command survives in the queue. For example, true then false
        // leaves a newly attached view with the button disabled.
        EnableButtonCommand command = new EnableButtonCommand(enabled);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.enableButton(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideKeyboard() {
        // Hiding the keyboard is a one-off effect and is not kept as state once a view has handled
        // it.
        HideKeyboardCommand command = new HideKeyboardCommand();

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.hideKeyboard();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        // This uses the shared progress tag rather than the method name. If showProgress and then
        // hideProgress run while no view is attached, the queue ends with hideProgress only, so
        // the next view is told to hide progress and never receives the show.
        ShowProgressCommand command = new ShowProgressCommand();

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void populateCompany(Company company) {
        PopulateCompanyCommand command = new PopulateCompanyCommand(company);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.populateCompany(company);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openTrainVariants(long searchId, TrainTicketFilter filter) {
        // The primitive long searchId matches the interface, so this command can never store a
        // null id, unlike the boxed ids of the other variant commands.
        OpenTrainVariantsCommand command = new OpenTrainVariantsCommand(searchId, filter);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.openTrainVariants(searchId, filter);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openAviaVariants(Long searchId, AviaTicketFilter filter) {
        // Flight results follow the same once-per-call queueing as the other open methods.
        OpenAviaVariantsCommand command = new OpenAviaVariantsCommand(searchId, filter);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.openAviaVariants(searchId, filter);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void initPager(TravelInfo info) {
        // initPager is kept as state, so a view that attaches later rebuilds its pager from the
        // most recent TravelInfo only.
        InitPagerCommand command = new InitPagerCommand(info);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.initPager(info);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showPassengersRecyclerView(boolean visible) {
        // Visibility is state. Calling true then false while detached leaves a single command, so
        // the next view starts with the passenger list hidden.
        ShowPassengersRecyclerViewCommand command = new ShowPassengersRecyclerViewCommand(visible);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.showPassengersRecyclerView(visible);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void employeeSelected(UserProfile profile, boolean selected) {
        // Replacement goes by command kind, not by profile. Selecting employee A and then employee
        // B leaves only B's command queued, so a view that attaches later receives just that last
        // employeeSelected call.
        EmployeeSelectedCommand command = new EmployeeSelectedCommand(profile, selected);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.employeeSelected(profile, selected);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openHotelVariants(Long searchId, HotelSearchFilter filter) {
        // Hotel results open once per call, queued until a view attaches if none is present.
        OpenHotelVariantsCommand command = new OpenHotelVariantsCommand(searchId, filter);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.openHotelVariants(searchId, filter);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void createAdditionalOrder() {
        // A one-off action: it is applied once and then removed from the queue.
        CreateAdditionalOrderCommand command = new CreateAdditionalOrderCommand();

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.createAdditionalOrder();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void toggleCompanySelector(boolean visible) {
        // As with the passenger list, only the last visibility value is replayed to a new view.
        ToggleCompanySelectorCommand command = new ToggleCompanySelectorCommand(visible);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.toggleCompanySelector(visible);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showNoResultState() {
        // Once applied, the no-result state is removed from the queue, so a view that attaches
        // afterwards does not see it again.
        ShowNoResultStateCommand command = new ShowNoResultStateCommand();

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.showNoResultState();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        // hideProgress uses the same progress tag as showProgress and replaces it in the queue.
        // The tag strategy keeps at most one progress command, the newest.
        HideProgressCommand command = new HideProgressCommand();

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void filterServiceList(List<? extends ServiceType> services) {
        // The command keeps the services list by reference, and only the latest filterServiceList
        // call is replayed.
        FilterServiceListCommand command = new FilterServiceListCommand(services);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.filterServiceList(services);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void selectService(ServiceType service) {
        // The selected service is kept as state; each new call replaces the queued one.
        SelectServiceCommand command = new SelectServiceCommand(service);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TravelSearchView view : this.views) {
            view.selectService(service);
        }

        this.viewCommands.afterApply(command);
    }

    public final class PopulatePassengersCommand extends
            ViewCommand<TravelSearchView> {
        /**
         * Held by reference so that apply can pass the same list object to a restored view.
         */
        public final List<Passenger> passengers;

        public PopulatePassengersCommand(List<Passenger> passengers) {
            // The tag is the method name, and under AddToEndSingleStrategy the queue holds at most
            // one command of this kind.
            super("populatePassengers", AddToEndSingleStrategy.class);

            this.passengers = passengers;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.populatePassengers(this.passengers);
        }
    }

    public final class OpenAlraBexVariantsCommand extends
            ViewCommand<TravelSearchView> {
        public final Long searchId;
        public final AlraBexTicketFilter filter;

        public OpenAlraBexVariantsCommand(Long searchId, AlraBexTicketFilter filter) {
            // OneExecutionStateStrategy removes this command after it is applied, so the stored
            // searchId and filter are replayed at most once.
            super("openAlraBexVariants", OneExecutionStateStrategy.class);

            this.searchId = searchId;

            this.filter = filter;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.openAlraBexVariants(this.searchId, this.filter);
        }
    }

    public final class OpenTransferVariantsCommand extends
            ViewCommand<TravelSearchView> {
        public final Long searchId;
        public final TransferSearchFilter filter;

        public OpenTransferVariantsCommand(Long searchId, TransferSearchFilter filter) {
            // Same once-only lifecycle as the AlraBex command, with a transfer filter.
            super("openTransferVariants", OneExecutionStateStrategy.class);

            this.searchId = searchId;
            this.filter = filter;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.openTransferVariants(this.searchId, this.filter);
        }
    }

    public final class ShowMenuProgressCommand extends
            ViewCommand<TravelSearchView> {
        /**
         * Has no arguments to store; each instance stands for one pending request to show menu
         * progress.
         */
        public ShowMenuProgressCommand() {
            super("showMenuProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.showMenuProgress();
        }
    }

    public final class OpenBusVariantsCommand extends
            ViewCommand<TravelSearchView> {
        public final Long searchId;
        public final BusTicketFilter filter;

        public OpenBusVariantsCommand(Long searchId, BusTicketFilter filter) {
            // Queued until applied and then removed, like the other open commands.
            super("openBusVariants", OneExecutionStateStrategy.class);

            this.searchId = searchId;

            this.filter = filter;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.openBusVariants(this.searchId, this.filter);
        }
    }

    public final class EnableButtonCommand extends
            ViewCommand<TravelSearchView> {
        public final Boolean enabled;

        public EnableButtonCommand(Boolean enabled) {
            // Only the latest value survives, so replay passes exactly one enabled value, which
            // may be null.
            super("enableButton", AddToEndSingleStrategy.class);

            this.enabled = enabled;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.enableButton(this.enabled);
        }
    }

    public final class HideKeyboardCommand extends
            ViewCommand<TravelSearchView> {
        public HideKeyboardCommand() {
            // Removed from the queue after one application.
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.hideKeyboard();
        }
    }

    // Shares the "progress" tag with HideProgressCommand, so only the latest of the two is kept.
    public final class ShowProgressCommand extends
            ViewCommand<TravelSearchView> {
        public ShowProgressCommand() {
            // Unlike the other commands, this tag is not the method name. If only one of the two
            // progress commands were retagged, a stale show or hide could be replayed.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.showProgress();
        }
    }

    public final class PopulateCompanyCommand extends
            ViewCommand<TravelSearchView> {
        public final Company company;

        public PopulateCompanyCommand(Company company) {
            // The latest company replaces any queued one; a null company is stored like any other
            // value.
            super("populateCompany", AddToEndSingleStrategy.class);

            this.company = company;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.populateCompany(this.company);
        }
    }

    public final class OpenTrainVariantsCommand extends
            ViewCommand<TravelSearchView> {
        /**
         * A primitive field, so replay always passes a concrete id.
         */
        public final long searchId;
        public final TrainTicketFilter filter;

        public OpenTrainVariantsCommand(long searchId, TrainTicketFilter filter) {
            // Delivered once and then dropped from the queue.
            super("openTrainVariants", OneExecutionStateStrategy.class);

            this.searchId = searchId;

            this.filter = filter;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.openTrainVariants(this.searchId, this.filter);
        }
    }

    public final class OpenAviaVariantsCommand extends
            ViewCommand<TravelSearchView> {
        public final Long searchId;
        public final AviaTicketFilter filter;

        public OpenAviaVariantsCommand(Long searchId, AviaTicketFilter filter) {
            // Delivered once and then dropped from the queue.
            super("openAviaVariants", OneExecutionStateStrategy.class);

            this.searchId = searchId;

            this.filter = filter;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.openAviaVariants(this.searchId, this.filter);
        }
    }

    public final class InitPagerCommand extends ViewCommand<TravelSearchView> {
        public final TravelInfo info;

        public InitPagerCommand(TravelInfo info) {
            // Kept as state, so every later attach rebuilds the pager from this info.
            super("initPager", AddToEndSingleStrategy.class);

            this.info = info;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.initPager(this.info);
        }
    }

    public final class ShowPassengersRecyclerViewCommand extends
            ViewCommand<TravelSearchView> {
        public final boolean visible;

        public ShowPassengersRecyclerViewCommand(boolean visible) {
            // The last visibility value is the one replayed.
            super("showPassengersRecyclerView", AddToEndSingleStrategy.class);

            this.visible = visible;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.showPassengersRecyclerView(this.visible);
        }
    }

    public final class EmployeeSelectedCommand extends
            ViewCommand<TravelSearchView> {
        public final UserProfile profile;
        public final boolean selected;

        public EmployeeSelectedCommand(UserProfile profile, boolean selected) {
            super("employeeSelected", AddToEndSingleStrategy.class);

            // The profile and the flag are stored together, so replay restores the pair from the
            // last call only, never a mix of two calls.
            this.profile = profile;

            this.selected = selected;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.employeeSelected(this.profile, this.selected);
        }
    }

    public final class OpenHotelVariantsCommand extends
            ViewCommand<TravelSearchView> {
        public final Long searchId;
        public final HotelSearchFilter filter;

        public OpenHotelVariantsCommand(Long searchId, HotelSearchFilter filter) {
            // Delivered once and then dropped from the queue.
            super("openHotelVariants", OneExecutionStateStrategy.class);

            this.searchId = searchId;

            this.filter = filter;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.openHotelVariants(this.searchId, this.filter);
        }
    }

    public final class CreateAdditionalOrderCommand extends
            ViewCommand<TravelSearchView> {
        public CreateAdditionalOrderCommand() {
            // A one-off command without arguments, removed from the queue once applied.
            super("createAdditionalOrder", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.createAdditionalOrder();
        }
    }

    public final class ToggleCompanySelectorCommand extends
            ViewCommand<TravelSearchView> {
        public final boolean visible;

        public ToggleCompanySelectorCommand(boolean visible) {
            // Kept as state; a later call replaces it.
            super("toggleCompanySelector", AddToEndSingleStrategy.class);

            this.visible = visible;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.toggleCompanySelector(this.visible);
        }
    }

    public final class ShowNoResultStateCommand extends
            ViewCommand<TravelSearchView> {
        public ShowNoResultStateCommand() {
            // Removed from the queue once applied, so the empty state is not replayed on later
            // attaches.
            super("showNoResultState", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.showNoResultState();
        }
    }

    public final class HideProgressCommand extends
            ViewCommand<TravelSearchView> {
        public HideProgressCommand() {
            // This tag must stay equal to the one in ShowProgressCommand's constructor for either
            // command to displace the other.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.hideProgress();
        }
    }

    public final class FilterServiceListCommand extends
            ViewCommand<TravelSearchView> {
        /**
         * Keeps the interface's wildcard type, so a list of any ServiceType subtype is stored as
         * is, without conversion.
         */
        public final List<? extends ServiceType> services;

        public FilterServiceListCommand(List<? extends ServiceType> services) {
            super("filterServiceList", AddToEndSingleStrategy.class);

            this.services = services;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.filterServiceList(this.services);
        }
    }

    public final class SelectServiceCommand extends
            ViewCommand<TravelSearchView> {
        public final ServiceType service;

        public SelectServiceCommand(ServiceType service) {
            // Kept as state; only the newest selection is replayed.
            super("selectService", AddToEndSingleStrategy.class);

            this.service = service;
        }

        @Override
        public final void apply(TravelSearchView view) {
            view.selectService(this.service);
        }
    }

    @Override
    public final void openCyroNorCheckout(long tripId, CyroNorFilter filter) {
        // Builds the command in the same way as the other methods. The checkout opens once per
        // call for the given tripId and waits in the queue if no view is attached.
        OpenCyroNorCheckoutCommand command = new OpenCyroNorCheckoutCommand(tripId, filter);
        // beforeApply must come before the hasNotView check. Checking first would drop calls made
        // while no view is attached, instead of queuing them for the next view.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (TravelSearchView view : this.views) {
            // Each attached view receives the call; with several views attached, each one opens
            // the checkout.
            view.openCyroNorCheckout(tripId, filter);
        }
        // For OneExecutionStateStrategy this removes the command, so a view that attaches later
        // does not open the checkout again.
        this.viewCommands.afterApply(command);
    }

    public final class OpenCyroNorCheckoutCommand extends ViewCommand<TravelSearchView> {
        /**
         * A primitive long, like the train command, so a trip id is always present when the
         * command is replayed.
         */
        public final long tripId;
        public final CyroNorFilter filter;

        public OpenCyroNorCheckoutCommand(long tripId, CyroNorFilter filter) {
            // The tag is the method name, and the command is queued until applied once.
            super("openCyroNorCheckout", OneExecutionStateStrategy.class);
            this.tripId = tripId;
            this.filter = filter;
        }

        @Override
        public final void apply(TravelSearchView view) {
            // Replays the stored tripId and filter to a view that attaches while the command is
            // still queued.
            view.openCyroNorCheckout(this.tripId, this.filter);
        }
    }
}
