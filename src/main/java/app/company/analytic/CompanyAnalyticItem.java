/*
 * Shows one company analytic in a FastAdapter list as a label plus a value that can be tapped. The
 * label is the analytic's name, with a red asterisk added when the analytic is required.
 * createBinding inflates the row and fails fast, naming the first missing view. bindView works out
 * the shown value from selectedFieldIndex, then wires a click that reports the analytic and the
 * current choice to selectionListener. On that click, the "do not use" text shown in the row is
 * turned back into the "#noanalitic#" marker.
 */
package app.company.analytic;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import kotlin.Unit;

import app.binding2.ItemCompanyAnalyticListBinding;

import app.task.TextViewUtils;

import viewbinding.BindingContext;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;


public final class CompanyAnalyticItem extends AbstractBindingItem {

    public final CompanyAnalytic analytic;
    /**
     * This starts as the analytic id from the constructor, so two rows for the same analytic share
     * an identifier unless setIdentifier overrides it.
     */
    public long identifier;

    /**
     * The listener receives the analytic id, name, field list, current field index and current
     * value text, in that order.
     */
    public final Function5<Long, String, List<CompanyAnalytic.Field>, Long, String, Unit> selectionListener;
    /**
     * This is an index into analytic.getFields(). The constructor sets it to -1, which means no
     * field is chosen and the analytic's own value is shown.
     */
    public long selectedFieldIndex;
    /**
     * This is cached during bindView so that the click lambda reads whatever text the row is
     * displaying at click time.
     */
    public MaterialTextView valueView;
    /**
     * This is the view type id that FastAdapter uses to match this item with recycled rows of the
     * same layout.
     */
    public final int type = R.id.company_analytic_list_item_id;

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_company_analytic_list, parent, false);
        // i always holds the id being looked up, so the exception names the first view that is
        // missing from the layout.
        int i = R.id.companyAnalyticLabelView;
        MaterialTextView labelView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.companyAnalyticLabelView);
        if (labelView != null) {
            i = R.id.companyAnalyticView;
            MaterialTextView analyticView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.companyAnalyticView);
            if (analyticView != null) {
                return new ItemCompanyAnalyticListBinding((RelativeLayout) view, labelView, analyticView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        ItemCompanyAnalyticListBinding binding = (ItemCompanyAnalyticListBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        MaterialTextView materialTextView = binding.secondTextView;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "companyAnalyticView");
        this.valueView = materialTextView;
        String name = this.analytic.getName();
        String str = "";
        if (this.analytic.isRequired()) {
            str = "*";
        }
        String appendSuffix = name + str;
        CharSequence label = appendSuffix;
        if (this.analytic.isRequired()) {
            // Paint the trailing "*" of a required analytic red
            Spannable valueOf = SpannableString.valueOf(appendSuffix);
            // Because the asterisk is last, the span runs from length-1 to length. For the name
            // "Project", the label is "Project*" and only index 7 is colored.
            valueOf.setSpan(new ForegroundColorSpan(BindingContext.getContext(binding).getColor(R.color.redButton)), appendSuffix.length() - 1, appendSuffix.length(), 18);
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
                // The long index is narrowed to int. getOrNull returns null for an index out of
                // range, such as 5 in a list of 3 fields, and that null falls through to the "do
                // not use" text below.
                CompanyAnalytic.Field field = CollectionsKt.getOrNull(this.analytic.getFields(), (int) this.selectedFieldIndex);
                str2 = field != null ? field.getName() : null;
            }
            // Both the "#noanalitic#" marker and a missing value show the localized "do not use"
            // string, so the marker itself never reaches the screen.
            if (Intrinsics.areEqual(str2, "#noanalitic#") || str2 == null) {
                str2 = TextViewUtils.getString(R.string.profile_analytic_do_not_use);
            }
            materialTextView2.setText(str2);
            MaterialTextView materialTextView3 = this.valueView;
            if (materialTextView3 != null) {
                // The listener always gets the marker rather than the localized text, so callers
                // can compare against "#noanalitic#" whatever the language.
                materialTextView3.setOnClickListener(v -> selectionListener.invoke(analytic.getId(), analytic.getName(), analytic.getFields(), selectedFieldIndex, valueView.getText().toString().equals(TextViewUtils.getString(R.string.profile_analytic_do_not_use)) ? "#noanalitic#" : valueView.getText().toString()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("companyAnalyticView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("companyAnalyticView");
            throw null;
        }
    }

    /**
     * The listener with wildcard types is cast to exact types for storage. The index starts at -1,
     * so the first bind shows analytic.getValue().
     */
    public CompanyAnalyticItem(CompanyAnalytic analytic, Function5<? super Long, ? super String, ? super List<CompanyAnalytic.Field>, ? super Long, ? super String, Unit> selectionListener) {
        this.analytic = analytic;
        this.selectionListener = (Function5<Long, String, List<CompanyAnalytic.Field>, Long, String, Unit>) (Function5) selectionListener;
        this.identifier = analytic.getId();
        this.selectedFieldIndex = -1L;
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }
}
