/*
 * Presenter for a date picker that publishes the picked date on the event bus and then notifies
 * the view. The index sent with each date is held in a Kotlin notNull delegate. setMultiPointIndex
 * must therefore be called before selectDate, or reading the index throws.
 */
package ru.cybenia.app.presentation.selector;

import app.presentation.views.DateSelectionView;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.jvm.internal.Reflection;

import java.time.LocalDate;

import kotlin.reflect.KProperty;

import app.events.EventBus;
import app.module.SearchParam;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.global.presentation.BasePresenter;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

@InjectViewState
public final class CalendarSelectorPresenter extends BasePresenter<DateSelectionView> {
   /**
    * Property metadata passed to the notNull delegate, which uses it to name multiPointIndex in
    * the error thrown when it is read before being set.
    */
   public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(CalendarSelectorPresenter.class, "multiPointIndex", "getMultiPointIndex()I", 0))};
   public LocalDate selectedDate;
   // The event bus comes from the presenter's own scope if it has one, otherwise from the root scope.
   public final Lazy eventBus$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
      KoinComponent component = this;
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
   });
   /**
    * Throws IllegalStateException on get until setMultiPointIndex has stored a value.
    */
   public final kotlin.properties.ReadWriteProperty multiPointIndexProperty = kotlin.properties.Delegates.INSTANCE.notNull();

   public final int getMultiPointIndex() {
      return ((Number) multiPointIndexProperty.getValue(this, $$delegatedProperties[0])).intValue();
   }

   public final void setMultiPointIndex(int index) {
      multiPointIndexProperty.setValue(this, $$delegatedProperties[0], index);
   }

   /** The chosen day goes out with the route point it is for; the sheet then closes. */
   public final void selectDate(LocalDate date) {
      // Stored before publishing, so the field already holds the date when bus listeners react.
      selectedDate = date;
      ((EventBus) eventBus$delegate.getValue()).publish(new SearchParam.DateParam(date, getMultiPointIndex()));
      getViewState().onDateSelected();
   }
}
