/*
 * Holds a custom alert dialog's views: title and message text views and confirm and decline
 * buttons under a FrameLayout root.
 */
package app.binding2;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class DialogCustomAlertBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CustomMaterialButton confirmButton;
    public final CustomMaterialButton declineButton;
    public final CustomMaterialTextView message;
    public final CustomMaterialTextView title;
    /**
     * Both buttons share one type and come confirm first, decline second; swapping these arguments
     * compiles, and a listener set on confirmButton would then run on the decline button.
     */
    public DialogCustomAlertBinding(FrameLayout rootView, CustomMaterialButton confirmButton, CustomMaterialButton declineButton, CustomMaterialTextView message, CustomMaterialTextView title) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.declineButton = declineButton;
        this.message = message;
        this.title = title;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
