/*
 * Builds the profile edit screen's view binding from an inflated root view by looking up required
 * child views by id in a fixed order. Before each lookup the id is recorded, so the first null
 * result drops out of the nested checks to the end, which throws with that id's resource name. Of
 * the forty lookups, fifteen are only checked for presence. The other twenty-five go to the
 * FragmentProfileEditMainBinding constructor, together with the root cast to ConstraintLayout. The
 * fragment's bindingDelegate uses the shared INSTANCE through viewBinding.
 */
package ru.cybenia.app.ui.fragment.profile.edit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FragmentProfileEditMainBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomEditText;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextView;

/**
 * A function reference that stands for FragmentProfileEditMainBinding's bind, usable wherever a
 * one-argument function from View to binding is expected.
 */
public final class ProfileEditViewBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The class has no fields, so one shared object serves every fragment that needs this binding.
     */
    public static final ProfileEditViewBindingFunction INSTANCE = new ProfileEditViewBindingFunction();

    // Looks up every required view; the id of the first missing one ends up in the exception
    @Override
    public final Object invoke(Object o) {
        // The argument must be the root of the inflated profile edit layout. If the root is not a
        // ConstraintLayout, building the binding fails with ClassCastException after all lookups
        // succeed.
        View view = (View) o;
        // id names the view about to be looked up, so when the chain stops, the exception at the
        // end names the first view that was missing.
        int id = R.id.bottomSheetContentContainer;
        // findChildViewById searches below the root. This container is only checked for presence
        // and is not kept in the binding.
        if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottomSheetContentContainer) != null) {
            // The analytics list: the fragment sets its adapter and spacing in onViewCreated, and
            // hides it when there are no analytics.
            id = R.id.companyAnalyticsRecyclerView;
            RecyclerView analyticsRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.companyAnalyticsRecyclerView);
            if (analyticsRecycler != null) {
                // The main phone-code container; the fragment attaches a ProfileEditClickListener
                // to it.
                id = R.id.containerPhoneCode;
                LinearLayout phoneCodeContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.containerPhoneCode);
                if (phoneCodeContainer != null) {
                    // The optional phone-code container, which also gets a
                    // ProfileEditClickListener in onViewCreated.
                    id = R.id.containerPhoneCodeOptional;
                    LinearLayout phoneCodeOptContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.containerPhoneCodeOptional);
                    if (phoneCodeOptContainer != null) {
                        // From the email container through the phone hint, seven views are
                        // required but not passed on. A layout without any of them fails here even
                        // though the binding never exposes them.
                        id = R.id.emailOptionalContainer;
                        if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.emailOptionalContainer) != null) {
                            id = R.id.emailOptionalHintView;
                            if ((MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.emailOptionalHintView) != null) {
                                // Both guidelines are required but not kept; a missing guideEnd is
                                // reported before guideStart is even looked up.
                                id = R.id.guideEnd;
                                if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideEnd) != null) {
                                    id = R.id.guideStart;
                                    if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideStart) != null) {
                                        // The scroll view is checked only; the binding has no
                                        // field for it.
                                        id = R.id.nestedScrollView;
                                        if ((NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nestedScrollView) != null) {
                                            id = R.id.phoneOptionalContainer;
                                            if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.phoneOptionalContainer) != null) {
                                                id = R.id.phoneOptionalHintView;
                                                if ((MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.phoneOptionalHintView) != null) {
                                                    // The position input, which the fragment watches
                                                    // with CompanyPositionTextWatcher and fills with the
                                                    // profile's company position.
                                                    id = R.id.positionAnalyticInputView;
                                                    CustomEditText positionInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.positionAnalyticInputView);
                                                    if (positionInput != null) {
                                                        // The label for the position field is checked only.
                                                        id = R.id.positionNumberLabelView;
                                                        if ((CustomMaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.positionNumberLabelView) != null) {
                                                            // The birth-date text: the fragment shows the date
                                                            // as dd.MM.yyyy, reparses it to seed the picker, and
                                                            // shows the picker on click or focus.
                                                            id = R.id.profileBirthDateView;
                                                            MaterialTextView birthDate = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileBirthDateView);
                                                            if (birthDate != null) {
                                                                // The citizenship field, which shows the country
                                                                // name and opens the country sheet when clicked.
                                                                id = R.id.profileCitizenshipSpinner;
                                                                MaterialTextView citizenshipSpinner = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileCitizenshipSpinner);
                                                                if (citizenshipSpinner != null) {
                                                                    // The optional phone's flag image; the fragment
                                                                    // loads a circle-cropped flag into it.
                                                                    id = R.id.profileCountryPickerOptionalView;
                                                                    AppCompatImageView countryPicker = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileCountryPickerOptionalView);
                                                                    if (countryPicker != null) {
                                                                        // The main phone's flag image. It has the same type
                                                                        // as the optional one, so swapping the two in the
                                                                        // constructor call would still compile but bind them
                                                                        // wrongly.
                                                                        id = R.id.profileCountryPickerView;
                                                                        AppCompatImageView countryPicker2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileCountryPickerView);
                                                                        if (countryPicker2 != null) {
                                                                            // The analytics label, shown or hidden together with
                                                                            // the analytics list.
                                                                            id = R.id.profileEditCompanyAnalyticsLabelView;
                                                                            MaterialTextView editAnalyticsLabel = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileEditCompanyAnalyticsLabelView);
                                                                            if (editAnalyticsLabel != null) {
                                                                                // The two section labels that follow are checked
                                                                                // only and not passed on.
                                                                                id = R.id.profileEditContactsLabelView;
                                                                                if ((MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileEditContactsLabelView) != null) {
                                                                                    id = R.id.profileEditMainLabelView;
                                                                                    if ((MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileEditMainLabelView) != null) {
                                                                                        // The save button; the fragment attaches a
                                                                                        // ClickDispatcher to it.
                                                                                        id = R.id.profileEditSaveButton;
                                                                                        CustomMaterialButton saveButton = (CustomMaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileEditSaveButton);
                                                                                        if (saveButton != null) {
                                                                                            // The email and name inputs from here on each get
                                                                                            // their own text watcher in onViewCreated and are
                                                                                            // filled from the profile.
                                                                                            id = R.id.profileEmailInputView;
                                                                                            CustomEditText emailInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileEmailInputView);
                                                                                            if (emailInput != null) {
                                                                                            id = R.id.profileFirstNameInputView;
                                                                                            CustomEditText firstNameInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileFirstNameInputView);
                                                                                            if (firstNameInput != null) {
                                                                                            id = R.id.profileFirstNameLatinInputView;
                                                                                            CustomEditText firstNameLatinInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileFirstNameLatinInputView);
                                                                                            if (firstNameLatinInput != null) {
                                                                                            // The gender field, which shows the gender text and
                                                                                            // opens the gender sheet.
                                                                                            id = R.id.profileGenderSpinner;
                                                                                            MaterialTextView genderSpinner = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileGenderSpinner);
                                                                                            if (genderSpinner != null) {
                                                                                            id = R.id.profileLastNameInputView;
                                                                                            CustomEditText lastNameInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileLastNameInputView);
                                                                                            if (lastNameInput != null) {
                                                                                            id = R.id.profileLastNameLatinInputView;
                                                                                            CustomEditText lastNameLatinInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileLastNameLatinInputView);
                                                                                            if (lastNameLatinInput != null) {
                                                                                            id = R.id.profileMiddleNameInputView;
                                                                                            CustomEditText middleNameInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileMiddleNameInputView);
                                                                                            if (middleNameInput != null) {
                                                                                            // The optional email input, watched by
                                                                                            // OptionalEmailTextWatcher and filled from the
                                                                                            // profile's optional email.
                                                                                            id = R.id.profileOptionalEmailInputView;
                                                                                            CustomEditText optEmailInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileOptionalEmailInputView);
                                                                                            if (optEmailInput != null) {
                                                                                            // The optional phone container is checked only.
                                                                                            id = R.id.profileOptionalPhoneContainer;
                                                                                            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileOptionalPhoneContainer) != null) {
                                                                                            // The optional phone input, which gets a length
                                                                                            // filter from the country mask and a digits-only
                                                                                            // watcher.
                                                                                            id = R.id.profileOptionalPhoneInputView;
                                                                                            CustomEditText optPhoneInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profileOptionalPhoneInputView);
                                                                                            if (optPhoneInput != null) {
                                                                                            // The two code labels: the fragment copies their
                                                                                            // text into the profile as the optional and main
                                                                                            // calling codes.
                                                                                            id = R.id.profilePhoneCodeOptionalView;
                                                                                            MaterialTextView optPhoneCode = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profilePhoneCodeOptionalView);
                                                                                            if (optPhoneCode != null) {
                                                                                            id = R.id.profilePhoneCodeView;
                                                                                            MaterialTextView mainPhoneCode = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profilePhoneCodeView);
                                                                                            if (mainPhoneCode != null) {
                                                                                            // The main phone container is checked only.
                                                                                            id = R.id.profilePhoneContainer;
                                                                                            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profilePhoneContainer) != null) {
                                                                                            // The main phone input, with the same length filter
                                                                                            // and digits-only watcher as the optional one.
                                                                                            id = R.id.profilePhoneInputView;
                                                                                            CustomEditText mainPhoneInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.profilePhoneInputView);
                                                                                            if (mainPhoneInput != null) {
                                                                                            // The progress view, driven by showProgress and
                                                                                            // hideProgress.
                                                                                            id = R.id.progressView;
                                                                                            ProgressView progressView = (ProgressView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progressView);
                                                                                            if (progressView != null) {
                                                                                            // The save/cancel container is checked only.
                                                                                            id = R.id.saveCancelContainer;
                                                                                            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.saveCancelContainer) != null) {
                                                                                            // The tab-number input, watched by
                                                                                            // UserTabNumTextWatcher.
                                                                                            id = R.id.tableNumberInputView;
                                                                                            CustomEditText tabNumberInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tableNumberInputView);
                                                                                            if (tabNumberInput != null) {
                                                                                            // The tab-number label is checked only.
                                                                                            id = R.id.tableNumberLabelView;
                                                                                            if ((CustomMaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tableNumberLabelView) != null) {
                                                                                            // The toolbar, which gets the title, the back button
                                                                                            // and edge-to-edge insets in onViewCreated.
                                                                                            id = R.id.toolbar;
                                                                                            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                            if (toolbar != null) {
                                                                                                // Reached only when all forty lookups succeed. The
                                                                                                // arguments must follow the constructor's parameter
                                                                                                // order, since several share a type and a swap would
                                                                                                // go unnoticed at compile time.
                                                                                                return new FragmentProfileEditMainBinding((ConstraintLayout) view, analyticsRecycler,
                                                                                                        phoneCodeContainer, phoneCodeOptContainer, positionInput, birthDate,
                                                                                                        citizenshipSpinner, countryPicker, countryPicker2, editAnalyticsLabel,
                                                                                                        saveButton, emailInput, firstNameInput, firstNameLatinInput,
                                                                                                        genderSpinner, lastNameInput, lastNameLatinInput, middleNameInput,
                                                                                                        optEmailInput, optPhoneInput, optPhoneCode, mainPhoneCode,
                                                                                                        mainPhoneInput, progressView, tabNumberInput, toolbar);
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. Example: if guideStart is absent, id was set to
        // R.id.guideStart just before its lookup, so the message ends with that entry's full
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ProfileEditViewBindingFunction() {
        // Declares arity 1 and the bind method this reference stands for, with its JVM signature
        // and 0 as the flags argument.
        super(1, FragmentProfileEditMainBinding.class, "bind",
                "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentProfileEditMainBinding;", 0);
    }
}
