/*
 * Presenter for picking a pre-approved trip. Whatever list is in data when the first view attaches
 * is sent to showTrips. A caller must fill data before that point, or the view receives an empty
 * list. The currency symbol property is delegated to CurrencySymbolDelegate, and an EventBus is
 * resolved lazily from Koin.
 */
package ru.cybenia.app.presentation.selector;

import ru.cybenia.app.presentation.CurrencySymbolDelegate;

import app.events.EventBus;

import app.presentation.views.PreApprovedTripSelectorView;

import app.ui.bottomsheet.ReflectKt;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;

import java.util.List;

import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.global.presentation.BasePresenter;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

@InjectViewState
public final class PreApprovedTripSelectorPresenter extends BasePresenter<PreApprovedTripSelectorView> {
    /**
     * Kotlin property delegation passes a KProperty to the delegate, and this array holds it for
     * currencySymbol. The property name and the getter's JVM signature must match the accessor.
     */
    public static final KProperty[] delegatedProperties = { ReflectKt.property(PreApprovedTripSelectorPresenter.class, "currencySymbol", "getCurrencySymbol()Ljava/lang/String;") };
    public TripPreApproved selectedTrip;
    // Resolved from the presenter's own Koin scope if it has one, otherwise from the root scope.
    public final Lazy directionLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        KoinComponent it = this;
        return (it instanceof KoinScopeComponent ? ((KoinScopeComponent) it).getScope() : it.getKoin().getScopeRegistry().getRootScope())
            .get(
            Reflection.getOrCreateKotlinClass(EventBus.class),
            null,
            null);
        });
    public final CurrencySymbolDelegate currencySymbolDelegate = new CurrencySymbolDelegate();
    public List<TripPreApproved> data = EmptyList.INSTANCE;

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Reads data at attach time only; assigning data later does not refresh the view through
        // this method.
        getViewState().showTrips(PreApprovedTripSelectorPresenter.this.data);
    }
}
