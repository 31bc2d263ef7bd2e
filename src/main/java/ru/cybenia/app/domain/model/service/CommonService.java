/*
 * Describes a priced service with passengers and actions. DefaultImpls supplies defaults in which
 * the final cost builds on the total cost, and the total cost sums cost and fee.
 */
package ru.cybenia.app.domain.model.service;

import java.time.LocalDateTime;

import java.math.BigDecimal;
import java.util.List;

public interface CommonService {

    long getId();

    long getCommonServiceId();

    String getDescription();

    LocalDateTime getDate();

    ServiceType getType();

    ServiceStatus getStatus();

    BigDecimal getCost();

    BigDecimal getFee();

    BigDecimal getReturnCost();

    List<CommonPassenger> getCommonPassengers();

    List<ServiceAction> getActions();

    BigDecimal getTotalCost();

    BigDecimal getFinalCost();

    final class DefaultImpls {
        /**
         * The default description is null, so callers must handle a missing description unless an
         * implementation overrides this.
         */
        public static String getDescription(final CommonService service) {
            return null;
        }

        public static BigDecimal getTotalCost(final CommonService service) {
            // Both getCost and getFee must be non-null, because BigDecimal.add throws
            // NullPointerException otherwise. A cost of 100.00 plus a fee of 5.50 gives 105.50.
            final BigDecimal totalCost = service.getCost().add(service.getFee());

            return totalCost;
        }

        // Cancelled services are charged by their return cost.
        public static BigDecimal getFinalCost(final CommonService service) {
            BigDecimal finalCost;
            switch (service.getStatus()) {
                case CANCELLED:
                    finalCost = service.getReturnCost();
                    break;

                default:
                    finalCost = service.getTotalCost();
            }

            return finalCost;
        }
    }
}
