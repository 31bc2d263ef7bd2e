/*
 * Shows one user's travel policy restriction as an optional user-name line plus a nested list
 * holding a PolicyViolationItem for each distinct violation. The item itself, not a view holder,
 * owns the nested ItemAdapter holder and the FastAdapter chain built from it. createBinding
 * inflates the layout and attaches that adapter, and bindView reattaches it and fills it with
 * deduplicated exceptions. unbindView detaches the adapter and clears the name.
 */
package app.acceptation.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItemAdapter;

import app.binding2.ItemTravelPolicyUserViolationBinding;
import app.core.EventHolder;
import app.core.InterceptorChain;
import app.locale.UiUtils;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import app.ui.bottomsheet.ReflectKt;
import app.ui.decoration.SpacingItemDecoration;

import collections.CollectionUtils;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;


import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBinding;

public final class AlleVoRestrictionItem extends AbstractBindingItem {
    /**
     * When false the name view is hidden, though bindView still sets its text.
     */
    public final boolean visibleUserName;
    public final AlleVoRestriction restriction;
    public final EventHolder itemAdapter;
    public final InterceptorChain fastAdapter;

    /**
     * Property descriptors passed as keys: delegates[0] when reading itemAdapter and delegates[1]
     * when reading fastAdapter.
     */
    public static final KProperty[] delegates = {ReflectKt.createProperty(AlleVoRestrictionItem.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(AlleVoRestrictionItem.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};

    public AlleVoRestrictionItem(boolean visibleUserName, AlleVoRestriction alleVoRestriction) {
        this.visibleUserName = visibleUserName;
        this.restriction = alleVoRestriction;
        EventHolder holder = new EventHolder();
        this.itemAdapter = holder;
        // Supplies the FastAdapter's adapter list: the item's ItemAdapter, read through
        // itemAdapter each time it is invoked and wrapped in a one-element list.
        final class FastAdapterProvider extends Lambda implements Function0 {
            FastAdapterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return java.util.Collections.singletonList((IAdapter) AlleVoRestrictionItem.this.itemAdapter.getState(AlleVoRestrictionItem.delegates[0]));
            }
        }
        Function0 fastAdapterProvider = new FastAdapterProvider();
        this.fastAdapter = new InterceptorChain(fastAdapterProvider);
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List list) {
        Intrinsics.checkNotNullParameter((ItemTravelPolicyUserViolationBinding) viewBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView((ItemTravelPolicyUserViolationBinding) viewBinding, list);
        MaterialTextView materialTextView = ((ItemTravelPolicyUserViolationBinding) viewBinding).textView;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "alleVoViolationUserFioView");
        UiUtils.setVisible(materialTextView, this.visibleUserName);
        ((ItemTravelPolicyUserViolationBinding) viewBinding).textView.setText(this.restriction.getUserName());
        // Keeps only the first exception for each violation value and preserves their order,
        // because HashSet.add returns false for a value already seen. For example, exceptions with
        // values A, B, A yield two items, one for A and one for B.
        HashSet hashSet = new HashSet();
        Collection arrayList = new ArrayList();
        for (Object exception : this.restriction.getExceptions()) {
            if (hashSet.add(((AlleVoRestriction.PolicyException) exception).getViolation().getValue())) {
                arrayList.add(exception);
            }
        }
        // Each kept exception becomes a PolicyViolationItem. After the loop the adapter is
        // reattached to the list, which is needed because unbindView sets it to null, and the
        // whole nested list is replaced with these items.
        Collection arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault((Iterable) arrayList));
        for (AlleVoRestriction.PolicyException policyException : (List<AlleVoRestriction.PolicyException>) arrayList) {
            arrayList2.add(new PolicyViolationItem(policyException));
        }
        ((ItemTravelPolicyUserViolationBinding) viewBinding).recyclerView.setAdapter(this.fastAdapter.getChain(delegates[1]));
        ((IItemAdapter) this.itemAdapter.getState(delegates[0])).setNewList((List) arrayList2, false);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int missingId;
        View inflate = layoutInflater.inflate(R.layout.item_travel_policy_user_violation, viewGroup, false);
        int guideEndId = R.id.guideAlleVoEnd;
        // The two guidelines are only checked for presence; they are not kept in the binding.
        if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideAlleVoEnd) != null) {
            int guideStartId = R.id.guideAlleVoStart;
            if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideAlleVoStart) != null) {
                int listViewId = R.id.alleVoViolationListView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.alleVoViolationListView);
                if (recyclerView != null) {
                    int userFioViewId = R.id.alleVoViolationUserFioView;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.alleVoViolationUserFioView);
                    if (materialTextView != null) {
                        ItemTravelPolicyUserViolationBinding constraintRecyclerTextBinding = new ItemTravelPolicyUserViolationBinding((ConstraintLayout) inflate, recyclerView, materialTextView);
                        // The spacing decoration is added only when the list has none, so at most
                        // one is present.
                        recyclerView.setAdapter(this.fastAdapter.getChain(delegates[1])); if (recyclerView.getItemDecorationCount() == 0) {
                            Context context = recyclerView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            recyclerView.addItemDecoration(new SpacingItemDecoration(context, R.dimen.baseline_grid_10dp, -1));
                        }
                        return constraintRecyclerTextBinding;
                    }
                    missingId = userFioViewId;
                } else {
                    missingId = listViewId;
                }
            } else {
                missingId = guideStartId;
            }
        } else {
            missingId = guideEndId;
        }
        // Views are checked in the order end guideline, start guideline, list, name, and the first
        // one missing is named in the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Clears the name and detaches the adapter, so a recycled view keeps neither this item's text
     * nor its nested adapter.
     */
    @Override
    public final void unbindView(ViewBinding viewBinding) {
        Intrinsics.checkNotNullParameter((ItemTravelPolicyUserViolationBinding) viewBinding, "binding");
        ((ItemTravelPolicyUserViolationBinding) viewBinding).textView.setText((CharSequence) null);
        ((ItemTravelPolicyUserViolationBinding) viewBinding).recyclerView.setAdapter((RecyclerView.Adapter) null);
    }

    @Override
    public final int getType() {
        // Every instance reports view type 0, so all restriction rows share one view type.
        return 0;
    }
}
