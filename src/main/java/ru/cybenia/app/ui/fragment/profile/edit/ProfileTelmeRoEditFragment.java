/*
 * Screen for editing one TelmeRo entry of a user. onViewCreated copies the TelmeRo and user id
 * from the arguments into fields of the injected presenter, shows the airline name and number,
 * then wires the toolbar, airline picker, number input and both buttons to listeners. setAirline
 * reads the presenter's pendingEventText, so that text is set before setAirline is called. Views
 * come from a binding delegate backed by ProfileTelmeRoEditBindingFunction, and Moxy injects the
 * presenter through the generated binder.
 */
package ru.cybenia.app.ui.fragment.profile.edit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import profile.view.TelmeRoView;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ru.cybenia.app.ui.fragment.ScreenClickListener;

import insets.InsetsUtils;

import app.task.ViewUtils;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import kotlin.reflect.KProperty;

import profile.edit.listeners.TelmeRoValueChangeListener;
import profile.edit.listeners.TelmeRoRefreshAction;

import moxy.presenter.InjectPresenter;

import app.ui.click3.ClickHandler;
import app.ui.click3.DispatchingClickListener;

import ru.cybenia.app.R;
import ru.cybenia.app.databinding.FragmentProfileTelmeroEditBinding;
import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.profile.edit.ProfileTelmeRoEditPresenter;
import ru.cybenia.app.res.view.CustomMaterialButton;

import viewbinding.BindingContext;

public final class ProfileTelmeRoEditFragment extends BaseFragment implements TelmeRoView {
    /**
     * Property key for the binding delegate; getBinding reads index 0.
     */
    public static final KProperty[] delegatedProperties = {ReflectKt.createProperty(ProfileTelmeRoEditFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentProfileTelmeroEditBinding;")};
    public static final Companion Companion = new Companion();
    @InjectPresenter
    public ProfileTelmeRoEditPresenter presenter;
    public final FragmentViewBindingDelegate bindingDelegate = BindingContext.viewBinding(this, ProfileTelmeRoEditBindingFunction.INSTANCE);

    public ProfileTelmeRoEditFragment() {
        super(R.layout.fragment_profile_telmero_edit);
    }

    public final FragmentProfileTelmeroEditBinding getBinding() {
        return (FragmentProfileTelmeroEditBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Throws an uninitialized-property exception while Moxy has not injected the presenter; the
     * trailing throw is never reached because the call before it always throws.
     */
    public final ProfileTelmeRoEditPresenter getPresenter() {
        ProfileTelmeRoEditPresenter profileTelmeRoEditPresenter = this.presenter;
        if (profileTelmeRoEditPresenter != null) {
            return profileTelmeRoEditPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public final void populateAirline(long airlineId, String name, String code) {
        setAirline(airlineId, name, code);
    }

    /**
     * Also called by populateAirline, so both the arguments path and the presenter's callback use
     * the same logic.
     */
    public final void setAirline(long airlineId, String name, String code) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(code, "code");
        // The Airline constructor takes id, code, name and a false flag, in that order.
        getPresenter().airline = new Airline(airlineId, code, name, false);
        // A blank name such as "" or "  " leaves the picker's current text unchanged; when there
        // is no card the name is "".
        if(!StringsKt.isBlank(name)) {
            getBinding().telmeRoAirCompanySpinner.setText(name);
        }
        // Every call overwrites the number field with the presenter's pendingEventText, not only
        // the first one.
        getBinding().telmeRoNumberInputView.setText(getPresenter().pendingEventText);
    }

    @Override
    public final void onTelmeRoSaved() {
        refresh();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        InsetsUtils.applyInsets(toolbar, true, false, 253);
        InsetsUtils.applyInsets(view, false, true, 247);
        Bundle bundle = getArguments();
        // Without arguments no presenter field is set here and setAirline is not called.
        if (bundle != null) {
            TelmeRo telmeRo = (TelmeRo) bundle.getParcelable("mile_card");
            // 0L stands for no card when the "mile_card" parcelable is absent.
            getPresenter().telmeRoId = telmeRo != null ? telmeRo.getId() : 0L;
            ProfileTelmeRoEditPresenter presenterNumber = getPresenter(); 
            Airline airline;
            String number;
            String code;
            long airlineId;
            if (telmeRo !=null) {
                number = telmeRo.getNumber();
            } else {
                number = null;
            }
            // A missing card or a null number both give "", so setAirline never puts null into the
            // input.
            presenterNumber.pendingEventText = number != null ? number : "";
            if (telmeRo != null) {
                airline = telmeRo.getAirline();
            } else {
                airline = null;
            }
            // With no airline the values become id 0, name "" and code "", and the blank name
            // keeps the picker text as it is.
            if (airline != null) {
                airlineId = airline.getId();
            } else {
                airlineId = 0L;
            }
            String airlineName;
            if (airline != null) {
                airlineName = airline.getName();
            } else {
                airlineName = null;
            }
            if (airlineName == null) {
                airlineName = "";
            }
            if (airline != null) {
                code = airline.getCode();
            } else {
                code = null;
            }
            if (code == null) {
                code = "";
            }
            // Bundle.getLong returns 0 when "user_id" is absent.
            getPresenter().userId = bundle.getLong("user_id");
            // Runs after pendingEventText is set, because setAirline copies it into the number
            // field.
            setAirline(airlineId, airlineName, code);
        }
        CustomMaterialButton customMaterialButton = getBinding().btnDelete;
        Bundle bundle2 = getArguments();
        // The delete button is visible only when the arguments carry a "mile_card" entry; the
        // arguments are read again independently of the block above.
        ViewUtils.setVisible(customMaterialButton, (bundle2 != null ? (TelmeRo) bundle2.getParcelable("mile_card") : null) != null);
        toolbar = getBinding().toolbar;
        toolbar.setNavigationOnClickListener(new TelmeRoRefreshAction(this));
        toolbar.setBackButtonVisible(true);
        toolbar.setTitle(R.string.mile_card);
        getBinding().telmeRoAirCompanySpinner.setOnClickListener(new ScreenClickListener(this, 8));
        TextView textView = getBinding().telmeRoNumberInputView;
        Intrinsics.checkNotNullExpressionValue(textView, "telmeRoNumberInputView");
        // The watcher is attached after setAirline's setText, so filling in the initial number
        // does not trigger it.
        textView.addTextChangedListener(new TelmeRoValueChangeListener(this));
        getBinding().btnDelete.setOnClickListener(new DispatchingClickListener(this, 7));
        getBinding().btnSuccess.setOnClickListener(new ClickHandler(this, 11));
    }

    public static final class Companion {
    }
}
