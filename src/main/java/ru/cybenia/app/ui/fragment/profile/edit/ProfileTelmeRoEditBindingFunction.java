/*
 * Builds a FragmentProfileTelmeroEditBinding from an already inflated root view by looking up six
 * required children in a fixed order and stopping at the first one that is absent. The shared
 * INSTANCE is the binder the edit fragment hands to its view-binding delegate. containerBtn must
 * be present for the lookup to succeed, but it is not passed to the binding constructor.
 */
package ru.cybenia.app.ui.fragment.profile.edit;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.databinding.FragmentProfileTelmeroEditBinding;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomEditText;
import ru.cybenia.app.res.view.CustomMaterialButton;

/**
 * Binds an already inflated root view to FragmentProfileTelmeroEditBinding by looking up each
 * required child by id.
 */
public final class ProfileTelmeRoEditBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance, passed to BindingContext.viewBinding by ProfileTelmeRoEditFragment;
     * it holds no per-call state, so one instance serves every fragment.
     */
    public static final ProfileTelmeRoEditBindingFunction INSTANCE = new ProfileTelmeRoEditBindingFunction();


    public ProfileTelmeRoEditBindingFunction() {
        // Arity 1, the declaring class, the function name and its JVM signature describe the
        // referenced bind function as metadata; the lookup below does not read them.
        super(1, FragmentProfileTelmeroEditBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentProfileTelmeroEditBinding;", 0);
    }

    @Override
    public final Object invoke(Object argument) {
        View view = (View) argument;
        Intrinsics.checkNotNullParameter(view, "p0");
        // missingId is moved forward before each lookup, so on failure it holds the id of the
        // first absent view; for example, with btnDelete present and btnSuccess absent it ends as
        // R.id.btnSuccess and later views are never queried.
        int missingId = R.id.btnDelete;
        CustomMaterialButton customMaterialButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.btnDelete);
        if (customMaterialButton != null) {
            missingId = R.id.btnSuccess;
            CustomMaterialButton customMaterialButton2 = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.btnSuccess);
            if (customMaterialButton2 != null) {
                missingId = R.id.containerBtn;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.containerBtn);
                if (constraintLayout != null) {
                    missingId = R.id.telmeRoAirCompanySpinner;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.telmeRoAirCompanySpinner);
                    if (materialTextView != null) {
                        missingId = R.id.telmeRoNumberInputView;
                        CustomEditText customEditText = (CustomEditText) ViewBindings.findChildViewById(view, R.id.telmeRoNumberInputView);
                        if (customEditText != null) {
                            missingId = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                // The root is cast to ConstraintLayout, so a layout whose root is
                                // another type fails here with ClassCastException rather than with
                                // the missing-view message.
                                return new FragmentProfileTelmeroEditBinding((ConstraintLayout) view, customMaterialButton, customMaterialButton2, materialTextView, customEditText, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        // The message carries the full resource name, for example "ru.cybenia.app:id/toolbar" when
        // only the toolbar is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
