/*
 * Binding function that turns the bottom sheet's root view into its binding object. It checks each
 * required child in turn, and the tracked id makes any failure name the view that was not found.
 * The top view and separator are only checked for presence, while the button, the recycler and the
 * root go into the binding.
 */
package app.ui.click2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FragmentServiceTypeSelectorBottomSheetBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance passed to the fragment's view-binding delegate.
     */
    public static final ViewBinder binder = new ViewBinder();

    // Binds the bottom sheet layout, reporting the first required view that is missing.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // The id is updated before each lookup. For example, if the top view exists but btnProceed
        // does not, the error reports btnProceed.
        int id = R.id.bottomSheetTopView;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) != null) {
            id = R.id.btnProceed;
            CustomMaterialButton button = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.btnProceed);
            if (button != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    id = R.id.separator;
                    if (ViewBindings.findChildViewById(view, R.id.separator) != null) {
                        // The root view is cast to RelativeLayout, so the layout's root must be
                        // one.
                        return new FragmentServiceTypeSelectorBottomSheetBinding((RelativeLayout) view, button, recyclerView);
                    }
                }
            }
        }
        // Runs only when a lookup failed; the resource name comes from whichever id was checked
        // last.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ViewBinder() {
        // Reference metadata: one parameter, the binding class as owner, and the "bind" name and
        // signature.
        super(1, FragmentServiceTypeSelectorBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentServiceTypeSelectorBottomSheetBinding;", 0);
    }
}
