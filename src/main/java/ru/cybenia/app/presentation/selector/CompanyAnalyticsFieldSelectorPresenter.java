/*
 * Presenter for choosing a field of a company analytic; on first attach it pushes the fields list
 * to the view. The list must be assigned before the view first attaches, or Kotlin's
 * uninitialized-property exception is thrown, naming it. The analytic id and selected field id sit
 * in notNull delegates, and the event bus is resolved lazily from Koin.
 */
package ru.cybenia.app.presentation.selector;

import app.presentation.views.AnalyticFieldsView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.reflect.KProperty;

import app.events.EventBus;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.global.presentation.BasePresenter;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

@InjectViewState
public final class CompanyAnalyticsFieldSelectorPresenter extends BasePresenter<AnalyticFieldsView> {
   /**
    * Metadata for the two notNull delegates, analyticId first and selectedFieldId second; each
    * delegate uses its entry to name the property in the error thrown when it is read before being
    * set.
    */
   public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(CompanyAnalyticsFieldSelectorPresenter.class, "analyticId", "getAnalyticId()J", 0)),
         Reflection.property1(new PropertyReference1Impl(CompanyAnalyticsFieldSelectorPresenter.class, "selectedFieldId", "getSelectedFieldId()J", 0))};
   public List<CompanyAnalytic.Field> fields;
   public String query;
   public CompanyAnalyticSelection selection;
   // The event bus comes from the presenter's own scope if it has one, otherwise from the root scope.
   public final Lazy eventBus$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
      KoinComponent component = this;
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
   });
   /**
    * Both delegates throw IllegalStateException when read before a value is set; this class
    * defines no getters or setters for them.
    */
   public final kotlin.properties.ReadWriteProperty analyticIdProperty = kotlin.properties.Delegates.INSTANCE.notNull();
   public final kotlin.properties.ReadWriteProperty selectedFieldIdProperty = kotlin.properties.Delegates.INSTANCE.notNull();

   @Override
   public final void onFirstViewAttach() {
      super.onFirstViewAttach();
      AnalyticFieldsView viewState = this.getViewState();
      List<CompanyAnalytic.Field> fields = this.fields;
      // A null here means fields was never assigned; the throw reports that with a message naming
      // the property instead of failing later inside the view.
      if (fields == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fields");
      }
      viewState.populateFields(fields);
   }
}
