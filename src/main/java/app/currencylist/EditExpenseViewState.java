/*
 * Stands between the expense-editor presenter and its attached ExpenseEditorView instances. Each
 * method builds a ViewCommand holding its arguments and passes it to viewCommands.beforeApply, so
 * the strategy can update the replay queue. It then forwards the call to every attached view and
 * calls afterApply. With no view attached it returns after queueing, and the queued commands are
 * later replayed through each command's apply method. Form state such as document type, expense,
 * files, date and flags keeps only its latest value. Opening files or photos, chooser events and
 * closing run once, and the four progress and loading commands share one tag.
 */
package app.currencylist;

import java.time.LocalDate;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.ui.items.FileChooserSource;
import ru.cybenia.app.domain.model.CompanyTripExpense;
import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.TripExpenseFile;

/**
 * Every apply method casts its MvpView argument to ExpenseEditorView, the view type this state is
 * parameterized with, so replayed commands reach the same methods as live calls.
 */
public final class EditExpenseViewState extends MvpViewState<ExpenseEditorView> implements EditExpenseView {

    @Override
    public final void showDocType(TripExpense.AttachmentDocType doc) {
        PopulateDocTypeCommand populateDocTypeCommand = new PopulateDocTypeCommand(doc);
        // Queueing comes first: an older PopulateDocTypeCommand is removed and this one appended,
        // so after showDocType(A) and then showDocType(B) a newly attached view receives only B.
        viewCommands.beforeApply(populateDocTypeCommand);
        // Returning early also skips afterApply; for the run-once commands below, that is what
        // keeps them queued for a view that attaches later.
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.showDocType(doc);
        }
        viewCommands.afterApply(populateDocTypeCommand);
    }

    public final class PopulateDocTypeCommand extends ViewCommand {

        public final TripExpense.AttachmentDocType docType;

        public PopulateDocTypeCommand(TripExpense.AttachmentDocType docType) {
            // The tag "populateDocType" does not affect replacement, because
            // AddToEndSingleStrategy matches queued commands by class.
            super("populateDocType", AddToEndSingleStrategy.class);
            this.docType = docType;
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).showDocType(docType);
        }
    }

    @Override
    public final void openFile(FileData it) {
        // OneExecutionStateStrategy appends each request, so openFile(a) and openFile(b) made
        // while detached are both delivered, in that order, to the next attaching view and then
        // removed, never replayed a second time.
        OpenFileCommand openFileCommand = new OpenFileCommand(it);
        viewCommands.beforeApply(openFileCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.openFile(it);
        }
        viewCommands.afterApply(openFileCommand);
    }

    public final class OpenFileCommand extends ViewCommand {

        public final FileData file;

        public OpenFileCommand(FileData file) {
            super("openFile", OneExecutionStateStrategy.class);
            this.file = file;
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).openFile(file);
        }
    }

    @Override
    public final void handleChooserEvent(FileChooserSource source) {
        // Run-once like openFile, so a chooser event that has already been delivered is not
        // handled again when a view is recreated and the queue is replayed.
        HandleChooserEventCommand handleChooserEventCommand = new HandleChooserEventCommand(source);
        viewCommands.beforeApply(handleChooserEventCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.handleChooserEvent(source);
        }
        viewCommands.afterApply(handleChooserEventCommand);
    }

    public final class HandleChooserEventCommand extends ViewCommand {

        public final FileChooserSource event;

        public HandleChooserEventCommand(FileChooserSource event) {
            super("handleChooserEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).handleChooserEvent(event);
        }
    }

    @Override
    public final void setUploadEnabled(boolean enabled) {
        // Only the last upload flag survives in the queue: setUploadEnabled(false) followed by
        // setUploadEnabled(true) leaves one EnableUploadCommand carrying true.
        EnableUploadCommand enableUploadCommand = new EnableUploadCommand(enabled);
        viewCommands.beforeApply(enableUploadCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.setUploadEnabled(enabled);
        }
        viewCommands.afterApply(enableUploadCommand);
    }

    public final class EnableUploadCommand extends ViewCommand {

        public final boolean enabled;

        public EnableUploadCommand(boolean enabled) {
            super("enableUpload", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).setUploadEnabled(enabled);
        }
    }

    @Override
    public final void setExpanded(boolean expand) {
        // The parameter expand is stored as expanded and passed back unchanged by apply, so replay
        // restores the last requested expanded state.
        ExpandCommand expandCommand = new ExpandCommand(expand);
        viewCommands.beforeApply(expandCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.setExpanded(expand);
        }
        viewCommands.afterApply(expandCommand);
    }

    public final class ExpandCommand extends ViewCommand {

        public final boolean expanded;

        public ExpandCommand(boolean expanded) {
            super("expand", AddToEndSingleStrategy.class);
            this.expanded = expanded;
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).setExpanded(expanded);
        }
    }

    @Override
    public final void populateExpense(TripExpense expense, boolean isFirst) {
        // isFirst travels in the command field named checked and is handed back as the second
        // argument on replay; a newer populateExpense call replaces both the expense and the flag
        // together.
        PopulateExpenseCommand populateExpenseCommand = new PopulateExpenseCommand(expense, isFirst);
        viewCommands.beforeApply(populateExpenseCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.populateExpense(expense, isFirst);
        }
        viewCommands.afterApply(populateExpenseCommand);
    }

    public final class PopulateExpenseCommand extends ViewCommand {

        public final TripExpense expense;

        public final boolean checked;

        public PopulateExpenseCommand(TripExpense expense, boolean checked) {
            super("populateExpense", AddToEndSingleStrategy.class);
            this.expense = expense;
            this.checked = checked;
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).populateExpense(expense, checked);
        }
    }

    @Override
    public final void showProgress() {
        // Its command carries the tag "progress" with AddToEndSingleTagStrategy, so queueing it
        // removes any command with that tag, including those of showLoading and hideLoading.
        ProgressStateCommand progressStateCommand = new ProgressStateCommand();
        viewCommands.beforeApply(progressStateCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(progressStateCommand);
    }

    @Override
    public final void hideProgress() {
        // Example: calling showLoading, then showProgress, then hideProgress while detached leaves
        // only ProgressIdleCommand queued, so a view attaching afterwards only hides progress.
        ProgressIdleCommand progressIdleCommand = new ProgressIdleCommand();
        viewCommands.beforeApply(progressIdleCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(progressIdleCommand);
    }

    /**
     * Two distinct command classes share the "progress" tag; the tag strategy replaces by tag
     * rather than by class, which is what lets a later hide cancel a queued show.
     */
    public final class ProgressStateCommand extends ViewCommand {

        public ProgressStateCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).showProgress();
        }
    }

    public final class ProgressIdleCommand extends ViewCommand {

        public ProgressIdleCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).hideProgress();
        }
    }

    @Override
    public final void populateFiles(List<TripExpenseFile> files) {
        // The command keeps the caller's list reference, so a replay shows the list's contents at
        // replay time; a later populateFiles call replaces the queued command.
        PopulateFilesCommand populateFilesCommand = new PopulateFilesCommand(files);
        viewCommands.beforeApply(populateFilesCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.populateFiles(files);
        }
        viewCommands.afterApply(populateFilesCommand);
    }

    public final class PopulateFilesCommand extends ViewCommand {

        public final List<TripExpenseFile> files;

        public PopulateFilesCommand(List<TripExpenseFile> files) {
            super("populateFiles", AddToEndSingleStrategy.class);
            this.files = files;
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).populateFiles(files);
        }
    }

    @Override
    public final void showLoading() {
        // showLoading is tagged "progress" like showProgress, so loading and progress calls
        // overwrite one another in the queue rather than being tracked separately.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Although named ShowProgressCommand, it applies showLoading; only its "progress" tag decides
     * which queued commands it replaces.
     */
    public final class ShowProgressCommand extends ViewCommand {

        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).showLoading();
        }
    }

    @Override
    public final void bindCompanyExpenseType(boolean isCorporate) {
        // isCorporate is stored in the field named checked, and AddToEndSingleStrategy keeps only
        // the latest value for replay.
        BindCompanyExpenseTypeCommand bindCompanyExpenseTypeCommand = new BindCompanyExpenseTypeCommand(isCorporate);
        viewCommands.beforeApply(bindCompanyExpenseTypeCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.bindCompanyExpenseType(isCorporate);
        }
        viewCommands.afterApply(bindCompanyExpenseTypeCommand);
    }

    public final class BindCompanyExpenseTypeCommand extends ViewCommand {

        public final boolean checked;

        public BindCompanyExpenseTypeCommand(boolean checked) {
            super("bindCompanyExpenseType", AddToEndSingleStrategy.class);
            this.checked = checked;
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).bindCompanyExpenseType(checked);
        }
    }

    @Override
    public final void openPhoto(FileData it) {
        // Photos follow the same run-once path as files through a separate class; open-file and
        // open-photo requests queued while detached are delivered in call order.
        OpenPhotoCommand openPhotoCommand = new OpenPhotoCommand(it);
        viewCommands.beforeApply(openPhotoCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.openPhoto(it);
        }
        viewCommands.afterApply(openPhotoCommand);
    }

    public final class OpenPhotoCommand extends ViewCommand {

        public final FileData file;

        public OpenPhotoCommand(FileData file) {
            super("openPhoto", OneExecutionStateStrategy.class);
            this.file = file;
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).openPhoto(file);
        }
    }

    @Override
    public final void close() {
        // If close is called while no view is attached, the next attaching view receives close and
        // the command is then dropped, so a later reattach does not close the screen again.
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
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
            ((ExpenseEditorView) view).close();
        }
    }

    @Override
    public final void populateCompanyExpenseType(CompanyTripExpense expense) {
        // The company expense is held as given and, like the other form state, only the latest one
        // is replayed.
        PopulateCompanyExpenseTypeCommand populateCompanyExpenseTypeCommand =
                new PopulateCompanyExpenseTypeCommand(expense);
        viewCommands.beforeApply(populateCompanyExpenseTypeCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.populateCompanyExpenseType(expense);
        }
        viewCommands.afterApply(populateCompanyExpenseTypeCommand);
    }

    public final class PopulateCompanyExpenseTypeCommand extends ViewCommand {

        public final CompanyTripExpense expense;

        public PopulateCompanyExpenseTypeCommand(CompanyTripExpense expense) {
            super("populateCompanyExpenseType", AddToEndSingleStrategy.class);
            this.expense = expense;
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).populateCompanyExpenseType(expense);
        }
    }

    @Override
    public final void hideLoading() {
        // hideLoading shares the "progress" tag, so it cancels a queued showLoading or
        // showProgress; a view attaching later applies just the hide.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideProgressCommand);
    }

    public final class HideProgressCommand extends ViewCommand {

        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).hideLoading();
        }
    }

    @Override
    public final void populateDate(LocalDate date) {
        // A newer date replaces the queued one; nothing here checks the value, so a null date is
        // stored and replayed unchanged.
        PopulateDateCommand populateDateCommand = new PopulateDateCommand(date);
        viewCommands.beforeApply(populateDateCommand);
        if (hasNotView()) return;
        for (ExpenseEditorView view : views) {
            view.populateDate(date);
        }
        viewCommands.afterApply(populateDateCommand);
    }

    public final class PopulateDateCommand extends ViewCommand {

        public final LocalDate date;

        public PopulateDateCommand(LocalDate date) {
            super("populateDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public final void apply(MvpView view) {
            ((ExpenseEditorView) view).populateDate(date);
        }
    }
}
