/*
 * Turns the inflated root view of the arbitrary-service layout into a
 * FragmentAdditionalArbitraryBinding, acting as the one-argument function the view binding
 * delegate calls. invoke looks up six child views by id in a fixed order and stops at the first
 * one that is absent, reporting it by resource name. The root view itself becomes the binding's
 * NestedScrollView.
 */
package ru.cybenia.app.ui.fragment.variant.additional.other;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentAdditionalArbitraryBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

public final class BindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * The factory keeps no state between calls, so the fragment hands this one instance to its
     * delegate.
     */
    public static final BindingFactory INSTANCE = new BindingFactory();

    @Override
    public final Object invoke(Object view) {
        View view2 = (View) view;
        Intrinsics.checkNotNullParameter(view2, "p0");

        // missingId is set to each id just before its lookup, so it already holds that id when a
        // lookup returns null. For example, if commentContainer is found but commentInputView is
        // not, the message names commentInputView.
        int missingId = R.id.commentContainer;
        ConstraintLayout commentContainer =
                (ConstraintLayout) ViewBindings.findChildViewById(view2, R.id.commentContainer);

        if (commentContainer != null) {
            missingId = R.id.commentInputView;
            TextInputEditText commentInput =
                    (TextInputEditText) ViewBindings.findChildViewById(view2, R.id.commentInputView);

            if (commentInput != null) {
                missingId = R.id.imageView;
                AppCompatImageView imageView =
                        (AppCompatImageView) ViewBindings.findChildViewById(view2, R.id.imageView);

                if (imageView != null) {
                    missingId = R.id.ivComment;
                    AppCompatImageView ivComment =
                            (AppCompatImageView) ViewBindings.findChildViewById(view2, R.id.ivComment);

                    if (ivComment != null) {
                        missingId = R.id.serviceSelectServiceAdditionalView;
                        MaterialCardView serviceSelectCard =
                                (MaterialCardView) ViewBindings.findChildViewById(view2, R.id.serviceSelectServiceAdditionalView);

                        if (serviceSelectCard != null) {
                            missingId = R.id.serviceTypeAdditionalView;
                            MaterialTextView serviceTypeView =
                                    (MaterialTextView) ViewBindings.findChildViewById(view2, R.id.serviceTypeAdditionalView);

                            if (serviceTypeView != null) {
                                // Only the input, the card and the type text view are passed on
                                // with the root; commentContainer, imageView and ivComment must be
                                // present but are not kept. The cast requires the layout root to
                                // be a NestedScrollView, otherwise it throws ClassCastException
                                // rather than the missing-view error.
                                return new FragmentAdditionalArbitraryBinding((NestedScrollView) view2, commentInput,
                                        serviceSelectCard, serviceTypeView);
                            }
                        }
                    }
                }
            }
        }

        // This is reached from any failed lookup. getResourceName gives the full
        // "package:type/entry" name, so the message points at the exact layout id.
        String resourceName = view2.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingFactory() {
        // Arity 1 and the bind signature describe this object as a reference to
        // FragmentAdditionalTrainBinding's sibling method
        // FragmentAdditionalArbitraryBinding.bind(View).
        super(1, FragmentAdditionalArbitraryBinding.class,
                "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentAdditionalArbitraryBinding;", 0);
    }
}
