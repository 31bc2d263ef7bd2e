package trips.list;

import android.view.View;

import app.module.SearchParam;
import app.trip.items.TripItem;
import desktop.delegate.ArgumentValidator;

import bd.r_2;

import cd.m_2;

import ru.cybenia.app.domain.model.Trip;
import ru.cybenia.app.presentation.trips.TripsPagePresenter;
import ru.cybenia.app.ui.fragment.trips.list.TripsPageFragment;

import ua.j_2;

public final class TripsPageItemClickHandler extends m_2 implements r_2 {
    public final TripsPageFragment pageFragment;

    public TripsPageItemClickHandler(TripsPageFragment fragment) {
        // The 4 matches the four parameters taken by H.
        super(4);
        this.pageFragment = fragment;
    }

    @Override
    public final Object H(Object p1, Object p2, Object p3, Object p4) {
        View view = (View) p1;
        ua.c_2 itemCallback = (ua.c_2) p2;
        j_2 item = (j_2) p3;
        // Validation comes before any use of the arguments. The view is never examined.
        ArgumentValidator.checkArguments((Number) p4, itemCallback, "<anonymous parameter 1>", item, "item");
        // Items other than TripItem are ignored, yet the click is still reported as handled.
        if (item instanceof TripItem) {
            TripsPagePresenter presenter = this.pageFragment.getPresenter();
            long id = ((Trip) ((TripItem) item).trip).getId();
            // The id event is posted before the no-argument event. Receivers see them in that
            // order.
            presenter.getBus().post(new SearchParam.LongIdParam(id));
            presenter.getBus().post(new SearchParam.NoArgsParam());
        }
        return Boolean.TRUE;
    }
}
