/*
 * Holds a currency list and the chosen currency for a CurrencySelectorView, and on first attach
 * enables submit only when a currency is already selected. isFullList is backed by a
 * Delegates.notNull delegate, so reading it before it has been assigned throws
 * IllegalStateException.
 */
package ru.cybenia.app.presentation.selector;

import app.presentation.views.CurrencySelectorView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.reflect.KProperty;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.domain.model.currency.Currency;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class CurrencySelectorPresenter extends BasePresenter<CurrencySelectorView> {
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(CurrencySelectorPresenter.class, "isFullList", "isFullList()Z", 0))};

    /**
     * No initializer, so this stays null until something assigns it.
     */
    public List<Currency> currencies;
    public Currency selectedCurrency;
    public final Lazy lookupService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CurrencySelectorPresenter$ServiceLookup(this));
    // Backing delegate of the isFullList property
    public final kotlin.properties.ReadWriteProperty resultHolder = kotlin.properties.Delegates.INSTANCE.notNull();

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Example: selectedCurrency null gives setSubmitEnabled(false); a currency set before
        // attach gives true.
        getViewState().setSubmitEnabled(this.selectedCurrency != null);
    }

}
