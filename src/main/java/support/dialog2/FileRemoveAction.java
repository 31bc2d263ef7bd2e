/*
 * Handles a remove click on an attachment item: it drops the item's file from the presenter's
 * pending files and republishes the remaining list to the view state.
 */
package support.dialog2;

import android.view.View;

import kotlin.Unit;

import functions.FilterDelegate;

import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.presentation.support.detail.DialogPresenter;
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import support.dialog.SupportDialogView;

import supportchat.AttachmentItem;

public final class FileRemoveAction extends Lambda<Object> implements FilterDelegate {
    public final SupportDialogFragment fragment;

    public FileRemoveAction(SupportDialogFragment supportDialogFragment) {
        // Arity 3 matches the callback's three arguments: view, item and position.
        super(3);
        this.fragment = supportDialogFragment;
    }

    @Override // functions.FilterDelegate
    public final Object onFileRemoveClick(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        AttachmentItem attachmentItem = (AttachmentItem) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(attachmentItem, "faItem");
        DialogPresenter presenter = this.fragment.getPresenter();
        FileData fileData = attachmentItem.file;
        Intrinsics.checkNotNullParameter(fileData, "fileData");
        // Removal goes by the FileData value, so the element matched follows pendingFiles'
        // equality rules. The updated collection is then pushed to the view.
        presenter.pendingFiles.remove(fileData);
        ((SupportDialogView) presenter.getViewState()).populateAttachments(presenter.pendingFiles);
        return Unit.INSTANCE;
    }
}
