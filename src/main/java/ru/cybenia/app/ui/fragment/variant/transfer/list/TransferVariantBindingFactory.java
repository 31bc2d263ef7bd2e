/*
 * Turns the transfer variant list's root view into a FragmentTransferVariantListBinding. Four
 * children are looked up in a fixed order: guideEnd, guideStart, toolbar, then
 * variantRecyclerView. The first one missing ends the chain, and its ID goes into the thrown
 * NullPointerException. The two guidelines only have to exist, since the binding keeps just the
 * root, the toolbar and the recycler view.
 */
package ru.cybenia.app.ui.fragment.variant.transfer.list;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentTransferVariantListBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class TransferVariantBindingFactory extends FunctionReferenceImpl implements Function1 {

    public static final TransferVariantBindingFactory instance
            = new TransferVariantBindingFactory();

    public TransferVariantBindingFactory() {
        super(1, FragmentTransferVariantListBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentTransferVariantListBinding;", 0);
    }

    @Override
    public Object invoke(final Object p1) {
        final View view;
        view = ((View) p1);
        Intrinsics.checkNotNullParameter((Object) view, "p0");

        // id moves forward before each lookup. If both guidelines are found but the toolbar is
        // missing, the message names toolbar; if only the recycler view is missing, it names
        // variantRecyclerView.
        int id = R.id.guideEnd;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideEnd);
        if (guideline != null) {
            id = R.id.guideStart;
            // The guideline variable is reused for guideStart, so the guideEnd result is dropped
            // once it has passed the null check.
            guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideStart);
            if (guideline != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    id = R.id.variantRecyclerView;
                    RecyclerView variantRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.variantRecyclerView);
                    if (variantRecyclerView != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new FragmentTransferVariantListBinding((ConstraintLayout) view,
                                toolbar, variantRecyclerView);
                    }
                }
            }
        }

        // getResourceName gives a full name such as ru.cybenia.app:id/variantRecyclerView.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
