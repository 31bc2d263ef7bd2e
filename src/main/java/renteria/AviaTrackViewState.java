/*
 * A Moxy view state that stands between the presenter and its attached AviaTrackViews. Each call
 * wraps its arguments in a command and records it with beforeApply. It then forwards the call to
 * every attached view and finally reports it with afterApply. When no view is attached, the call
 * returns after recording, so the command can be replayed to a view that attaches later. Show and
 * hide progress share the tag progress, so only the latest of the two is kept.
 */
package renteria;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack;

public final class AviaTrackViewState extends MvpViewState<AviaTrackView>
        implements AviaTrackView {

    @Override
    public final void populateTrackService(GarvaLinTrack track, List<GarvaLin.Segment> segments) {
        PopulateTrackServiceCommand populateTrackServiceCommand =
                new PopulateTrackServiceCommand(track, segments);
        // The command is recorded before the views are checked, so it is kept even when no view is
        // attached.
        this.viewCommands.beforeApply(populateTrackServiceCommand);

        // Returning here skips both the forwarding and afterApply.
        if (this.hasNotView()) {
            return;
        }

        for(AviaTrackView viewAviaTrackView : this.views) {
            viewAviaTrackView.populateTrackService(track, segments);
        }

        this.viewCommands.afterApply(populateTrackServiceCommand);
    }
    @Override
    public final void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for(AviaTrackView viewAviaTrackView : this.views) {
            viewAviaTrackView.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public final void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for(AviaTrackView viewAviaTrackView : this.views) {
            viewAviaTrackView.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * The command keeps the track and segments references it was given and replays them unchanged
     * through apply.
     */
    public final class PopulateTrackServiceCommand extends ViewCommand<AviaTrackView> {
        public final GarvaLinTrack track;
        public final List<GarvaLin.Segment> segments;

        public PopulateTrackServiceCommand(GarvaLinTrack track,List<GarvaLin.Segment> segments) {
            // AddToEndSingle with this tag drops any earlier populateTrackService command, so a
            // view attaching later sees only the last track.
            super("populateTrackService", AddToEndSingleStrategy.class);
            this.track = track;
            this.segments = segments;
        }

        public final void apply(AviaTrackView mvpView) {
            mvpView.populateTrackService(this.track, this.segments);
        }
    }

    public final class ShowProgressCommand extends ViewCommand<AviaTrackView> {
        public ShowProgressCommand() {
            // This shares the progress tag with HideProgressCommand, so each one replaces the
            // other in the queue.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        public final void apply(AviaTrackView mvpView) {
            mvpView.showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand<AviaTrackView> {
        public HideProgressCommand() {
            // The shared tag means a hide recorded while detached removes a pending show, and a
            // newly attached view gets only the final progress state.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        public final void apply(AviaTrackView mvpView) {
            mvpView.hideProgress();
        }
    }
}
