/*
 * When invoked, takes the fragment's current presenter and the held service's id. It notifies the
 * view state, then starts `AnnulCyroNorLambda` with that presenter and id in the presenter's
 * coroutine scope, so the job is bound to the presenter rather than to the fragment.
 */
package trips.actions;

import app.task.CoroutineLauncher;

import moxy.PresenterScopeKt;

import ru.cybenia.app.domain.model.service.cyronor.CyroNorService;
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

import app.trips2.AnnulCyroNorLambda;
import ru.cybenia.app.presentation.trips.details.TripDetailsView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Starts annulling an Cyronor service. The view is told first, then the annul job is launched.
 */
public final class CyroNorInitAction extends Lambda implements Function0 {
    public final TripDetailsFragment fragment;
    public final CyroNorService service;

    public CyroNorInitAction(TripDetailsFragment tripDetailsFragment, CyroNorService cyroNorService) {
        super(0);
        this.fragment = tripDetailsFragment;
        this.service = cyroNorService;
    }

    @Override
    public final Object invoke() {
        TripDetailsPresenter presenter = fragment.getPresenter();
        CyroNorService cyroNorService = service;
        // The id is read as a primitive before the job starts, so the job keeps this value
        // whatever later happens to the service object.
        long id = cyroNorService.getId();
        ((TripDetailsView) presenter.getViewState()).onCyroNorAnnulStarted();
        // The scope comes from the presenter itself, which ties the job to the presenter's
        // lifetime.
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(presenter), null, null, new AnnulCyroNorLambda(presenter, id, null), 3);
        return Unit.INSTANCE;
    }
}
