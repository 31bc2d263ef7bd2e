/*
 * Shows one TripRequestCategory and its count as a FastAdapter row. createBinding inflates the
 * category card and checks each child. bindView sets the localized name and the count, and uses
 * the count to enable the card and show the arrow. The identifier defaults to the enum ordinal, so
 * each category gets a distinct id unless setIdentifier replaces it.
 */
package app.trip.items2;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.task.ViewUtils;

import java.util.List;

import app.binding2.TripCategoryBinding;

import app.locale.UiUtils;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.desktop.TripRequestCategory;

public final class TripCategoryItem extends AbstractBindingItem {
    public final TripRequestCategory category;
    public final int count;
    public final int typeId;
    public long categoryId;

    public TripCategoryItem(TripRequestCategory category, int count) {
        this.category = category;
        this.count = count;
        // Because the ordinal is the id, reordering the enum constants changes the ids of existing
        // items.
        this.categoryId = (long)category.ordinal();
        this.typeId = R.id.trip_category_item_id;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List payloads) {
        TripCategoryBinding binding = (TripCategoryBinding) viewBinding;
        super.bindView(binding, payloads);
        // A count of zero or below disables the root card and hides the arrow. For example, count
        // 3 enables both, while count 0 shows a disabled card with a counter of 0.
        binding.rootView.setEnabled(this.count > 0);
        AppCompatImageView tripCategoryArrowView = binding.tripCategoryArrowView;
        UiUtils.showIf(tripCategoryArrowView, this.count > 0);
        // The category supplies a string resource id, which is resolved through
        // ViewUtils.getString.
        binding.tripCategoryNameView.setText(ViewUtils.getString(this.category.getNameRes()));

        // The counter always shows the raw number, including zero.
        binding.tripCategoryCounterView.setText(String.valueOf(this.count));
    }

    @Override
    public TripCategoryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View viewinflated = inflater.inflate(R.layout.item_trip_category, parent, false);
        // id tracks the current lookup so the exception names the first missing view. The counter
        // container is checked but not stored in the binding.
        int id = R.id.tripCategoryArrowView;
        AppCompatImageView tripCategoryArrowView = (AppCompatImageView)ViewBindings.findChildViewById(viewinflated, id);
        if (tripCategoryArrowView != null) {
            id = R.id.tripCategoryCounterContainer;
            if ((FrameLayout)ViewBindings.findChildViewById(viewinflated, id) != null) {
                id = R.id.tripCategoryCounterView;
                MaterialTextView tripCategoryCounterView = (MaterialTextView)ViewBindings.findChildViewById(viewinflated, id);
                if (tripCategoryCounterView != null) {
                    id = R.id.tripCategoryNameView;
                    MaterialTextView tripCategoryNameView = (MaterialTextView)ViewBindings.findChildViewById(viewinflated, id);
                    if (tripCategoryNameView != null) {
                        return new TripCategoryBinding((MaterialCardView)viewinflated, tripCategoryArrowView, tripCategoryCounterView, tripCategoryNameView);
                    }
                }
            }
        }

        String resourceName = viewinflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public long getIdentifier() {
        return this.categoryId;
    }

    @Override
    public int getType() {
        return this.typeId;
    }

    @Override
    public void setIdentifier(long id) {
        this.categoryId = id;
    }
}
