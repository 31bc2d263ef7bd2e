package app.company.analytic;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.v_2;
import androidx.activity.w_2;

import bd.s_2;

import cd.k_2;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import oc.o_2;

import app.binding2.RelativeTextPairBinding;

import app.task.TextViewUtils;

import viewbinding.BindingContext;

import pc.q_2;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;

import trips.list.ClickHandler;

/**
 * List row showing a company analytic's name and its current value: either the free value or the
 * name of a picked field.
 */
public final class CompanyAnalyticItem extends wa.a_2 {

    public final CompanyAnalytic analytic;
    /**
     * Starts as the analytic's id, but k may overwrite it, so getIdentifier can differ from
     * analytic.getId().
     */
    public long identifier;

    public final s_2<Long, String, List<CompanyAnalytic.Field>, Long, String, o_2> selectionListener;
    /**
     * Index into analytic.getFields(), narrowed to int when read; it starts at -1.
     */
    public long selectedFieldIndex;
    public MaterialTextView valueView;
    public final int type = R.id.company_analytic_list_item_id;

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final void k(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public final s1.a_2 r(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_company_analytic_list, parent, false);
        // i tracks the id being looked up, so the exception names the first missing view.
        int i = R.id.companyAnalyticLabelView;
        MaterialTextView labelView = (MaterialTextView) v_2.j(view, R.id.companyAnalyticLabelView);
        if (labelView != null) {
            i = R.id.companyAnalyticView;
            MaterialTextView analyticView = (MaterialTextView) v_2.j(view, R.id.companyAnalyticView);
            if (analyticView != null) {
                return new RelativeTextPairBinding((RelativeLayout) view, labelView, analyticView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void p(s1.a_2 viewBinding, List payloads) {
        RelativeTextPairBinding binding = (RelativeTextPairBinding) viewBinding;
        k_2.g(binding, "binding");
        k_2.g(payloads, "payloads");
        super.p(binding, payloads);
        MaterialTextView materialTextView = binding.secondTextView;
        k_2.f(materialTextView, "companyAnalyticView");
        // Kept in a field and reassigned on every bind, so it always points to the most recently
        // bound row.
        this.valueView = materialTextView;
        String name = this.analytic.getName();
        String str = "";
        if (this.analytic.isRequired()) {
            str = "*";
        }
        String appendSuffix = w_2.a(name, str);
        CharSequence label = appendSuffix;
        if (this.analytic.isRequired()) {
            // Paint the trailing "*" of a required analytic red
            Spannable valueOf = SpannableString.valueOf(appendSuffix);
            // The span covers only the last character. For "Project*", length 8, it spans 7 to 8.
            // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
            valueOf.setSpan(new ForegroundColorSpan(BindingContext.getContext(binding).getColor(R.color.redButton, null)), appendSuffix.length() - 1, appendSuffix.length(), 18);
            label = valueOf;
        }
        binding.firstTextView.setText(label);
        MaterialTextView materialTextView2 = this.valueView;
        if (materialTextView2 != null) {
            // -1 means no field was picked, so the free value is shown
            String str2;
            if (this.selectedFieldIndex == -1L) {
                str2 = this.analytic.getValue();
            } else {
                CompanyAnalytic.Field field = q_2.o0(this.analytic.getFields(), (int) this.selectedFieldIndex);
                str2 = field != null ? field.getName() : null;
            }
            // A null value, a null field name, or the marker "#noanalitic#" all show the
            // do-not-use string instead.
            if (k_2.b(str2, "#noanalitic#") || str2 == null) {
                str2 = TextViewUtils.getString(R.string.profile_analytic_do_not_use);
            }
            materialTextView2.setText(str2);
            MaterialTextView materialTextView3 = this.valueView;
            if (materialTextView3 != null) {
                materialTextView3.setOnClickListener(new ClickHandler(this, 17));
            } else {
                k_2.o("companyAnalyticView");
                throw null;
            }
        } else {
            k_2.o("companyAnalyticView");
            throw null;
        }
    }

    public CompanyAnalyticItem(CompanyAnalytic analytic, s_2<? super Long, ? super String, ? super List<CompanyAnalytic.Field>, ? super Long, ? super String, o_2> selectionListener) {
        this.analytic = analytic;
        this.selectionListener = (s_2<Long, String, List<CompanyAnalytic.Field>, Long, String, o_2>) (s_2) selectionListener;
        this.identifier = analytic.getId();
        // Until a field index is set, the row shows the analytic's own value.
        this.selectedFieldIndex = -1L;
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }
}
