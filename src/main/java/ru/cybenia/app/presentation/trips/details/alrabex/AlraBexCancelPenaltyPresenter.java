/*
 * A presenter that turns a penalty amount into the enabled state of an EnableView.
 * setPenaltyAmount stores the amount and enables the view unless the amount is numerically zero.
 * On the first view attach it sets zero, so the view starts disabled. An EventBus is resolved
 * through CancelPenaltyServiceProvider only when cancelPenaltyService$delegate is first read.
 */
package ru.cybenia.app.presentation.trips.details.alrabex;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.math.BigDecimal;

import kotlin.reflect.KProperty;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.global.presentation.BasePresenter;

import app.view.enable.EnableView;

@InjectViewState
public final class AlraBexCancelPenaltyPresenter extends BasePresenter<EnableView> {
    /**
     * Property reference for serviceId; the getter descriptor getServiceId()J means it returns a
     * long.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(AlraBexCancelPenaltyPresenter.class, "serviceId", "getServiceId()J", 0))};
    public BigDecimal penaltyAmount;
    public final Lazy cancelPenaltyService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CancelPenaltyServiceProvider(this));
    /**
     * Delegates.notNull: reading it before a value is assigned throws IllegalStateException.
     */
    public final kotlin.properties.ReadWriteProperty pendingRequests = kotlin.properties.Delegates.INSTANCE.notNull();

    {
        BigDecimal zero = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(zero, "ZERO");
        // Starts at zero so the field holds a non-null amount before any setter call.
        this.penaltyAmount = zero;
    }

    public final void setPenaltyAmount(BigDecimal bigDecimal) {
        this.penaltyAmount = bigDecimal;
        // compareTo ignores scale, so 0.00 counts as zero and gives enable(false), while 0.01 or
        // -5 give enable(true); a null amount also gives enable(true).
        getViewState().enable(bigDecimal == null || bigDecimal.compareTo(BigDecimal.ZERO) != 0);
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        BigDecimal zero = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(zero, "ZERO");
        // Goes through the setter rather than relying on the initial field value, so the view
        // actually receives enable(false) on first attach.
        setPenaltyAmount(zero);
    }
}
