/*
 * Implements AlraBexView as a Moxy view state. Each call wraps its argument in a ViewCommand that
 * is named after the method and tagged with a strategy, and hands it to viewCommands.beforeApply.
 * It then forwards the call to every attached view and finally calls viewCommands.afterApply. With
 * no view attached, the method returns right after beforeApply, so the command stays queued for a
 * later attach.
 */
package app.ui.alrabex;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;

/**
 * Each AlraBexView call is recorded as a command before being forwarded to the attached views.
 * Moxy can then replay it to views that attach later.
 */
public final class AlraBexViewState extends MvpViewState<AlraBexView> implements AlraBexView {

    /**
     * Keeps a reference to the directions list, not a copy, so the same list can be replayed to a
     * view that attaches later.
     */
    public final class PopulateDirectionsCommand extends ViewCommand {
        public final List<AlraBexVariant> directions;

        public PopulateDirectionsCommand(List<AlraBexVariant> directions) {
            // The command name and AddToEndSingleStrategy let the queue drop an earlier
            // populateDirections command when a newer one arrives.
            super("populateDirections", AddToEndSingleStrategy.class);
            this.directions = directions;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AlraBexView) mvpView).populateDirections(directions);
        }
    }

    @Override
    public final void populateDirections(List<AlraBexVariant> directions) {
        PopulateDirectionsCommand command = new PopulateDirectionsCommand(directions);
        // beforeApply comes first so that the command is recorded even when no view is attached
        // yet.
        viewCommands.beforeApply(command);

        // With no views there is nothing to forward, and afterApply is skipped as well.
        if (hasNotView()) {
            return;
        }

        // The view methods are called directly here, not through command.apply; apply is used when
        // the queue replays the command to a newly attached view.
        for (AlraBexView mView : views) {
            mView.populateDirections(directions);
        }

        // afterApply runs the strategy's post-delivery step, which for OneExecutionStateStrategy
        // removes the command from the queue again.
        viewCommands.afterApply(command);
    }

    public final class PopulateFlightTypeCommand extends ViewCommand {
        public final List<AlraBexVariant> flightTypes;

        public PopulateFlightTypeCommand(List<AlraBexVariant> flightTypes) {
            super("populateFlightType", AddToEndSingleStrategy.class);
            this.flightTypes = flightTypes;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AlraBexView) mvpView).populateFlightType(flightTypes);
        }
    }

    @Override
    public final void populateFlightType(List<AlraBexVariant> flightTypes) {
        PopulateFlightTypeCommand command = new PopulateFlightTypeCommand(flightTypes);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AlraBexView mView : views) {
            mView.populateFlightType(flightTypes);
        }

        viewCommands.afterApply(command);
    }

    public final class PopulateTerminalCommand extends ViewCommand {
        public final List<AlraBexVariant> terminals;

        public PopulateTerminalCommand(List<AlraBexVariant> terminals) {
            super("populateTerminal", AddToEndSingleStrategy.class);
            this.terminals = terminals;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AlraBexView) mvpView).populateTerminal(terminals);
        }
    }

    @Override
    public final void populateTerminal(List<AlraBexVariant> terminals) {
        PopulateTerminalCommand command = new PopulateTerminalCommand(terminals);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AlraBexView mView : views) {
            mView.populateTerminal(terminals);
        }

        viewCommands.afterApply(command);
    }

    public final class CloseCommand extends ViewCommand {

        public CloseCommand() {
            // OneExecutionStateStrategy means close is delivered once and is not replayed after
            // that delivery.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AlraBexView) mvpView).close();
        }
    }

    @Override
    public final void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);

        // If no view is attached, the close command stays queued and is delivered once on the next
        // attach.
        if (hasNotView()) {
            return;
        }

        for (AlraBexView mView : views) {
            mView.close();
        }

        viewCommands.afterApply(command);
    }

    public final class PopulateCategoryCommand extends ViewCommand {
        public final List<AlraBexVariant> categories;

        public PopulateCategoryCommand(List<AlraBexVariant> categories) {
            super("populateCategory", AddToEndSingleStrategy.class);
            this.categories = categories;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((AlraBexView) mvpView).populateCategory(categories);
        }
    }

    @Override
    public final void populateCategory(List<AlraBexVariant> categories) {
        PopulateCategoryCommand command = new PopulateCategoryCommand(categories);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AlraBexView mView : views) {
            mView.populateCategory(categories);
        }

        viewCommands.afterApply(command);
    }
}
