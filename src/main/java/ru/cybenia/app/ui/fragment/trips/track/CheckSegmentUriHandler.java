/*
 * Handles a URI opened from one tracked flight segment row. When the check segment's status is
 * STATUS_DEPARTED, it asks the fragment's view model to navigate with a ViewUriIntentFactory built
 * from that URI. For any other status, it passes the "available after departure" string resource
 * to the presenter's searchTrack. SegmentItemsMapper creates one handler per track item and binds
 * it to that item's segment.
 */
package ru.cybenia.app.ui.fragment.trips.track;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationAction;

import kotlin.Unit;

import app.task.ViewUtils;

import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack;

import app.module.ViewUriIntentFactory;

public final class CheckSegmentUriHandler extends Lambda implements Function1 {

    public final GarvaLinTrack.CheckSegment segment;

    public final GarvaLinTrackFragment fragment;

    public CheckSegmentUriHandler(GarvaLinTrack.CheckSegment checkSegment, GarvaLinTrackFragment fragment) {
        // Arity 1 matches the single Uri argument that invoke casts.
        super(1);
        this.segment = checkSegment;
        this.fragment = fragment;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        Uri uri = (Uri)obj;

        Intrinsics.checkNotNullParameter(uri, "it");
        // Any other status, including null, takes the else branch.
        if(this.segment.getStatus() == GarvaLinTrack.FlightStatus.STATUS_DEPARTED) {
            this.fragment.getViewModel().navigate(new NavigationAction(null, new ViewUriIntentFactory(uri)));
        }
        else {
            this.fragment.getPresenter().searchTrack(ViewUtils.fromStringRes(ru.cybenia.app.R.string.avia_tracking_available_after_departure));
        }

        // Unit is returned because a Function1 has to produce a value.
        return Unit.INSTANCE;
    }

}
