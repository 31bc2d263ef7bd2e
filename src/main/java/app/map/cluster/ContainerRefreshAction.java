/*
 * Lets one object serve both as a Kotlin no-argument callback and as a view click listener, so
 * both paths end in the same refresh of the container fragment.
 */
package app.map.cluster;

import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantContainerFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Callback that calls refresh on the given container fragment each time it is invoked, returning
 * Unit.INSTANCE.
 */
public final class ContainerRefreshAction extends Lambda implements Function0, android.view.View.OnClickListener {
    public final HotelVariantContainerFragment fragment;

    public ContainerRefreshAction(HotelVariantContainerFragment hotelVariantContainerFragment) {
        super(0);
        this.fragment = hotelVariantContainerFragment;
    }

    @Override
    public final Object invoke() {

        this.fragment.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The clicked view is ignored. A click runs exactly what invoke runs, so the two entry
        // points stay identical.
        invoke();
    }
}
