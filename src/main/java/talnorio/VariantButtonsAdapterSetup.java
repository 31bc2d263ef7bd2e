/*
 * Event hook for variant rows: for each bound row it picks out the variantButtonsContainer view
 * and gives it a radio check listener tied to the list fragment.
 */
package talnorio;

import com.mikepenz.fastadapter.listeners.CustomEventHook;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import listeners.RadioCheckedListener;

import ru.cybenia.app.R;
import ru.cybenia.app.ui.fragment.variant.avia.list.AviaVariantListFragment;

import com.mikepenz.fastadapter.IItem;

public final class VariantButtonsAdapterSetup extends CustomEventHook<IItem<? extends RecyclerView.ViewHolder>> {
    public final AviaVariantListFragment fragment;

    public VariantButtonsAdapterSetup(AviaVariantListFragment aviaVariantListFragment) {
        this.fragment = aviaVariantListFragment;
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        // findViewById returns null for a row without that container.
        return viewHolder.itemView.findViewById(R.id.variantButtonsContainer);
    }

    @Override
    public final void attachEvent(View view, RecyclerView.ViewHolder viewHolder) {
        // The view handed over from onBind must be a RadioGroup, or the cast below throws.
        Intrinsics.checkNotNullParameter(view, "view");
        ((RadioGroup) view).setOnCheckedChangeListener(new RadioCheckedListener(this.fragment, 1));
    }
}
