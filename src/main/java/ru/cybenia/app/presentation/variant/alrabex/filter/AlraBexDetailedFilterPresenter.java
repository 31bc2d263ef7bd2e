package ru.cybenia.app.presentation.variant.alrabex.filter;

import cd.k_2;

import java.util.List;

import moxy.InjectViewState;

import oc.d_2;
import oc.e_2;
import oc.f_2;

import viphallfilter.AlraBexView;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexDetailedFilter;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexFilterRepository;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class AlraBexDetailedFilterPresenter extends BasePresenter<AlraBexView> {
   public final d_2 filterRepositoryService;
   public final d_2 eventBus;
   public List<AlraBexVariant> variants;
   public AlraBexDetailedFilter filter;

   public AlraBexDetailedFilterPresenter() {
      this.filterRepositoryService = e_2.b(f_2.SYNCHRONIZED, new ProvideFilterRepository(this));
      this.eventBus = e_2.b(f_2.SYNCHRONIZED, new ProvideEventBus(this));
      // The repository is resolved during construction, and variants is read once. Every later
      // attach reuses this stored list.
      this.variants = ((AlraBexFilterRepository)this.filterRepositoryService.getValue()).getVariants();
   }

   @Override
   public final void onFirstViewAttach() {
      super.onFirstViewAttach();
      // All four sections are filled from the same variants list.
      getViewState().populateCategory(this.variants);
      getViewState().populateTerminal(this.variants);
      getViewState().populateDirections(this.variants);
      getViewState().populateFlightType(this.variants);
   }

   // Fails if the filter has not been set yet
   public final AlraBexDetailedFilter getFilter() {
      AlraBexDetailedFilter filter = this.filter;
      if(filter == null) {
         k_2.o("filter");
         // If k_2.o returns, throw null raises a NullPointerException, so this getter never
         // returns null.
         throw null;
      }

      return filter;
   }

   /**
    * Must be called before getFilter, which fails while filter is unset.
    */
   public final void setFilter(AlraBexDetailedFilter filter) {
      k_2.g(filter, "<set-?>");
      this.filter = filter;
   }
}
