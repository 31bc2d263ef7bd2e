/*
 * Shows one trip analytic as a chip whose text is the analytic's value. The
 * ModelAbstractBindingItem base keeps the TripAnalytic as this item's model, and bindView reads it
 * back through getModel. TripAnalyticChipsItem creates one of these items for each analytic it
 * holds.
 */
package app.trip.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.binding2.ItemAnalyticsChipBinding;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.analytics.TripAnalytic;

public final class TripAnalyticChipItem extends ModelAbstractBindingItem {

    public final int typeId;

    public TripAnalyticChipItem(TripAnalytic analytics) {
        // super must run first in a constructor, so the model is stored before the null check. A
        // null analytics still throws here.
        super(analytics);
        Intrinsics.checkNotNullParameter(analytics, "analytics");

        this.typeId = R.id.analytic_chip_item_id;
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter((ItemAnalyticsChipBinding) binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        super.bindView((ItemAnalyticsChipBinding) binding, payloads);

        MaterialTextView analyticNameView = ((ItemAnalyticsChipBinding) binding).text;
        // The cast relies on the constructor having stored a TripAnalytic as the model.
        analyticNameView.setText(((TripAnalytic) getModel()).getValue());
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_analytics_chip, parent, false);

        MaterialTextView analyticNameView;
        int securedId;
        // Only analyticNameView is required; the root is then cast to FrameLayout for the binding.
        if ((analyticNameView = (MaterialTextView) ViewBindings.findChildViewById(v, R.id.analyticNameView)) != null) {
            return new ItemAnalyticsChipBinding ((FrameLayout) v, analyticNameView);

        } else {
            // With a single check, the reported ID is always analyticNameView whenever this branch
            // runs.
            securedId = (analyticNameView == null) ? R.id.analyticNameView : -1;
            String securedString = v.getResources().getResourceName(securedId);
            throw new NullPointerException("Missing required view with ID: ".concat(securedString));
        }
    }

    @Override
    public final int getType() {
        return this.typeId;
    }
}
