/*
 * Keeps the fragment's picture counter text in step with a ViewPager2 by rewriting it each time
 * the page callback fires with a new index.
 */
package app.ui.alraBexDetails;

import androidx.viewpager2.widget.ViewPager2;

import app.task.ViewUtils;

import ru.cybenia.app.R;
import ru.cybenia.app.ui.fragment.variant.alrabex.details.AlraBexVariantDetailsFragment;

public final class PictureIndicatorListener extends ViewPager2.OnPageChangeCallback {
    public final AlraBexVariantDetailsFragment fragment;

    public PictureIndicatorListener(AlraBexVariantDetailsFragment fragment) {
        this.fragment = fragment;
    }

    // Shows the 1-based position of the page at index i out of all pictures.
    @Override
    public final void c(int i) {
        AlraBexVariantDetailsFragment alraBexVariantDetailsFragment = this.fragment;
        AlraBexVariantDetailsFragment.Companion companion = AlraBexVariantDetailsFragment.Companion;
        // The total is the image adapter's item count at the moment of the callback. For example,
        // index 2 with 5 images passes 3 and 5 to the indicator string.
        alraBexVariantDetailsFragment.getBinding().pictureIndicatorView.setText(ViewUtils.formatFragmentString(this.fragment, R.string.service_hotel_picture_indicator, Integer.valueOf(i + 1), Integer.valueOf(this.fragment.imageItemAdapter.getValue(AlraBexVariantDetailsFragment.PROPERTIES[0]).getItemCount())));
    }
}
