/*
 * Forwards service-class screen calls to attached views while queuing each one as a command for
 * replay. Each method records its command first, returns early when no view is attached, and
 * otherwise calls every view and then finishes the command. Class data and button state keep only
 * their latest call in the queue; the selection event is removed once delivered.
 */
package avia.service.view;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;

/**
 * Класс для View состояния {@link GarvaLinView}
 */
public final class GarvaLinViewState extends MvpViewState<GarvaLinView> implements GarvaLinView {
    @Override
    public void enableButton(boolean enable) {
        EnableButtonCommand enableButtonCommand = new EnableButtonCommand(enable);
        viewCommands.beforeApply(enableButtonCommand);

        // Returning here skips afterApply, so the command stays queued and reaches a view when one
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (GarvaLinView v : views) {
            v.enableButton(enable);
        }

        // Example: enableButton(false) then enableButton(true) while detached leaves one queued
        // command, and the attaching view receives enableButton(true) only.
        viewCommands.afterApply(enableButtonCommand);
    }

    @Override
    public void populateClass(GarvaLinClass serviceClass) {
        PopulateClassCommand populateClassCommand = new PopulateClassCommand(serviceClass);
        viewCommands.beforeApply(populateClassCommand);

        if (hasNotView()) {
            return;
        }

        for (GarvaLinView v : views) {
            v.populateClass(serviceClass);
        }

        viewCommands.afterApply(populateClassCommand);
    }

    @Override
    public void onSelected() {
        OnSelectedCommand onSelectedCommand = new OnSelectedCommand();
        viewCommands.beforeApply(onSelectedCommand);

        // If no view is attached, onSelected stays queued and fires once on attach instead of
        // being lost.
        if (hasNotView()) {
            return;
        }

        for (GarvaLinView v : views) {
            v.onSelected();
        }

        // Removes the one-execution command, so a later reattach does not repeat the selection
        // event.
        viewCommands.afterApply(onSelectedCommand);
    }

    /**
     * Класс команды для {@link GarvaLinViewState#populateClass(GarvaLinClass)}
     */
    public final class PopulateClassCommand extends ViewCommand<GarvaLinView> {

        public final GarvaLinClass serviceClass;

        public PopulateClassCommand(GarvaLinClass serviceClass) {
            super("populateClass", AddToEndSingleStrategy.class);
            this.serviceClass = serviceClass;
        }

        @Override
        public void apply(GarvaLinView viewState) {
            viewState.populateClass(serviceClass);
        }
    }

    /**
     * Класс команды для {@link GarvaLinViewState#onSelected()}
     */
    public final class OnSelectedCommand extends ViewCommand<GarvaLinView> {

        public OnSelectedCommand() {
            // Under the one-execution strategy, apply runs once and the command is then discarded.
            super("onSelected", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GarvaLinView viewState) {
            viewState.onSelected();
        }
    }

    /**
     * Класс команды для {@link GarvaLinViewState#enableButton(boolean)}
     */
    public final class EnableButtonCommand extends ViewCommand<GarvaLinView> {

        /**
         * Captured as a primitive at call time, so replay delivers exactly this flag.
         */
        public final boolean enable;

        public EnableButtonCommand(boolean enable) {
            super("enableButton", AddToEndSingleStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(GarvaLinView viewState) {
            viewState.enableButton(enable);
        }
    }
}
