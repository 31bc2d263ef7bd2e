/*
 * Shows a free-text company analytic as a FastAdapter row with a label and an editable input. The
 * label has a red asterisk when the analytic is required. Each recycled view is held by a
 * TextViewHolder that remembers the TextWatcher attached last. bindView removes that watcher
 * before changing the text, so the item previously bound to the view is not told about this item's
 * text. It then attaches a watcher for this item, which saves every edit into textValue and
 * reports it to textChangedListener. Finally, textValue is written back into the input, so typed
 * text survives scrolling and recycling.
 */
package app.company.analytic;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import kotlin.Unit;

import app.binding2.CompanyAnalyticTextBinding;

import viewbinding.BindingContext;

import app.ui.util.ViewTextUtils;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.res.view.CustomEditText;

import kotlin.text.StringsKt;

public final class CompanyAnalyticTextItem extends AbstractBindingItem {

    public final CompanyAnalytic analytic;
    /**
     * This starts as the analytic id, so the adapter can keep this row stable across list updates.
     */
    public long identifier;

    /**
     * Stays null until the analytic's stored value is first copied in or the text is edited; the
     * watcher keeps it current.
     */
    public String textValue;

    /**
     * The listener receives the analytic id and the full current text after each change, not just
     * the part that changed.
     */
    public final Function2<Long, String, Unit> textChangedListener;
    /**
     * This is the view type id that FastAdapter uses to reuse only rows built from this layout.
     */
    public final int type = R.id.company_analytic_text_item_id;

    public CompanyAnalyticTextItem(CompanyAnalytic analytic, Function2<? super Long, ? super String, Unit> textChangedListener) {
        this.analytic = analytic;
        this.textChangedListener = (Function2<Long, String, Unit>) textChangedListener;
        this.identifier = analytic.getId();
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final com.mikepenz.fastadapter.binding.BindingViewHolder getViewHolder(ViewBinding viewBinding) {
        CompanyAnalyticTextBinding binding = (CompanyAnalyticTextBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        return new TextViewHolder(binding);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_company_analytic_text, parent, false);
        // i always holds the id being looked up, so the exception names the first view that is
        // missing.
        int i = R.id.companyAnalyticInputHint;
        MaterialTextView hintView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.companyAnalyticInputHint);
        if (hintView != null) {
            i = R.id.companyAnalyticInputLayout;
            // The input layout is required to be present but is not kept in the binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.companyAnalyticInputLayout) != null) {
                i = R.id.companyAnalyticInputView;
                CustomEditText inputView = (CustomEditText) ViewBindings.findChildViewById(view, R.id.companyAnalyticInputView);
                if (inputView != null) {
                    return new CompanyAnalyticTextBinding((FrameLayout) view, hintView, inputView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindView(com.mikepenz.fastadapter.binding.BindingViewHolder viewHolder, List payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(viewHolder, payloads);
        TextViewHolder holder = (TextViewHolder) viewHolder;
        CompanyAnalyticTextBinding binding = (CompanyAnalyticTextBinding) viewHolder.getBinding();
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
            valueOf.setSpan(new ForegroundColorSpan(BindingContext.getContext(binding).getColor(R.color.redButton)), appendSuffix.length() - 1, appendSuffix.length(), 18);
            label = valueOf;
        }
        binding.hintView.setText(label);
        Editable text = binding.inputView.getText();
        // z stays true when the input has non-blank text or getText() returns null. Only a
        // non-null blank text sets it to false.
        boolean z = true;
        if (text != null) {
            if (StringsKt.isBlank(text)) {
                z = false;
            }
        }
        // Take the stored value only once, while the input is still blank
        if (!z && this.textValue == null) {
            String value = this.analytic.getValue();
            if (value != null) {
                // The old watcher is detached first, so filling in the stored value is not
                // reported through it as an edit to whichever item last used this view.
                binding.inputView.removeTextChangedListener(holder.watcher);
                binding.inputView.setText(value);
                this.textValue = value;
            }
        }
        CustomEditText customEditText = binding.inputView;
        // Without this step, a recycled view would carry one watcher per past bind, and earlier
        // items would also receive this item's edits.
        customEditText.removeTextChangedListener(holder.watcher);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s2, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s2, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s2) {
                Function2 textChangedListener2;
                CompanyAnalyticTextItem companyAnalyticTextItem = CompanyAnalyticTextItem.this;
                textChangedListener2 = companyAnalyticTextItem.textChangedListener;
                // textValue is updated before the listener runs, so a rebind triggered from inside
                // the listener already sees the new text.
                companyAnalyticTextItem.textValue = String.valueOf(s2);
                textChangedListener2.invoke(companyAnalyticTextItem.analytic.getId(), String.valueOf(s2));
            }
        };
        customEditText.addTextChangedListener(textWatcher);
        // The watcher is stored on the holder so the next bind of this view can detach it.
        holder.watcher = textWatcher;
        // This runs after the new watcher is attached, so any text change it makes goes through
        // afterTextChanged for this item.
        ViewTextUtils.setText(customEditText, this.textValue);
    }

    /**
     * This holder exists to carry the watcher between binds of the same recycled view.
     */
    public final class TextViewHolder extends com.mikepenz.fastadapter.binding.BindingViewHolder<CompanyAnalyticTextBinding> {

        /**
         * This is null until the first bind of this holder; removeTextChangedListener is called
         * with it either way.
         */
        public TextWatcher watcher;

        public TextViewHolder(CompanyAnalyticTextBinding vb) {
            super(vb);
            Intrinsics.checkNotNullParameter(vb, "vb");
        }
    }
}
