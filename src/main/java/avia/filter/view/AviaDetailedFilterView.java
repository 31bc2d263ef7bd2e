/*
 * Declares the screen contract for the detailed flight filter; a presenter calls these methods
 * through the generated view state, which queues them for replay to views that attach later.
 * AddToEndSingle methods keep only their latest call in that queue, so a re-created screen gets
 * the newest data for each section.
 */
package avia.filter.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaVariant;
import ru.cybenia.app.domain.model.variant.avia.AviaVariantSegment;

public interface AviaDetailedFilterView extends MvpView {

   @AddToEndSingle
   void populateSearchQuery(String query);

   /**
    * Runs once and is then dropped from the queue, so a re-created screen does not receive this
    * notification again.
    */
   @OneExecution
   void onFiltersUpdated();

   @AddToEndSingle
   void populateTransfers(AviaDetailedFilter.Transfer transfer, List<AviaVariant> variantList);

   @AddToEndSingle
   void updateButton(int size);

   @AddToEndSingle
   void populateTravel(AviaDetailedFilter.Travel travel);

   @AddToEndSingle
   void populateAdditionalFields(List<? extends AviaDetailedFilter.AviaAdditionalField> additionalFields, List<? extends AviaDetailedFilter.AviaAdditionalField> otherAdditionalFields);

   @AddToEndSingle
   void populatePrice(AviaDetailedFilter.Prices price);

   @AddToEndSingle
   void populateAirlines(List<Airline> thisCountryAirlines, List<Long> airlinesNotOrigin);

   @AddToEndSingle
   void populateSortType(Long sortType);

   @AddToEndSingle
   void populateAirportTransfer(List<AviaVariantSegment> data, List<Long> airlines);
}
