/*
 * Shows one line of text whose model is the string passed in. bindView wraps that string with the
 * travel_policy_violation_formatted resource, createBinding inflates ItemAlleVoViolationBinding,
 * and getType returns a fixed resource id.
 */
package app.ui.items;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import viewbinding.BindingContext;
import app.binding2.ItemAlleVoViolationBinding;
import app.task.ViewUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

public final class DottedTextItem extends ModelAbstractBindingItem {
    public final int typeId;

    public DottedTextItem(String str) {
        super(str);
        // A null text throws here, after the super call has already stored it as the model.
        Intrinsics.checkNotNullParameter(str, "text");
        this.typeId = R.id.item_dotted_type_id;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List payloads) {
        ItemAlleVoViolationBinding binding = (ItemAlleVoViolationBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        // The model is the format argument, and the context comes from the binding's views.
        binding.textView.setText(ViewUtils.getFormattedString(BindingContext.getContext(binding), R.string.travel_policy_violation_formatted, getModel()));
    }

    @Override
    public int getType() {
        return this.typeId;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        ItemAlleVoViolationBinding itemAlleVoViolationBindingInflate = ItemAlleVoViolationBinding.inflate(inflater, parent);
        return itemAlleVoViolationBindingInflate;
    }
}
