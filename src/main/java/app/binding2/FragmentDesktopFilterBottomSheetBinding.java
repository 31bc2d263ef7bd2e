/*
 * Bundles a RelativeLayout root with three CustomRadioButton fields, a RadioGroup and a
 * CustomButton. All of them are supplied by the caller and stored unchanged, and getRoot returns
 * the RelativeLayout.
 */
package app.binding2;

import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomButton;
import ru.cybenia.app.res.view.CustomRadioButton;

public final class FragmentDesktopFilterBottomSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomRadioButton allButton;
    public final CustomButton applyButton;
    public final CustomRadioButton ownButton;
    public final CustomRadioButton responsibleButton;
    public final RadioGroup filtersGroup;
    /**
     * Arguments are positional, and three of them share the CustomRadioButton type. Swapping
     * allButton, ownButton or responsibleButton at a call site therefore still compiles and binds
     * the wrong button.
     */
    public FragmentDesktopFilterBottomSheetBinding(RelativeLayout rootView, CustomRadioButton allButton, CustomButton applyButton, CustomRadioButton ownButton, CustomRadioButton responsibleButton, RadioGroup filtersGroup) {
        this.rootView = rootView;
        this.allButton = allButton;
        this.applyButton = applyButton;
        this.ownButton = ownButton;
        this.responsibleButton = responsibleButton;
        this.filtersGroup = filtersGroup;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
