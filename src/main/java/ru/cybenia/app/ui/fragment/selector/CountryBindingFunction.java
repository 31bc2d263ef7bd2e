/*
 * Turns an inflated country-selector root view into a FragmentCountrySelectorBinding by looking up
 * six child views by id in order; the last one is bound as a nested AddEmployeeSearchBinding. Each
 * lookup runs only if the previous one succeeded, so the first missing view stops the chain and
 * its id goes into the thrown message. CountrySelectorBottomSheetFragment passes the shared
 * INSTANCE as its binding function.
 */
package ru.cybenia.app.ui.fragment.selector;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AddEmployeeSearchBinding;
import databinding.FragmentCountrySelectorBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialButton;

// Binds the country selector layout; fails with the id of the first missing view
public final class CountryBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final CountryBindingFunction INSTANCE = new CountryBindingFunction();

    public CountryBindingFunction() {
        // Names FragmentCountrySelectorBinding.bind(View) with arity 1 for Kotlin's reference name
        // and equality; invoke does the work.
        super(1, FragmentCountrySelectorBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentCountrySelectorBinding;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // The root must be a RelativeLayout, as the final cast requires.
        View rootView = (View) p1;
        // Tracks the id of the lookup in progress, so the error names the view that was missing.
        int i = R.id.bottomSheetTopView3;
        AppCompatImageView bottomSheetTopView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bottomSheetTopView3);
        if (bottomSheetTopView3 != null) {
            i = R.id.btnContainer;
            FrameLayout btnContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnContainer);
            if (btnContainer != null) {
                i = R.id.btnSelectEmployee;
                CustomMaterialButton btnSelectEmployee = (CustomMaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnSelectEmployee);
                if (btnSelectEmployee != null) {
                    i = R.id.countryListView;
                    RecyclerView countryListView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.countryListView);
                    if (countryListView != null) {
                        i = R.id.progressView;
                        ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(rootView, R.id.progressView);
                        if (progressView != null) {
                            i = R.id.searchInputContainer;
                            View searchInputRoot = ViewBindings.findChildViewById(rootView, R.id.searchInputContainer);
                            if (searchInputRoot != null) {
                                // The container is bound as its own search binding. Exceptions
                                // from that bind are not caught here and propagate unchanged.
                                AddEmployeeSearchBinding searchInputContainer = AddEmployeeSearchBinding.bind(searchInputRoot);
                                // The top view and button container are only checked for presence.
                                // The binding keeps the root, button, list, progress view and
                                // search binding.
                                return new FragmentCountrySelectorBinding((RelativeLayout) rootView, btnSelectEmployee, countryListView, progressView, searchInputContainer);
                            }
                        }
                    }
                }
            }
        }
        // For example, if searchInputContainer is absent, every earlier lookup succeeded and the
        // message names R.id.searchInputContainer.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
