/*
 * Holds a subscription price and shows it when the first view attaches. The price starts at zero,
 * EventBus is resolved lazily through SubscribeDependencyProvider, and serviceId lives in a
 * not-null delegate that must be assigned before it is read.
 */
package ru.cybenia.app.presentation.service.avia.subscribe;

import ui.amount.AmountView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import moxy.InjectViewState;

import kotlin.reflect.KProperty;

import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class AviaSubscribePresenter extends BasePresenter<AmountView> {
    public final Lazy dependency$delegate;
    public BigDecimal price;
    public final kotlin.properties.ReadWriteProperty selectionSubject;
    /**
     * Index 0 describes serviceId, the property backed by selectionSubject.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(AviaSubscribePresenter.class, "serviceId", "getServiceId()J", 0))};

    public AviaSubscribePresenter() {
        BigDecimal bigDecimal = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "ZERO");
        this.price = bigDecimal;
        this.dependency$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SubscribeDependencyProvider(this));
        // Delegates.notNull throws IllegalStateException if the property is read before a value is
        // assigned.
        this.selectionSubject = kotlin.properties.Delegates.INSTANCE.notNull();
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Pushes the current price through the view state; it is zero unless it was changed before
        // the first attach.
        getViewState().populateAmount(this.price);
    }
}
