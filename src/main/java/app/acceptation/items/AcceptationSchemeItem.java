/*
 * Displays one acceptation scheme as a row holding a nested RecyclerView with one
 * AcceptationStepItem per step. createBinding inflates the row and fails at once if the nested
 * list is missing. getViewHolder builds a holder that owns the nested ItemAdapter and the
 * FastAdapter built over it. bindView rebuilds the step items from the model and swaps them into
 * that adapter. The parentId given at construction is handed to every step item, and the item's
 * identifier starts as the scheme id.
 */
package app.acceptation.items;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItemAdapter;

import app.binding2.ItemAcceptationSchemeBinding;
import app.core.EventHolder;
import app.core.InterceptorChain;
import kotlin.collections.CollectionsKt;
import app.ui.bottomsheet.ReflectKt;
import app.ui.decoration.TintedDividerItemDecoration;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;

import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.allevo.AcceptationScheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class AcceptationSchemeItem extends ModelAbstractBindingItem {
    /**
     * Resource id returned by getType, so every scheme row shares one view type.
     */
    public final int type = R.id.acceptation_scheme_id;
    /**
     * Passed unchanged to each AcceptationStepItem as its currentUserId, where it decides which
     * acceptor is shown as the current user.
     */
    public final long parentId;
    public long identifier;

    public AcceptationSchemeItem(AcceptationScheme acceptationScheme, long parentId) {
        super(acceptationScheme);
        Intrinsics.checkNotNullParameter(acceptationScheme, "scheme");
        this.parentId = parentId;
        this.identifier = acceptationScheme.getId();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_acceptation_scheme, viewGroup, false);
        // findChildViewById returns null when the layout lacks the list, and that null is turned
        // into the exception below, which names the missing id.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.acceptationStepsListView);
        if (recyclerView != null) {
            return new ItemAcceptationSchemeBinding((FrameLayout) inflate, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.acceptationStepsListView)));
    }

    @Override
    public final void bindView(BindingViewHolder baseViewHolder, List list) {
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(baseViewHolder, list);
        // The cast holds because getViewHolder always creates an AcceptationSchemeViewHolder for
        // this item.
        AcceptationSchemeViewHolder acceptationSchemeViewHolder = (AcceptationSchemeViewHolder) baseViewHolder;
        Iterable<AcceptationScheme.Step> steps = ((AcceptationScheme) getModel()).getSteps();
        // The step items collected here become the nested adapter's whole new list after the loop.
        // A recycled holder therefore does not keep steps from a scheme bound earlier.
        Collection arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(steps));
        int index = 0;
        for (AcceptationScheme.Step step : steps) {
            int stepNumber = index + 1;
            // index only goes negative after int overflow, that is, after more than
            // Integer.MAX_VALUE steps; Kotlin's overflow error is then thrown.
            if (index >= 0) {
                // Step numbers are 1-based, and isFirst and isLast come from the index. With three
                // steps, indices 0, 1 and 2 give numbers 1, 2 and 3, with isFirst only for 0 and
                // isLast only for 2. A single step is both first and last.
                arrayList.add(new AcceptationStepItem(step, stepNumber, index == 0, index == CollectionsKt.getLastIndex(((AcceptationScheme) getModel()).getSteps()), this.parentId));
                index = stepNumber;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        ((IItemAdapter) acceptationSchemeViewHolder.itemAdapter.getState(AcceptationSchemeViewHolder.delegates[0])).setNewList((List) arrayList, false);
    }

    @Override
    public final BindingViewHolder getViewHolder(ViewBinding viewBinding) {
        Intrinsics.checkNotNullParameter((ItemAcceptationSchemeBinding) viewBinding, "viewBinding");
        return new AcceptationSchemeViewHolder((ItemAcceptationSchemeBinding) viewBinding);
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

    public final class AcceptationSchemeViewHolder extends BindingViewHolder<ItemAcceptationSchemeBinding> {
        /**
         * Property descriptors used as keys: delegates[0] when reading itemAdapter and
         * delegates[1] when reading fastAdapter. ItemAdapterProvider and bindView rely on this
         * order.
         */
        public static final KProperty[] delegates = {ReflectKt.createProperty(AcceptationSchemeViewHolder.class, "itemAdapter", "getItemAdapter$app_release()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(AcceptationSchemeViewHolder.class, "fastAdapter", "getFastAdapter$app_release()Lcom/mikepenz/fastadapter/FastAdapter;")};
        public final EventHolder itemAdapter = new EventHolder();
        public final InterceptorChain fastAdapter;

        public AcceptationSchemeViewHolder(ItemAcceptationSchemeBinding frameRecyclerBinding) {
            super(frameRecyclerBinding);
            Intrinsics.checkNotNullParameter(frameRecyclerBinding, "vb");
            // The FastAdapter is built over the adapter list that ItemAdapterProvider returns, so
            // items set through itemAdapter appear in this RecyclerView.
            ItemAdapterProvider itemAdapterProvider = new ItemAdapterProvider(this);
            this.fastAdapter = new InterceptorChain(itemAdapterProvider);
            RecyclerView recyclerView = ((ItemAcceptationSchemeBinding) this.getBinding()).recyclerView;
            recyclerView.setAdapter(this.fastAdapter.getChain(delegates[1]));
            Resources resources = recyclerView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            // Added once in the constructor rather than in bindView, so rebinding does not stack
            // divider decorations.
            recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        }
    }
}
