/*
 * List row for a trip expense or service that reuses the advance-report row layout. The title and,
 * in some cases, the subtitle are joined into one line in the title view, with only the title part
 * coloured. The separate subtitle view's visibility follows whether a subtitle exists. expense and
 * service are kept for this package's click handlers and comparator.
 */
package app.trip.items;

import kotlin.collections.CollectionsKt;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.builders.ListBuilder;
import androidx.core.content.res.ResourcesCompat;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding2.TripAdvanceReportItemBinding;
import app.locale.UiUtils;
import viewbinding.BindingContext;


import java.util.List;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.service.CommonService;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class TripExpenseItem extends AbstractBindingItem {
    public final String title;
    public final String subtitle;
    public final TripExpense expense;
    public final CommonService service;
    public final int viewType;

    /**
     * defaults is a bit mask: bit 2 forces subtitle to null, 4 forces expense to null and 8 forces
     * service to null, whatever values were passed. For example, defaults = 6 clears subtitle and
     * expense and keeps title and service.
     */
    public TripExpenseItem(String title, String subtitle, TripExpense expense, CommonService service, int defaults) {
        subtitle = (defaults & 2) != 0 ? null : subtitle;
        expense = (defaults & 4) != 0 ? null : expense;
        service = (defaults & 8) != 0 ? null : service;
        this.title = title;
        this.subtitle = subtitle;
        this.expense = expense;
        this.service = service;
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
        ListBuilder parts = new ListBuilder<>();
        parts.add(this.title);
        TripExpense tripExpense = this.expense;
        // The subtitle is appended only when it is non-null and the expense type is neither
        // PREPAYMENT nor OTHER. A null expense has a null type, so it passes both type tests.
        if ((tripExpense != null ? tripExpense.getType() : null) != TripExpense.TalleTraType.PREPAYMENT) {
            TripExpense tripExpense2 = this.expense;
            if (this.subtitle != null && (tripExpense2 != null ? tripExpense2.getType() : null) != TripExpense.TalleTraType.OTHER) {
                parts.add(this.subtitle);
            }
        }
        List words = CollectionsKt.build(parts);
        CustomMaterialTextView tvSubtitle = binding2.tvSubtitle;
        Intrinsics.checkNotNullExpressionValue(tvSubtitle, "tvSubtitle");
        UiUtils.setVisible(tvSubtitle, this.subtitle != null);
        TextView textView = binding2.tvTitle;
        // Words are joined with single spaces and a limit of -1, meaning no limit, so the
        // truncation marker never appears.
        Spannable text = SpannableString.valueOf(CollectionsKt.joinToString(words, " ", "", "", -1, "...", null));
        Resources resources = BindingContext.getResources(binding2);
        int titleColor = ResourcesCompat.getColor(resources, R.color.iconBlueLight, null);
        // The colour span covers only the title's characters, so the title must be non-null. With
        // title "Taxi" and subtitle "receipt", the text reads "Taxi receipt" and only the first
        // four characters are coloured.
        text.setSpan(new ForegroundColorSpan(titleColor), 0, this.title.length(), 34);
        textView.setText(text);
    }

    @Override
    public final int getType() {
        return this.viewType;
    }
}
