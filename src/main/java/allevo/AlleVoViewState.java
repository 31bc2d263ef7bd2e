/*
 * Moxy view state that stands between a presenter and its AlleVoView screens. Each populateAlleVo
 * call is wrapped in a command and queued through viewCommands before being forwarded to every
 * attached view. A view that attaches later gets the queued command replayed through apply.
 */
package allevo;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

public final class AlleVoViewState
        extends MvpViewState<AlleVoView>
        implements AlleVoView
{
    @Override
    public final void populateAlleVo(List<AlleVoRestriction> restrictions)
    {
        AlleVoViewState.PopulateAlleVoCommand command = new AlleVoViewState.PopulateAlleVoCommand(restrictions);
        // The command is queued before the view check so that a screen attaching later still
        // receives it; under the add-to-end-single strategy this drops any earlier populateAlleVo
        // command.
        viewCommands.beforeApply(command);
        // With no attached view the method stops here, and the command waits in the queue.
        if (hasNotView()) {
            return;
        }
        for (AlleVoView view : views)
        {
            view.populateAlleVo(restrictions);
        }
        // Completes the strategy step; add-to-end-single keeps the command for later replays.
        viewCommands.afterApply(command);
    }

    public final class PopulateAlleVoCommand
            extends ViewCommand
    {
        public final List<AlleVoRestriction> restrictions;

        public PopulateAlleVoCommand(List<AlleVoRestriction> restrictions)
        {
            // The tag and the strategy class decide which queued commands this one replaces.
            super("populateAlleVo",
                    AddToEndSingleStrategy.class);
            this.restrictions = restrictions;
        }

        @Override
        public final void apply(MvpView view)
        {
            ((AlleVoView)view).populateAlleVo(restrictions);
        }
    }
}
