/*
 * Runs on the IO dispatcher and turns a CyroNorFilter into the arguments of the repository's
 * requestDigest call. Each passenger's selected document is reduced to a pair of user id and
 * document id, with 0 standing in wherever the document or its user id is absent.
 */
package cyronor;

import pelnozo.CyroNorApi;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import java.time.LocalDate;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.params.CyroNorFilter;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorPassenger;

/**
 * Builds one CyroNorPassenger per passenger, in the filter's order, and asks the repository
 * for a digest of the trip, date and fare.
 */
public final class SearchCyroNorUseCase extends UseCaseWithParams {
    public final CyroNorApi repository;

    public SearchCyroNorUseCase(final CyroNorApi repository, final DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.repository = repository;
    }

    @Override
    public final Object execute(final Object filter, final Continuation continuation) {
        final CyroNorFilter pCyroNorFilter = (CyroNorFilter) filter;
        final CyroNorApi repository = this.repository;
        final long tripId = pCyroNorFilter.getTripId();
        final LocalDate date = pCyroNorFilter.getDate();
        final int fareId = pCyroNorFilter.getFareId();
        final Iterable<Passenger> passengers = pCyroNorFilter.getPassengers();
        // The list is presized to the passenger count when passengers is a Collection, and to 10
        // otherwise.
        final ArrayList<CyroNorPassenger> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(passengers, 10));
        for (final Passenger passenger : passengers) {
            final Document selectedDocument = passenger.getSelectedDocument();
            Long userId;
            // A passenger without a selected document, or whose document has no user id, is sent
            // with user id 0.
            final long id = ((selectedDocument != null && (userId = selectedDocument.getUserId()) != null) ? userId : 0L);
            final Document selectedDocument2 = passenger.getSelectedDocument();
            // The selected document is read a second time here, and without one the document id
            // falls back to 0. A document with id 7 and no user id therefore gives
            // CyroNorPassenger(0, 7).
            final long documentId = ((selectedDocument2 != null) ? selectedDocument2.getId() : 0);
            list.add(new CyroNorPassenger(id, documentId));
        }
        return repository.requestDigest(tripId, date, fareId, list, continuation);
    }
}
