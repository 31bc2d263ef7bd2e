package ru.cybenia.app.presentation.trips.details.alrabex;

import cd.k_2;

import com.mapbox.maps.plugin.animation.a_2;

import java.math.BigDecimal;

import jd.l_2;

import moxy.InjectViewState;

import oc.d_2;
import oc.e_2;
import oc.f_2;

import ru.cybenia.app.global.presentation.BasePresenter;

import app.view.enable.EnableView;

@InjectViewState
public final class AlraBexCancelPenaltyPresenter extends BasePresenter<EnableView> {
    /**
     * Lists the serviceId property. "getServiceId()J" is its getter in JVM descriptor form,
     * returning a long.
     */
    public static final l_2<Object>[] $$delegatedProperties = {a_2.a(AlraBexCancelPenaltyPresenter.class, "serviceId", "getServiceId()J")};
    public BigDecimal penaltyAmount;
    public final d_2 cancelPenaltyService$delegate = e_2.b(f_2.SYNCHRONIZED, new CancelPenaltyServiceProvider(this));
    public final fd.a_2 pendingRequests = new fd.a_2<>();

    {
        BigDecimal zero = BigDecimal.ZERO;
        k_2.f(zero, "ZERO");
        this.penaltyAmount = zero;
    }

    public final void setPenaltyAmount(BigDecimal bigDecimal) {
        this.penaltyAmount = bigDecimal;
        // Every amount update also drives the view's enabled state, which comes from comparing the
        // amount with BigDecimal.ZERO.
        getViewState().setEnabled(!k_2.b(bigDecimal, BigDecimal.ZERO));
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        BigDecimal zero = BigDecimal.ZERO;
        k_2.f(zero, "ZERO");
        // The initializer already stores ZERO. This call repeats it through the setter so the
        // first view also receives its enabled state.
        setPenaltyAmount(zero);
    }
}
