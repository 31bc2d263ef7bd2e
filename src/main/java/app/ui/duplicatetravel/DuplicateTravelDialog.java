/*
 * Shows a dialog listing the distinct short names taken from parcelable models passed in its
 * arguments, and reports a confirmation back to the activity. onCreate deduplicates the models by
 * userId and fills the item adapter before any view exists. onViewCreated then attaches the fast
 * adapter, which wraps that item adapter, to the RecyclerView and wires the two buttons. The
 * positive button publishes a boolean fragment result under "duplicate_key" and dismisses; the
 * negative button only dismisses.
 */
package app.ui.duplicatetravel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bottomsheet.BaseDialogFragment;
import app.ui.bottomsheet.ReflectKt;

import viewbinding.BindingContext;


import collections.CollectionUtils;
import kotlin.collections.EmptyList;


import databinding.DialogDuplicateTravelBinding;

import app.ui.decoration.SpacingItemDecoration;

import app.core.EventHolder;
import app.core.InterceptorChain;

import caltevex.CalteVexModel;

import app.ui.items.DuplicateNameItem;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.jvm.functions.Function0;

import com.mikepenz.fastadapter.IItemAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;


import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DuplicateTravelDialog extends BaseDialogFragment {

    /**
     * Property descriptors, one per delegate that reads them: index 0 for the view binding, 1 for
     * the item adapter holder and 2 for the fast adapter chain.
     */
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            ReflectKt.createProperty(DuplicateTravelDialog.class, "binding", "getBinding()Lru/cybenia/app/databinding/DialogDuplicateTravelBinding;"),
            ReflectKt.createProperty(DuplicateTravelDialog.class, "duplicateItemAdapter", "getDuplicateItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.createProperty(DuplicateTravelDialog.class, "duplicateFastAdapter", "getDuplicateFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"),
    };

    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, DuplicateTravelBinder.INSTANCE);

    public final EventHolder duplicateItemAdapter = new EventHolder<>();
    public final InterceptorChain duplicateFastAdapter;

    /**
     * The layout ID goes to the base class. The fast adapter provider is created here because it
     * needs a reference to this dialog's item adapter holder.
     */
    public DuplicateTravelDialog() {
        super(R.layout.dialog_duplicate_travel);
        // Builds the fast adapter from the item adapter on first access
        final class DuplicateAdapterProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Reads the item adapter from its holder and makes it the sole entry of an
                // immutable one-element adapter list.
                return java.util.Collections.singletonList((IAdapter) DuplicateTravelDialog.this.duplicateItemAdapter.getState(DuplicateTravelDialog.propertyDelegates[1]));
            }

            public DuplicateAdapterProvider() {
                super(0);
            }
        }
        duplicateFastAdapter = new InterceptorChain<>(new DuplicateAdapterProvider());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // With no arguments bundle at all, the item adapter is left as it was.
        if (arguments != null) {
            // A missing key yields null, which becomes an empty list so the loops below produce no
            // items.
            Iterable parcelableArrayList = arguments.getParcelableArrayList("duplicate_bundle_key");
            if (parcelableArrayList == null) {
                parcelableArrayList = EmptyList.INSTANCE;
            }
            // HashSet.add returns false for a userId already seen, so only the first model for
            // each userId is kept, in input order. For example, userIds A, B, A give two items,
            // for A and B.
            HashSet hashSet = new HashSet();
            ArrayList arrayList = new ArrayList();
            Iterator it = parcelableArrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (hashSet.add(((CalteVexModel) next).userId)) {
                    arrayList.add(next);
                }
            }
            // Each kept model becomes one DuplicateNameItem built from its userShortName, keeping
            // the same order. The finished list then replaces the item adapter's contents through
            // set.
            ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList));
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                arrayList2.add(new DuplicateNameItem(((CalteVexModel) it2.next()).userShortName));
            }
            ((IItemAdapter) this.duplicateItemAdapter.getState(propertyDelegates[1])).set(arrayList2);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        RecyclerView recyclerView = getBinding().recyclerView;
        // The spacing decoration is added only once
        recyclerView.setAdapter(this.duplicateFastAdapter.getChain(propertyDelegates[2])); if (recyclerView.getItemDecorationCount() == 0) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            recyclerView.addItemDecoration(new SpacingItemDecoration(requireContext, R.dimen.baseline_grid_small, -1));
        }

        // The bundle holds true under "duplicate_result" and is sent on the activity's fragment
        // manager, not a parent fragment's, so the listener for "duplicate_key" must be registered
        // there. The result is set before dismiss is called.
        getBinding().positiveButton.setOnClickListener(v -> { Bundle result = new Bundle(); result.putBoolean("duplicate_result", true); requireActivity().getSupportFragmentManager().setFragmentResult("duplicate_key", result); dismiss(); });
        // Cancelling sends no fragment result at all, so listeners receive nothing rather than
        // false.
        getBinding().negativeButton.setOnClickListener(v -> dismiss());
    }

    @Override
    public final int getDialogTheme() {
        return R.style.AppTheme_MaterialAlertDialog;
    }

    /**
     * Casts the delegate's value to the binding type; descriptor 0 identifies the binding
     * property.
     */
    public final DialogDuplicateTravelBinding getBinding() {
        return (DialogDuplicateTravelBinding) this.binding.getValue(this, propertyDelegates[0]);
    }
}
