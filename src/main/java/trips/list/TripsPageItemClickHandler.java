/*
 * Click callback for the trip list pages, invoked with the view, the adapter, the item and the
 * position. For a trip item it publishes the trip's id and then an argument-free parameter on the
 * presenter's event bus. Every click, trip or not, returns true.
 */
package trips.list;

import com.mikepenz.fastadapter.IAdapter;
import android.view.View;

import app.module.SearchParam;
import app.trip.items.TripItem;
import desktop.delegate.ArgumentValidator;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.Trip;
import ru.cybenia.app.presentation.trips.TripsPagePresenter;
import ru.cybenia.app.ui.fragment.trips.list.TripsPageFragment;

import com.mikepenz.fastadapter.IItem;

public final class TripsPageItemClickHandler extends Lambda implements Function4 {
    public final TripsPageFragment pageFragment;

    public TripsPageItemClickHandler(TripsPageFragment fragment) {
        super(4);
        this.pageFragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        View view = (View) p1;
        IAdapter itemCallback = (IAdapter) p2;
        IItem item = (IItem) p3;
        // The position argument is only passed to this check and is used nowhere else.
        ArgumentValidator.validateArguments((Number) p4, itemCallback, "<anonymous parameter 1>", item, "item");
        if (item instanceof TripItem) {
            TripsPagePresenter presenter = this.pageFragment.getPresenter();
            // The id is read from the Trip model that the TripItem holds.
            long id = ((Trip) ((TripItem) item).model).getId();
            presenter.getEventBus().publish(new SearchParam.LongIdParam(id));
            presenter.getEventBus().publish(new SearchParam.NoArgsParam());
        }
        return Boolean.TRUE;
    }
}
