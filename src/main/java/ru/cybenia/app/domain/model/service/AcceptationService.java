/*
 * Defines a service that carries acceptation data, and through DefaultImpls supplies a default
 * rule for whether acceptation applies. The stored acceptation state is reported only when the
 * service is not annulled and has a strict restriction; in every other case the result is
 * NOT_REQUIRED.
 */
package ru.cybenia.app.domain.model.service;

import java.util.List;

import ru.cybenia.app.domain.model.allevo.Acceptation;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

public interface AcceptationService {

    AcceptationState getAcceptationState();

    List<AlleVoRestriction> getAlleVoRestrictions();

    Acceptation getAcceptationInfo();

    ServiceStatus getStatus();

    final class DefaultImpls {
        // Acceptation is only required for non-annulled services with at least one strict restriction.
        public static AcceptationState getAcceptationState(final AcceptationService service) {
            boolean hasStrictRestriction = false;
            if (service.getStatus() != ServiceStatus.ANNULLED) {
                for (AlleVoRestriction restriction : service.getAlleVoRestrictions()) {
                    if (restriction.getType() == AlleVoRestriction.Type.STRICT) {
                        hasStrictRestriction = true;
                        break;
                    }
                }
            }

            // getAcceptationInfo is read only on the strict-restriction path, so for annulled
            // services, or ones without strict restrictions, its value is never consulted.
            return hasStrictRestriction ? service.getAcceptationInfo().getState() : AcceptationState.NOT_REQUIRED;
        }
    }
}
