package ru.cybenia.app.ui.fragment.trips.track;

import android.net.Uri;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import navigation.NavigationAction;

import oc.o_2;

import app.task.ViewUtils;

import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack;

import app.module.ViewUriIntentFactory;

/**
 * Click handler for a track row's link. It opens the link only for departed flights.
 */
public final class CheckSegmentUriHandler extends m_2 implements l_2 {

    public final GarvaLinTrack.CheckSegment segment;

    public final GarvaLinTrackFragment fragment;

    public CheckSegmentUriHandler(GarvaLinTrack.CheckSegment checkSegment, GarvaLinTrackFragment fragment) {
        super(1);
        this.segment = checkSegment;
        this.fragment = fragment;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        Uri uri = (Uri)obj;

        k_2.g(uri, "it");
        // For any status other than STATUS_DEPARTED, the link is not opened. The presenter gets
        // the "available after departure" message instead.
        if(this.segment.getStatus() == GarvaLinTrack.FlightStatus.STATUS_DEPARTED) {
            this.fragment.getViewModel().navigate(new NavigationAction(null, new ViewUriIntentFactory(uri)));
        }
        else {
            this.fragment.getPresenter().searchTrack(ViewUtils.fromStringRes(ru.cybenia.app.R.string.avia_tracking_available_after_departure));
        }

        return o_2.a;
    }

}
