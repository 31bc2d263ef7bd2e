/*
 * Moxy view state for FilePickerView that records every call as a command before passing it to the
 * attached views, so a view that attaches later is replayed what it missed. Each method keeps the
 * same order: build the command, queue it with beforeApply, return early when no view is attached,
 * otherwise call each view and then afterApply. The strategy named in each command's constructor
 * decides what the queue keeps: one-execution commands leave after delivery, add-to-end-single
 * ones keep only their latest, and the two progress commands replace each other through a shared
 * tag.
 */
package app.presentation.commands;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.domain.model.service.TripFile;

import app.ui.items.FileChooserSource;

public final class FilePickerViewState extends MvpViewState<FilePickerView> implements FilePickerView {

        public FilePickerViewState() {}

        @Override
        public void openFile(FileData data) {
                // The command captures the argument so it can be replayed to a view attached
                // later.
                OpenFileCommand command = new OpenFileCommand(data);
                // beforeApply must run before the early return, otherwise a call made with no view
                // attached would be lost instead of queued.
                viewCommands.beforeApply(command);
                // Skipping afterApply here leaves a one-execution command in the queue until a
                // view attaches and receives it.
                if (hasNotView()) return;
                for (FilePickerView view: views) {
                        view.openFile(data);
                }
                // For OneExecutionStateStrategy afterApply removes the command, so it is not
                // delivered again on reattach.
                viewCommands.afterApply(command);
        }

        @Override
        public void handleChooserEvent(FileChooserSource event) {
                // Each event queued while no view is attached is delivered once, in call order, on
                // attach.
                HandleChooserEventCommand command = new HandleChooserEventCommand(event);
                viewCommands.beforeApply(command);
                if (hasNotView()) return;
                for (FilePickerView view: views) {
                        view.handleChooserEvent(event);
                }
                viewCommands.afterApply(command);
        }

        @Override
        public void enableUpload(boolean enable) {
                // With AddToEndSingleStrategy a new call removes earlier EnableUploadCommands from
                // the queue; e.g. enableUpload(true) then enableUpload(false) while detached
                // replays only false.
                EnableUploadCommand command = new EnableUploadCommand(enable);
                viewCommands.beforeApply(command);
                if (hasNotView()) return;
                for (FilePickerView view: views) {
                        view.enableUpload(enable);
                }
                viewCommands.afterApply(command);
        }

        @Override
        public void showProgress() {
                // Shares the progress tag with hideProgress, so the queue holds at most one of the
                // two.
                ShowProgressCommand command = new ShowProgressCommand();
                viewCommands.beforeApply(command);
                if (hasNotView()) return;
                for (FilePickerView view: views) {
                        view.showProgress();
                }
                viewCommands.afterApply(command);
        }

        @Override
        public void populateFiles(List<TripFile> files) {
                // Only the latest file list stays queued, so a reattached view gets just the
                // newest list.
                PopulateFilesCommand command = new PopulateFilesCommand(files);
                viewCommands.beforeApply(command);
                if (hasNotView()) return;
                for (FilePickerView view: views) {
                        view.populateFiles(files);
                }
                viewCommands.afterApply(command);
        }

        @Override
        public void openPhoto(FileData data) {
                OpenPhotoCommand command = new OpenPhotoCommand(data);
                viewCommands.beforeApply(command);
                if (hasNotView()) return;
                for (FilePickerView view: views) {
                        view.openPhoto(data);
                }
                viewCommands.afterApply(command);
        }

        @Override
        public void hidePhotoProgressBar() {
                // Kept in the queue after delivery, so a view that attaches later still hides its
                // photo progress bar.
                HidePhotoProgressBarCommand command = new HidePhotoProgressBarCommand();
                viewCommands.beforeApply(command);
                if (hasNotView()) return;
                for (FilePickerView view: views) {
                        view.hidePhotoProgressBar();
                }
                viewCommands.afterApply(command);
        }

        @Override
        public void hideProgress() {
                // Replaces a queued ShowProgressCommand; e.g. showProgress then hideProgress
                // leaves only the hide command for a later view.
                HideProgressCommand command = new HideProgressCommand();
                viewCommands.beforeApply(command);
                if (hasNotView()) return;
                for (FilePickerView view: views) {
                        view.hideProgress();
                }
                viewCommands.afterApply(command);
        }

        /**
         * The first super argument is the command tag; among these strategies only
         * AddToEndSingleTagStrategy compares tags.
         */
        public final class OpenFileCommand extends ViewCommand {
                public final FileData data;

                public OpenFileCommand(FileData file) {
                        super("openFile", OneExecutionStateStrategy.class);
                        data = file;
                }

                @Override
                public void apply(MvpView view) {
                        ((FilePickerView) view).openFile(data);
                }
        }

        public final class HandleChooserEventCommand extends ViewCommand {

                public final FileChooserSource event;

                public HandleChooserEventCommand(FileChooserSource c) {
                        super("handleChooserEvent", OneExecutionStateStrategy.class);
                        event = c;
                }

                @Override
                public void apply(MvpView view) {
                        ((FilePickerView) view).handleChooserEvent(event);
                }
        }

        public final class EnableUploadCommand extends ViewCommand {

                /**
                 * The flag from the call, replayed as is when the command is applied.
                 */
                public final boolean enable;

                public EnableUploadCommand(boolean b) {
                        super("enableUpload", AddToEndSingleStrategy.class);
                        this.enable = b;
                }

                @Override
                public void apply(MvpView view) {
                        ((FilePickerView) view).enableUpload(this.enable);
                }
        }


        /**
         * Tag "progress" is shared with HideProgressCommand, and AddToEndSingleTagStrategy drops
         * any queued command with the same tag, whatever its class.
         */
        public final class ShowProgressCommand extends ViewCommand {

                public ShowProgressCommand() {
                        super("progress", AddToEndSingleTagStrategy.class);
                }

                @Override
                public void apply(MvpView view) {
                        ((FilePickerView) view).showProgress();
                }
        }

        public final class HideProgressCommand extends ViewCommand {
                public HideProgressCommand() {
                        // Must keep the same tag as ShowProgressCommand, or both could stay queued
                        // and replay in order.
                        super("progress", AddToEndSingleTagStrategy.class);
                }

                @Override
                public void apply(MvpView view) {
                        ((FilePickerView) view).hideProgress();
                }
        }

        public final class PopulateFilesCommand extends ViewCommand {

                public final List<TripFile> files;

                public PopulateFilesCommand(List<TripFile> files) {
                        super("populateFiles", AddToEndSingleStrategy.class);
                        // The list reference is stored as given, not copied, so later changes to
                        // that list show when the command is replayed.
                        this.files = files;
                }

                @Override
                public void apply(MvpView view) {
                        ((FilePickerView) view).populateFiles(this.files);
                }
        }

        public final class OpenPhotoCommand extends ViewCommand {

                public final FileData data;

                public OpenPhotoCommand(FileData data) {
                        super("openPhoto", OneExecutionStateStrategy.class);
                        this.data = data;
                }

                @Override
                public void apply(MvpView view) {
                        ((FilePickerView) view).openPhoto(this.data);
                }
        }

        public final class HidePhotoProgressBarCommand extends ViewCommand {
                public HidePhotoProgressBarCommand() {
                        // AddToEndSingleStrategy here, not one-execution, so this command stays
                        // queued after delivery.
                        super("hidePhotoProgressBar", AddToEndSingleStrategy.class);
                }

                @Override
                public void apply(MvpView view) {
                        ((FilePickerView) view).hidePhotoProgressBar();
                }
        }
}
