/*
 * Lets the user pick one passenger from a list and apply the choice. onCreate copies the "list"
 * passengers and the "selected_guest" passenger from the arguments into the presenter, and enables
 * apply only when a passenger is preselected. onViewCreated makes the list single-choice and
 * non-clearable, and attaches the row and apply click handlers. populateGuests turns passengers
 * into radio rows, replaces the adapter content and selects the row whose identifier equals the
 * selected passenger's id. The binding and adapter delegates are looked up by index in properties.
 */
package ru.cybenia.app.ui.fragment.selector;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;
import app.ui.click3.DispatchingClickListener;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.core.AnalyticsHolder;
import databinding.GuestSelectorBinding;
import app.ui.decoration.TintedDividerItemDecoration;
import app.digest.ui.DigestItem;
import kotlin.jvm.functions.Function1;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import app.selector.items.GuestItemClick;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import moxy.presenter.InjectPresenter;
import kotlin.reflect.KProperty;
import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.selector.GuestSelectorPresenter;
import ru.cybenia.app.res.view.CustomMaterialButton;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.select.SelectExtensionKt;
import viewbinding.BindingContext;
import app.presentation.views.GuestsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GuestSelectorBottomSheetFragment extends BaseTripBottomSheetFragment implements GuestsView {
    /**
     * Built from the shared ViewBinder and read only through getBinding, with properties[0].
     */
    public final FragmentViewBindingDelegate binding = BindingContext.bind(this, GuestSelectorBottomSheetFragment.ViewBinder.INSTANCE);
    /**
     * Holds the FastItemAdapter read through properties[1]. The same instance backs the list and
     * is refilled by populateGuests.
     */
    public final AnalyticsHolder fastItemAdapter = new AnalyticsHolder();
    /**
     * Filled by the generated binder's bind. getPresenter fails if this field is read before that.
     */
    @InjectPresenter
    public GuestSelectorPresenter presenter;

    // Binds the layout, failing with the resource name of the first missing view.
    public static final class ViewBinder extends kotlin.jvm.internal.Lambda<GuestSelectorBinding> implements Function1<View, GuestSelectorBinding> {
        /**
         * One shared instance is passed to BindingContext.bind. It keeps no state between calls.
         */
        public static final GuestSelectorBottomSheetFragment.ViewBinder INSTANCE = new GuestSelectorBottomSheetFragment.ViewBinder();

        public ViewBinder() {
            // The Lambda arity of 1 matches invoke's single View argument.
            super(1);
        }

        @Override
        public final GuestSelectorBinding invoke(View view) {
            // A null view fails here with the parameter name "p0".
            Intrinsics.checkNotNullParameter(view, "p0");
            // id always holds the view being looked up, so the message names the first one
            // missing. For example, a layout without selectorApplyButton reports that id.
            int id = R.id.bottomSheetTopView;
            // The top view is only checked for presence and is not stored in the binding.
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    id = R.id.selectorApplyButton;
                    CustomMaterialButton button = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.selectorApplyButton);
                    if (button != null) {
                        // The root must be a ConstraintLayout. The binding exposes recyclerView
                        // and applyButton.
                        return new GuestSelectorBinding((ConstraintLayout) view, recyclerView, button);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public GuestSelectorBottomSheetFragment() {
        // The layout passed here is the one ViewBinder expects to contain the three looked-up
        // views.
        super(R.layout.fragment_guest_selector_bottom_sheet);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        List list;
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without an arguments bundle.
        Bundle requireArguments = requireArguments();
        GuestSelectorPresenter presenter = getPresenter();
        ArrayList parcelableArrayList = requireArguments.getParcelableArrayList("list");
        // A missing "list" becomes an empty list, so presenter.guests is never null after this.
        if (parcelableArrayList == null) {
            list = EmptyList.INSTANCE;
        } else {
            list = parcelableArrayList;
        }
        presenter.guests = list;
        GuestSelectorPresenter presenter2 = getPresenter();
        // A missing "selected_guest" leaves the selection null.
        Passenger passenger = presenter2.selectedPassenger = (Passenger) requireArguments.getParcelable("selected_guest");
        // Apply starts enabled only when a guest was passed in.
        presenter2.getViewState().enable(passenger != null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base setup runs before the binding is used.
        super.onViewCreated(view, savedInstanceState);
        getBinding().applyButton.setOnClickListener(new DispatchingClickListener(this, 12));
        RecyclerView recyclerView = getBinding().recyclerView;
        FastAdapter adapter = getFastItemAdapter();
        // Together these make the list single-choice, with a choice that cannot be cleared. Each
        // row is redrawn on selection.
        SelectExtension createBehavior = SelectExtensionKt.getSelectExtension(adapter);
        createBehavior.setSelectable(true);
        createBehavior.setAllowDeselection(false);
        createBehavior.setMultiSelect(false);
        createBehavior.setSelectWithItemUpdate(true);
        // Row clicks go to GuestItemClick, which receives this fragment.
        adapter.setOnClickListener(new GuestItemClick(this));
        // The adapter is attached only after its selection behaviour and click handler are set.
        recyclerView.setAdapter(adapter);
        Resources resources = recyclerView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // The divider between rows uses the separator color as its tint.
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
    }

    @Override
    public final void populateGuests(List<Passenger> list) {
        // A null list fails here. An empty list yields an empty adapter and no selection.
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOf(list));
        Iterator<Passenger> it = list.iterator();
        while (it.hasNext()) {
            Passenger next = it.next();
            // The passenger id becomes the model's id and the passenger its payload. The label is
            // the last name and initials.
            arrayList.add(new DigestModel(next.getPassengerId(), next.getUserLastNameAndInitials(), null, null, false, next, null, null, 220, null));
        }
        List list2 = arrayList;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOf(list2));
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            // Each model is shown with the checked-radio row layout.
            arrayList2.add(new DigestItem((DigestModel) it2.next(), R.layout.item_list_digest_checked_radio, null, false, false, false, false, false, 508));
        }
        Object obj;
        ((IItemAdapter) getFastItemAdapter()).setNewList(arrayList2, false);
        // Find the item of the currently selected guest, if any.
        Iterator<DigestItem> iterator = getFastItemAdapter().getAdapterItems().iterator();
        // Linear search that stops at the first row matching the selected passenger. For example,
        // a selected id of 42 with rows 17 and 42 stops on the second. With no match or no
        // selected passenger, the loop runs to the end.
        while (true) {
            if (!iterator.hasNext()) {
                // Reaching the end without a match leaves obj null.
                obj = null;
                break;
            }
            obj = iterator.next();
            DigestItem digestItem = (DigestItem) obj;
            Passenger selectedGuest = getPresenter().selectedPassenger;
            boolean matches = false;
            // A null selected passenger never matches, so no row is preselected.
            if (selectedGuest != null && digestItem.getIdentifier() == selectedGuest.getPassengerId()) {
                matches = true;
            }
            if (matches) {
                break;
            }
        }
        DigestItem digestItem2 = (DigestItem) obj;
        // With no match the list shows no choice, and the apply state set in onCreate stays as it
        // was.
        if (digestItem2 != null) {
            SelectExtensionKt.getSelectExtension(getFastItemAdapter()).select(digestItem2, false);
        }
    }

    /**
     * Reads the view binding through the delegate keyed by properties[0].
     */
    public final GuestSelectorBinding getBinding() {
        return (GuestSelectorBinding) this.binding.getValue(this, properties[0]);
    }

    /**
     * Reads the adapter through the delegate keyed by properties[1].
     */
    public final FastItemAdapter<DigestItem> getFastItemAdapter() {
        return this.fastItemAdapter.getState(properties[1]);
    }

    /**
     * Throws UninitializedPropertyAccessException if Moxy has not yet bound the presenter.
     */
    public final GuestSelectorPresenter getPresenter() {
        GuestSelectorPresenter guestSelectorPresenter = this.presenter;
        if (guestSelectorPresenter != null) {
            return guestSelectorPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Closing the sheet for the view interface means dismissing the dialog.
     */
    @Override
    public final void close() {
        dismiss();
    }

    /**
     * Toggles the apply button, so this needs the view binding to exist.
     */
    @Override
    public final void enable(boolean enabled) {
        getBinding().applyButton.setEnabled(enabled);
    }

    /**
     * Index 0 describes binding and 1 fastItemAdapter. getBinding and getFastItemAdapter index
     * into this array, so reordering it breaks them.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] properties = (KProperty<Object>[]) new KProperty<?>[]{
            ReflectKt.createProperty(GuestSelectorBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentGuestSelectorBottomSheetBinding;"),
            ReflectKt.createProperty(GuestSelectorBottomSheetFragment.class, "fastItemAdapter", "getFastItemAdapter()Lcom/mikepenz/fastadapter/adapters/FastItemAdapter;")};
}
