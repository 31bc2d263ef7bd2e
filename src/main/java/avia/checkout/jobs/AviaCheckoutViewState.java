/*
 * Implements the checkout view interface as a Moxy view state that sits between the presenter and
 * the real views. Every interface call becomes a ViewCommand, is recorded in the inherited
 * viewCommands queue, and is then forwarded to each attached view. The nested command classes hold
 * the call's arguments and replay them through apply when a view attaches later. The tag and
 * strategy each command passes to its super constructor decide what stays queued. AddToEndSingle
 * keeps one entry per tag, the two progress commands replace each other, and one-execution
 * commands leave the queue once delivered.
 */
package avia.checkout.jobs;

import java.time.LocalDate;

import java.math.BigDecimal;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import caltevex.CalteVexModel;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.domain.model.variant.avia.AviaFare;
import ru.cybenia.app.domain.model.variant.avia.AviaVariantDirection;

/**
 * The views collection and the viewCommands queue come from MvpViewState. Every override below
 * follows the same order: build the command, record it, forward it to attached views, then call
 * afterApply. That order is what lets a view that attaches late catch up from the queue.
 */
public final class AviaCheckoutViewState extends MvpViewState<AviaCheckoutView> implements AviaCheckoutView {
    /**
     * Takes no arguments. AddToEndSingleStrategy keyed on "enableTripFields" means repeated calls
     * still leave a single queued entry, so a newly attached view enables the fields once.
     */
    public final class EnableTripFieldsCommand extends ViewCommand<AviaCheckoutView> {
        public EnableTripFieldsCommand() {
            super("enableTripFields", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.enableTripFields();
        }
    }

    /**
     * Uses the tag "progress" instead of its method name, the same tag ShowProgressCommand passes.
     * Adding it therefore drops any queued show or hide progress command.
     */
    public final class HideProgressCommand extends ViewCommand<AviaCheckoutView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * A one-execution command waits in the queue while no view is attached and is removed after
     * its first delivery. A view that reattaches later does not receive onCreated again.
     */
    public final class OnCreatedCommand extends ViewCommand<AviaCheckoutView> {
        public OnCreatedCommand() {
            super("onCreated", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.onCreated();
        }
    }

    /**
     * Stores the list reference as passed, without copying it. A replay hands the view the same
     * list object, so later changes to that list show up in the replay.
     */
    public final class OpenAcceptationDialogCommand extends ViewCommand<AviaCheckoutView> {
        public final List<CalteVexModel> items;

        public OpenAcceptationDialogCommand(List<CalteVexModel> items) {
            super("openAcceptationDialog", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.openAcceptationDialog(this.items);
        }
    }

    public final class PopulateAnalyticsCommand extends ViewCommand<AviaCheckoutView> {
        public final List<CompanyAnalytic> analytics;

        public PopulateAnalyticsCommand(List<CompanyAnalytic> analytics) {
            super("populateAnalytics", AddToEndSingleStrategy.class);
            this.analytics = analytics;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.populateAnalytics(this.analytics);
        }
    }

    /**
     * Holds three separate values in one entry. Since only the newest populateCompany entry is
     * kept, after calls with ids 5 and then 7 a reattached view gets only id 7 with its name and
     * type.
     */
    public final class PopulateCompanyCommand extends ViewCommand<AviaCheckoutView> {
        public final long companyId;
        public final String companyName;
        public final int companyType;

        public PopulateCompanyCommand(long companyId, String companyName, int companyType) {
            super("populateCompany", AddToEndSingleStrategy.class);
            this.companyId = companyId;
            this.companyName = companyName;
            this.companyType = companyType;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.populateCompany(this.companyId, this.companyName, this.companyType);
        }
    }

    public final class PopulateFaresCommand extends ViewCommand<AviaCheckoutView> {
        public final List<AviaFare> fares;

        public PopulateFaresCommand(List<AviaFare> fares) {
            super("populateFares", AddToEndSingleStrategy.class);
            this.fares = fares;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.populateFares(this.fares);
        }
    }

    public final class PopulatePassengerContainersCommand extends ViewCommand<AviaCheckoutView> {
        public final List<Passenger> passengers;

        public PopulatePassengerContainersCommand(List<Passenger> passengers) {
            super("populatePassengerContainers", AddToEndSingleStrategy.class);
            this.passengers = passengers;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.populatePassengerContainers(this.passengers);
        }
    }

    public final class PopulatePreApprovedTripCommand extends ViewCommand<AviaCheckoutView> {
        public final TripPreApproved trip;

        public PopulatePreApprovedTripCommand(TripPreApproved trip) {
            super("populatePreApprovedTrip", AddToEndSingleStrategy.class);
            this.trip = trip;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.populatePreApprovedTrip(this.trip);
        }
    }

    /**
     * Both dates travel in one command, so a replay never pairs the from date of one call with the
     * to date of another.
     */
    public final class PopulateTripDatesCommand extends ViewCommand<AviaCheckoutView> {
        public final LocalDate from;
        public final LocalDate to;

        public PopulateTripDatesCommand(LocalDate from, LocalDate to) {
            super("populateTripDates", AddToEndSingleStrategy.class);
            this.from = from;
            this.to = to;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.populateTripDates(this.from, this.to);
        }
    }

    /**
     * The fields are declared in a different order from the constructor parameters. apply passes
     * them in the interface order name, directions, price, and that call order must be kept even
     * if the fields are reordered.
     */
    public final class PopulateVariantCommand extends ViewCommand<AviaCheckoutView> {
        public final List<AviaVariantDirection> directions;
        public final BigDecimal price;
        public final String variantName;

        public PopulateVariantCommand(String variantName, List<AviaVariantDirection> directions, BigDecimal price) {
            super("populateVariant", AddToEndSingleStrategy.class);
            this.variantName = variantName;
            this.directions = directions;
            this.price = price;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.populateVariant(this.variantName, this.directions, this.price);
        }
    }

    /**
     * Works like OnCreatedCommand. A scroll request made while no view is attached is delivered on
     * the next attach, then removed rather than repeated on later reattaches.
     */
    public final class ScrollToProblemCommand extends ViewCommand<AviaCheckoutView> {
        public final boolean show;

        public ScrollToProblemCommand(boolean show) {
            super("scrollToProblem", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.scrollToProblem(this.show);
        }
    }

    /**
     * Its tag "showBookingProgress" differs from "progress", so it is queued independently of the
     * progress commands and a later hideProgress does not remove it.
     */
    public final class ShowBookingProgressCommand extends ViewCommand<AviaCheckoutView> {
        public ShowBookingProgressCommand() {
            super("showBookingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.showBookingProgress();
        }
    }

    /**
     * The stored flag means the most recent true or false is what a reattached view replays.
     */
    public final class ShowDatePickerCommand extends ViewCommand<AviaCheckoutView> {
        public final boolean visible;

        public ShowDatePickerCommand(boolean visible) {
            super("showDatePicker", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.showDatePicker(this.visible);
        }
    }

    public final class ShowPreapprovalFieldsCommand extends ViewCommand<AviaCheckoutView> {
        public final List<TripPreApproved> approvals;

        public ShowPreapprovalFieldsCommand(List<TripPreApproved> approvals) {
            super("showPreapprovalFields", AddToEndSingleStrategy.class);
            this.approvals = approvals;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.showPreapprovalFields(this.approvals);
        }
    }

    /**
     * Shares the "progress" tag with HideProgressCommand. For example, showProgress(true) followed
     * by hideProgress() leaves only the hide command queued, so a reattached view shows no
     * progress.
     */
    public final class ShowProgressCommand extends ViewCommand<AviaCheckoutView> {
        public final boolean visible;

        public ShowProgressCommand(boolean visible) {
            super("progress", AddToEndSingleTagStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.showProgress(this.visible);
        }
    }

    /**
     * Replaces any earlier queued updateAnalytic, so only the latest selection is replayed to a
     * reattached view.
     */
    public final class UpdateAnalyticCommand extends ViewCommand<AviaCheckoutView> {
        public final CompanyAnalyticSelection selection;

        public UpdateAnalyticCommand(CompanyAnalyticSelection selection) {
            super("updateAnalytic", AddToEndSingleStrategy.class);
            this.selection = selection;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.updateAnalytic(this.selection);
        }
    }

    public final class UpdateResponsiblePersonCommand extends ViewCommand<AviaCheckoutView> {
        public final UserProfile profile;

        public UpdateResponsiblePersonCommand(UserProfile profile) {
            super("updateResponsiblePerson", AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public final void apply(AviaCheckoutView mvpView) {
            mvpView.updateResponsiblePerson(this.profile);
        }
    }

    @Override
    public final void enableTripFields() {
        // A fresh command is built on each call. Its tag, not its identity, decides which earlier
        // entry the strategy replaces.
        AviaCheckoutViewState.EnableTripFieldsCommand command = new AviaCheckoutViewState.EnableTripFieldsCommand();
        // Recording happens before the view check, so the command is queued even when no view is
        // attached and is replayed on attach.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached. In that case nothing is forwarded and
        // afterApply is skipped, leaving the queued entry for the next attach.
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.enableTripFields();
            }
            // Runs only after every attached view has received the call. The add-to-end strategies
            // keep the entry here, while a one-execution strategy removes it.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hideProgress() {
        AviaCheckoutViewState.HideProgressCommand command = new AviaCheckoutViewState.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.hideProgress();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void onCreated() {
        // With no view attached, afterApply is never reached, so the one-execution entry stays
        // queued for the first attach.
        AviaCheckoutViewState.OnCreatedCommand command = new AviaCheckoutViewState.OnCreatedCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.onCreated();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void openAcceptationDialog(List<CalteVexModel> items) {
        AviaCheckoutViewState.OpenAcceptationDialogCommand command = new AviaCheckoutViewState.OpenAcceptationDialogCommand(items);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.openAcceptationDialog(items);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void populateAnalytics(List<CompanyAnalytic> analytics) {
        AviaCheckoutViewState.PopulateAnalyticsCommand command = new AviaCheckoutViewState.PopulateAnalyticsCommand(analytics);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.populateAnalytics(analytics);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void populateCompany(long companyId, String companyName, int companyType) {
        AviaCheckoutViewState.PopulateCompanyCommand command = new AviaCheckoutViewState.PopulateCompanyCommand(companyId, companyName, companyType);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.populateCompany(companyId, companyName, companyType);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void populateFares(List<AviaFare> fares) {
        AviaCheckoutViewState.PopulateFaresCommand command = new AviaCheckoutViewState.PopulateFaresCommand(fares);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.populateFares(fares);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void populatePassengerContainers(List<Passenger> passengers) {
        AviaCheckoutViewState.PopulatePassengerContainersCommand command = new AviaCheckoutViewState.PopulatePassengerContainersCommand(passengers);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.populatePassengerContainers(passengers);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void populatePreApprovedTrip(TripPreApproved trip) {
        AviaCheckoutViewState.PopulatePreApprovedTripCommand command = new AviaCheckoutViewState.PopulatePreApprovedTripCommand(trip);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.populatePreApprovedTrip(trip);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void populateTripDates(LocalDate from, LocalDate to) {
        AviaCheckoutViewState.PopulateTripDatesCommand command = new AviaCheckoutViewState.PopulateTripDatesCommand(from, to);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.populateTripDates(from, to);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void populateVariant(String variantName, List<AviaVariantDirection> directions, BigDecimal price) {
        AviaCheckoutViewState.PopulateVariantCommand command = new AviaCheckoutViewState.PopulateVariantCommand(variantName, directions, price);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.populateVariant(variantName, directions, price);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void scrollToProblem(boolean show) {
        AviaCheckoutViewState.ScrollToProblemCommand command = new AviaCheckoutViewState.ScrollToProblemCommand(show);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.scrollToProblem(show);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showBookingProgress() {
        AviaCheckoutViewState.ShowBookingProgressCommand command = new AviaCheckoutViewState.ShowBookingProgressCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.showBookingProgress();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showDatePicker(boolean show) {
        AviaCheckoutViewState.ShowDatePickerCommand command = new AviaCheckoutViewState.ShowDatePickerCommand(show);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.showDatePicker(show);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showPreapprovalFields(List<TripPreApproved> approvals) {
        AviaCheckoutViewState.ShowPreapprovalFieldsCommand command = new AviaCheckoutViewState.ShowPreapprovalFieldsCommand(approvals);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.showPreapprovalFields(approvals);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showProgress(boolean visible) {
        AviaCheckoutViewState.ShowProgressCommand command = new AviaCheckoutViewState.ShowProgressCommand(visible);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.showProgress(visible);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void updateAnalytic(CompanyAnalyticSelection selection) {
        AviaCheckoutViewState.UpdateAnalyticCommand command = new AviaCheckoutViewState.UpdateAnalyticCommand(selection);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.updateAnalytic(selection);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void updateResponsiblePerson(UserProfile profile) {
        AviaCheckoutViewState.UpdateResponsiblePersonCommand command = new AviaCheckoutViewState.UpdateResponsiblePersonCommand(profile);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (AviaCheckoutView view : this.views) {
                view.updateResponsiblePerson(profile);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
