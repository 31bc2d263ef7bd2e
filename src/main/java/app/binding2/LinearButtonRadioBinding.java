/*
 * Holds a LinearLayout root, a CustomButton and a RadioGroup, all given to the constructor with no
 * lookup or null check. getRoot returns the LinearLayout so a host can attach the whole layout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import ru.cybenia.app.res.view.CustomButton;

import androidx.viewbinding.ViewBinding;

public final class LinearButtonRadioBinding implements ViewBinding {
    public final LinearLayout root;
    public final CustomButton button;
    public final RadioGroup radioGroup;

    public LinearButtonRadioBinding(
            LinearLayout root,
            CustomButton button,
            RadioGroup radioGroup
    ) {
        this.root = root;
        this.button = button;
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
