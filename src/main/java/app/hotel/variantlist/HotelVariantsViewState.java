/*
 * Moxy view state for HotelVariantsView. The presenter calls these methods in place of the view,
 * and each call is wrapped in a ViewCommand that can be queued for views not yet attached. Every
 * method follows the same order. It builds the command and hands it to viewCommands.beforeApply so
 * the strategy records it. It returns early if no view is attached. Otherwise it calls each
 * attached view directly and then calls afterApply. A command's apply repeats the call later with
 * the arguments captured when it was built.
 */
package app.hotel.variantlist;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariantPin;

public final class HotelVariantsViewState extends MvpViewState<HotelVariantsView> implements HotelVariantsView {

    /**
     * Captures the openHotelDetails arguments. Under OneExecutionStateStrategy it is applied once,
     * so reattaching a view does not open details a second time.
     */
    public final class OpenHotelDetailsCommand extends ViewCommand {
        public final long hotelId;
        public final long variantId;
        public final long sessionId;
        public final HotelSearchFilter filter;

        public OpenHotelDetailsCommand(long hotelId, long variantId, long sessionId, HotelSearchFilter hotelSearchFilter) {
            // The tag is the method name, and the strategy class decides how this command is
            // queued and removed.
            super("openHotelDetails", OneExecutionStateStrategy.class);
            this.hotelId = hotelId;
            this.variantId = variantId;
            this.sessionId = sessionId;
            this.filter = hotelSearchFilter;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelVariantsView) mvpView).openHotelDetails(this.hotelId, this.variantId, this.sessionId, this.filter);
        }
    }

    /**
     * One-shot command carrying a paging request id. A view that attaches after it has run does
     * not receive the id again.
     */
    public final class SetPagingRequestIdCommand extends ViewCommand {
        public final long requestId;

        public SetPagingRequestIdCommand(long requestId) {
            super("setPagingRequestId", OneExecutionStateStrategy.class);
            this.requestId = requestId;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelVariantsView) mvpView).setPagingRequestId(this.requestId);
        }
    }

    /**
     * Under AddToEndSingleStrategy only the newest PopulateVariantsCommand stays queued. A newly
     * attached view therefore receives only the latest filter and pins.
     */
    public final class PopulateVariantsCommand extends ViewCommand {
        public final HotelSearchFilter filter;
        public final List<HotelVariantPin> variants;

        public PopulateVariantsCommand(HotelSearchFilter filter, List<HotelVariantPin> variants) {
            super("populateVariants", AddToEndSingleStrategy.class);
            this.filter = filter;
            this.variants = variants;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelVariantsView) mvpView).populateVariants(this.filter, this.variants);
        }
    }

    /**
     * One-shot hide command. It waits for a view if none is attached and then runs once.
     */
    public final class HideBottomSheetCommand extends ViewCommand {
        public HideBottomSheetCommand() {
            super("hideBottomSheet", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelVariantsView) mvpView).hideBottomSheet();
        }
    }

    /**
     * Only the latest selected variant is kept for replay, so a reattached view shows the current
     * selection.
     */
    public final class PopulateSelectedVariantCommand extends ViewCommand {
        public final HotelVariant variant;

        public PopulateSelectedVariantCommand(HotelVariant hotelVariant) {
            super("populateSelectedVariant", AddToEndSingleStrategy.class);
            this.variant = hotelVariant;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelVariantsView) mvpView).populateSelectedVariant(this.variant);
        }
    }

    /**
     * One-shot show command, queued the same way as the hide command.
     */
    public final class ShowBottomSheetCommand extends ViewCommand {
        public ShowBottomSheetCommand() {
            super("showBottomSheet", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((HotelVariantsView) mvpView).showBottomSheet();
        }
    }

    @Override
    public final void openHotelDetails(long hotelId, long variantId, long sessionId, HotelSearchFilter filter) {
        OpenHotelDetailsCommand viewCommand = new OpenHotelDetailsCommand(hotelId, variantId, sessionId, filter);
        this.viewCommands.beforeApply(viewCommand);
        // With no view attached, the method returns before afterApply, so the command stays where
        // beforeApply put it and runs when a view attaches.
        if (hasNotView()) {
            return;
        }
        for (HotelVariantsView mvpView : this.views) {
            mvpView.openHotelDetails(hotelId, variantId, sessionId, filter);
        }
        // Attached views are called directly, not through the command's apply. For the one-shot
        // strategy, afterApply then drops the command so it is not replayed.
        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void setPagingRequestId(long requestId) {
        SetPagingRequestIdCommand viewCommand = new SetPagingRequestIdCommand(requestId);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (HotelVariantsView mvpView : this.views) {
            mvpView.setPagingRequestId(requestId);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void populateVariants(HotelSearchFilter filter, List<HotelVariantPin> list) {
        PopulateVariantsCommand viewCommand = new PopulateVariantsCommand(filter, list);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (HotelVariantsView mvpView : this.views) {
            mvpView.populateVariants(filter, list);
        }
        // For AddToEndSingleStrategy the command stays queued after it runs, which lets it be
        // replayed to views that attach later.
        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void hideBottomSheet() {
        HideBottomSheetCommand viewCommand = new HideBottomSheetCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (HotelVariantsView mvpView : this.views) {
            mvpView.hideBottomSheet();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void populateSelectedVariant(HotelVariant hotelVariant) {
        PopulateSelectedVariantCommand viewCommand = new PopulateSelectedVariantCommand(hotelVariant);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (HotelVariantsView mvpView : this.views) {
            mvpView.populateSelectedVariant(hotelVariant);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showBottomSheet() {
        ShowBottomSheetCommand viewCommand = new ShowBottomSheetCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (HotelVariantsView mvpView : this.views) {
            mvpView.showBottomSheet();
        }
        this.viewCommands.afterApply(viewCommand);
    }
}
