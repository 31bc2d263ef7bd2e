/*
 * Looks up the progress view, the recycler view and the toolbar by id under the given root, in
 * that order. Before each lookup it records the id being searched in i, so the exception names the
 * first child that is absent. The root itself is cast to ConstraintLayout. GarvaLinTrackFragment
 * passes INSTANCE to BindingContext.viewBinding, so this runs when the fragment first reads its
 * binding.
 */
package ru.cybenia.app.ui.fragment.trips.track;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.binding2.FragmentGarvaLinTrackBinding;

import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

/**
 * Builds FragmentGarvaLinTrackBinding from the fragment's root view and fails fast when a
 * required child is missing.
 */
public final class ViewBinder extends FunctionReferenceImpl implements Function1 {

    public static final ViewBinder INSTANCE = new ViewBinder();

    public ViewBinder() {
        // Reference metadata describing this as the one-argument
        // FragmentGarvaLinTrackBinding.bind.
        super(1, FragmentGarvaLinTrackBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentGarvaLinTrackBinding;", 0);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        View view = (View)obj;

        Intrinsics.checkNotNullParameter(view, "p0");
        int i = ru.cybenia.app.R.id.progressView;
        ProgressView progressView = (ProgressView)ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.progressView);
        if(progressView != null) {
            // i is moved to the next id only after the previous child was found.
            i  = ru.cybenia.app.R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.recyclerView);
            if(recyclerView != null) {
                i = ru.cybenia.app.R.id.toolbar;
                Object toolbar = ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.toolbar);
                if(((Toolbar)toolbar) != null) {
                    // Throws ClassCastException if the root view is not a ConstraintLayout.
                    return new FragmentGarvaLinTrackBinding(((ConstraintLayout)view), progressView, recyclerView, ((Toolbar)toolbar));
                }
            }
        }

        // For example, if only the recycler view is absent, i still holds R.id.recyclerView, and
        // the message ends with that id's resource name in the form package:id/recyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

    }

}
