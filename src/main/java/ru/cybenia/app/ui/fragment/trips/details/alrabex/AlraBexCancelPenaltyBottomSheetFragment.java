/*
 * A bottom sheet that collects a penalty amount for one service. onCreate hands the service_id
 * argument to the presenter. onViewCreated attaches a text watcher to the amount input and a click
 * handler to the button. enable and close, from EnableView, let callers toggle the button and
 * dismiss the sheet. The binding is created lazily by the delegate through
 * AlraBexCancelPenaltyBindingInflater.
 */
package ru.cybenia.app.ui.fragment.trips.details.alrabex;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.binding2.FragmentVipHallCancelPenaltyBottomSheetBinding;
import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;
import app.ui.click3.ClickHandler;
import app.view.enable.EnableView;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import penalty.PenaltyAmountWatcher;

import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.trips.details.alrabex.AlraBexCancelPenaltyPresenter;

import viewbinding.BindingContext;

public final class AlraBexCancelPenaltyBottomSheetFragment extends BaseTripBottomSheetFragment implements EnableView {
    /**
     * The binding is resolved from the fragment's view through this delegate, so getBinding works
     * only while a view exists.
     */
    public final FragmentViewBindingDelegate binding$delegate = BindingContext.viewBinding(this, AlraBexCancelPenaltyBindingInflater.INSTANCE);

    @InjectPresenter
    public AlraBexCancelPenaltyPresenter presenter;
    /**
     * The single KProperty used as the key when reading the binding delegate; index 0 is its only
     * entry.
     */
    public static final KProperty<?>[] bindingProperties = {ReflectKt.property(AlraBexCancelPenaltyBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentAlraBexCancelPenaltyBottomSheetBinding;")};

    public AlraBexCancelPenaltyBottomSheetFragment() {
        super(ru.cybenia.app.R.layout.fragment_vip_hall_cancel_penalty_bottom_sheet);
    }

    public final FragmentVipHallCancelPenaltyBottomSheetBinding getBinding() {
        return (FragmentVipHallCancelPenaltyBottomSheetBinding) this.binding$delegate.getValue(this, bindingProperties[0]);
    }

    public final AlraBexCancelPenaltyPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Moxy must have bound the presenter by this point; otherwise getPresenter returns null
        // and the setValue call below throws NullPointerException.
        AlraBexCancelPenaltyPresenter presenter = getPresenter();
        // requireArguments throws if the fragment was created without arguments; a missing
        // service_id key yields 0 from Bundle.getLong.
        long serviceId = requireArguments().getLong("service_id");
        // Stores the id through the presenter's delegated property, using the first entry of its
        // $$delegatedProperties as the key.
        presenter.pendingRequests.setValue(presenter, AlraBexCancelPenaltyPresenter.$$delegatedProperties[0], serviceId);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Views come from the binding, so this must follow super.onViewCreated, once the view
        // exists.
        TextView textView = getBinding().input;
        textView.addTextChangedListener(new PenaltyAmountWatcher(this));
        getBinding().button.setOnClickListener(new ClickHandler(this, 27));
    }

    @Override
    public final void enable(boolean z10) {
        // Only the button's enabled state changes; the amount input stays editable either way.
        getBinding().button.setEnabled(z10);
    }

    @Override
    public final void close() {
        dismiss();
    }
}
