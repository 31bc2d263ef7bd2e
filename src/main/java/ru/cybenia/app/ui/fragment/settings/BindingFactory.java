/*
 * Turns the inflated settings layout root into a FragmentSettingsBinding by looking up each
 * required child view by resource ID. SettingsFragment passes the shared INSTANCE to its
 * view-binding delegate as the function that builds the binding. The lookups run in a fixed order
 * and stop at the first one that returns null, which becomes a NullPointerException naming that
 * view's resource. When every view is found, the root and sixteen child views go to the binding
 * constructor.
 */
package ru.cybenia.app.ui.fragment.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.textview.MaterialTextView;

import app.binding2.FragmentSettingsBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialCheckBox;

/**
 * Extends the Kotlin Lambda base so it can stand wherever a Function1 from View to binding is
 * expected; it keeps no state, so one INSTANCE can be shared by every caller.
 */
public final class BindingFactory extends kotlin.jvm.internal.Lambda<FragmentSettingsBinding> implements Function1<View, FragmentSettingsBinding> {
    public static final BindingFactory INSTANCE = new BindingFactory();

    public BindingFactory() {
        // The 1 is the lambda's arity, matching the single View parameter of invoke.
        super(1);
    }

    @Override
    public final FragmentSettingsBinding invoke(View view) {
        View root = view;
        // A null view is rejected here with an exception, before any lookup runs.
        Intrinsics.checkNotNullParameter(root, "p0");
        // missingId always holds the ID of the lookup in progress, so when a lookup returns null
        // and control falls out of the nested ifs, it names exactly the view that was not found.
        int missingId = R.id.btnCurrency;
        // findChildViewById searches the root's descendants; because of the cast, a view that has
        // this ID but a different type fails with ClassCastException instead of the missing-view
        // message.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, missingId);
        if (constraintLayout != null) {
            missingId = R.id.btnLanguage;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(root, missingId);
            if (constraintLayout2 != null) {
                missingId = R.id.menuItemCurrencySymbolView;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(root, missingId);
                if (materialTextView != null) {
                    missingId = R.id.menuItemImageLanguageView;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, missingId);
                    if (appCompatImageView != null) {
                        missingId = R.id.menuItemLabelCurrencyView;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(root, missingId);
                        if (materialTextView2 != null) {
                            missingId = R.id.menuItemLabelLanguageView;
                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(root, missingId);
                            if (materialTextView3 != null) {
                                missingId = R.id.notificationsMessagesSwitchButton;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
                                if (linearLayout != null) {
                                    missingId = R.id.notificationsMessagesSwitchView;
                                    CustomMaterialCheckBox customMaterialCheckBox = (CustomMaterialCheckBox) ViewBindings.findChildViewById(root, missingId);
                                    if (customMaterialCheckBox != null) {
                                        missingId = R.id.notificationsStatusSwitchButton;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
                                        if (linearLayout2 != null) {
                                            missingId = R.id.notificationsStatusSwitchView;
                                            CustomMaterialCheckBox customMaterialCheckBox2 = (CustomMaterialCheckBox) ViewBindings.findChildViewById(root, missingId);
                                            if (customMaterialCheckBox2 != null) {
                                                missingId = R.id.notificationsTimeLimitSwitchButton;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
                                                if (linearLayout3 != null) {
                                                    missingId = R.id.notificationsTimeLimitSwitchView;
                                                    CustomMaterialCheckBox customMaterialCheckBox3 = (CustomMaterialCheckBox) ViewBindings.findChildViewById(root, missingId);
                                                    if (customMaterialCheckBox3 != null) {
                                                        missingId = R.id.notificationsUpcomingTravelSwitchButton;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
                                                        if (linearLayout4 != null) {
                                                            missingId = R.id.notificationsUpcomingTravelSwitchView;
                                                            CustomMaterialCheckBox customMaterialCheckBox4 = (CustomMaterialCheckBox) ViewBindings.findChildViewById(root, missingId);
                                                            if (customMaterialCheckBox4 != null) {
                                                                missingId = R.id.progressView;
                                                                ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(root, missingId);
                                                                if (progressView != null) {
                                                                    missingId = R.id.settingsContent;
                                                                    // settingsContent must exist for the binding to
                                                                    // succeed, but its reference is not kept and the
                                                                    // constructor takes no argument for it.
                                                                    if (((LinearLayout) ViewBindings.findChildViewById(root, missingId)) != null) {
                                                                        missingId = R.id.toolbar;
                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, missingId);
                                                                        if (toolbar != null) {
                                                                            // The root itself is cast to ConstraintLayout, so
                                                                            // the layout's top-level view must be one. Arguments
                                                                            // must follow the constructor's parameter order;
                                                                            // several share a type, so a swap would still
                                                                            // compile and bind the wrong views.
                                                                            return new FragmentSettingsBinding((ConstraintLayout) root, constraintLayout, constraintLayout2, materialTextView, appCompatImageView, materialTextView2, materialTextView3, linearLayout, customMaterialCheckBox, linearLayout2, customMaterialCheckBox2, linearLayout3, customMaterialCheckBox3, linearLayout4, customMaterialCheckBox4, progressView, toolbar);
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
        // Reached only after a null result. For example, if btnLanguage is absent the message is
        // "Missing required view with ID: " followed by a name like ru.cybenia.app:id/btnLanguage.
        String resourceName = root.getResources().getResourceName(missingId);
        // getResourceName throws Resources.NotFoundException if the ID is unknown, so the
        // missing-view message needs an ID that exists in the app's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
