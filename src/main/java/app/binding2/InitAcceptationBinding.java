/*
 * Holds a RelativeLayout root with a message input field, a ProgressBar and an accept button, each
 * reached through a typed field.
 */
package app.binding2;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;

public final class InitAcceptationBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomMaterialTextInputEditText dialogMessageInputView;
    /**
     * Typed as the platform ProgressBar, not the ProgressView used in
     * FragmentVariantAviaCheckoutBinding.
     */
    public final ProgressBar progressView;
    public final CustomMaterialButton serviceAcceptButton;
    public InitAcceptationBinding(RelativeLayout rootView, CustomMaterialTextInputEditText dialogMessageInputView, ProgressBar progressView, CustomMaterialButton serviceAcceptButton) {
        this.rootView = rootView;
        this.dialogMessageInputView = dialogMessageInputView;
        this.progressView = progressView;
        this.serviceAcceptButton = serviceAcceptButton;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
