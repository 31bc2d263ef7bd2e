/*
 * Turns the sheet's inflated root view into its binding object. invoke looks up each required
 * child by id in a fixed order, storing the id being checked before each lookup; the first missing
 * view ends the chain, and a NullPointerException names that id's resource. Only the search
 * sub-binding, list, empty container and progress view go into the binding; the top view, employee
 * container, empty image, both guidelines and subtitle are checked for presence only.
 */
package ru.cybenia.app.ui.fragment.selector;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AddEmployeeSearchBinding;
import app.binding2.FragmentSelectorEmployeeBottomSheetBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final ViewBinder INSTANCE = new ViewBinder();

    public ViewBinder() {
        // Describes a one-argument reference to the binding class's static bind(View) method, so
        // the instance can be passed wherever a function from View to binding is expected.
        super(1, FragmentSelectorEmployeeBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentSelectorEmployeeBottomSheetBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Tracks the id of the view being looked up, reported if it is missing
        int i = R.id.bottomSheetTopView;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) != null) {
            i = R.id.containerSearchInput;
            View searchView = ViewBindings.findChildViewById(view, R.id.containerSearchInput);
            if (searchView != null) {
                // The included search layout gets its own binding, built from the found child
                // view.
                AddEmployeeSearchBinding binding = AddEmployeeSearchBinding.bind(searchView);
                i = R.id.employeeContainer;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.employeeContainer) != null) {
                    i = R.id.employeeListView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.employeeListView);
                    if (recyclerView != null) {
                        i = R.id.emptyContainer;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.emptyContainer);
                        if (constraintLayout2 != null) {
                            i = R.id.emptyImageView;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.emptyImageView) != null) {
                                i = R.id.guideEnd;
                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideEnd) != null) {
                                    i = R.id.guideStart;
                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideStart) != null) {
                                        i = R.id.progressView;
                                        ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view, R.id.progressView);
                                        if (progressView != null) {
                                            i = R.id.subtitleView;
                                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.subtitleView) != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root view itself is cast to RelativeLayout.
                                                return new FragmentSelectorEmployeeBottomSheetBinding((RelativeLayout) view, binding, recyclerView, constraintLayout2, progressView);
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
        // i still holds the id of the lookup that failed, for example R.id.progressView when that
        // view is missing, and getResourceName turns it into the full resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
