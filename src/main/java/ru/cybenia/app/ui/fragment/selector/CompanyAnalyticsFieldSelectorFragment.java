/*
 * Shows a bottom sheet that lists the fields of one company analytic and lets the user pick one,
 * restoring a preselected field when one is given. onCreate copies the fragment arguments into
 * CompanyAnalyticsFieldSelectorPresenter and configures single selection on the FastAdapter.
 * onViewCreated attaches that adapter to the list and wires the proceed button. When
 * populateFields receives the fields, it rebuilds the rows and then selects one using the
 * presenter's stored selected id or query. enableButton toggles the proceed button and
 * onFieldSelected closes the sheet.
 */
package ru.cybenia.app.ui.fragment.selector;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;


import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.button.MaterialButton;

import app.core.EventHolder;
import app.core.InterceptorChain;

import com.mikepenz.fastadapter.select.SelectExtensionKt;

import databinding.FragmentAnalyticsFieldSelectorBinding;

import app.ui.decoration.TintedDividerItemDecoration;

import app.digest.ui.DigestItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.reflect.KProperty;

import app.ui.click3.DispatchingClickListener;

import moxy.presenter.InjectPresenter;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.selector.CompanyAnalyticsFieldSelectorPresenter;

import app.selector.items.CompanyAnalyticsFieldItemClick;

import viewbinding.BindingContext;

import app.presentation.views.AnalyticFieldsView;

public final class CompanyAnalyticsFieldSelectorFragment extends BaseTripBottomSheetFragment implements AnalyticFieldsView {
    /**
     * Descriptors for the delegates, in a fixed order: 0 is the binding, 1 the item adapter and 2
     * the fast adapter. The getters depend on these indexes.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{ReflectKt.createProperty(CompanyAnalyticsFieldSelectorFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentAnalyticsFieldSelectorBinding;"), ReflectKt.createProperty(CompanyAnalyticsFieldSelectorFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(CompanyAnalyticsFieldSelectorFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};
    /**
     * Empty holder with no members.
     */
    public static final Companion COMPANION = new Companion();
    public final FragmentViewBindingDelegate bindingDelegate;
    public final EventHolder itemAdapterDelegate;
    public final InterceptorChain fastAdapterDelegate;
    @InjectPresenter
    public CompanyAnalyticsFieldSelectorPresenter presenter;

    public static final class Companion {
    }

    /**
     * Gives fastAdapterDelegate its adapter list, which holds only the item adapter returned by
     * getItemAdapter.
     */
    private final class FastAdapterProvider extends Lambda implements Function0 {
        public FastAdapterProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return CollectionsKt.listOf(CompanyAnalyticsFieldSelectorFragment.this.getItemAdapter());
        }
    }

    // Binds the fragment layout views, failing on the first missing one.
    public static final class BindingInflater extends FunctionReferenceImpl implements Function1 {

        /**
         * Single shared instance used by the binding delegate.
         */
        public static final BindingInflater INSTANCE = new BindingInflater();

        @Override
        public final Object invoke(Object obj) {
            View view = (View) obj;
            // Each lookup first stores its id so that a failure reports the view that was missing.
            int id = R.id.analyticFieldListView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // bottomSheetTopView, containerProceed and the separator must exist, but the
                // binding does not keep them.
                id = R.id.bottomSheetTopView;
                if (((AppCompatImageView) ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.btnProceed;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (materialButton != null) {
                        id = R.id.containerProceed;
                        if (((FrameLayout) ViewBindings.findChildViewById(view, id)) != null) {
                            id = R.id.separator;
                            if (ViewBindings.findChildViewById(view, id) != null) {
                                return new FragmentAnalyticsFieldSelectorBinding((RelativeLayout) view, recyclerView, materialButton);
                            }
                        }
                    }
                }
            }
            // Thrown for the first lookup that returns null, naming that id's resource.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        public BindingInflater() {
            // Describes this as a reference to FragmentAnalyticsFieldSelectorBinding.bind taking
            // one View.
            super(1, FragmentAnalyticsFieldSelectorBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentAnalyticsFieldSelectorBinding;", 0);
        }
    }

    public CompanyAnalyticsFieldSelectorFragment() {
        // The base class inflates fragment_analytics_field_selector.
        super(R.layout.fragment_analytics_field_selector);
        this.bindingDelegate = BindingContext.viewBinding(this, BindingInflater.INSTANCE);
        this.itemAdapterDelegate = new EventHolder<>();
        this.fastAdapterDelegate = new InterceptorChain<>(new FastAdapterProvider());
    }

    public final FastAdapter<DigestItem> getFastAdapter() {
        // Unchecked cast of the value getChain returns for property index 2.
        return (FastAdapter<DigestItem>) this.fastAdapterDelegate.getChain(delegatedProperties[2]);
    }

    public final ItemAdapter<DigestItem> getItemAdapter() {
        return (ItemAdapter<DigestItem>) this.itemAdapterDelegate.getState(delegatedProperties[1]);
    }

    public final FragmentAnalyticsFieldSelectorBinding getBinding() {
        return (FragmentAnalyticsFieldSelectorBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final CompanyAnalyticsFieldSelectorPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public final void enableButton(boolean enabled) {
        getBinding().btnProceed.setEnabled(enabled);
    }

    @Override
    public final void onFieldSelected() {
        // Closes the sheet once a field has been chosen.
        dismiss();
    }

    @Override
    public final void populateFields(List<CompanyAnalytic.Field> fields) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(fields, 10));
        Iterator<CompanyAnalytic.Field> it = fields.iterator();
        // Row ids are list positions, not field ids: fields [A, B, C] give rows with ids 0, 1 and
        // 2.
        int index = 0;
        while (it.hasNext()) {
            CompanyAnalytic.Field next = it.next();
            int nextIndex = index + 1;
            CompanyAnalytic.Field field = next;
            // Each field becomes a radio-style row whose DigestModel keeps the position, the
            // field's name and the field object.
            arrayList.add(new DigestItem(new DigestModel(index, field.getName(), null, null, false, field, null, null, 220, null), R.layout.item_list_digest_checked_radio, null, false, false, false, false, false, 508));
            index = nextIndex;
        }
        ((IItemAdapter) getItemAdapter()).setNewList(arrayList, false);
        // Restore the preselected field by its position, or else by its value
        CompanyAnalyticsFieldSelectorPresenter presenter = getPresenter();
        KProperty<Object>[] presenterProperties = CompanyAnalyticsFieldSelectorPresenter.delegatedProperties;
        // -1 is the default for a missing selected_field argument and means that no field was
        // preselected.
        if (((Number) presenter.selectedFieldIdProperty.getValue(presenter, presenterProperties[1])).longValue() != -1L) {
            SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(getFastAdapter());
            CompanyAnalyticsFieldSelectorPresenter selectedPresenter = getPresenter();
            // The stored id is cast to int and used as an adapter position, which lines up with
            // the position-based row ids set above. With a stored id present, the query is never
            // checked.
            selectExtension.select((int) ((Number) selectedPresenter.selectedFieldIdProperty.getValue(selectedPresenter, presenterProperties[1])).longValue());
            return;
        }
        // Without a stored id, the first row whose name equals the query is selected; if no row
        // matches, nothing is selected.
        if (getPresenter().query != null) {
            DigestItem matchingItem = null;
            Iterator<DigestItem> itemIterator = getItemAdapter().getAdapterItems().iterator();
            while (true) {
                if (!itemIterator.hasNext()) {
                    break;
                }
                Object nextItem = itemIterator.next();
                // Objects.equals also copes with rows that have no name and with a null query.
                if (Objects.equals(((DigestItem) nextItem).digest.getName(), getPresenter().query)) {
                    matchingItem = (DigestItem) nextItem;
                    break;
                }
            }
            DigestItem digestItem = matchingItem;
            if (digestItem != null) {
                SelectExtensionKt.getSelectExtension(getFastAdapter()).select(digestItem, true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments are written into the presenter here, after super.onCreate, so the injected
        // presenter must already be set by then.
        CompanyAnalyticsFieldSelectorPresenter presenter = getPresenter();
        // Bundle.getLong returns 0 when analytic_id is absent.
        long analyticId = requireArguments().getLong("analytic_id");
        KProperty<Object>[] presenterProperties = CompanyAnalyticsFieldSelectorPresenter.delegatedProperties;
        presenter.analyticIdProperty.setValue(presenter, presenterProperties[0], Long.valueOf(analyticId));
        ArrayList analyticFields = requireArguments().getParcelableArrayList("analytic_fields");
        // The field list is required: a missing analytic_fields argument fails here with a
        // NullPointerException.
        Objects.requireNonNull(analyticFields);
        getPresenter().fields = analyticFields;
        CompanyAnalyticsFieldSelectorPresenter presenter2 = getPresenter();
        // Defaults to -1, the no-selection value that populateFields checks.
        long selectedFieldId = requireArguments().getLong("selected_field", -1L);
        presenter2.selectedFieldIdProperty.setValue(presenter2, presenterProperties[1], Long.valueOf(selectedFieldId));
        // Kept as the query that populateFields matches against row names when no id was given;
        // null when the argument is absent.
        getPresenter().query = requireArguments().getString("field_value", null);
        getFastAdapter().setAttachDefaultListeners(true);
        SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(getFastAdapter());
        // Single selection without deselection, with items redrawn whenever their selection
        // changes.
        selectExtension.setSelectable(true);
        selectExtension.setMultiSelect(false);
        selectExtension.setAllowDeselection(false);
        selectExtension.setSelectWithItemUpdate(true);
        // Item clicks are handled by CompanyAnalyticsFieldItemClick, which receives this fragment.
        getFastAdapter().setOnClickListener(new CompanyAnalyticsFieldItemClick(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = getBinding().analyticFieldListView;
        // The same FastAdapter instance that onCreate configured.
        recyclerView.setAdapter(getFastAdapter());
        Resources resources = recyclerView.getResources();
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        // Clicks on the proceed button are routed through DispatchingClickListener along with this
        // fragment.
        getBinding().btnProceed.setOnClickListener(new DispatchingClickListener(this, 9));
    }
}
