/*
 * Holds the views of a ConstraintLayout-rooted edit screen (two buttons, a text view, an input
 * field and a toolbar) exactly as they are given to its public constructor, and getRoot returns
 * the stored root.
 */
package ru.cybenia.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomEditText;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentProfileTelmeroEditBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CustomMaterialButton btnDelete;
    public final CustomMaterialButton btnSuccess;
    public final MaterialTextView telmeRoAirCompanySpinner;
    public final CustomEditText telmeRoNumberInputView;
    public final Toolbar toolbar;
    /**
     * No argument is checked: a null passed here stays null in the matching public field, and
     * callers must supply every view themselves.
     */
    public FragmentProfileTelmeroEditBinding(ConstraintLayout rootView, CustomMaterialButton btnDelete, CustomMaterialButton btnSuccess, MaterialTextView telmeRoAirCompanySpinner, CustomEditText telmeRoNumberInputView, Toolbar toolbar) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnSuccess = btnSuccess;
        this.telmeRoAirCompanySpinner = telmeRoAirCompanySpinner;
        this.telmeRoNumberInputView = telmeRoNumberInputView;
        this.toolbar = toolbar;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
