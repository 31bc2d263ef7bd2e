/*
 * Queues and forwards SeedView calls in the same way as the hotel view state. generateSeed is
 * kept, so a reattached view receives the latest arguments again, while onSelected is delivered
 * once and then dropped.
 */
package app.hotel.view;

import java.time.LocalTime;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SeedViewState extends MvpViewState<SeedView> implements SeedView {

    public final class GenerateSeedCommand extends ViewCommand {
        public final int seed;

        public final LocalTime time;

        /**
         * Holds the third generateSeed argument, which is passed in as hotelId; apply returns it
         * in the same position, so the view gets the value unchanged.
         */
        public final int count;

        public GenerateSeedCommand(int _seed, LocalTime _time, int _count) {
            super("generateSeed", AddToEndSingleStrategy.class);
            seed = _seed;
            time = _time;
            count = _count;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SeedView) mvpView).generateSeed(seed, time, count);
        }
    }

    public final class OnSelectedCommand extends ViewCommand {
        public OnSelectedCommand() {
            super("onSelected", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SeedView) mvpView).onSelected();
        }
    }

    @Override
    public final void generateSeed(int seed, LocalTime timeOut, int hotelId) {
        GenerateSeedCommand command = new GenerateSeedCommand(seed, timeOut, hotelId);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SeedView view : views) {
                view.generateSeed(seed, timeOut, hotelId);
            }
            viewCommands.afterApply(command);
        }
    }

    @Override
    public final void onSelected() {
        OnSelectedCommand command = new OnSelectedCommand();
        viewCommands.beforeApply(command);
        // With no view attached, this one-shot command stays queued and fires on the next attach.
        if (!hasNotView()) {
            for (SeedView view : views) {
                view.onSelected();
            }
            viewCommands.afterApply(command);
        }
    }
}
