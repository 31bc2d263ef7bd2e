/*
 * Read-only view of a ticket search's passengers and the company they travel under.
 */
package ru.cybenia.app.domain.model.variant;

import java.util.List;

import ru.cybenia.app.domain.model.service.Passenger;

public interface TicketFilter {

    List<Passenger> getPassengers();

    Long getCompanyId();

    String getCompanyName();

    Boolean getCompanyHasAlleVo();
}
