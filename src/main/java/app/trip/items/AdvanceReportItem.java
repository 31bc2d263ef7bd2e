/*
 * List row with a title and an optional coloured subtitle, inflated from the trip advance-report
 * layout. The constructor fixes the text and acceptance state, and bindView writes them into the
 * binding each time FastAdapter binds the row. getType returns a fixed view id, so every such row
 * shares one view type.
 */
package app.trip.items;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding2.TripAdvanceReportItemBinding;
import app.locale.UiUtils;
import viewbinding.BindingContext;

import java.util.List;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class AdvanceReportItem extends AbstractBindingItem {
    public final String title;
    public final String subtitle;
    public final AcceptationState acceptationState;
    public final int viewType;

    public AdvanceReportItem(String title, String subtitle, AcceptationState acceptationState) {
        // Only the acceptance state is checked at construction. Title and subtitle may be null,
        // and a null subtitle hides the subtitle view on bind.
        Intrinsics.checkNotNullParameter(acceptationState, "acceptationState");
        this.title = title;
        this.subtitle = subtitle;
        this.acceptationState = acceptationState;
        this.viewType = R.ViewIds.trip_advance_report_item_id;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        return TripAdvanceReportItemBinding.inflate(inflater, group);
    }

    @Override
    public final void bindView(ViewBinding binding, List list) {
        TripAdvanceReportItemBinding binding2 = (TripAdvanceReportItemBinding) binding;
        Intrinsics.checkNotNullParameter(binding2, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(binding2, list);
        binding2.tvTitle.setText(this.title);
        CustomMaterialTextView tvSubtitle = binding2.tvSubtitle;
        Intrinsics.checkNotNullExpressionValue(tvSubtitle, "tvSubtitle");
        // The subtitle view is shown only when a subtitle exists, and its text and colour are set
        // only in that case.
        UiUtils.setVisible(tvSubtitle, this.subtitle != null);
        String str = this.subtitle;
        if (str != null) {
            TextView textView = binding2.tvSubtitle;
            AcceptationState acceptationState = this.acceptationState;
            // A WAITING state gets the light-blue colour. Every other state, for example REQUIRED,
            // gets the inactive-button colour.
            int clr = acceptationState == AcceptationState.WAITING ? R.color.iconBlueLight : R.color.inactiveButton;
            textView.setText(str);
            // The colour is resolved from the binding's resources with no theme and wrapped as a
            // single-colour ColorStateList, so it applies to every view state.
            textView.setTextColor(ColorStateList.valueOf(BindingContext.getResources(binding2).getColor(clr, null)));
        }
    }

    @Override
    public final int getType() {
        return this.viewType;
    }
}
