/*
 * Holds a bottom sheet's RelativeLayout root together with one CustomMaterialButton and one
 * CustomMaterialTextInputEditText, all supplied by the caller. getRoot exposes the root for
 * attaching.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class FragmentVipHallCancelPenaltyBottomSheetBinding implements ViewBinding {
    public final RelativeLayout root;
    public final CustomMaterialButton button;
    /**
     * Read the entered text from this view; the binding keeps no copy of its content.
     */
    public final CustomMaterialTextInputEditText input;

    public FragmentVipHallCancelPenaltyBottomSheetBinding(
            RelativeLayout root,
            CustomMaterialButton button,
            CustomMaterialTextInputEditText input
    ) {
        this.root = root;
        this.button = button;
        this.input = input;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
