/*
 * Builds the file chooser sheet's view binding from an inflated root. Five children are looked up
 * by id in order. If any is absent, it throws with the name of the first missing one. Otherwise it
 * wraps the RelativeLayout root, the cancel button and the recycler view. The Object overload is
 * the Function1 entry point and forwards to the View version.
 */
package ru.cybenia.app.ui.fragment.trips.details.files;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentFileChooserBottomSheetBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FileChooserViewBinder extends FunctionReferenceImpl implements Function1 {

    /**
     * A shared single instance, handed to BindingContext.viewBinding by the fragment.
     */
    public static final FileChooserViewBinder INSTANCE = new FileChooserViewBinder();

    public FileChooserViewBinder() {
        super(1, FragmentFileChooserBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentFileChooserBottomSheetBinding;", 0);
    }

    /**
     * Typed version called by the Object overload below.
     */
    public final FragmentFileChooserBottomSheetBinding invoke(final View p1) {
        FragmentFileChooserBottomSheetBinding binding = null;
        final View view = p1;
        // id tracks the child under test, so the exception reports the exact missing view.
        int id = R.id.bottomSheetContentContainer;
        final View viewById = ViewBindings.findChildViewById(view, R.id.bottomSheetContentContainer);
        // The content container, the top view and the container frame are only checked for
        // presence and are not kept in the binding.
        if (((RelativeLayout) viewById) != null) {
            id = R.id.bottomSheetTopView;
            final View viewById2 = ViewBindings.findChildViewById(view, R.id.bottomSheetTopView);
            if (((AppCompatImageView) viewById2) != null) {
                id = R.id.btnCancel;
                final View viewById3 = ViewBindings.findChildViewById(view, R.id.btnCancel);
                final CustomMaterialButton view2 = (CustomMaterialButton) viewById3;
                if (view2 != null) {
                    id = R.id.container;
                    final View viewById4 = ViewBindings.findChildViewById(view, R.id.container);
                    if (((FrameLayout) viewById4) != null) {
                        id = R.id.recyclerView;
                        final View viewById5 = ViewBindings.findChildViewById(view, R.id.recyclerView);
                        final RecyclerView view3 = (RecyclerView) viewById5;
                        if (view3 != null) {
                            // The root itself is cast to RelativeLayout, so a different root type
                            // throws ClassCastException.
                            binding = new FragmentFileChooserBottomSheetBinding((RelativeLayout) view, view2, view3);
                        }
                    }
                }
            }
        }
        if (binding != null) {
            return binding;
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final Object invoke(Object view) {
        return invoke((View) view);
    }
}
