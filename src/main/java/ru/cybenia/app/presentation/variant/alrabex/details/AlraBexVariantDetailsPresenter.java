/*
 * Launches FetchVariantDetailsContinuation in the presenter's coroutine scope when the first view
 * attaches, and passes the presenter in so the coroutine can use its fields. Three services come
 * from Koin lazily through the Provide* lambdas, and each is looked up once, on first read. The
 * trip id is held in the not-null delegate pendingRequests, whose property descriptor in
 * delegatedProperties is named tripId.
 */
package ru.cybenia.app.presentation.variant.alrabex.details;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import kotlin.reflect.KProperty;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import app.presentation.alrabex.FetchVariantDetailsContinuation;
import app.presentation.alrabex.AlraBexView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class AlraBexVariantDetailsPresenter extends BasePresenter<AlraBexView> {
   // References to the presenter's delegated properties
   public static final KProperty<Object>[] delegatedProperties;
   /**
    * Resolved on the first getValue. SYNCHRONIZED mode makes concurrent first reads run the
    * provider only once.
    */
   public final Lazy alraBexService;
   public final Lazy messageSender;
   public final Lazy errorReporter;
   public final kotlin.properties.ReadWriteProperty pendingRequests;
   /**
    * Starts null, because the constructor leaves variant, serviceDetails and ticketFilter
    * unassigned.
    */
   public AlraBexVariant variant;
   public AlraBexServiceDetails serviceDetails;
   public AlraBexTicketFilter ticketFilter;

   public AlraBexVariantDetailsPresenter() {
      this.alraBexService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProvideAlraBexService(this));
      this.messageSender = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProvideMessageSender(this));
      this.errorReporter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProvideErrorReporter(this));
      // Reading this delegate before a value is stored throws IllegalStateException, so the trip
      // id must be set before anything reads it.
      this.pendingRequests = kotlin.properties.Delegates.INSTANCE.notNull();
   }

   @Override
   public final void onFirstViewAttach() {
      // super runs first so that BasePresenter's own setup is done before the fetch starts.
      super.onFirstViewAttach();
      // launch returns at once. EmptyCoroutineContext adds nothing, so the dispatcher and job come
      // from the presenter scope, and DEFAULT schedules the block immediately.
      BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchVariantDetailsContinuation(this, null));
   }

   static {
      // Entry 0 is the tripId descriptor that is passed to the delegate's getValue and setValue.
      delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(AlraBexVariantDetailsPresenter.class, "tripId", "getTripId()J", 0))};
   }
}
