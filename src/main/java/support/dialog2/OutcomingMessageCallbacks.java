/*
 * Handles clicks on outgoing support messages in the same way as the incoming listener. A message
 * click starts OpenFileCoroutine for the message ID in the presenter's scope. An image click shows
 * a DismissiblePopup anchored on the fragment's view, built from the images' base64 strings and
 * the tapped index.
 */
package support.dialog2;

import android.content.Context;
import android.view.View;

import app.task.CoroutineLauncher;

import popup.DismissiblePopup;

import java.util.ArrayList;
import java.util.List;

import moxy.PresenterScopeKt;

import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.domain.model.FileDataKt;
import ru.cybenia.app.presentation.support.detail.DialogPresenter;
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment;
import ru.cybenia.app.ui.item.support.OutcomingMessageViewHolder;

import kotlin.jvm.internal.Intrinsics;

import support.dialog.OpenFileCoroutine;

public final class OutcomingMessageCallbacks implements OutcomingMessageViewHolder.EventListener {
    public final SupportDialogFragment fragment;

    public OutcomingMessageCallbacks(SupportDialogFragment supportDialogFragment) {
        this.fragment = supportDialogFragment;
    }

    @Override // ru.cybenia.app.ui.item.support.OutcomingMessageViewHolder.EventListener
    public final void onMessageClick(long j) {
        DialogPresenter presenter = this.fragment.getPresenter();
        // The ID j goes straight to OpenFileCoroutine, and the launch is tied to the presenter's
        // scope instead of to this listener.
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(presenter), null, null, new OpenFileCoroutine(presenter, j, null), 3);
    }

    @Override // ru.cybenia.app.ui.item.support.OutcomingMessageViewHolder.EventListener
    public final void onImagesClick(List<? extends FileData> images, int i) {
        SupportDialogFragment supportDialogFragment = this.fragment;
        Context requireContext = supportDialogFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // requireContext and requireView throw when the fragment is detached or has no view, so
        // this handler expects the fragment to be on screen.
        View viewRequireView = supportDialogFragment.requireView();
        Intrinsics.checkNotNullExpressionValue(viewRequireView, "requireView(...)");
        ArrayList<String> arrayList = new ArrayList<>();
        // Any image whose base64 conversion returns null is dropped, so the resulting list may be
        // shorter than images while the index i is not adjusted.
        for (FileData fileData : images) {
            String strBase64 = FileDataKt.base64(fileData);
            if (strBase64 != null) {
                arrayList.add(strBase64);
            }
        }
        // The popup is built and not stored; nothing else in this handler refers to it.
        new DismissiblePopup(requireContext, viewRequireView, arrayList, i);
    }
}
