/*
 * Holds the negative and positive buttons of a logout dialog under a FrameLayout root.
 */
package app.binding2;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class DialogLogoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CustomMaterialButton dialogNegativeButton;
    public final CustomMaterialButton dialogPositiveButton;
    /**
     * Negative comes before positive here, the reverse of the confirm-first order in
     * DialogCustomAlertBinding, and both share one type, so the order must be kept by hand.
     */
    public DialogLogoutBinding(FrameLayout rootView, CustomMaterialButton dialogNegativeButton, CustomMaterialButton dialogPositiveButton) {
        this.rootView = rootView;
        this.dialogNegativeButton = dialogNegativeButton;
        this.dialogPositiveButton = dialogPositiveButton;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
