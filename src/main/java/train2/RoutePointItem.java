/*
 * Builds a route-list row for one railway station. The station is the item model, and its id
 * becomes the identifier. At bind time, an optional selected station is compared to the model by
 * id to choose between highlighted and plain styles. A per-item flag hides the bottom separator.
 */
package train2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding2.RoutePointItemBinding;

import app.locale.UiUtils;

import app.task.ViewUtils;

import com.google.android.material.textview.MaterialTextView;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.RailwayStation;

public final class RoutePointItem extends ModelAbstractBindingItem {
    /**
     * May be null, in which case bindView always takes the plain, unhighlighted branch.
     */
    public final RailwayStation selectedStation;
    public final boolean hideSeparator;
    public long identifier;
    public final int type;

    public RoutePointItem(RailwayStation linkedStation, RailwayStation selectedStation2, boolean hideSeparator2) {
        super(linkedStation);
        Intrinsics.checkNotNullParameter(linkedStation, "linkedStation");
        this.selectedStation = selectedStation2;
        this.hideSeparator = hideSeparator2;
        // Two items built for stations with the same id get the same identifier, so the adapter
        // treats them as one row.
        this.identifier = linkedStation.getId();
        this.type = R.id.route_point_item_id;
    }

    @Override
    public final void bindView(ViewBinding binding, List list) {
        RoutePointItemBinding routePointItemBinding = (RoutePointItemBinding) binding;
        Intrinsics.checkNotNullParameter(routePointItemBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(routePointItemBinding, list);
        // The flag view is hidden on every bind, whatever the station.
        ViewUtils.hideView(routePointItemBinding.flagView);
        RailwayStation railwayStation = this.selectedStation;
        // The match uses ids, not object identity, so a different RailwayStation instance with the
        // same id still highlights this row.
        if (railwayStation != null && ((RailwayStation) getModel()).getId() == railwayStation.getId()) {
            routePointItemBinding.rootView.setBackgroundResource(R.color.bgSelectableSelected);
            // View.setPadding takes pixels, so the highlighted row gets 16 px of left and right
            // padding, not 16 dp.
            routePointItemBinding.rootView.setPadding(16, 0, 16, 0);
            MaterialTextView materialTextView = routePointItemBinding.nameView;
            Intrinsics.checkNotNullExpressionValue(materialTextView, "routePointNameView");
            ViewUtils.setTextColorRes(materialTextView, R.color.iconBlue);
        } else {
            // Each branch sets background, padding and text colour. This means a recycled view
            // that was highlighted is fully reset when it shows an unselected station.
            routePointItemBinding.rootView.setBackgroundResource(R.color.white);
            routePointItemBinding.rootView.setPadding(0, 0, 0, 0);
            MaterialTextView materialTextView2 = routePointItemBinding.nameView;
            Intrinsics.checkNotNullExpressionValue(materialTextView2, "routePointNameView");
            ViewUtils.setTextColorRes(materialTextView2, R.color.textMain);
        }
        routePointItemBinding.nameView.setText(((RailwayStation) getModel()).getName());
        TextView textView = routePointItemBinding.regionNameView;
        // The region view is made visible on every bind, which undoes any hidden state carried by
        // a reused view.
        UiUtils.setVisible(textView, true);
        textView.setText(((RailwayStation) getModel()).getRegionName());
        View view = routePointItemBinding.separatorView;
        Intrinsics.checkNotNullExpressionValue(view, "separator");
        // The separator is visible exactly when hideSeparator is false.
        UiUtils.setVisible(view, !this.hideSeparator);
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final void setIdentifier(long j) {
        this.identifier = j;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return RoutePointItemBinding.inflate(layoutInflater, viewGroup);
    }
}
