/*
 * Binds the inflated trip files layout to FragmentTripFilesBinding and serves as the binder the
 * fragment's view binding delegate uses through the shared INSTANCE. It looks up the required
 * children in a fixed order: container, recycler view, toolbar and upload button. It stops at the
 * first one missing and throws a NullPointerException that names that view's resource. The
 * FunctionReferenceImpl metadata describes this object as a reference to the binding class's bind
 * method taking a View. The untyped invoke overload only casts its argument and forwards it, so
 * passing anything other than a View fails with a ClassCastException.
 */
package ru.cybenia.app.ui.fragment.trips.details.files;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentTripFilesBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class TripFilesBinder extends FunctionReferenceImpl implements Function1 {
    public static final TripFilesBinder INSTANCE = new TripFilesBinder();

    public TripFilesBinder() {
        super(1, FragmentTripFilesBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentTripFilesBinding;", 0);
    }

    public final FragmentTripFilesBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Remembers the id of the first missing view for the error message
        int id = R.id.container;
        if ((FrameLayout) ViewBindings.findChildViewById(p0, R.id.container) != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(p0, R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(p0, R.id.toolbar);
                if (toolbar != null) {
                    id = R.id.uploadFileButton;
                    CustomMaterialButton customMaterialButton = (CustomMaterialButton) ViewBindings.findChildViewById(p0, R.id.uploadFileButton);
                    if (customMaterialButton != null) {
                        // The root view itself must be the RelativeLayout. The container frame is
                        // only checked for presence and is not kept in the binding.
                        return new FragmentTripFilesBinding((RelativeLayout) p0, recyclerView, toolbar, customMaterialButton);
                    }
                }
            }
        }
        String resourceName = p0.getResources().getResourceName(id);
        // The message names the lookup that failed first; for example, it names the recycler
        // view's id when only the container was found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final Object invoke(Object view) {
        return invoke((View) view);
    }
}
