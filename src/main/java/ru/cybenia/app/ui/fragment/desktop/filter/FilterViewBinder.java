/*
 * Builds a FragmentDesktopFilterBottomSheetBinding from the inflated filter sheet. It checks ten
 * child views by id in a fixed order and keeps only the radio buttons, apply button and radio
 * group. The container, top view, three guidelines and separator are only checked for presence:
 * each must exist, but none goes into the binding. The chain returns the binding once all lookups
 * succeed. The first null throws with that view's resource name.
 */
package ru.cybenia.app.ui.fragment.desktop.filter;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding2.FragmentDesktopFilterBottomSheetBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomButton;
import ru.cybenia.app.res.view.CustomRadioButton;

/**
 * Function-reference shape used by the fragment's binding delegate: invoke takes the root View and
 * returns the binding.
 */
public final class FilterViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final FilterViewBinder INSTANCE = new FilterViewBinder();

    public FilterViewBinder() {
        super(1, FragmentDesktopFilterBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentDesktopFilterBottomSheetBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i is updated before each lookup, so on failure it still holds the id that was missing.
        int i = R.id.bottomSheetContentContainer;
        // The content container and top view are checked but never kept; the layout must still
        // include them.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomSheetContentContainer)) != null) {
            i = R.id.bottomSheetTopView;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetTopView)) != null) {
                // The root is cast only after the first two checks pass, and it must be a
                // RelativeLayout; another root type throws ClassCastException here.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                i = R.id.desktopFilterAllButton;
                CustomRadioButton customRadioButton = (CustomRadioButton) ViewBindings.findChildViewById(view, R.id.desktopFilterAllButton);
                if (customRadioButton != null) {
                    i = R.id.desktopFilterApplyButton;
                    CustomButton customButton = (CustomButton) ViewBindings.findChildViewById(view, R.id.desktopFilterApplyButton);
                    if (customButton != null) {
                        i = R.id.desktopFilterOwnButton;
                        CustomRadioButton customRadioButton2 = (CustomRadioButton) ViewBindings.findChildViewById(view, R.id.desktopFilterOwnButton);
                        if (customRadioButton2 != null) {
                            i = R.id.desktopFilterResponsibleButton;
                            CustomRadioButton customRadioButton3 = (CustomRadioButton) ViewBindings.findChildViewById(view, R.id.desktopFilterResponsibleButton);
                            if (customRadioButton3 != null) {
                                i = R.id.desktopFiltersGroup;
                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.desktopFiltersGroup);
                                if (radioGroup != null) {
                                    // The guidelines and separator are, again, checked for
                                    // presence only; removing any of them from the layout makes
                                    // binding fail.
                                    i = R.id.guideBottomLine;
                                    if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideBottomLine)) != null) {
                                        i = R.id.guideEnd;
                                        if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideEnd)) != null) {
                                            i = R.id.guideStart;
                                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideStart)) != null) {
                                                i = R.id.separator;
                                                if (ViewBindings.findChildViewById(view, R.id.separator) != null) {
                                                    // The binding holds the root, the all button, the
                                                    // apply button, the own and responsible buttons and
                                                    // the radio group, in that argument order.
                                                    return new FragmentDesktopFilterBottomSheetBinding(relativeLayout, customRadioButton, customButton, customRadioButton2, customRadioButton3, radioGroup);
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
        // Shared exit for every failed lookup. It turns the id left in i into its resource name
        // for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
