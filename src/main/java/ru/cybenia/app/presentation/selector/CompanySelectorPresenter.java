/*
 * Presenter for picking a company. On first attach it launches CompanyDataFetcher and
 * CompanyObserver in the presenter scope. confirmSelection publishes the chosen company on the
 * event bus and closes the view. All collaborators are set up in the constructor as synchronized
 * Lazy values that query Koin the first time they are read, and the typed getters unwrap and cast
 * them.
 */
package ru.cybenia.app.presentation.selector;

import app.presentation.views.CompaniesView;
import app.presentation.views.CompanyDataFetcher;
import app.presentation.views.CompanyObserver;

import app.events.EventBus;
import app.error.ErrorReporter;
import app.core2.DispatcherProvider;
import app.company.CompanyRepository;
import app.module.SearchParam;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import java.util.List;

import message.SystemMessageSender;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;

import ru.cybenia.app.domain.model.Company;
import ru.cybenia.app.global.presentation.BasePresenter;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

@InjectViewState
public final class CompanySelectorPresenter extends BasePresenter<CompaniesView> {
   /**
    * Each delegate is assigned once, in the constructor; the Koin lookup itself is deferred until
    * the matching getter or getValue runs.
    */
   public final Lazy companyRepository$delegate;
   /**
    * Resolves DispatcherProvider, which getCompanySearchUseCase returns under that name.
    */
   public final Lazy companySearchUseCase$delegate;
   public final Lazy errorHandler$delegate;
   public final Lazy notifier$delegate;
   public final Lazy eventBus$delegate;
   public List<Company> companies;
   public MutableStateFlow<String> queryFlow;
   public Company selectedCompany;

   public CompanySelectorPresenter() {
      // One mode shared by all five delegates: each lookup runs at most once, under a lock, even
      // if getters are called from several threads.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
      // Dependencies come from the presenter's own scope if it has one, otherwise from the root scope.
      this.companyRepository$delegate = LazyKt.lazy(mode, () -> {
         // Koin's get with a null qualifier and null parameters returns the default definition
         // registered for the type.
         KoinComponent component = this;
         return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
               : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(CompanyRepository.class), null, null);
      });
      this.companySearchUseCase$delegate = LazyKt.lazy(mode, () -> {
         KoinComponent component = this;
         return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
               : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null);
      });
      this.errorHandler$delegate = LazyKt.lazy(mode, () -> {
         KoinComponent component = this;
         return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
               : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
      });
      this.notifier$delegate = LazyKt.lazy(mode, () -> {
         KoinComponent component = this;
         return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
               : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SystemMessageSender.class), null, null);
      });
      this.eventBus$delegate = LazyKt.lazy(mode, () -> {
         KoinComponent component = this;
         return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
               : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
      });
      // Starting empty means readers never see null before the company list has loaded.
      this.companies = EmptyList.INSTANCE;
      // The query flow begins with an empty string, which any collector receives as its first
      // value.
      this.queryFlow = StateFlowKt.MutableStateFlow("");
   }

   /**
    * Each getter reads its Lazy, triggering the one-time Koin lookup on first use, and casts the
    * result to the expected type.
    */
   public final CompanyRepository getCompanyRepository() { return (CompanyRepository) companyRepository$delegate.getValue(); }

   public final DispatcherProvider getCompanySearchUseCase() { return (DispatcherProvider) companySearchUseCase$delegate.getValue(); }

   public final ErrorReporter getErrorHandler() { return (ErrorReporter) errorHandler$delegate.getValue(); }

   public final SystemMessageSender getNotifier() { return (SystemMessageSender) notifier$delegate.getValue(); }

   /**
    * Does nothing while no company is selected: no event is published and the view stays open.
    */
   public final void confirmSelection() {
      Company company = this.selectedCompany;
      if (company != null) {
         // The event wraps the selected company, so listeners subscribed to CompanyParam receive
         // that object.
         SearchParam.CompanyParam event = new SearchParam.CompanyParam(company);
         ((EventBus)this.eventBus$delegate.getValue()).publish(event);
         // The view closes only after the event is published, so the choice goes out before the
         // view is told to close.
         this.getViewState().close();
      }
   }

   @Override
   public final void onFirstViewAttach() {
      super.onFirstViewAttach();
      // Two independent coroutines in the presenter scope; they run concurrently and are cancelled
      // with that scope when the presenter is destroyed.
      BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CompanyDataFetcher(this, null));
      BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CompanyObserver(this, null));
   }
}
