/*
 * Records and forwards every DocTypeView call for Moxy: each method wraps its arguments in a
 * ViewCommand, lets the shared viewCommands queue apply that command's strategy, calls every
 * attached view, and then calls afterApply. When no view is attached, the loop and afterApply are
 * skipped. The queued command then waits until a view attaches and is replayed through its apply
 * method. Commands using AddToEndSingleStrategy replace any earlier command of the same class, so
 * only the latest document type, list and button state are replayed, while CloseCommand is
 * delivered once and then dropped.
 */
package app.currencylist;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.TripExpense;

public final class DocTypeViewState extends MvpViewState<DocTypeView> implements DocTypeView {

    @Override
    public final void chooseCurrentDocType(TripExpense.AttachmentDocType docType) {
        ChooseCurrentDocTypeCommand chooseCurrentDocTypeCommand = new ChooseCurrentDocTypeCommand(docType);
        // beforeApply runs before the view check so the command is queued even when nothing is
        // attached; it also removes any older ChooseCurrentDocTypeCommand, so choosing A and then
        // B leaves only B to replay.
        viewCommands.beforeApply(chooseCurrentDocTypeCommand);
        if (hasNotView()) return;
        for (DocTypeView view : views) {
            view.chooseCurrentDocType(docType);
        }
        // For AddToEndSingleStrategy afterApply leaves the command in the queue, because it
        // records the screen's current choice for any view that attaches later.
        viewCommands.afterApply(chooseCurrentDocTypeCommand);
    }

    public final class ChooseCurrentDocTypeCommand extends ViewCommand {

        public final TripExpense.AttachmentDocType docType;

        public ChooseCurrentDocTypeCommand(TripExpense.AttachmentDocType docType) {
            // The strategy class passed here governs how the queue treats the command and matches
            // the @AddToEndSingle on the interface method.
            super("chooseCurrentDocType", AddToEndSingleStrategy.class);
            this.docType = docType;
        }

        @Override
        public final void apply(MvpView view) {
            ((DocTypeView) view).chooseCurrentDocType(docType);
        }
    }

    @Override
    public final void setButtonEnabled(boolean enabled) {
        EnableButtonCommand enableButtonCommand = new EnableButtonCommand(enabled);
        viewCommands.beforeApply(enableButtonCommand);
        if (hasNotView()) return;
        for (DocTypeView view : views) {
            view.setButtonEnabled(enabled);
        }
        viewCommands.afterApply(enableButtonCommand);
    }

    public final class EnableButtonCommand extends ViewCommand {

        public final boolean enabled;

        public EnableButtonCommand(boolean enabled) {
            // The tag text "enableButton" differs from the method name; AddToEndSingleStrategy
            // matches by command class, so a newer setButtonEnabled call still replaces the older
            // one.
            super("enableButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(MvpView view) {
            ((DocTypeView) view).setButtonEnabled(enabled);
        }
    }

    @Override
    public final void close() {
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);
        // Returning here also skips afterApply, which for OneExecutionStateStrategy is the step
        // that removes the command; a close requested while detached therefore reaches the next
        // attaching view once.
        if (hasNotView()) return;
        for (DocTypeView view : views) {
            view.close();
        }
        viewCommands.afterApply(closeCommand);
    }

    public final class CloseCommand extends ViewCommand {

        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((DocTypeView) view).close();
        }
    }

    @Override
    public final void populateDocumentTypes(List<? extends TripExpense.AttachmentDocType> docTypes) {
        PopulateDocumentTypesCommand populateDocumentTypesCommand = new PopulateDocumentTypesCommand(docTypes);
        viewCommands.beforeApply(populateDocumentTypesCommand);
        if (hasNotView()) return;
        for (DocTypeView view : views) {
            view.populateDocumentTypes(docTypes);
        }
        viewCommands.afterApply(populateDocumentTypesCommand);
    }

    public final class PopulateDocumentTypesCommand extends ViewCommand {

        /**
         * The field holds the caller's list reference, so a replay shows whatever that list
         * contains at replay time.
         */
        public final List<? extends TripExpense.AttachmentDocType> docTypes;

        public PopulateDocumentTypesCommand(List<? extends TripExpense.AttachmentDocType> docTypes) {
            super("populateDocumentType", AddToEndSingleStrategy.class);
            this.docTypes = docTypes;
        }

        @Override
        public final void apply(MvpView view) {
            ((DocTypeView) view).populateDocumentTypes(docTypes);
        }
    }
}
