/*
 * Reads the variant list from the AlraBexFilterRepository while the presenter is built, then
 * passes that same list to four populate calls on the view state when the first view attaches. The
 * repository and the event bus come from Koin through lazy Provide* lambdas. The filter is set
 * late: setFilter must run before getFilter, because getFilter throws while the filter is unset.
 */
package ru.cybenia.app.presentation.variant.alrabex.filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.ui.alrabex.AlraBexView;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexDetailedFilter;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexFilterRepository;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class AlraBexDetailedFilterPresenter extends BasePresenter<AlraBexView> {
   public final Lazy filterRepositoryService;
   public final Lazy eventBus;
   public List<AlraBexVariant> variants;
   public AlraBexDetailedFilter filter;

   public AlraBexDetailedFilterPresenter() {
      this.filterRepositoryService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProvideFilterRepository(this));
      this.eventBus = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProvideEventBus(this));
      // Reading the Lazy here forces the repository lookup during construction, so Koin must
      // already hold an AlraBexFilterRepository, and filterRepositoryService must be assigned
      // before this line.
      this.variants = ((AlraBexFilterRepository)this.filterRepositoryService.getValue()).getVariants();
   }

   @Override
   public final void onFirstViewAttach() {
      super.onFirstViewAttach();
      // All four calls receive the same list reference, in this order.
      getViewState().populateCategory(this.variants);
      getViewState().populateTerminal(this.variants);
      getViewState().populateDirections(this.variants);
      getViewState().populateFlightType(this.variants);
   }

   // Fails if the filter has not been set yet
   public final AlraBexDetailedFilter getFilter() {
      AlraBexDetailedFilter filter = this.filter;
      if(filter == null) {
         // Throws Kotlin's UninitializedPropertyAccessException, naming the property filter.
         Intrinsics.throwUninitializedPropertyAccessException("filter");
         // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException, so this getter never
         // returns null.
         throw null;
      }

      return filter;
   }

   public final void setFilter(AlraBexDetailedFilter filter) {
      // Null is rejected here with an exception, so once set, filter can only be replaced by
      // another non-null value.
      Intrinsics.checkNotNullParameter(filter, "<set-?>");
      this.filter = filter;
   }
}
