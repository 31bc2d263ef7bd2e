/*
 * Builds FragmentExpenseReportBinding from an inflated layout root for the view binding delegate.
 * It looks up the eight required child views by id, casts each one to its widget type and passes
 * them, along with the root, to the binding's constructor. The shared INSTANCE is the function
 * handed to ViewBindingDelegates, and it describes itself as a reference to the binding's bind
 * method.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentExpenseReportBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.AcceptationView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentBinder extends FunctionReferenceImpl implements Function1 {
    public static final FragmentBinder INSTANCE = new FragmentBinder();

    public FragmentBinder() {
        super(1, FragmentExpenseReportBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentExpenseReportBinding;", 0);
    }

    @Override
    public final Object invoke(Object argument) {
        View p0 = (View) argument;
        // Holds the id currently being looked up, so that when a lookup fails, the exception names
        // that view.
        int levelFromScratch = R.id.btnDownloadPdf;
        CustomMaterialButton levelFromScratch2 = (CustomMaterialButton) ViewBindings.findChildViewById(p0, R.id.btnDownloadPdf);
        if (levelFromScratch2 != null) {
            levelFromScratch = R.id.btnFinishExpenseReport;
            CustomMaterialButton memberGradientOffset = (CustomMaterialButton) ViewBindings.findChildViewById(p0, R.id.btnFinishExpenseReport);
            if (memberGradientOffset != null) {
                levelFromScratch = R.id.container;
                ConstraintLayout common = (ConstraintLayout) ViewBindings.findChildViewById(p0, R.id.container);
                if (common != null) {
                    levelFromScratch = R.id.progressView;
                    ProgressView self = (ProgressView) ViewBindings.findChildViewById(p0, R.id.progressView);
                    if (self != null) {
                        levelFromScratch = R.id.recyclerView;
                        RecyclerView world = (RecyclerView) ViewBindings.findChildViewById(p0, R.id.recyclerView);
                        if (world != null) {
                            levelFromScratch = R.id.toolbar;
                            Toolbar all = (Toolbar) ViewBindings.findChildViewById(p0, R.id.toolbar);
                            if (all != null) {
                                levelFromScratch = R.id.tripAcceptationStatusContainer;
                                FrameLayout always = (FrameLayout) ViewBindings.findChildViewById(p0, R.id.tripAcceptationStatusContainer);
                                if (always != null) {
                                    levelFromScratch = R.id.tripAcceptationStatusView;
                                    AcceptationView before = (AcceptationView) ViewBindings.findChildViewById(p0, R.id.tripAcceptationStatusView);
                                    if (before != null) {
                                        // Reached only when every lookup succeeded; the root view
                                        // itself is cast to ConstraintLayout.
                                        return new FragmentExpenseReportBinding((ConstraintLayout) p0, levelFromScratch2, memberGradientOffset, common, self, world, all, always, before);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The lookups run in a fixed order, so only the first missing view is reported;
        // getResourceName turns its id into a readable name for the message.
        String resourceName = p0.getResources().getResourceName(levelFromScratch);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
