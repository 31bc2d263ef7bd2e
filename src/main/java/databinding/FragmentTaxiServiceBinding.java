/*
 * Holds the views of a taxi service details screen: departure and arrival places, departure time,
 * car class, dates, reservation text, a status view, an employee list and a toolbar, all passed
 * into the constructor under a RelativeLayout root.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class FragmentTaxiServiceBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppCompatTextView arrivalPlace;
    public final CustomMaterialTextView carClass;
    public final AppCompatTextView departurePlace;
    public final RecyclerView employeesRecycler;
    public final CustomMaterialTextView serviceDatesView;
    public final CustomMaterialTextView serviceReservationView;
    /**
     * Typed as a plain View, so only View methods such as background or visibility apply without a
     * cast.
     */
    public final View serviceStatus;
    public final AppCompatTextView timeDeparture;
    public final Toolbar toolbar;
    /**
     * Several parameters share a type; arrivalPlace, departurePlace and timeDeparture are all
     * AppCompatTextView, so swapping two of them compiles but binds the wrong views.
     */
    public FragmentTaxiServiceBinding(RelativeLayout rootView, AppCompatTextView arrivalPlace, CustomMaterialTextView carClass, AppCompatTextView departurePlace, RecyclerView employeesRecycler, CustomMaterialTextView serviceDatesView, CustomMaterialTextView serviceReservationView, View serviceStatus, AppCompatTextView timeDeparture, Toolbar toolbar) {
        this.rootView = rootView;
        this.arrivalPlace = arrivalPlace;
        this.carClass = carClass;
        this.departurePlace = departurePlace;
        this.employeesRecycler = employeesRecycler;
        this.serviceDatesView = serviceDatesView;
        this.serviceReservationView = serviceReservationView;
        this.serviceStatus = serviceStatus;
        this.timeDeparture = timeDeparture;
        this.toolbar = toolbar;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
