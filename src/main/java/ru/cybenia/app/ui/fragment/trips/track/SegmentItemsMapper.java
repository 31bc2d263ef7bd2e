/*
 * Turns a track's check segments into adapter items, walking them in order next to the service
 * segment at the same index. An entry with no previous segment id first gets a title item with its
 * formatted expected departure date. Every entry gets a track item that pairs the check segment
 * with its service segment and carries a CheckSegmentUriHandler. An entry with a next segment id
 * may then get a TransferItem holding the layover at the next entry's departure terminal. The
 * result is the built, read-only list.
 */
package ru.cybenia.app.ui.fragment.trips.track;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.update.CommonUtilsKt;

import app.avia.adapter.AviaSegmentTitleItem;
import app.avia.adapter.AviaSegmentTrackItem;

import java.time.Duration;
import java.time.LocalDateTime;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;


import kotlin.collections.builders.ListBuilder;

import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack;

import garvalin.TransferItem;

public final class SegmentItemsMapper extends Lambda implements Function1 {

    public final GarvaLinTrackFragment fragment;

    public final List<GarvaLin.Segment> serviceSegments;

    public SegmentItemsMapper(List<GarvaLin.Segment> list, GarvaLinTrackFragment fragment) {
        super(1);
        serviceSegments = list;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List segments = (List)obj;
        Intrinsics.checkNotNullParameter(segments, "segments");
        List<GarvaLin.Segment> serviceSegmentList = serviceSegments;
        GarvaLinTrackFragment fragment=this.fragment;
        ListBuilder itemList = new ListBuilder();
        Iterator itr = segments.iterator();
        for(int i = 0; itr.hasNext(); i++) {
            String expectedDepartureDateTime;
            Object next = itr.next();
            int i2 = i + 1;
            if(i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            GarvaLinTrack.CheckSegment checkSegment = (GarvaLinTrack.CheckSegment)next;
            // Throws IndexOutOfBoundsException when the service list is shorter than the check
            // segment list.
            GarvaLin.Segment segment = serviceSegmentList.get(i);
            LocalDateTime expectedDepartureDateTime2 = checkSegment.getExpectedDepartureDateTime();
            if(expectedDepartureDateTime2 != null) {
                // The pattern gives day, month and four-digit year, then the full weekday name.
                expectedDepartureDateTime = CommonUtilsKt.formatDateTime(expectedDepartureDateTime2, "dd.MM.yyyy, EEEE");
                if(expectedDepartureDateTime != null) {
                }
                else {
                    expectedDepartureDateTime = "";
                }
            }
            else {
                // With no expected departure time the title still appears, with an empty date
                // text.
                expectedDepartureDateTime = "";
            }

            // Only the first leg of a chain gets a header, so connected legs appear under one
            // title.
            if(checkSegment.getPrevSegmentId() == null) {
                itemList.add(new AviaSegmentTitleItem(expectedDepartureDateTime, ""));
            }

            itemList.add(new AviaSegmentTrackItem(new Pair(checkSegment, segment), new CheckSegmentUriHandler(checkSegment, fragment)));
            if(checkSegment.getNextSegmentId() != null) {
                // A transfer row is added only when a next id is set, a following entry exists and
                // both times are known.
                GarvaLinTrack.CheckSegment nextSegment = (GarvaLinTrack.CheckSegment)CollectionsKt.getOrNull(segments, i2);
                if(nextSegment != null && checkSegment.getExpectedArrivalDateTime() != null && nextSegment.getExpectedDepartureDateTime() != null) {
                    // The terminal comes from the next leg, since that is where the transfer
                    // departs.
                    String departureTerminal = nextSegment.getDepartureTerminal();
                    // For example, an arrival at 10:30 and a next departure at 13:15 give PT2H45M.
                    // The duration is negative if the next departure is earlier than the arrival.
                    Duration d = Duration.between(checkSegment.getExpectedArrivalDateTime(), nextSegment.getExpectedDepartureDateTime());
                    Intrinsics.checkNotNullExpressionValue(d, "between(...)");
                    itemList.add(new TransferItem(departureTerminal, d));
                }
            }
        }

        // Seals the ListBuilder into a read-only list. The builder must not be changed afterwards.
        return CollectionsKt.build(itemList);
    }

}
