/*
 * Turns an inflated company-selector root view into a FragmentSelectorCompanyBottomSheetBinding.
 * It looks up nine child views by id, one after another, and binds the nested search-input layout
 * as an AddEmployeeSearchBinding. The lookups are nested so that the first null result stops the
 * chain and leaves that view's id for the error message. CompanySelectorBottomSheetFragment passes
 * the shared INSTANCE to its view-binding delegate.
 */
package ru.cybenia.app.ui.fragment.selector;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AddEmployeeSearchBinding;
import databinding.FragmentSelectorCompanyBottomSheetBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialButton;

// Binds the company selector layout; fails with the id of the first missing view
public final class CompanySelectorBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance used by CompanySelectorBottomSheetFragment. invoke keeps all its working
     * values in locals, so one object can serve repeated binds.
     */
    public static final CompanySelectorBindingFunction INSTANCE = new CompanySelectorBindingFunction();

    public CompanySelectorBindingFunction() {
        // Arity 1 and the descriptor name FragmentSelectorCompanyBottomSheetBinding.bind(View) as
        // the referenced function, which Kotlin uses for the reference's name and equality. The
        // behaviour itself lives in invoke.
        super(1, FragmentSelectorCompanyBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentSelectorCompanyBottomSheetBinding;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be the layout root. It is cast to RelativeLayout when the binding is
        // built, so any other root type fails with ClassCastException.
        View rootView = (View) p1;
        // Holds the id of the lookup in progress and is updated before each lookup, so when a
        // lookup returns null the exception names exactly that view.
        int i = R.id.bottomSheetTopView;
        AppCompatImageView bottomSheetTopView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bottomSheetTopView);
        if (bottomSheetTopView != null) {
            i = R.id.btnContainer;
            FrameLayout btnContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnContainer);
            if (btnContainer != null) {
                i = R.id.btnSelectCompany;
                CustomMaterialButton btnSelectCompany = (CustomMaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnSelectCompany);
                if (btnSelectCompany != null) {
                    i = R.id.companyContainer;
                    ConstraintLayout companyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.companyContainer);
                    if (companyContainer != null) {
                        i = R.id.companyListView;
                        RecyclerView companyListView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.companyListView);
                        if (companyListView != null) {
                            i = R.id.containerSearchInput;
                            // The search container is fetched as a plain View and bound as its own
                            // AddEmployeeSearchBinding. Nothing here catches exceptions, so any
                            // failure inside that inner bind passes through unchanged instead of
                            // producing this method's message.
                            View searchInputRoot = ViewBindings.findChildViewById(rootView, R.id.containerSearchInput);
                            if (searchInputRoot != null) {
                                AddEmployeeSearchBinding containerSearchInput = AddEmployeeSearchBinding.bind(searchInputRoot);
                                i = R.id.guideEnd;
                                Guideline guideEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideEnd);
                                if (guideEnd != null) {
                                    i = R.id.guideStart;
                                    Guideline guideStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideStart);
                                    if (guideStart != null) {
                                        i = R.id.progressView;
                                        ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(rootView, R.id.progressView);
                                        if (progressView != null) {
                                            i = R.id.separator;
                                            View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
                                            if (separator != null) {
                                                // Only the root, the select button, the list, the
                                                // search binding and the progress view reach the
                                                // binding object. The top view, button container,
                                                // company container, guidelines and separator serve
                                                // only as presence checks, but a layout without them
                                                // still fails.
                                                return new FragmentSelectorCompanyBottomSheetBinding((RelativeLayout) rootView, btnSelectCompany, companyListView, containerSearchInput, progressView);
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
        // Reached only when some lookup returned null. For example, if the layout lacks
        // progressView, every earlier lookup succeeded, the tracked id is R.id.progressView, and
        // the message ends with its full resource name from getResourceName.
        String resourceName = rootView.getResources().getResourceName(i);
        // Callers get an exception rather than a null binding, so a mismatch between layout and
        // code surfaces at the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
