/*
 * Moxy view state for TorraVanView that records pager setup and tab changes as commands and
 * forwards them to every attached view. initPager is kept for replay and is replaced by each later
 * call. updateCurrentTab is one-shot: it is dropped once delivered, or held until the next view
 * attaches if none is attached.
 */
package train3;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.train.CarriageClass;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.train.TorraVan;

public final class TorraVanViewState extends MvpViewState<train3.TorraVanView> implements train3.TorraVanView {
	@Override
	public final void initPager(long key, TrainTicketFilter ticketFilter, TorraVan variant, List<? extends CarriageClass> carriages) {
		InitPagerCommand command = new InitPagerCommand(key, ticketFilter, variant, carriages);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (train3.TorraVanView view : views) {
			view.initPager(key, ticketFilter, variant, carriages);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void updateCurrentTab(int position) {
		UpdateCurrentTabCommand command = new UpdateCurrentTabCommand(position);
		// Because the return skips afterApply, a tab change made with no view stays queued and is
		// applied when a view attaches; afterApply then removes it.
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (train3.TorraVanView view : views) {
			view.updateCurrentTab(position);
		}
		viewCommands.afterApply(command);
	}

	public final class InitPagerCommand extends ViewCommand<train3.TorraVanView> {
		public final long key;
		public final TrainTicketFilter ticketFilter;
		public final TorraVan variant;
		public final List<? extends CarriageClass> carriages;

		public InitPagerCommand(long key, TrainTicketFilter ticketFilter, TorraVan variant, List<? extends CarriageClass> carriages) {
			// All four arguments are stored so that a late view can rebuild the same pager.
			super("initPager", AddToEndSingleStrategy.class);
			this.key = key;
			this.ticketFilter = ticketFilter;
			this.variant = variant;
			this.carriages = carriages;
		}

		@Override
		public final void apply(train3.TorraVanView mvpView) {
			mvpView.initPager(key, ticketFilter, variant, carriages);
		}
	}

	public final class UpdateCurrentTabCommand extends ViewCommand<train3.TorraVanView> {
		public final int position;

		public UpdateCurrentTabCommand(int position) {
			// OneExecutionStateStrategy removes this command in afterApply, so it is never part of
			// the replay sent to views that attach after delivery.
			super("updateCurrentTab", OneExecutionStateStrategy.class);
			this.position = position;
		}

		@Override
		public final void apply(train3.TorraVanView mvpView) {
			mvpView.updateCurrentTab(position);
		}
	}
}
