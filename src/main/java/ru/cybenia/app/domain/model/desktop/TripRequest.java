/*
 * Read-only view of a trip request: trip id, service type, service id and company name.
 */
package ru.cybenia.app.domain.model.desktop;

import ru.cybenia.app.domain.model.service.ServiceType;

public interface TripRequest {

    long getTripId();

    ServiceType getServiceType();

    long getServiceId();

    String getCompanyName();

}
