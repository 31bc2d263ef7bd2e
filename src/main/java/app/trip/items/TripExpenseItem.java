package app.trip.items;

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

import app.protobuf.l0_2;

import java.util.List;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.service.CommonService;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class TripExpenseItem extends wa.a_2 {
    public final String title;
    public final String subtitle;
    public final TripExpense expense;
    public final CommonService service;
    public final int viewType;

    /**
     * `defaults` is a bitmask, and a set bit forces a field to null whatever was passed. Bit 2 is
     * subtitle, 4 is expense and 8 is service. For example, 6 nulls subtitle and expense but keeps
     * service. `title` has no bit.
     */
    public TripExpenseItem(String title, String subtitle, TripExpense expense, CommonService service, int defaults) {
        subtitle = (defaults & 2) != 0 ? null : subtitle;
        expense = (defaults & 4) != 0 ? null : expense;
        service = (defaults & 8) != 0 ? null : service;
        this.title = title;
        this.subtitle = subtitle;
        this.expense = expense;
        this.service = service;
        // Uses the same view type and layout as AdvanceReportItem.
        this.viewType = R.ViewIds.trip_advance_report_item_id;
    }

    @Override
    public final s1.a_2 r(LayoutInflater inflater, ViewGroup group) {
        return TripAdvanceReportItemBinding.inflate(inflater, group);
    }

    @Override
    public final void p(s1.a_2 binding, List list) {
        TripAdvanceReportItemBinding binding2 = (TripAdvanceReportItemBinding) binding;
        cd.k_2.g(binding2, "binding");
        cd.k_2.g(list, "payloads");
        super.p(binding2, list);
        qc.b_2 parts = new qc.b_2<>();
        parts.add(this.title);
        TripExpense tripExpense = this.expense;
        // The subtitle is added to the title line unless the expense type is PREPAYMENT or OTHER.
        // A null expense gives a null type, so its subtitle is added.
        if ((tripExpense != null ? tripExpense.getType() : null) != TripExpense.TalleTraType.PREPAYMENT) {
            TripExpense tripExpense2 = this.expense;
            if ((tripExpense2 != null ? tripExpense2.getType() : null) != TripExpense.TalleTraType.OTHER) {
                parts.add(this.subtitle);
            }
        }
        List words = l0_2.c(parts);
        CustomMaterialTextView tvSubtitle = binding2.tvSubtitle;
        cd.k_2.f(tvSubtitle, "tvSubtitle");
        // `tvSubtitle` is only shown or hidden here. Its text is never set in this method.
        UiUtils.setVisible(tvSubtitle, this.subtitle != null);
        TextView textView = binding2.tvTitle;
        Spannable text = SpannableString.valueOf(pc.q_2.r0(words, " ", null, null, null, 62));
        Resources resources = BindingContext.getResources(binding2);
        int titleColor = d0.g_2.b_2.a(resources, R.color.iconBlueLight, null);
        // The span covers the first `title.length()` characters, so `title` must be non-null and
        // must lead the text. For "Taxi" that is characters 0–4. 34 is SPAN_EXCLUSIVE_INCLUSIVE.
        text.setSpan(new ForegroundColorSpan(titleColor), 0, this.title.length(), 34);
        textView.setText(text);
    }

    @Override
    public final int getType() {
        return this.viewType;
    }
}
