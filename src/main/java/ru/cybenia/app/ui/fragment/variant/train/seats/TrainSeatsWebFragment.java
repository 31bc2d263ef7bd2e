/*
 * Fragment that shows the train seat-selection page in a WebView and moves on to checkout once
 * seats are chosen. onCreate copies the trip ID, filter, variant, carriage and several strings
 * from the arguments into the Moxy-injected presenter. onViewCreated reads them back to build the
 * page URL, so the presenter has to be filled before the view is made. When seats come back
 * through onSeatsFiltered, a confirmation dialog offers either cancel or navigation to checkout
 * with the updated carriage. openSeatsScreen replaces the screen with a seats screen built from
 * the same presenter state.
 */
package ru.cybenia.app.ui.fragment.variant.train.seats;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.dialog.AlertDialogAction;
import app.dialog.AlertDialogParameters;

import app.ui.bottomsheet.BaseFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

import bindings.ViewBindingUtils;

import kotlin.Unit;

import databinding.FragmentVariantTrainSeatsWebBinding;

import dialog.DialogFactory;

import kotlin.jvm.functions.Function1;

import insets.WindowInsetsUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import moxy.presenter.InjectPresenter;

import app.module.FragmentNavFactory;

import app.prefs2.NullableStringPreference;

import prefs.PrefsWrapper;

import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.train.TrainCarriage;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.train.TorraVan;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.variant.train.seats.TrainSeatsWebPresenter;

import app.train.TrainSeatsWebChromeClient;
import app.train.TrainSeatsWebRetryAction;
import app.train.TrainSeatsWebViewClient;

import trains.seats.SeatsFilteredView;

import app.task.ViewUtils;

/**
 * Отображает веб-страницу выбора мест TrainSeatsWebFragment.
 */
public final class TrainSeatsWebFragment extends BaseFragment implements SeatsFilteredView {

    /**
     * Metadata for the binding property; getBinding passes its only entry to the delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(TrainSeatsWebFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentVariantTrainSeatsWebBinding;", 0))};

    public static final Companion Companion = new Companion();

    /**
     * Set by TrainSeatsWebFragment$$PresentersBinder; read it through getPresenter, which throws
     * while it is still unset.
     */
    @InjectPresenter
    public TrainSeatsWebPresenter presenter;

    public final FragmentViewBindingDelegate bindingDelegate = ViewBindingUtils.viewBinding(this, SeatsWebBindingFactory.instance);

    public TrainSeatsWebFragment() {
        // The root of this layout must hold seatsWebView and toolbar, or SeatsWebBindingFactory
        // throws when the binding is first read.
        super(Integer.valueOf(R.layout.fragment_variant_train_seats_web));
    }

    /**
     * Replaces the current screen instead of adding one, using the presenter's trip ID, filter,
     * variant and carriage; all of these are in place once onCreate has run.
     */
    public static final void openSeatsScreen(TrainSeatsWebFragment fragment) {
        fragment.getViewModel().replaceScreen(FragmentNavFactory.instance.trainSeatsArgs(fragment.getPresenter().getTripId(), fragment.getPresenter().getFilter(), fragment.getPresenter().getVariant(), fragment.getPresenter().getCarriage()));
    }

    @Override
    public final void onSeatsFiltered(final TrainCarriage updatedCarriage) {
        Intrinsics.checkNotNullParameter(updatedCarriage, "updatedCarriage");
        String string = ViewUtils.getString(R.string.variant_checkout_confirmation);
        String string2 = ViewUtils.getString(R.string.cancel);
        String string3 = ViewUtils.getString(R.string.variant_checkout_go_button);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Captures updatedCarriage, so checkout gets the carriage passed to this callback and not
        // the presenter's stored one; it navigates first and dismisses the dialog afterwards.
        final class ConfirmCheckoutAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object p1) {
                AlertDialog dialog = (AlertDialog) p1;
                Intrinsics.checkNotNullParameter(dialog, "it");
                TrainSeatsWebFragment.this.getViewModel().navigateTo(FragmentNavFactory.instance.trainCheckoutArgs(TrainSeatsWebFragment.this.getPresenter().getTripId(), TrainSeatsWebFragment.this.getPresenter().getFilter(), TrainSeatsWebFragment.this.getPresenter().getVariant(), updatedCarriage));
                dialog.dismiss();
                return Unit.INSTANCE;
            }

            public ConfirmCheckoutAction() {
                super(1);
            }
        }
        // The two button IDs are listed in the same order as the two actions: the negative button
        // with cancel first, then the positive button with checkout.
        DialogFactory.createDialog(requireContext,
                new AlertDialogParameters(R.layout.dialog_confirmation, null, Integer.valueOf(R.id.confirmationMessageView),
                        CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.id.confirmationNegativeButton), Integer.valueOf(R.id.confirmationPositiveButton)}), null, 50),
                string,
                CollectionsKt.listOf(new AlertDialogAction[]{new AlertDialogAction(string2, new DismissDialogAction()), new AlertDialogAction(string3, new ConfirmCheckoutAction())})
        );
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        Bundle requireArguments = requireArguments();
        TrainSeatsWebPresenter presenter = getPresenter();
        // getLong returns 0 when trip_id is absent, so a missing key becomes trip ID 0.
        long tripId = requireArguments.getLong("trip_id");
        // tripId is stored through its property delegate, with the first entry of the presenter's
        // delegate metadata.
        presenter.tripId$delegate.setValue(presenter, TrainSeatsWebPresenter.propertyDelegates[0], tripId);
        TrainSeatsWebPresenter presenter2 = getPresenter();
        Parcelable parcelable = requireArguments.getParcelable("filtering");
        // filtering, variant and carriage are required; each checkNotNull throws
        // NullPointerException before its cast if the key is missing.
        Intrinsics.checkNotNull(parcelable);
        presenter2.filter = (TrainTicketFilter) parcelable;
        TrainSeatsWebPresenter presenter3 = getPresenter();
        Parcelable parcelable2 = requireArguments.getParcelable("variant");
        Intrinsics.checkNotNull(parcelable2);
        presenter3.variant = (TorraVan) parcelable2;
        TrainSeatsWebPresenter presenter4 = getPresenter();
        Parcelable parcelable3 = requireArguments.getParcelable("carriage");
        Intrinsics.checkNotNull(parcelable3);
        presenter4.carriage = (TrainCarriage) parcelable3;
        TrainSeatsWebPresenter presenter5 = getPresenter();
        String string = requireArguments.getString("session_id");
        // String.valueOf turns a missing string into the literal text "null", not an empty string.
        // That text then goes into the page URL; the same applies to the three fields after alleVoUsers.
        presenter5.sessionId = String.valueOf(string);
        // The default is returned when the key is absent or mapped to null, so alleVoUsers is
        // never the text "null".
        getPresenter().alleVoUsers = requireArguments.getString("travel_policy_users", "");
        getPresenter().placesGender = String.valueOf(requireArguments.getString("places_gender"));
        getPresenter().type = String.valueOf(requireArguments.getString("type"));
        getPresenter().classService = String.valueOf(requireArguments.getString("class_service"));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        WindowInsetsUtils.applyInsets(toolbar, true, false, 253);
        WindowInsetsUtils.applyInsets(view, false, true, 247);
        Toolbar toolbar2 = getBinding().toolbar;
        toolbar2.setTitle(R.string.title_train_seat_select);
        toolbar2.setDividerVisible(true);
        toolbar2.setBackButtonVisible(true);
        // Toolbar back navigation goes to TrainSeatsWebRetryAction, which is given this fragment.
        toolbar2.setNavigationOnClickListener(new TrainSeatsWebRetryAction(this));
        TrainSeatsWebPresenter presenter = getPresenter();
        // Uri.Builder.path replaces whatever path the base URL had with train-schemas/.
        Uri.Builder buildUpon = Uri.parse(ru.cybenia.app.ApiConfig.getBaseUrl()).buildUpon();
        // appendQueryParameter percent-encodes each value. The trip ID is sent as orderId, numbers
        // go through String.valueOf, and currency is the stored preference value. For example, a
        // missing places_gender argument ends up as placesGender=null.
        buildUpon.path("train-schemas/").appendQueryParameter("orderId", String.valueOf(presenter.getTripId())).appendQueryParameter("companyId", String.valueOf(presenter.getFilter().getCompanyId())).appendQueryParameter("carNumber", String.valueOf(presenter.getCarriage().getNumber())).appendQueryParameter("placesGender", presenter.placesGender).appendQueryParameter("variantId", String.valueOf(presenter.getVariant().getId())).appendQueryParameter("alleVoUsers", presenter.alleVoUsers).appendQueryParameter("type", presenter.type).appendQueryParameter("currency", ((PrefsWrapper) presenter.otherService.getValue()).getPreference().getValue()).appendQueryParameter("classService", presenter.classService).appendQueryParameter("sessionId", presenter.sessionId);
        Uri build = buildUpon.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        String uri = build.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        WebView webView = getBinding().seatsWebView;
        WebSettings settings = webView.getSettings();
        // These settings are applied before loadUrl, so the first load already runs with
        // JavaScript enabled.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        webView.loadUrl(uri);
        webView.setWebViewClient(new TrainSeatsWebViewClient(this));
        webView.setWebChromeClient(new TrainSeatsWebChromeClient(this));
    }

    public final FragmentVariantTrainSeatsWebBinding getBinding() {
        return (FragmentVariantTrainSeatsWebBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Throws UninitializedPropertyAccessException until Moxy has injected the presenter.
     */
    public final TrainSeatsWebPresenter getPresenter() {
        TrainSeatsWebPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        // Never reached, because the call above always throws.
        throw null;
    }

    public static final class Companion {
    }
}
