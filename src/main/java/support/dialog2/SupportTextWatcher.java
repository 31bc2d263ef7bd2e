/*
 * Keeps the support dialog fragment's send button in step with the message input. After every
 * edit, it passes the current text and the attachment count to updateSendButton.
 */
package support.dialog2;

import android.text.Editable;
import android.text.TextWatcher;

import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment;

public final class SupportTextWatcher implements TextWatcher {
    public final SupportDialogFragment fragment;

    public SupportTextWatcher(SupportDialogFragment supportDialogFragment) {
        this.fragment = supportDialogFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        SupportDialogFragment supportDialogFragment = this.fragment;
        SupportDialogFragment.Companion companion = SupportDialogFragment.Companion;
        // The attachment count is read from the adapter at each edit, so the button state combines
        // the newest text with the attachments present at that moment.
        supportDialogFragment.updateSendButton(editable, supportDialogFragment.getAttachmentAdapter().getItemCount());
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
