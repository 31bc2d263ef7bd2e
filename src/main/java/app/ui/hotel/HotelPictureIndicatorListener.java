/*
 * Keeps the hotel details picture indicator text in step with the pager. Each time c is called
 * with an index, the text is rebuilt from a format string resource.
 */
package app.ui.hotel;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.task.ViewUtils;

import ru.cybenia.app.R;
import ru.cybenia.app.ui.fragment.variant.hotel.details.HotelVariantDetailsFragment;

public final class HotelPictureIndicatorListener extends ViewPager2.e_2 {
    public final HotelVariantDetailsFragment fragment;

    @Override
    public final void c(int i) {
        HotelVariantDetailsFragment this_$receiver = this.fragment;
        HotelVariantDetailsFragment.Companion companion = HotelVariantDetailsFragment.Companion;
        TextView imagePicture = this_$receiver.getBinding().pictureIndicator;
        // The index is zero-based and shown plus one, so 0 displays as 1. The second format
        // argument is h() of the adapter state held under the fragment's first property reference.
        imagePicture.setText(ViewUtils.getFragmentString(this.fragment, R.string.service_hotel_picture_indicator, Integer.valueOf(i + 1), Integer.valueOf(this.fragment.imageItemAdapter.getState(HotelVariantDetailsFragment.propertyRefs[0]).h())));
    }

    public HotelPictureIndicatorListener(HotelVariantDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
