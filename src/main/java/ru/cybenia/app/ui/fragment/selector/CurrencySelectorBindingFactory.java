/*
 * Turns an inflated bottom-sheet root view into a FragmentCurrencySelectorBinding. It looks up
 * four required children by ID in a fixed order and stops at the first one that is missing,
 * throwing an exception that names that view's resource. Only the button and the list are kept in
 * the binding, together with the root. The shared INSTANCE is the function that the bottom sheet
 * hands to its view-binding delegate.
 */
package ru.cybenia.app.ui.fragment.selector;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FragmentCurrencySelectorBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class CurrencySelectorBindingFactory extends kotlin.jvm.internal.Lambda<FragmentCurrencySelectorBinding> implements Function1<View, FragmentCurrencySelectorBinding> {
    /**
     * The factory keeps no state, so this one instance can be reused for every view it binds.
     */
    public static final CurrencySelectorBindingFactory INSTANCE = new CurrencySelectorBindingFactory();

    public CurrencySelectorBindingFactory() {
        super(1);
    }

    @Override
    public final FragmentCurrencySelectorBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the ID being looked up, and it moves on only after a lookup succeeds. So
        // when the code falls through to the throw, i still names the first absent view. For
        // example, if btnContainer is missing, i stays R.id.btnContainer.
        int i = R.id.bottomSheetTopView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.btnContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.btnSelectCurrency;
                CustomMaterialButton customMaterialButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, i);
                if (customMaterialButton != null) {
                    i = R.id.currencyRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        // The root is cast to RelativeLayout, so the layout's root must be one.
                        // The first two views are looked up only so that their absence fails here;
                        // they are not stored.
                        return new FragmentCurrencySelectorBinding((RelativeLayout) view, customMaterialButton, recyclerView);
                    }
                }
            }
        }
        String strResourceName = view.getResources().getResourceName(i);
        // The message carries the full resource name of the missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
