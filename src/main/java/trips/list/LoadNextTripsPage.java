package trips.list;

import ru.cybenia.app.presentation.trips.TripsPagePresenter;
import ru.cybenia.app.ui.fragment.trips.list.TripsPageFragment;

/** Posted when the list nears its end: asks for the next page of 16 trips while the last page was not empty. */
public final class LoadNextTripsPage implements Runnable {
    private final TripsPageFragment fragment;

    public LoadNextTripsPage(TripsPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TripsPagePresenter presenter = fragment.getPresenter();
        if (presenter.hasMore && presenter.tripsLoaded) {
            presenter.page++;
            presenter.loadTrips();
        }
    }
}
