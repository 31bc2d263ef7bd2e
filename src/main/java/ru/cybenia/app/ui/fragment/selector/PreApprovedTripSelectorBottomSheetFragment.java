/*
 * Shows a bottom sheet where the user picks one pre-approved trip and applies the choice. onCreate
 * copies the "trip" list and "selected_trip" from the fragment arguments into the presenter. It
 * enables the apply button only when a trip is already selected. onViewCreated sets up a
 * single-choice FastAdapter list with dividers and click handlers. The presenter then calls back
 * through PreApprovedTripView: showTrips builds a styled line per trip and reselects the current
 * trip, setApplyEnabled toggles the button, and close dismisses the sheet.
 */
package ru.cybenia.app.ui.fragment.selector;

import kotlin.collections.ArraysKt;
import com.mikepenz.fastadapter.IItemAdapter;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import kotlin.jvm.functions.Function1;

import com.mikepenz.fastadapter.select.SelectExtension;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;


import androidx.core.content.res.ResourcesCompat;

import databinding.FragmentPreApprovedTripSelectorBottomSheetBinding;

import app.update.CommonUtilsKt;

import app.ui.decoration.TintedDividerItemDecoration;

import delegates.AdapterDelegate;

import app.digest.ui.DigestItem;


import kotlin.reflect.KProperty;

import app.ui.click3.DispatchingClickListener;

import com.mikepenz.fastadapter.FastAdapter;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import moxy.presenter.InjectPresenter;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.selector.PreApprovedTripSelectorPresenter;
import ru.cybenia.app.res.view.CustomMaterialButton;

import app.selector.items.PreApprovedTripItemClick;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import viewbinding.BindingContext;

import views.PreApprovedTripView;

public final class PreApprovedTripSelectorBottomSheetFragment extends BaseTripBottomSheetFragment implements PreApprovedTripView {
    /**
     * Index 0 backs getBinding and index 1 backs getFastItemAdapter, so both getters depend on
     * this order.
     */
    public static final KProperty<?>[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(PreApprovedTripSelectorBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentPreApprovedTripSelectorBottomSheetBinding;", 0)), Reflection.property1(new PropertyReference1Impl(PreApprovedTripSelectorBottomSheetFragment.class, "fastItemAdapter", "getFastItemAdapter()Lcom/mikepenz/fastadapter/adapters/FastItemAdapter;", 0))};
    @InjectPresenter
    public PreApprovedTripSelectorPresenter presenter;

    public final FragmentViewBindingDelegate bindingDelegate = BindingContext.viewBinding(this, BindingFactory.INSTANCE);

    /**
     * getFastItemAdapter reads the adapter from this delegate. Both the list items and the
     * selection state live on that adapter.
     */
    public final AdapterDelegate<DigestItem> fastItemAdapterDelegate = new AdapterDelegate<>();

    // Binds the fragment's views and reports the first required view that is missing.
    public static final class BindingFactory extends FunctionReferenceImpl implements Function1 {

        public static final BindingFactory INSTANCE = new BindingFactory();

        public BindingFactory() {
            super(1, FragmentPreApprovedTripSelectorBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentPreApprovedTripSelectorBottomSheetBinding;", 0);
        }

        @Override
        public final Object invoke(Object o) {
            View view = (View) o;
            Intrinsics.checkNotNullParameter(view, "p0");
            // missingId is advanced before each lookup, so a missing selectorApplyButton, for
            // example, is the view named in the exception. The root view must be a
            // ConstraintLayout.
            int missingId = R.id.bottomSheetTopView;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    missingId = R.id.selectorApplyButton;
                    CustomMaterialButton button = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.selectorApplyButton);
                    if (button != null) {
                        return new FragmentPreApprovedTripSelectorBottomSheetBinding((ConstraintLayout) view, recyclerView, button);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public PreApprovedTripSelectorBottomSheetFragment() {
        super(R.layout.fragment_pre_approved_trip_selector_bottom_sheet);
    }

    public final FragmentPreApprovedTripSelectorBottomSheetBinding getBinding() {
        return (FragmentPreApprovedTripSelectorBottomSheetBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final FastItemAdapter<DigestItem> getFastItemAdapter() {
        return this.fastItemAdapterDelegate.getValue(delegatedProperties[1]);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PreApprovedTripSelectorPresenter presenter = getPresenter();
        // getParcelableArrayList returns null when the key is absent. requireArguments throws if
        // the fragment has no arguments at all.
        List parcelableArrayList = requireArguments().getParcelableArrayList("trip");
        // If the "trip" list is missing, EmptyList.INSTANCE is used instead of null, so trips is never null.
        presenter.data = parcelableArrayList == null ? EmptyList.INSTANCE : parcelableArrayList;
        PreApprovedTripSelectorPresenter presenter2 = getPresenter();
        // If "selected_trip" is absent, selectedTrip stays null.
        presenter2.selectedTrip = requireArguments().getParcelable("selected_trip");
        // With no preselected trip, the apply button starts disabled. The call goes through the
        // presenter's view state, because the binding does not exist yet during onCreate.
        presenter2.getViewState().setApplyEnabled(presenter2.selectedTrip != null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = getBinding().recyclerView;
        FastAdapter fastAdapter = getFastItemAdapter();
        // Selection is configured before the adapter is attached. Only one item can be selected,
        // tapping the selected item does not clear it, and a selection change updates the affected
        // items so their radio buttons redraw.
        SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(fastAdapter);
        selectExtension.setSelectable(true);
        selectExtension.setMultiSelect(false);
        selectExtension.setAllowDeselection(false);
        selectExtension.setSelectWithItemUpdate(true);
        fastAdapter.setOnClickListener(new PreApprovedTripItemClick(this));
        recyclerView.setAdapter(fastAdapter);
        Resources resources = recyclerView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Dividers use divider_drawable tinted with the separator color.
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        getBinding().selectorApplyButton.setOnClickListener(new DispatchingClickListener(this, 13));
    }

    public final PreApprovedTripSelectorPresenter getPresenter() {
        PreApprovedTripSelectorPresenter preApprovedTripSelectorPresenter = this.presenter;
        // When the field is unset, this throws UninitializedPropertyAccessException naming
        // "presenter"; the throw null after it is never reached.
        if (preApprovedTripSelectorPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return preApprovedTripSelectorPresenter;
    }

    @Override
    public final void setApplyEnabled(boolean enabled) {
        getBinding().selectorApplyButton.setEnabled(enabled);
    }

    @Override
    public final void close() {
        dismiss();
    }

    @Override
    public final void showTrips(List<TripPreApproved> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TripPreApproved tripPreApproved : list) {
            // Each date is formatted as "dd.MM", and filterNotNull drops null results. Two dates
            // give, for example, "03.05 - 10.05", while a single date appears alone without the
            // dash.
            String dates = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{CommonUtilsKt.formatDateTime(tripPreApproved.getStartDate(), "dd.MM"), CommonUtilsKt.formatDateTime(tripPreApproved.getEndDate(), "dd.MM")}), " - ", "", "", -1, "...", null);
            PreApprovedTripSelectorPresenter presenter = getPresenter();
            // The currency symbol comes from the presenter's delegated property at index 0.
            String currencySymbol = presenter.currencySymbolDelegate.getValue(presenter, PreApprovedTripSelectorPresenter.delegatedProperties[0]);
            String formatPrice = PriceFormatter.formatPrice(tripPreApproved.getTotalTravelBudget(), false);
            Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
            // The symbol "$" is placed first, with no space, through
            // price_formatted_no_white_space. Any other symbol is placed after the price through
            // price_formatted.
            String formatString = Intrinsics.areEqual(currencySymbol, "$") ? ViewUtils.formatString(R.string.price_formatted_no_white_space, currencySymbol, formatPrice) : ViewUtils.formatString(R.string.price_formatted, formatPrice, currencySymbol);
            // The budget part, "/ " followed by the formatted price, is added only when
            // getBudgetLimit is true; otherwise it is null.
            String concat = tripPreApproved.getBudgetLimit() ? "/ " + formatString : null;
            String concatWithLong = "#" + tripPreApproved.getTripId();
            // The parts are joined with single spaces, for example "#42 03.05 - 10.05 / price",
            // and a null budget part is dropped.
            Spannable valueOf = SpannableString.valueOf(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{concatWithLong, dates, concat}), " ", "", "", -1, "...", null));
            // The "#id" prefix is colored iconBlueLight from index 0 to its length, which is 0 to
            // 3 for "#42".
            valueOf.setSpan(new ForegroundColorSpan(BindingContext.resourcesOf(getBinding()).getColor(R.color.iconBlueLight, null)), 0, concatWithLong.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // A TypefaceSpan built from a Typeface is used only from API 28 on. Older devices get
            // StyleSpan(1), which is Typeface.BOLD, instead of the custom font.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Typeface font = ResourcesCompat.getFont(requireContext(), R.font.norms_bold);
                Intrinsics.checkNotNull(font);
                // The bold range starts one past the id, skipping the space, and runs for the
                // length of the dates. For "#42" and "03.05 - 10.05" (13 characters), it covers
                // index 4 to 17.
                valueOf.setSpan(new TypefaceSpan(font), concatWithLong.length() + 1, dates.length() + concatWithLong.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                valueOf.setSpan(new StyleSpan(Typeface.BOLD), concatWithLong.length() + 1, dates.length() + concatWithLong.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // The trip id serves as both the model id and its title text. The model also carries
            // the trip object and the styled text.
            arrayList.add(new DigestModel(tripPreApproved.getTripId(), String.valueOf(tripPreApproved.getTripId()), null, null, false, tripPreApproved, valueOf, null, 156, null));
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Each model is wrapped in an item that uses the radio-button row layout.
            arrayList2.add(new DigestItem((DigestModel) it.next(), R.layout.item_list_digest_checked_radio, null, false, false, false, false, false, 508));
        }
        ((IItemAdapter) getFastItemAdapter()).setNewList(arrayList2, false);
        Object obj;
        // Scans for the first item whose identifier equals the selected trip's id. If no trip is
        // selected or none matches, obj ends as null.
        Iterator<DigestItem> it2 = getFastItemAdapter().getAdapterItems().iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            obj = it2.next();
            DigestItem digestItem = (DigestItem) obj;
            TripPreApproved selectedTrip = getPresenter().selectedTrip;
            if (selectedTrip != null && digestItem.getIdentifier() == selectedTrip.getTripId()) {
                break;
            }
        }
        DigestItem digestItem2 = (DigestItem) obj;
        if (digestItem2 != null) {
            // Restores the earlier choice as the single selection after the list has been rebuilt.
            // If nothing matched, nothing is selected.
            SelectExtensionKt.getSelectExtension(getFastItemAdapter()).select(digestItem2, false);
        }
    }
}
