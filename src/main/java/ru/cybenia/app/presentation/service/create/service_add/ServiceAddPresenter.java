/*
 * Presenter for adding a service. The trip id, passenger list, comment and ServiceTypeBundle are
 * filled in from outside, and on first view attach the bundle's service list goes to the view.
 * PrefsWrapper and EventBus are resolved lazily through the providers in this package.
 */
package ru.cybenia.app.presentation.service.create.service_add;

import java.math.BigDecimal;
import java.util.List;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;

import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.service.ServiceTypeBundle;
import ru.cybenia.app.global.presentation.BasePresenter;

import services.ServiceListView;

@InjectViewState
public final class ServiceAddPresenter extends BasePresenter<ServiceListView>
{
    public final Lazy firstDependency$delegate;
    public final Lazy secondDependency$delegate;
    public long itemCount;
    public ServiceTypeBundle serviceTypeBundle;

    public Long tripId;
    /**
     * The passenger list starts as the Kotlin empty list and the comment as an empty string, so
     * both are non-null until something assigns them.
     */
    public List<Passenger> passengers = EmptyList.INSTANCE;
    public String comment = "";

    public ServiceAddPresenter()
    {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.firstDependency$delegate = LazyKt.lazy(mode, new PrefsWrapperProvider(this));
        this.secondDependency$delegate = LazyKt.lazy(mode, new EventBusProvider(this));
        new BigDecimal(0.0);
    }

    @Override
    public final void onFirstViewAttach()
    {
        super.onFirstViewAttach();
        ServiceTypeBundle serviceTypeBundle = this.serviceTypeBundle;
        // A missing bundle or a null service list skips populateServices and leaves the view
        // empty.
        if (serviceTypeBundle != null)
        {
            List<ServiceType> serviceList = serviceTypeBundle.getServiceList();
            if (serviceList != null)
            {
                getViewState().populateServices(serviceList);
            }
        }
    }

    /**
     * True only while itemCount is exactly zero: 0 gives true, while 1 or any other count gives
     * false.
     */
    public final boolean hasNoItems() {
        return this.itemCount == 0;
    }

}
