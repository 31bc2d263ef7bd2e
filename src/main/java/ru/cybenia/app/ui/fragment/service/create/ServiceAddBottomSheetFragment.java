/*
 * Shows the types of service that can be added, in a bottom sheet. onCreate copies three arguments
 * into the presenter through requirePresenter. onViewCreated attaches one FastAdapter over one
 * ItemAdapter, sends list taps to ServiceAddConfirmAction and the close button to
 * DispatchingClickListener. The presenter fills the list through populateServices.
 */
package ru.cybenia.app.ui.fragment.service.create;

import android.os.Bundle;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.click3.DispatchingClickListener;
import items.ServiceSelectorItem;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import moxy.presenter.InjectPresenter;
import ru.cybenia.app.R;
import ru.cybenia.app.databinding.FragmentServiceAddBottomSheetBinding;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.service.ServiceTypeBundle;
import ru.cybenia.app.presentation.service.create.service_add.ServiceAddPresenter;
import service.create.action.ServiceAddConfirmAction;
import services.ServiceListView;

/**
 * The "+" sheet: the service types the company books, one icon each. A tap opens the booking
 * screen of that type for the trip (trip_id, 0 for a new one) and company (company_id).
 */
public final class ServiceAddBottomSheetFragment extends BaseTripBottomSheetFragment implements ServiceListView {

    @InjectPresenter
    public ServiceAddPresenter presenter;

    public static final KProperty[] delegatedProperties = new KProperty[0];

    /**
     * Both adapters are created with the fragment and outlive its view, so a recreated view gets
     * the same items back.
     */
    public final ItemAdapter itemAdapter = new ItemAdapter();
    public final FastAdapter fastAdapter = FastAdapter.with(itemAdapter);

    public ServiceAddBottomSheetFragment() {
        super(R.layout.fragment_service_add_bottom_sheet);
    }

    /**
     * Acts like a Kotlin lateinit read: if Moxy has not injected the presenter yet, the intrinsic
     * throws UninitializedPropertyAccessException naming "presenter".
     */
    public final ServiceAddPresenter requirePresenter() {
        ServiceAddPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            // Never reached, because the call above always throws; it only lets Java see that the
            // method cannot fall through with a null.
            throw null;
        }
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        // Called after super.onCreate; an earlier call throws, because Moxy has not filled the
        // field yet.
        ServiceAddPresenter presenter = requirePresenter();
        presenter.itemCount = arguments.getLong("trip_id");
        presenter.tripId = arguments.getLong("company_id");
        // getParcelable gives null when the key is absent, and the cast keeps that null in the
        // presenter.
        presenter.serviceTypeBundle = (ServiceTypeBundle) arguments.getParcelable("key_service_bundle");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding is made from the view passed in, not kept in a field, so nothing here holds
        // the view after it is destroyed.
        FragmentServiceAddBottomSheetBinding binding = FragmentServiceAddBottomSheetBinding.bind(view);
        // The raw cast to Function4 lets the Java side pass ServiceAddConfirmAction as the
        // adapter's click lambda; the action gets this fragment.
        fastAdapter.setOnClickListener((Function4) new ServiceAddConfirmAction(this));
        binding.recyclerView.setAdapter(fastAdapter);
        binding.btnClose.setOnClickListener(new DispatchingClickListener(this, 16));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void populateServices(List<? extends ServiceType> services) {
        // A null list throws at once; an empty list clears the sheet.
        Intrinsics.checkNotNullParameter(services, "services");
        List<ServiceSelectorItem> items = new ArrayList<>();
        for (ServiceType serviceType : services) {
            items.add(new ServiceSelectorItem(serviceType));
        }
        // set replaces all items, keeping the order of the types as given.
        itemAdapter.set(items);
    }
}
