/*
 * Shows a bottom sheet in which the user searches a list of airlines and picks exactly one, acting
 * as the view behind AirlineSelectorPresenter. onCreate sets up single selection on the
 * FastAdapter, which wraps the item adapter held by itemAdapterDelegate. onViewCreated then wires
 * the search field, the list and the select button through the view binding. populateAirlines
 * fills the list, and setButtonEnabled and the progress methods update the controls.
 * onAirlineSelected closes the sheet, while clicks, typing and the select button are passed to
 * helper classes built with this fragment.
 */
package ru.cybenia.app.ui.fragment.selector;

import kotlin.jvm.functions.Function0;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.jvm.functions.Function1;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.IItemAdapter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;


import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

import app.ui.click.ClickDispatcher;

import kotlin.collections.CollectionsKt;

import app.core.EventHolder;
import app.core.InterceptorChain;

import com.mikepenz.fastadapter.select.SelectExtensionKt;

import app.binding2.AddEmployeeSearchBinding;
import databinding.FragmentAirlineSelectorBinding;

import app.ui.decoration.TintedDividerItemDecoration;

import app.digest.ui.DigestItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.presentation.selector.AirlineSelectorPresenter;
import ru.cybenia.app.res.view.CustomMaterialButton;

import app.selector.items.AirlineSearchTextWatcher;
import app.selector.items.AirlineClickFunction;

import app.task.ViewUtils;

import viewbinding.BindingContext;

import app.presentation.views.AirlineSelectorView;

public final class AirlineSelectorFragmentBottomSheetFragment extends BaseTripBottomSheetFragment implements AirlineSelectorView {
    /**
     * Property descriptors shared by the delegates, in a fixed order: index 0 is the binding, 1
     * the item adapter and 2 the fast adapter. Every lookup below passes the matching entry, so
     * the order must not change.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{ReflectKt.createProperty(AirlineSelectorFragmentBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentAirlineSelectorBinding;"), ReflectKt.createProperty(AirlineSelectorFragmentBottomSheetFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(AirlineSelectorFragmentBottomSheetFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};
    /**
     * Produces the layout binding using BindingInflater and is read through getBinding.
     */
    public final FragmentViewBindingDelegate bindingDelegate;
    /**
     * Holds the ItemAdapter whose contents populateAirlines replaces, read with property index 1.
     */
    public final EventHolder itemAdapterDelegate;
    /**
     * Built on FastAdapterProvider, getChain with property index 2 returns the FastAdapter that
     * onCreate configures and onViewCreated attaches to the list.
     */
    public final InterceptorChain fastAdapterDelegate;
    @InjectPresenter
    public AirlineSelectorPresenter presenter;

    /**
     * Supplies the adapter list for fastAdapterDelegate: a one-element list holding the item
     * adapter, so the list shows the items of that single adapter.
     */
    private final class FastAdapterProvider extends Lambda implements Function0 {
        public FastAdapterProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return CollectionsKt.listOf(AirlineSelectorFragmentBottomSheetFragment.this.itemAdapterDelegate.getState(AirlineSelectorFragmentBottomSheetFragment.delegatedProperties[1]));
        }
    }

    // Binds the fragment layout views, failing on the first missing one.
    public static final class BindingInflater extends FunctionReferenceImpl implements Function1 {

        /**
         * Single shared instance handed to the binding delegate, which holds no state of its own.
         */
        public static final BindingInflater INSTANCE = new BindingInflater();

        @Override
        public final Object invoke(Object obj) {
            View view = (View) obj;
            // id is reassigned before each lookup so the exception at the end names the first view
            // that was not found.
            int id = R.id.airlineListView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.bottomSheetTopView2;
                // The top handle, the button container and the separator are only checked for
                // presence; the binding does not keep them.
                if (((AppCompatImageView) ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.btnSelect;
                    CustomMaterialButton customMaterialButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, id);
                    if (customMaterialButton != null) {
                        id = R.id.containerBtn;
                        if (((FrameLayout) ViewBindings.findChildViewById(view, id)) != null) {
                            id = R.id.containerSearchInput;
                            View containerSearchInputView = ViewBindings.findChildViewById(view, id);
                            if (containerSearchInputView != null) {
                                // The search row is a nested layout and gets a binding of its own.
                                AddEmployeeSearchBinding searchBinding = AddEmployeeSearchBinding.bind(containerSearchInputView);
                                id = R.id.progressView;
                                ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view, id);
                                if (progressView != null) {
                                    id = R.id.separator;
                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                        return new FragmentAirlineSelectorBinding((RelativeLayout) view, recyclerView, customMaterialButton, searchBinding, progressView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null; the message carries the resource name of the
            // id stored last.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        public BindingInflater() {
            // Describes this as a reference to FragmentAirlineSelectorBinding.bind taking one View
            // argument.
            super(1, FragmentAirlineSelectorBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentAirlineSelectorBinding;", 0);
        }
    }

    public AirlineSelectorFragmentBottomSheetFragment() {
        // The base class inflates fragment_airline_selector.
        super(R.layout.fragment_airline_selector);
        this.bindingDelegate = BindingContext.viewBinding(this, BindingInflater.INSTANCE);
        this.itemAdapterDelegate = new EventHolder<>();
        this.fastAdapterDelegate = new InterceptorChain<>(new FastAdapterProvider());
    }

    @Override
    public final void hideProgress() {
        ProgressView progressView = getBinding().progressView;
        progressView.hide(false);
    }

    @Override
    public final void onAirlineSelected() {
        // Closes the bottom sheet once a selection has been made.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before onViewCreated, so the selection rules and the click handler are in place by
        // the time the adapter is attached to the list.
        FastAdapter fastAdapter = this.fastAdapterDelegate.getChain(delegatedProperties[2]);
        SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(fastAdapter);
        // Single choice: only one item is selected at a time, a second click on the selected item
        // keeps it selected, and a selection change updates the item so its radio row redraws.
        selectExtension.setSelectable(true);
        selectExtension.setMultiSelect(false);
        selectExtension.setAllowDeselection(false);
        selectExtension.setSelectWithItemUpdate(true);
        // Item clicks go to AirlineClickFunction, which receives this fragment.
        fastAdapter.setOnClickListener(new AirlineClickFunction(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AddEmployeeSearchBinding addEmployeeSearchBinding = getBinding().containerSearchInput;
        // The shared search layout has an add-employee button that this screen does not use.
        ViewUtils.hide(addEmployeeSearchBinding.addEmployeeButton);
        addEmployeeSearchBinding.searchInputView.setHint(R.string.mile_card_air_company_hint);
        TextView textView = addEmployeeSearchBinding.searchInputView;
        // Each edit of the search text goes to AirlineSearchTextWatcher.
        textView.addTextChangedListener(new AirlineSearchTextWatcher(this));
        // Clearing sets the text to empty, and the watcher added above receives that change like
        // any other edit.
        addEmployeeSearchBinding.searchClearButton.setOnClickListener(v -> addEmployeeSearchBinding.searchInputView.setText(""));
        RecyclerView recyclerView = getBinding().airlineListView;
        // The same FastAdapter instance that onCreate configured.
        recyclerView.setAdapter(this.fastAdapterDelegate.getChain(delegatedProperties[2]));
        Resources resources = recyclerView.getResources();
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        // Clicks on the select button are routed through ClickDispatcher along with this fragment.
        getBinding().btnSelect.setOnClickListener(new ClickDispatcher(this, 13));
    }

    @Override
    public final void showProgress() {
        ProgressView progressView = getBinding().progressView;
        ProgressView.startShow(progressView);
    }

    @Override
    public final void populateAirlines(List<Airline> airlines) {
        // Sizes the list to the input for a collection, otherwise to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(airlines, 10));
        Iterator<Airline> it = airlines.iterator();
        while (it.hasNext()) {
            Airline airline = it.next();
            // Each airline becomes a radio-style row whose DigestModel takes the airline's id and
            // name and also the Airline object itself. The finished list then replaces the
            // adapter's contents in one call, so an empty input clears the list.
            arrayList.add(new DigestItem(new DigestModel(airline.getId(), airline.getName(), null, null, false, airline, null, null), R.layout.item_list_digest_checked_radio, null, false, false, false, false, false, true));
        }
        ((IItemAdapter) this.itemAdapterDelegate.getState(delegatedProperties[1])).setNewList(arrayList, false);
    }

    @Override
    public final void setButtonEnabled(boolean enabled) {
        getBinding().btnSelect.setEnabled(enabled);
    }

    public final FragmentAirlineSelectorBinding getBinding() {
        // Property index 0 selects the binding descriptor for the delegate.
        return (FragmentAirlineSelectorBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final AirlineSelectorPresenter getPresenter() {
        // Null until the presenter binder assigns the injected presenter.
        return this.presenter;
    }
}
