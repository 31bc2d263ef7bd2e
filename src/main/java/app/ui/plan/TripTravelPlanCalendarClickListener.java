package app.ui.plan;

import android.view.View;

import app.ui.util.UiExtensionsKt;
import ru.cybenia.app.R;
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment;

/**
 * The calendar button: with storage access the trip's calendar file is fetched at once; without it
 * an explanation is shown whose action asks for access, and the fetch runs once it is granted.
 */
public final class TripTravelPlanCalendarClickListener implements View.OnClickListener {
    public final TripTravelPlanFragment fragment;

    public TripTravelPlanCalendarClickListener(TripTravelPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TripTravelPlanCollectAction action = new TripTravelPlanCollectAction(fragment);
        fragment.callback = action;
        if (fragment.hasStoragePermission()) {
            action.invoke();
        } else {
            UiExtensionsKt.showAlertDialog(fragment, R.string.request_permission_read_external_storage_trip_file, new TripTravelPlanRefreshAction(fragment));
        }
    }
}
