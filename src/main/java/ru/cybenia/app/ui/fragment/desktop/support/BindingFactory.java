/*
 * Turns an inflated support bottom-sheet root view into its DesktopSupportBottomSheetBinding, as a
 * one-argument Kotlin function object that the fragment hands to its view-binding delegate. The
 * single invoke call walks twenty-two child ids in a fixed order. It checks that each one exists
 * and keeps typed references to the nine children the binding holds. The first id that cannot be
 * found ends the walk and becomes a NullPointerException naming that id's resource; only when
 * every id resolves is a binding built around the root.
 */
package ru.cybenia.app.ui.fragment.desktop.support;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import databinding.DesktopSupportBottomSheetBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;

/**
 * Extending FunctionReferenceImpl lets Kotlin callers treat the instance as a function reference
 * of arity one, while invoke does the actual lookups.
 */
public final class BindingFactory extends FunctionReferenceImpl implements Function1 {

    /**
     * One shared instance is enough because invoke keeps no state between calls; the fragment
     * passes it to BindingContext.viewBinding.
     */
    public static final BindingFactory INSTANCE = new BindingFactory();

    public BindingFactory() {
        // Arity 1 matches invoke's single View argument; the class, name and signature strings
        // only describe the referenced function for reflection and toString and play no part in
        // the lookups below.
        super(1, DesktopSupportBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentDesktopSupportBottomSheetBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // A null argument passes the cast above but fails here with Kotlin's parameter-null
        // exception before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        // The id of each view is recorded before its lookup so a missing one can be reported by name.
        int missingId = R.id.bottomSheetContentContainer;
        // findChildViewById searches only below the given root, so each id must belong to a
        // descendant. Thirteen ids are only checked and never stored: the content container, top
        // view, separator, three guides, buttons container, both label and image views for email
        // and phone, and the manager container and label.
        if (ViewBindings.findChildViewById(view, R.id.bottomSheetContentContainer) != null) {
            missingId = R.id.bottomSheetTopView;
            if (ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) != null) {
                missingId = R.id.desktopSupportCloseButton;
                // Each stored view is cast to the exact widget class the binding constructor
                // expects, so a layout that reuses one of these ids on a different widget type
                // fails with ClassCastException rather than the missing-view error.
                CustomMaterialButton closeButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.desktopSupportCloseButton);
                if (closeButton != null) {
                    missingId = R.id.desktopSupportSeparator;
                    if (ViewBindings.findChildViewById(view, R.id.desktopSupportSeparator) != null) {
                        missingId = R.id.guideBottomLine;
                        if (ViewBindings.findChildViewById(view, R.id.guideBottomLine) != null) {
                            missingId = R.id.guideEnd;
                            if (ViewBindings.findChildViewById(view, R.id.guideEnd) != null) {
                                missingId = R.id.guideStart;
                                if (ViewBindings.findChildViewById(view, R.id.guideStart) != null) {
                                    missingId = R.id.supportButtonsContainer;
                                    if (ViewBindings.findChildViewById(view, R.id.supportButtonsContainer) != null) {
                                        missingId = R.id.supportEmailButton;
                                        AppCompatImageButton emailButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.supportEmailButton);
                                        if (emailButton != null) {
                                            missingId = R.id.supportEmailContainer;
                                            ConstraintLayout emailContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.supportEmailContainer);
                                            if (emailContainer != null) {
                                                missingId = R.id.supportEmailImageView;
                                                if (ViewBindings.findChildViewById(view, R.id.supportEmailImageView) != null) {
                                                    missingId = R.id.supportEmailLabelView;
                                                    if (ViewBindings.findChildViewById(view, R.id.supportEmailLabelView) != null) {
                                                        missingId = R.id.supportEmailView;
                                                        MaterialTextView emailView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.supportEmailView);
                                                        if (emailView != null) {
                                                            missingId = R.id.supportManagerAvatarView;
                                                            AppCompatImageView avatarView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.supportManagerAvatarView);
                                                            if (avatarView != null) {
                                                                missingId = R.id.supportManagerContainer;
                                                                if (ViewBindings.findChildViewById(view, R.id.supportManagerContainer) != null) {
                                                                    missingId = R.id.supportManagerLabelView;
                                                                    if (ViewBindings.findChildViewById(view, R.id.supportManagerLabelView) != null) {
                                                                        missingId = R.id.supportManagerNameView;
                                                                        MaterialTextView managerNameView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.supportManagerNameView);
                                                                        if (managerNameView != null) {
                                                                            missingId = R.id.supportPhoneButton;
                                                                            AppCompatImageButton phoneButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.supportPhoneButton);
                                                                            if (phoneButton != null) {
                                                                                missingId = R.id.supportPhoneContainer;
                                                                                ConstraintLayout phoneContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.supportPhoneContainer);
                                                                                if (phoneContainer != null) {
                                                                                    missingId = R.id.supportPhoneImageView;
                                                                                    if (ViewBindings.findChildViewById(view, R.id.supportPhoneImageView) != null) {
                                                                                        missingId = R.id.supportPhoneLabelView;
                                                                                        if (ViewBindings.findChildViewById(view, R.id.supportPhoneLabelView) != null) {
                                                                                            missingId = R.id.supportPhoneView;
                                                                                            // Example: a layout lacking only supportPhoneView
                                                                                            // passes all twenty-one earlier checks, leaves
                                                                                            // missingId set to R.id.supportPhoneView, falls out
                                                                                            // of every nested if and reaches the throw below
                                                                                            // with that id.
                                                                                            MaterialTextView phoneView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.supportPhoneView);
                                                                                            if (phoneView != null) {
                                                                                                // The root itself is cast to RelativeLayout, so this
                                                                                                // path requires the layout's top-level view to be a
                                                                                                // RelativeLayout; the nine located children must be
                                                                                                // passed in the constructor's parameter order.
                                                                                                return new DesktopSupportBottomSheetBinding((RelativeLayout) view, closeButton,
                                                                                                        emailButton, emailContainer, emailView, avatarView, managerNameView,
                                                                                                        phoneButton, phoneContainer, phoneView);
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
        // getResourceName gives the full package:type/entry form, so a missing phone view reports
        // the package name followed by :id/supportPhoneView; an id unknown to these resources
        // would make this call throw Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(missingId);
        // Reaching here means a lookup returned null; only the first missing id is reported,
        // because every later lookup was skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
