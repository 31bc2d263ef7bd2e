/*
 * Moxy view state for TrainCarriagesView that queues each call as a command and forwards it to
 * every attached view. The queue keeps the last carriage list, replacing earlier ones by class.
 * Through their shared "progress" tag it also keeps the last of showProgress or hideProgress. For
 * example, calls to showProgress, populateCarriages and hideProgress leave a queue of
 * populateCarriages then hideProgress for a late view.
 */
package train3;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.service.train.TrainBrand;
import ru.cybenia.app.domain.model.variant.train.TrainCarriage;

public final class TrainCarriagesViewState extends MvpViewState<train3.TrainCarriagesView> implements train3.TrainCarriagesView {
	@Override
	public final void showProgress() {
		ShowProgressCommand command = new ShowProgressCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (train3.TrainCarriagesView view : views) {
			view.showProgress();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void populateCarriages(TrainBrand brand, List<TrainCarriage> carriages) {
		// Brand and carriages travel together in one command, so a replay never pairs a brand with
		// a list from another call.
		PopulateCarriagesCommand command = new PopulateCarriagesCommand(brand, carriages);
		viewCommands.beforeApply(command);
		// With no view attached the command is only queued.
		if (hasNotView()) {
			return;
		}

		for (train3.TrainCarriagesView view : views) {
			view.populateCarriages(brand, carriages);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void hideProgress() {
		HideProgressCommand command = new HideProgressCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}

		for (train3.TrainCarriagesView view : views) {
			view.hideProgress();
		}
		viewCommands.afterApply(command);
	}

	public final class PopulateCarriagesCommand extends ViewCommand<train3.TrainCarriagesView> {
		public final TrainBrand brand;
		public final List<TrainCarriage> carriages;

		public PopulateCarriagesCommand(TrainBrand brand, List<TrainCarriage> carriages) {
			super("populateCarriages", AddToEndSingleStrategy.class);
			this.brand = brand;
			this.carriages = carriages;
		}

		@Override
		public final void apply(train3.TrainCarriagesView mvpView) {
			mvpView.populateCarriages(brand, carriages);
		}
	}

	public final class ShowProgressCommand extends ViewCommand<train3.TrainCarriagesView> {
		public ShowProgressCommand() {
			// Shares its tag with HideProgressCommand, so each progress call replaces the other in
			// the queue.
			super("progress", AddToEndSingleTagStrategy.class);
		}

		@Override
		public final void apply(train3.TrainCarriagesView mvpView) {
			mvpView.showProgress();
		}
	}

	public final class HideProgressCommand extends ViewCommand<train3.TrainCarriagesView> {
		public HideProgressCommand() {
			super("progress", AddToEndSingleTagStrategy.class);
		}

		@Override
		public final void apply(train3.TrainCarriagesView mvpView) {
			mvpView.hideProgress();
		}
	}
}
