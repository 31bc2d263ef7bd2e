/*
 * Keeps the current desktop filtering in an observable property and pushes each new value to the
 * view through populateCurrentFilter. The property's KProperty is stored in $$delegatedProperties
 * so the observer can read the value back. An EventBus sits behind a synchronized lazy.
 */
package ru.cybenia.app.presentation.desktop.filter;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import ixteto.IxteToFilteringView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import moxy.InjectViewState;

import ru.cybenia.app.domain.model.desktop.IxteToFiltering;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class DesktopFilterPresenter extends BasePresenter<IxteToFilteringView> {
    /**
     * Index 0 describes the filtering property. The observer's getValue and setValue take it as
     * their property argument.
     */
    public static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DesktopFilterPresenter.class, "filtering", "getFiltering()Lru/cybenia/app/domain/model/desktop/IxteToFiltering;", 0))};
    public final Lazy filterRepository$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DesktopFilterPresenterResolver(this));
    public boolean filterApplied;
    public boolean filterChanged;
    /**
     * Starts at null. filteringDelegate is the same object, so a write through either one triggers
     * the same afterChange.
     */
    public final FilteringObserver filtering = new FilteringObserver();
    /** The names the sheet and its apply button use for the filtering property and the bus. */
    public static final KProperty<?>[] delegatedProperties = $$delegatedProperties;
    public final FilteringObserver filteringDelegate = filtering;
    /**
     * Same Lazy as filterRepository$delegate, which resolves an EventBus on its first getValue().
     */
    public final Lazy filterRepository = filterRepository$delegate;

    // Pushes the current filtering to the view whenever a different instance is set.
    public final class FilteringObserver extends ObservableProperty<Object> {
        public FilteringObserver() {
            super(null);
        }

        @Override
        public final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
            // Reference comparison: setting the same instance again does nothing, while an equal
            // but distinct instance still refreshes the view.
            if (oldValue != newValue) {
                IxteToFilteringView viewState = DesktopFilterPresenter.this.getViewState();
                DesktopFilterPresenter presenter = DesktopFilterPresenter.this;
                // Reads back the stored value, which at this point is newValue.
                viewState.populateCurrentFilter((IxteToFiltering) presenter.filtering.getValue(presenter, DesktopFilterPresenter.$$delegatedProperties[0]));
            }
        }
    }
}
