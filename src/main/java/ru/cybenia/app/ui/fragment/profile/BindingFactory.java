/*
 * Turns the root view of the profile overview layout into a ProfilePageOverviewBinding and acts as
 * a one-argument Kotlin function, so it can be handed to the fragment's view-binding delegate.
 * invoke looks up each required child in a fixed order and builds the binding only when every
 * lookup succeeds; otherwise it throws, naming the first view that was missing.
 */
package ru.cybenia.app.ui.fragment.profile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ProfilePageOverviewBinding;
import app.binding2.UserCardBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class BindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance, which ProfilePageOverviewFragment passes to BindingContext.viewBinding;
     * the class keeps no per-view state, so one instance serves every call.
     */
    public static final BindingFactory instance = new BindingFactory();

    public BindingFactory() {
        // Describes the function as an arity-1 reference to the bind method owned by
        // ProfilePageOverviewBinding; the name and signature strings are metadata for Kotlin
        // reflection and are not read by invoke.
        super(1, ProfilePageOverviewBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentProfilePageOverviewBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the ID of the lookup in progress, so a failed check reports that exact
        // view; if the progress view is absent, for example, i is R.id.progressView when control
        // falls through to the throw.
        int i = R.id.cardLayout;
        View findDescendantById = ViewBindings.findChildViewById(view, R.id.cardLayout);
        if (findDescendantById != null) {
            UserCardBinding bind = UserCardBinding.bind(findDescendantById);
            i = R.id.containerButton;
            // The button container and both guidelines are only checked for presence and are not
            // passed to the binding constructor, yet a layout without them still fails here.
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.containerButton) != null) {
                i = R.id.guideEnd;
                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideEnd) != null) {
                    i = R.id.guideStart;
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideStart) != null) {
                        i = R.id.profileSaveButton;
                        CustomMaterialButton findDescendantById5 = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.profileSaveButton);
                        if (findDescendantById5 != null) {
                            i = R.id.progressView;
                            ProgressView findDescendantById6 = (ProgressView) ViewBindings.findChildViewById(view, R.id.progressView);
                            if (findDescendantById6 != null) {
                                i = R.id.toolbar;
                                Toolbar findDescendantById7 = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (findDescendantById7 != null) {
                                    i = R.id.userDocumentsRecyclerView;
                                    RecyclerView findDescendantById8 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.userDocumentsRecyclerView);
                                    if (findDescendantById8 != null) {
                                        // The root itself is cast to ConstraintLayout, so a root
                                        // of any other type throws ClassCastException instead of
                                        // the missing-view error.
                                        return new ProfilePageOverviewBinding((ConstraintLayout) view, bind, findDescendantById5, findDescendantById6, findDescendantById7, findDescendantById8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message reads like "Missing required view
        // with ID: ru.cybenia.app:id/toolbar".
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
