/*
 * Bind callback for time range rows of the points filter page: it treats the bound view as a
 * RangeBar and attaches a TimeRangeListener built from the view holder, the fragment and the row
 * position.
 */
package avia.filter.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.materialrangebar.RangeBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaVariantFilterPagePointsFragment;

public final class RangePointsBindListener extends Lambda<Unit> implements Function3<RecyclerView.ViewHolder, View, Integer, Unit> {
    public final AviaVariantFilterPagePointsFragment fragment;

    public RangePointsBindListener(AviaVariantFilterPagePointsFragment aviaVariantFilterPagePointsFragment) {
        super(3);
        this.fragment = aviaVariantFilterPagePointsFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Unit invoke(RecyclerView.ViewHolder viewHolder, View view, Integer num) {
        RecyclerView.ViewHolder viewHolder2 = viewHolder;
        View view2 = view;
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(viewHolder2, "vh");
        Intrinsics.checkNotNullParameter(view2, "view");
        ((RangeBar) view2).setOnRangeBarChangeListener(new TimeRangeListener(viewHolder2, this.fragment, intValue));
        return Unit.INSTANCE;
    }
}
