/*
 * Turns an inflated bottom-sheet root view into a BusFacilityDescriptionBottomSheetBinding, acting
 * as the one-argument function that the sheet's view-binding delegate calls. It checks that both
 * required children exist and throws if either is absent, so a returned binding always has its
 * description view.
 */
package lanmetia;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

import app.binding2.BusFacilityDescriptionBottomSheetBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class BusFacilityDescriptionBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance is enough because the function keeps no state between calls.
     */
    public static final BusFacilityDescriptionBinder INSTANCE = new BusFacilityDescriptionBinder();

    public BusFacilityDescriptionBinder() {
        super(1, BusFacilityDescriptionBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentBusFacilityDescriptionBottomSheetBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;

        View descriptionView;
        // missingId starts as the top view's ID and is reassigned inside the condition just before
        // the description lookup, so the error names whichever lookup failed: bottomSheetTopView
        // if the first is null, descriptionView if the second is; the top view is checked but not
        // kept.
        int missingId = R.id.bottomSheetTopView;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetTopView)) != null && (descriptionView = ViewBindings.findChildViewById(view, (missingId = R.id.descriptionView))) != null) {
            return new BusFacilityDescriptionBottomSheetBinding((RelativeLayout) view, (CustomMaterialTextView) descriptionView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
