/*
 * Records each AlraBexView call as a command and forwards it to the attached views, so Moxy can
 * replay the screen state when a view attaches again. Each method builds its command and passes it
 * to viewCommands.beforeApply, where the command's strategy files it. It returns early when no
 * view is attached; otherwise it calls the same method on every view and then runs afterApply. The
 * nested command classes hold a call's arguments and replay them through apply. The three overlay
 * methods call the default-named progress methods, so the command recorded is one of those.
 */
package app.alrabex.coroutines;

import java.math.BigDecimal;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.alrabex.AlraBexService;

public final class AlraBexViewState extends MvpViewState<AlraBexView> implements AlraBexView {

    /**
     * Replays showProgress under the shared "progress" tag, so recording it removes whichever
     * progress command was held before.
     */
    public final class DismissProgressCommand extends ViewCommand {
        public DismissProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((AlraBexView) view).showProgress();
        }
    }

    /**
     * Replays hideProgress3, which the view's default forwards to showPurchaseProgress.
     */
    public final class HideProgressCommand extends ViewCommand {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((AlraBexView) view).hideProgress3();
        }
    }

    /**
     * Replays hideProgress under the same tag, so it replaces a queued overlay instead of stacking
     * after it.
     */
    public final class HideSecondaryProgressCommand extends ViewCommand {
        public HideSecondaryProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((AlraBexView) view).hideProgress();
        }
    }

    /**
     * Holds the address only until the command has been delivered once; OneExecution does not keep
     * it for later reattachment.
     */
    public final class OpenPdfCommand extends ViewCommand {
        public final String pdfUrl;

        public OpenPdfCommand(String pdfUrl) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.pdfUrl = pdfUrl;
        }

        @Override
        public final void apply(MvpView view) {
            ((AlraBexView) view).openPdf(pdfUrl);
        }
    }

    /**
     * AddToEndSingle matches on the command class, so recording a new price removes the older
     * PopulatePriceCommand from the queue.
     */
    public final class PopulatePriceCommand extends ViewCommand {
        public final BigDecimal price;

        public PopulatePriceCommand(BigDecimal price) {
            super("populatePrice", AddToEndSingleStrategy.class);
            this.price = price;
        }

        @Override
        public final void apply(MvpView view) {
            ((AlraBexView) view).populatePrice(price);
        }
    }

    public final class PopulateAlraBexServiceCommand extends ViewCommand {
        public final AlraBexService service;

        public PopulateAlraBexServiceCommand(AlraBexService service) {
            super("populateService", AddToEndSingleStrategy.class);
            this.service = service;
        }

        @Override
        public final void apply(MvpView view) {
            ((AlraBexView) view).populateService(service);
        }
    }

    public final class ShowAutoCancelSuccessProgressCommand extends ViewCommand {
        public ShowAutoCancelSuccessProgressCommand() {
            super("showAutoCancelSuccessProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((AlraBexView) view).showAutoCancelSuccessProgress();
        }
    }

    /**
     * Replays showProgress3, which the view's default turns into showCancelProgress.
     */
    public final class ShowProgressCommand extends ViewCommand {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((AlraBexView) view).showProgress3();
        }
    }

    /**
     * Replays showSecondaryProgress, which the view's default turns into showAnnulProgress.
     */
    public final class ShowSecondaryProgressCommand extends ViewCommand {
        public ShowSecondaryProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((AlraBexView) view).showSecondaryProgress();
        }
    }

    @Override
    public final void populatePrice(BigDecimal price) {
        PopulatePriceCommand populatePriceCommand = new PopulatePriceCommand(price);
        // beforeApply runs before the view check, so the price is queued even with no view
        // attached and reaches the view when it attaches.
        viewCommands.beforeApply(populatePriceCommand);
        if (hasNotView()) return;
        // Attached views are called directly rather than through the command's apply.
        for (AlraBexView alraBexView : views) {
            alraBexView.populatePrice(price);
        }
        // afterApply is skipped on the early return. For this strategy the command stays queued
        // either way.
        viewCommands.afterApply(populatePriceCommand);
    }

    @Override
    public final void populateService(AlraBexService service) {
        PopulateAlraBexServiceCommand populateAlraBexServiceCommand = new PopulateAlraBexServiceCommand(service);
        viewCommands.beforeApply(populateAlraBexServiceCommand);
        if (hasNotView()) return;
        for (AlraBexView alraBexView : views) {
            alraBexView.populateService(service);
        }
        viewCommands.afterApply(populateAlraBexServiceCommand);
    }

    @Override
    public final void openPdf(String pdfUrl) {
        OpenPdfCommand openPdfCommand = new OpenPdfCommand(pdfUrl);
        viewCommands.beforeApply(openPdfCommand);
        if (hasNotView()) return;
        for (AlraBexView alraBexView : views) {
            alraBexView.openPdf(pdfUrl);
        }
        // For OneExecution, afterApply removes the command, so the PDF opens once. With no view
        // attached, the early return leaves it queued until a view attaches.
        viewCommands.afterApply(openPdfCommand);
    }

    @Override
    public final void showAutoCancelSuccessProgress() {
        ShowAutoCancelSuccessProgressCommand showAutoCancelSuccessProgressCommand = new ShowAutoCancelSuccessProgressCommand();
        viewCommands.beforeApply(showAutoCancelSuccessProgressCommand);
        if (hasNotView()) return;
        for (AlraBexView alraBexView : views) {
            alraBexView.showAutoCancelSuccessProgress();
        }
        viewCommands.afterApply(showAutoCancelSuccessProgressCommand);
    }

    @Override
    public final void showSecondaryProgress() {
        ShowSecondaryProgressCommand showSecondaryProgressCommand = new ShowSecondaryProgressCommand();
        viewCommands.beforeApply(showSecondaryProgressCommand);
        if (hasNotView()) return;
        for (AlraBexView alraBexView : views) {
            alraBexView.showSecondaryProgress();
        }
        viewCommands.afterApply(showSecondaryProgressCommand);
    }

    @Override
    public final void showProgress() {
        // showProgress is recorded as DismissProgressCommand. Under the shared tag, it replaces
        // any overlay command held before.
        DismissProgressCommand dismissProgressCommand = new DismissProgressCommand();
        viewCommands.beforeApply(dismissProgressCommand);
        if (hasNotView()) return;
        for (AlraBexView alraBexView : views) {
            alraBexView.showProgress();
        }
        viewCommands.afterApply(dismissProgressCommand);
    }

    @Override
    public final void showProgress3() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) return;
        for (AlraBexView alraBexView : views) {
            alraBexView.showProgress3();
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public final void hideProgress3() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) return;
        for (AlraBexView alraBexView : views) {
            alraBexView.hideProgress3();
        }
        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public final void hideProgress() {
        HideSecondaryProgressCommand hideSecondaryProgressCommand = new HideSecondaryProgressCommand();
        viewCommands.beforeApply(hideSecondaryProgressCommand);
        if (hasNotView()) return;
        for (AlraBexView alraBexView : views) {
            alraBexView.hideProgress();
        }
        viewCommands.afterApply(hideSecondaryProgressCommand);
    }

    @Override
    public final void showCancelProgress() {
        // Trace: this records a ShowProgressCommand and calls showProgress3 on each view, whose
        // default calls that view's showCancelProgress.
        showProgress3();
    }

    @Override
    public final void showPurchaseProgress() {
        // Records a HideProgressCommand; each view's hideProgress3 default then calls its
        // showPurchaseProgress.
        hideProgress3();
    }

    @Override
    public final void showAnnulProgress() {
        // Records a ShowSecondaryProgressCommand; each view's default then calls its
        // showAnnulProgress.
        showSecondaryProgress();
    }
}
