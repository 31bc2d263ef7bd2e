/*
 * Turns an inflated seat-screen root view into a FragmentVariantTrainSeatsLocalBinding. It acts as
 * a Kotlin one-argument function reference to that class's bind method, so it can be passed
 * wherever a Function1 is expected, as the fragment's binding delegate does. Callers use the
 * singleton INSTANCE, whose untyped invoke casts its argument to View and calls the typed
 * overload. The typed overload looks up nine child ids in a fixed order and either builds the
 * binding or throws an exception naming the first id it could not find.
 */
package ru.cybenia.app.ui.fragment.variant.train.seats;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import databinding.FragmentVariantTrainSeatsLocalBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomButton;

public final class BindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance is enough because the class keeps no state of its own.
     */
    public static final BindingFactory INSTANCE = new BindingFactory();

    public BindingFactory() {
        // Arity 1, owner class, method name and JVM signature describe the referenced bind method
        // for Kotlin reflection and equality; the view lookups in invoke do not read them.
        super(1, FragmentVariantTrainSeatsLocalBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentVariantTrainSeatsLocalBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        // A non-View argument fails here with ClassCastException before any lookup is made.
        return invoke((View) view);
    }

    public final FragmentVariantTrainSeatsLocalBinding invoke(View view) {
        // Holds the id of the first view found missing; it is read only on the failure path at the
        // end.
        int i;
        // Each lookup sits inside the success branch of the one before it, so the search stops at
        // the first missing id and later ids are never queried; all nine ids must be found for a
        // binding to be returned.
        View findDescendantById = ViewBindings.findChildViewById(view, R.id.bookButton);
        if (findDescendantById != null) {
            CustomButton customButton = (CustomButton) findDescendantById;
            View findDescendantById2 = ViewBindings.findChildViewById(view, R.id.progressView);
            if (findDescendantById2 != null) {
                View findDescendantById3 = ViewBindings.findChildViewById(view, R.id.seatsListView);
                if (findDescendantById3 != null) {
                    RecyclerView recyclerView = (RecyclerView) findDescendantById3;
                    View findDescendantById4 = ViewBindings.findChildViewById(view, R.id.separator);
                    if (findDescendantById4 != null) {
                        View findDescendantById5 = ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (findDescendantById5 != null) {
                            Toolbar toolbar = (Toolbar) findDescendantById5;
                            View findDescendantById6 = ViewBindings.findChildViewById(view, R.id.trainSeatsBookingContainer);
                            if (findDescendantById6 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) findDescendantById6;
                                View findDescendantById7 = ViewBindings.findChildViewById(view, R.id.trainSeatsPriceLabelView);
                                if (findDescendantById7 != null) {
                                    MaterialTextView materialTextView = (MaterialTextView) findDescendantById7;
                                    View findDescendantById8 = ViewBindings.findChildViewById(view, R.id.tvChooseSeat);
                                    if (findDescendantById8 != null) {
                                        View findDescendantById9 = ViewBindings.findChildViewById(view, R.id.tvToolbarTitle);
                                        if (findDescendantById9 != null) {
                                            // The root itself is cast to RelativeLayout, so a
                                            // layout with any other root type fails with
                                            // ClassCastException; the found views are passed in
                                            // the binding constructor's order.
                                            return new FragmentVariantTrainSeatsLocalBinding((RelativeLayout) view, customButton, recyclerView, toolbar, constraintLayout, materialTextView, (MaterialTextView) findDescendantById9);
                                        }
                                        i = R.id.tvToolbarTitle;
                                    } else {
                                        i = R.id.tvChooseSeat;
                                    }
                                } else {
                                    i = R.id.trainSeatsPriceLabelView;
                                }
                            } else {
                                i = R.id.trainSeatsBookingContainer;
                            }
                        } else {
                            i = R.id.toolbar;
                        }
                    } else {
                        i = R.id.separator;
                    }
                } else {
                    i = R.id.seatsListView;
                }
            } else {
                i = R.id.progressView;
            }
        } else {
            i = R.id.bookButton;
        }
        // Example: if bookButton and progressView are found but seatsListView is not, i holds
        // R.id.seatsListView and the message ends with that id's full resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
