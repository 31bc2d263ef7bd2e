/*
 * Implements the detailed filter contract as a Moxy view state that both forwards each call to
 * attached views and records it as a command for later replay. Every public method follows the
 * same order: build a command holding the arguments, hand it to the queue's beforeApply, call the
 * same method on every attached view, then call afterApply. The nested command classes carry those
 * arguments, and their apply method re-invokes the matching view method when the queue is replayed
 * to a newly attached view. The strategy named in each command's constructor decides which
 * commands survive between those steps.
 */
package avia.filter.view;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaVariant;
import ru.cybenia.app.domain.model.variant.avia.AviaVariantSegment;

/**
 * Argument lists are stored by reference in commands, so later changes to a list passed in also
 * show up when that command is replayed.
 */
public final class AviaDetailedFilterViewState extends MvpViewState<AviaDetailedFilterView> implements AviaDetailedFilterView {
   @Override
   public void populateSearchQuery(String query) {
      PopulateSearchQueryCommand populateSearchQueryCommand = new PopulateSearchQueryCommand(query);
      // Recording happens before the view check so the call is not lost while no view is attached;
      // under AddToEndSingle an earlier queued command of the same kind is removed first.
      this.viewCommands.beforeApply(populateSearchQueryCommand);

      // With no view attached, the loop and afterApply are skipped, and the command waits in the
      // queue until a view attaches and the queue is replayed.
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            AviaDetailedFilterView item = (AviaDetailedFilterView)iterator.next();
            item.populateSearchQuery(query);
         }

         // afterApply runs only after all attached views were updated; for AddToEndSingle it
         // leaves the command queued for future views.
         this.viewCommands.afterApply(populateSearchQueryCommand);
      }
   }

   @Override
   public void onFiltersUpdated() {
      OnFiltersUpdatedCommand onFiltersUpdatedCommand = new OnFiltersUpdatedCommand();
      // The one-execution strategy also queues this command, so a call made while no view is
      // attached is delivered once when a view attaches.
      this.viewCommands.beforeApply(onFiltersUpdatedCommand);

      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            AviaDetailedFilterView item = (AviaDetailedFilterView)iterator.next();
            item.onFiltersUpdated();
         }

         // Under the one-execution strategy afterApply removes the command from the queue, so
         // views attached after this point never receive it.
         this.viewCommands.afterApply(onFiltersUpdatedCommand);
      }
   }

   @Override
   public void populateTransfers(AviaDetailedFilter.Transfer transfer, List<AviaVariant> variants) {
      PopulateTransfersCommand populateTransfersCommand = new PopulateTransfersCommand(transfer, variants);
      // The transfer filter and the variant list travel in one command, so a replay restores them
      // together rather than one without the other.
      this.viewCommands.beforeApply(populateTransfersCommand);

      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            AviaDetailedFilterView item = (AviaDetailedFilterView)iterator.next();
            item.populateTransfers(transfer, variants);
         }

         this.viewCommands.afterApply(populateTransfersCommand);
      }
   }

   @Override
   public void updateButton(int size) {
      UpdateButtonCommand updateButtonCommand = new UpdateButtonCommand(size);
      // Example: updateButton(3) then updateButton(5) with no view attached leaves only the size-5
      // command queued, so an attaching view sees updateButton(5) alone.
      this.viewCommands.beforeApply(updateButtonCommand);

      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            AviaDetailedFilterView item = (AviaDetailedFilterView)iterator.next();
            item.updateButton(size);
         }

         this.viewCommands.afterApply(updateButtonCommand);
      }
   }

   @Override
   public void populateTravel(AviaDetailedFilter.Travel travel) {
      PopulateTravelCommand populateTravelCommand = new PopulateTravelCommand(travel);
      this.viewCommands.beforeApply(populateTravelCommand);

      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            AviaDetailedFilterView item = (AviaDetailedFilterView)iterator.next();
            item.populateTravel(travel);
         }

         this.viewCommands.afterApply(populateTravelCommand);
      }
   }

   @Override
   public void populateAdditionalFields(List<? extends AviaDetailedFilter.AviaAdditionalField> additionalFields, List<? extends AviaDetailedFilter.AviaAdditionalField> otherAdditionalFields) {
      PopulateAdditionalFieldsCommand populateAdditionalFieldsCommand = new PopulateAdditionalFieldsCommand(additionalFields, otherAdditionalFields);
      // Both field lists sit in one command and are replaced together when a newer call arrives.
      this.viewCommands.beforeApply(populateAdditionalFieldsCommand);

      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            AviaDetailedFilterView item = (AviaDetailedFilterView)iterator.next();
            item.populateAdditionalFields(additionalFields, otherAdditionalFields);
         }

         this.viewCommands.afterApply(populateAdditionalFieldsCommand);
      }
   }

   @Override
   public void populatePrice(AviaDetailedFilter.Prices prices) {
      PopulatePriceCommand populatePriceCommand = new PopulatePriceCommand(prices);
      this.viewCommands.beforeApply(populatePriceCommand);

      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            AviaDetailedFilterView item = (AviaDetailedFilterView)iterator.next();
            item.populatePrice(prices);
         }

         this.viewCommands.afterApply(populatePriceCommand);
      }
   }

   @Override
   public void populateAirlines(List<Airline> airlines, List<Long> selectedFilters) {
      PopulateAirlinesCommand populateAirlinesCommand = new PopulateAirlinesCommand(airlines, selectedFilters);
      this.viewCommands.beforeApply(populateAirlinesCommand);

      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            AviaDetailedFilterView item = (AviaDetailedFilterView)iterator.next();
            item.populateAirlines(airlines, selectedFilters);
         }

         this.viewCommands.afterApply(populateAirlinesCommand);
      }
   }

   @Override
   public void populateSortType(Long selectedSortType) {
      PopulateSortTypeCommand populateSortTypeCommand = new PopulateSortTypeCommand(selectedSortType);
      // A null sort type is stored and forwarded as is; nothing here checks it.
      this.viewCommands.beforeApply(populateSortTypeCommand);

      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            AviaDetailedFilterView item = (AviaDetailedFilterView)iterator.next();
            item.populateSortType(selectedSortType);
         }

         this.viewCommands.afterApply(populateSortTypeCommand);
      }
   }

   @Override
   public void populateAirportTransfer(List<AviaVariantSegment> data, List<Long> selectedAirportTransfer) {
      PopulateAirportTransferCommand populateAirportTransferCommand = new PopulateAirportTransferCommand(data, selectedAirportTransfer);
      // An exception thrown by a view stops the loop, so later views miss the call and afterApply
      // is not reached.
      this.viewCommands.beforeApply(populateAirportTransferCommand);

      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            AviaDetailedFilterView item = (AviaDetailedFilterView)iterator.next();
            item.populateAirportTransfer(data, selectedAirportTransfer);
         }

         this.viewCommands.afterApply(populateAirportTransferCommand);
      }
   }

   /**
    * Each command is an inner, non-static class, so it also holds a reference to the view state
    * that created it; this one replays populateSearchQuery with the stored query.
    */
   public final class PopulateSearchQueryCommand extends ViewCommand<AviaDetailedFilterView> {
      public final String query;

      public void apply(AviaDetailedFilterView viewState) {
         viewState.populateSearchQuery(this.query);
      }

      public PopulateSearchQueryCommand(String query) {
         super("populateSearchQuery", AddToEndSingleStrategy.class);
         this.query = query;
      }
   }

   /**
    * Replays populateAirlines with the two lists in declared order: the airline list first, then
    * the id list.
    */
   public final class PopulateAirlinesCommand extends ViewCommand<AviaDetailedFilterView> {
      public final List<Airline> airlines;
      public final List<Long> airlineIds;

      public void apply(AviaDetailedFilterView viewState) {
         viewState.populateAirlines(this.airlines, this.airlineIds);
      }

      public PopulateAirlinesCommand(List<Airline> airlines, List<Long> airlineIds) {
         super("populateAirlines", AddToEndSingleStrategy.class);
         this.airlines = airlines;
         this.airlineIds = airlineIds;
      }
   }

   /**
    * Replays populateTransfers, passing the stored transfer and variant list back exactly as first
    * given.
    */
   public final class PopulateTransfersCommand extends ViewCommand<AviaDetailedFilterView> {
      public final AviaDetailedFilter.Transfer transfer;
      public final List<AviaVariant> variants;

      public void apply(AviaDetailedFilterView viewState) {
         viewState.populateTransfers(this.transfer, this.variants);
      }

      public PopulateTransfersCommand(AviaDetailedFilter.Transfer transfer, List<AviaVariant> variants) {
         super("populateTransfers", AddToEndSingleStrategy.class);
         this.transfer = transfer;
         this.variants = variants;
      }
   }

   public final class PopulateTravelCommand extends ViewCommand<AviaDetailedFilterView> {
      public final AviaDetailedFilter.Travel travel;

      public void apply(AviaDetailedFilterView viewState) {
         viewState.populateTravel(this.travel);
      }

      public PopulateTravelCommand(AviaDetailedFilter.Travel travel) {
         super("populateTravel", AddToEndSingleStrategy.class);
         this.travel = travel;
      }
   }

   public final class PopulatePriceCommand extends ViewCommand<AviaDetailedFilterView> {
      public final AviaDetailedFilter.Prices prices;

      public void apply(AviaDetailedFilterView viewState) {
         viewState.populatePrice(this.prices);
      }

      public PopulatePriceCommand(AviaDetailedFilter.Prices prices) {
         super("populatePrice", AddToEndSingleStrategy.class);
         this.prices = prices;
      }
   }

   /**
    * sortTypeId is a boxed Long, so a null passed to populateSortType is kept and replayed as
    * null.
    */
   public final class PopulateSortTypeCommand extends ViewCommand<AviaDetailedFilterView> {
      public final Long sortTypeId;

      public void apply(AviaDetailedFilterView viewState) {
         viewState.populateSortType(this.sortTypeId);
      }

      public PopulateSortTypeCommand(Long sortTypeId) {
         super("populateSortType", AddToEndSingleStrategy.class);
         this.sortTypeId = sortTypeId;
      }
   }

   /**
    * Replays populateAirportTransfer; segments and airlineIds hold the method's first and second
    * list arguments in that order.
    */
   public final class PopulateAirportTransferCommand extends ViewCommand<AviaDetailedFilterView> {
      public final List<AviaVariantSegment> segments;
      public final List<Long> airlineIds;

      public void apply(AviaDetailedFilterView viewState) {
         viewState.populateAirportTransfer(this.segments, this.airlineIds);
      }

      public PopulateAirportTransferCommand(List<AviaVariantSegment> segments, List<Long> airlineIds) {
         super("populateAirportTransfer", AddToEndSingleStrategy.class);
         this.segments = segments;
         this.airlineIds = airlineIds;
      }
   }

   /**
    * Wildcard list types are kept as declared so replay can pass them straight back to
    * populateAdditionalFields without casts.
    */
   public final class PopulateAdditionalFieldsCommand extends ViewCommand<AviaDetailedFilterView> {
      public final List<? extends AviaDetailedFilter.AviaAdditionalField> additionalFields;
      public final List<? extends AviaDetailedFilter.AviaAdditionalField> otherAdditionalFields;

      public void apply(AviaDetailedFilterView viewState) {
         viewState.populateAdditionalFields(this.additionalFields, this.otherAdditionalFields);
      }

      public PopulateAdditionalFieldsCommand(List<? extends AviaDetailedFilter.AviaAdditionalField> additionalFields, List<? extends AviaDetailedFilter.AviaAdditionalField> otherAdditionalFields) {
         super("populateAdditionalFields", AddToEndSingleStrategy.class);
         this.additionalFields = additionalFields;
         this.otherAdditionalFields = otherAdditionalFields;
      }
   }

   /**
    * Carries no arguments; only its one-execution strategy sets it apart from the other commands.
    */
   public final class OnFiltersUpdatedCommand extends ViewCommand<AviaDetailedFilterView> {
      public void apply(AviaDetailedFilterView viewState) {
         viewState.onFiltersUpdated();
      }

      public OnFiltersUpdatedCommand() {
         super("onFiltersUpdated", OneExecutionStateStrategy.class);
      }
   }

   /**
    * size is a primitive captured at call time, so replay delivers the value from the last queued
    * call.
    */
   public final class UpdateButtonCommand extends ViewCommand<AviaDetailedFilterView> {
      public final int size;

      public void apply(AviaDetailedFilterView viewState) {
         viewState.updateButton(this.size);
      }

      public UpdateButtonCommand(int size) {
         super("updateButton", AddToEndSingleStrategy.class);
         this.size = size;
      }
   }
}
