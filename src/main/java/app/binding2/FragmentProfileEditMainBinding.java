/*
 * Exposes the widgets of one layout under a ConstraintLayout root. Besides the root there are
 * eleven CustomEditText fields, six MaterialTextView fields, two AppCompatImageView, two
 * LinearLayout, a RecyclerView, a CustomMaterialButton, a ProgressView and a Toolbar. Each is a
 * public final field set once by the constructor, so callers read and configure the widgets
 * directly. Nothing here fills, validates or listens to the inputs. getRoot returns the root
 * ConstraintLayout.
 */
package app.binding2;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomEditText;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentProfileEditMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView companyAnalyticsRecyclerView;
    /**
     * containerPhoneCode and containerPhoneCodeOptional are distinct LinearLayout references. A
     * change made to one, such as its visibility, does not reach the other through this class.
     */
    public final LinearLayout containerPhoneCode;
    public final LinearLayout containerPhoneCodeOptional;
    public final CustomEditText positionAnalyticInputView;
    public final MaterialTextView profileBirthDateView;
    /**
     * Typed as MaterialTextView, not as a Spinner, so callers set its text directly; this field
     * offers no adapter or selection methods.
     */
    public final MaterialTextView profileCitizenshipSpinner;
    public final AppCompatImageView profileCountryPickerOptionalView;
    public final AppCompatImageView profileCountryPickerView;
    public final MaterialTextView profileEditCompanyAnalyticsLabelView;
    public final CustomMaterialButton profileEditSaveButton;
    public final CustomEditText profileEmailInputView;
    public final CustomEditText profileFirstNameInputView;
    /**
     * The plain and latin name inputs are separate CustomEditText views; this class does not copy
     * a value entered in one into the other.
     */
    public final CustomEditText profileFirstNameLatinInputView;
    /**
     * Also a MaterialTextView despite the Spinner in its name, like profileCitizenshipSpinner.
     */
    public final MaterialTextView profileGenderSpinner;
    public final CustomEditText profileLastNameInputView;
    public final CustomEditText profileLastNameLatinInputView;
    public final CustomEditText profileMiddleNameInputView;
    public final CustomEditText profileOptionalEmailInputView;
    public final CustomEditText profileOptionalPhoneInputView;
    public final MaterialTextView profilePhoneCodeOptionalView;
    public final MaterialTextView profilePhoneCodeView;
    public final CustomEditText profilePhoneInputView;
    public final ProgressView progressView;
    public final CustomEditText tableNumberInputView;
    public final Toolbar toolbar;
    /**
     * Takes 26 views positionally, in the same order as the fields, which are sorted by name. That
     * is why profileCountryPickerOptionalView comes before profileCountryPickerView, and
     * profilePhoneCodeOptionalView before profilePhoneCodeView. Eleven parameters share
     * CustomEditText and six share MaterialTextView, so two swapped arguments of the same type
     * still compile and bind the wrong widget. No argument is null-checked.
     */
    public FragmentProfileEditMainBinding(ConstraintLayout rootView, RecyclerView companyAnalyticsRecyclerView, LinearLayout containerPhoneCode, LinearLayout containerPhoneCodeOptional, CustomEditText positionAnalyticInputView, MaterialTextView profileBirthDateView, MaterialTextView profileCitizenshipSpinner, AppCompatImageView profileCountryPickerOptionalView, AppCompatImageView profileCountryPickerView, MaterialTextView profileEditCompanyAnalyticsLabelView, CustomMaterialButton profileEditSaveButton, CustomEditText profileEmailInputView, CustomEditText profileFirstNameInputView, CustomEditText profileFirstNameLatinInputView, MaterialTextView profileGenderSpinner, CustomEditText profileLastNameInputView, CustomEditText profileLastNameLatinInputView, CustomEditText profileMiddleNameInputView, CustomEditText profileOptionalEmailInputView, CustomEditText profileOptionalPhoneInputView, MaterialTextView profilePhoneCodeOptionalView, MaterialTextView profilePhoneCodeView, CustomEditText profilePhoneInputView, ProgressView progressView, CustomEditText tableNumberInputView, Toolbar toolbar) {
        this.rootView = rootView;
        this.companyAnalyticsRecyclerView = companyAnalyticsRecyclerView;
        this.containerPhoneCode = containerPhoneCode;
        this.containerPhoneCodeOptional = containerPhoneCodeOptional;
        this.positionAnalyticInputView = positionAnalyticInputView;
        this.profileBirthDateView = profileBirthDateView;
        this.profileCitizenshipSpinner = profileCitizenshipSpinner;
        this.profileCountryPickerOptionalView = profileCountryPickerOptionalView;
        this.profileCountryPickerView = profileCountryPickerView;
        this.profileEditCompanyAnalyticsLabelView = profileEditCompanyAnalyticsLabelView;
        this.profileEditSaveButton = profileEditSaveButton;
        this.profileEmailInputView = profileEmailInputView;
        this.profileFirstNameInputView = profileFirstNameInputView;
        this.profileFirstNameLatinInputView = profileFirstNameLatinInputView;
        this.profileGenderSpinner = profileGenderSpinner;
        this.profileLastNameInputView = profileLastNameInputView;
        this.profileLastNameLatinInputView = profileLastNameLatinInputView;
        this.profileMiddleNameInputView = profileMiddleNameInputView;
        this.profileOptionalEmailInputView = profileOptionalEmailInputView;
        this.profileOptionalPhoneInputView = profileOptionalPhoneInputView;
        this.profilePhoneCodeOptionalView = profilePhoneCodeOptionalView;
        this.profilePhoneCodeView = profilePhoneCodeView;
        this.profilePhoneInputView = profilePhoneInputView;
        this.progressView = progressView;
        this.tableNumberInputView = tableNumberInputView;
        this.toolbar = toolbar;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
