/*
 * Handles a click on an interior photo by opening a DismissiblePopup over the clicked view,
 * showing the fragment's interior photo list from the clicked position onward. The photos come
 * from the service details held by the fragment's presenter. The adapter and item arguments are
 * only checked for null and are otherwise unused.
 */
package app.ui.alraBexDetails;

import android.content.Context;
import android.view.View;

import com.mikepenz.fastadapter.IAdapter;

import popup.DismissiblePopup;

import hotel.service.item.HotelImageItem;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails;
import ru.cybenia.app.ui.fragment.variant.alrabex.details.AlraBexVariantDetailsFragment;

public final class InteriorPhotosHandler extends Lambda implements Function4 {
    public final AlraBexVariantDetailsFragment fragment;

    public InteriorPhotosHandler(AlraBexVariantDetailsFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    // Opens the interior photos starting at the clicked position.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments arrive as Object in Function4 order: clicked view, adapter, item, position.
        // Only the first and last are used, and the position is unboxed through Number.
        View view = (View) obj;
        int intValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter((IAdapter) obj2, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter((HotelImageItem) obj3, "<anonymous parameter 2>");
        // A null view skips the popup, but the method still returns TRUE.
        if (view != null) {
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            AlraBexServiceDetails alraBexServiceDetails = this.fragment.getPresenter().serviceDetails;
            if (alraBexServiceDetails != null) {
                new DismissiblePopup(requireContext, view, alraBexServiceDetails.getInteriorPhotos(), intValue);
            } else {
                // If the presenter has no service details yet, this throws instead of building a
                // popup without a photo list, and the return below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("details");
                throw null;
            }
        }
        return Boolean.TRUE;
    }
}
