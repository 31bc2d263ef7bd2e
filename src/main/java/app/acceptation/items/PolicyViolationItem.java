/*
 * Shows one policy exception as a FastAdapter list row. The adapter inflates the row through
 * createBinding, then bindView fills its one text view with the exception's violation value inside
 * a formatted string resource. The identifier starts as the exception's id, so rows for distinct
 * exceptions stay apart unless setIdentifier replaces it.
 */
package app.acceptation.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding2.ItemAlleVoViolationBinding;
import app.task.ViewUtils;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import java.util.List;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

public final class PolicyViolationItem extends AbstractBindingItem<ItemAlleVoViolationBinding> {
    public final AlleVoRestriction.PolicyException exception;
    /**
     * Not final because the adapter may overwrite it through setIdentifier after construction.
     */
    public long identifier;

    public PolicyViolationItem(AlleVoRestriction.PolicyException exception) {
        this.exception = exception;
        identifier = exception.getId();
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public void bindView(ItemAlleVoViolationBinding binding, List<?> payloads) {
        super.bindView(binding, payloads);

        Context context = binding.getRoot().getContext();
        // The context comes from the bound root view, so the string resource resolves against the
        // row's own context.
        binding.textView.setText(ViewUtils.getFormattedString(context, R.string.travel_policy_violation_formatted,
                exception.getViolation().getValue()));
    }

    @Override
    public ItemAlleVoViolationBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemAlleVoViolationBinding.inflate(inflater, parent);
    }

    @Override
    public int getType() {
        return 0;
    }
}
