/*
 * Bottom sheet that lists every AdditionalService as a single-choice radio row and tracks which
 * one is picked. Once the view is created, it reads the starting service from the "service_type"
 * argument and fills the item adapter with one DigestItem per enum value. It then preselects the
 * matching row and configures selection on the fast adapter, which wraps the item adapter, before
 * attaching it to the recycler. The proceed button is enabled only while a service is selected.
 */
package app.ui.click2;

import kotlin.enums.EnumEntries;
import kotlin.collections.CollectionsKt;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FragmentServiceTypeSelectorBottomSheetBinding;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import kotlin.enums.EnumEntriesKt;


import app.core.EventHolder;
import app.core.InterceptorChain;

import com.mikepenz.fastadapter.select.SelectExtensionKt;

import app.ui.decoration.TintedDividerItemDecoration;

import app.digest.ui.DigestItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.service.AdditionalService;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;

import app.task.ViewUtils;

import viewbinding.BindingContext;

public final class ServiceTypeSelectorBottomSheet extends BaseTripBottomSheetFragment {
    public final FragmentViewBindingDelegate binding;
    public final InterceptorChain fastAdapter;
    public final EventHolder itemAdapter;
    public AdditionalService selectedService;
    /**
     * Property metadata used as keys by the delegates: index 0 for the binding, 1 for the item
     * adapter, 2 for the fast adapter; the accessors below depend on this order.
     */
    public static final KProperty[] properties = {ReflectKt.createProperty(ServiceTypeSelectorBottomSheet.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentServiceTypeSelectorBottomSheetBinding;"), ReflectKt.createProperty(ServiceTypeSelectorBottomSheet.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(ServiceTypeSelectorBottomSheet.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};
    public static final Companion Companion = new Companion();

    public static final class Companion {}

    public static final class ServiceTypes {
        /**
         * All AdditionalService values in declaration order, which is also the order of the rows.
         */
        public static final EnumEntries types = (EnumEntries) EnumEntriesKt.enumEntries(AdditionalService.values());
    }

    public ServiceTypeSelectorBottomSheet() {
        super(R.layout.fragment_service_type_selector_bottom_sheet);
        // The view binding is built by ViewBinder.binder from the fragment's view.
        this.binding = BindingContext.viewBinding(this, ViewBinder.binder);
        this.itemAdapter = new EventHolder();
        // Wraps the item adapter into the fast adapter on first access.
        final class FastAdapterProvider extends Lambda implements Function0 {
            FastAdapterProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                // The result is a one-element list holding the item adapter, read through
                // properties[1].
                return CollectionsKt.listOf(ServiceTypeSelectorBottomSheet.this.itemAdapter.getState(ServiceTypeSelectorBottomSheet.properties[1]));
            }
        }
        this.fastAdapter = new InterceptorChain<>(new FastAdapterProvider());
    }

    /**
     * Keeps the button state tied to the choice: for example, null disables the button and any
     * service enables it.
     */
    public final void updateSelectedService(AdditionalService selectedService) {
        this.selectedService = selectedService;
        getBinding().button.setEnabled(selectedService != null);
    }

    public final FragmentServiceTypeSelectorBottomSheetBinding getBinding() {
        return (FragmentServiceTypeSelectorBottomSheetBinding) this.binding.getValue(this, properties[0]);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A missing "service_type" argument gives null, so nothing is preselected and the button
        // starts disabled.
        updateSelectedService((AdditionalService) requireArguments().getSerializable("service_type"));
        EnumEntries types = ServiceTypes.types;
        // The list is presized to the number of enum entries.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(types, 10));
        Iterator<AdditionalService> it = ((EnumEntries<AdditionalService>) types).iterator();
        while (it.hasNext()) {
            AdditionalService additionalService = it.next();
            // Each row carries the service code, its resolved title text and the enum value
            // itself, drawn with the checked-radio digest layout.
            arrayList.add(new DigestItem(new DigestModel(additionalService.getCode(), ViewUtils.getString(additionalService.getTitle()), null, null, false, additionalService, null, null), R.layout.item_list_digest_checked_radio, null, false, false, false, false, false, true));
        }
        ((IItemAdapter) this.itemAdapter.getState(properties[1])).setNewList(arrayList, false);
        KProperty<Object>[] kPropertyArr = properties;
        SelectExtension createConfig = SelectExtensionKt.getSelectExtension(this.fastAdapter.getChain(kPropertyArr[2]));
        AdditionalService additionalService2 = this.selectedService;
        // Preselection happens only for a known service. With fireEvent false, no listener runs,
        // and with considerSelectableFlag false, the select works even before setSelectable.
        if (additionalService2 != null) {
            // The service is looked up again by its code, and that code serves as the row
            // identifier.
            createConfig.selectByIdentifier(AdditionalService.Companion.get(additionalService2.getCode()).getCode(), false, false);
        }
        // Together these settings allow at most one selected row and never an empty choice once
        // one is picked; item updates redraw the radio state.
        createConfig.setSelectable(true);
        createConfig.setMultiSelect(false);
        createConfig.setAllowDeselection(false);
        createConfig.setSelectWithItemUpdate(true);
        // The listener is set after preselection, so the initial select does not reach it.
        createConfig.setSelectionListener(new AdditionalServiceClickListener(this));
        RecyclerView recyclerView = getBinding().recyclerView;
        // The adapter is attached only after selection is configured, so the first drawing already
        // shows the preselected row.
        recyclerView.setAdapter(this.fastAdapter.getChain(kPropertyArr[2]));
        Resources resources = recyclerView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        // This resets the stored selection to the argument value once setup is done.
        updateSelectedService((AdditionalService) requireArguments().getSerializable("service_type"));
        getBinding().button.setOnClickListener(new ActionClickListener(this, 24));
    }
}
