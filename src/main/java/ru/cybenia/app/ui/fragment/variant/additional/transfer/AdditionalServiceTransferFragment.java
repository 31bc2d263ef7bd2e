/*
 * Shows the departure and arrival points of a transfer search filter and passes the fragment's
 * launch arguments to its presenter. The constructor fixes the layout and a binding delegate built
 * on TransferBindingFunction. onCreate copies the trip id, the passengers and, when the presenter
 * has no filter yet, an argument filter or a freshly built TransferSearchFilter into the
 * presenter. onViewCreated attaches listeners to the departure view, the arrival view and the
 * reverse button. populateDestinations, the AdditionalServiceTransferView callback, reads the
 * presenter's filter and shows both points' descriptions.
 */
package ru.cybenia.app.ui.fragment.variant.additional.transfer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import app.ui.click2.ActionClickListener;

import java.util.List;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import binding.FragmentAdditionalTransferBinding;

import kotlin.collections.EmptyList;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.transfer.TransferPlace;
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.service.create.additional.transfer.AdditionalServiceTransferPresenter;

import app.pelsanor.AdditionalServiceTransferView;

import trips.list.ClickHandler;

import listeners.FragmentActionClickListener;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.BindingContext;


public final class AdditionalServiceTransferFragment extends BaseFragment implements AdditionalServiceTransferView {
    public static final KProperty[] $$delegatedProperties = {ReflectKt.createProperty(AdditionalServiceTransferFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentAdditionalTransferBinding;")};
    public static final TransferFragmentCompanion Companion = new TransferFragmentCompanion();
    public final FragmentViewBindingDelegate bindingDelegate;
    /**
     * Filled in by the generated presenters binder through direct assignment; getPresenter throws
     * while it is still null.
     */
    @InjectPresenter
    public AdditionalServiceTransferPresenter presenter;

    public static final class TransferFragmentCompanion {
    }

    public AdditionalServiceTransferFragment() {
        super(Integer.valueOf(R.layout.fragment_additional_transfer));
        this.bindingDelegate = BindingContext.viewBinding(this, TransferBindingFunction.INSTANCE);
    }

    public final FragmentAdditionalTransferBinding getBinding() {
        return (FragmentAdditionalTransferBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final AdditionalServiceTransferPresenter getPresenter() {
        AdditionalServiceTransferPresenter additionalServiceTransferPresenter = this.presenter;
        if (additionalServiceTransferPresenter != null) {
            return additionalServiceTransferPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        AdditionalServiceTransferPresenter presenter = getPresenter();
        // Trip id and passengers are set first because the fallback filter below reads both back
        // from the presenter.
        presenter.setTripId(arguments.getLong("trip_id"));
        AdditionalServiceTransferPresenter presenter2 = getPresenter();
        List parcelableArrayList = arguments.getParcelableArrayList("passengers");
        // A missing "passengers" key gives an empty list rather than null, so the fallback filter
        // below never receives a null passenger list.
        presenter2.passengers = parcelableArrayList == null ? EmptyList.INSTANCE : parcelableArrayList;
        // The filter is set only when the presenter has none, so a filter it already holds is not
        // replaced by the arguments; trip id and passengers are rewritten every time.
        if (getPresenter().filter == null) {
            AdditionalServiceTransferPresenter presenter3 = getPresenter();
            // An explicit "filtering" argument wins over building a new filter.
            TransferSearchFilter transferSearchFilter = (TransferSearchFilter) arguments.getParcelable("filtering");
            if (transferSearchFilter == null) {
                // This is the same presenter as above, so this is the trip id just set from the
                // arguments.
                long longValue = presenter3.getTripId();
                // The parameters not given here keep the filter's defaults.
                transferSearchFilter = new TransferSearchFilter(null, null, false, longValue, presenter3.passengers, null, null, kotlin.collections.CollectionsKt.emptyList(), "", "", java.math.BigDecimal.ZERO, new TransferSearchFilter.TransferBookPayload(), new TransferSearchFilter.TransferBookPayload(), null);
            }
            presenter3.filter = transferSearchFilter;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each listener holds this fragment plus a number; the departure, arrival and reverse
        // controls use three different listener classes.
        getBinding().serviceAddPointDepartureTransferView.setOnClickListener(new ClickHandler(this, 5));
        getBinding().serviceAddPointArrivalTransferView.setOnClickListener(new FragmentActionClickListener(this, 0));
        getBinding().serviceAddPointReverseTransferButton.setOnClickListener(new ActionClickListener(this, 5));
    }

    @Override
    public final void populateDestinations() {
        String description;
        TransferPlace departure;
        TextView textView = getBinding().serviceAddPointDepartureTransferView;
        TransferSearchFilter transferSearchFilter = getPresenter().filter;
        // str starts as null, so the arrival view is cleared unless both the filter and its
        // arrival exist.
        String str = null;
        // A null filter or a null departure leaves the text null, which clears the view.
        if (transferSearchFilter == null || (departure = transferSearchFilter.getDeparture()) == null) {
            description = null;
        } else {
            description = departure.getDescription();
        }
        textView.setText(description);
        TextView textView2 = getBinding().serviceAddPointArrivalTransferView;
        TransferSearchFilter transferSearchFilter2 = getPresenter().filter;
        if (transferSearchFilter2 != null) {
            TransferPlace arrival = transferSearchFilter2.getArrival();
            if (arrival != null) {
                str = arrival.getDescription();
            }
        }
        textView2.setText(str);
    }
}
