/*
 * Builds a one-line route label from a trip's directions, choosing the city pair and the arrow by
 * trip kind. Missing cities are dropped before joining, so the label may hold one city or be
 * empty.
 */
package ru.cybenia.app.domain.model.variant.avia;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

public final class AviaVariantDirectionKt {

    public static final String formatRouteName(List<AviaVariantDirection> list, AviaWayType wayType) {
        String joinToString$default;
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(wayType, "wayType");
        // Branches on ordinal: 0 is ONE_WAY, 1 is TWO_WAY and 2 is MULTI, in AviaWayType's
        // declaration order.
        int ordinal = wayType.ordinal();
        if (ordinal == 0) {
            String[] strArr = new String[2];
            AviaVariantDirection aviaVariantDirection = CollectionsKt.firstOrNull(list);
            strArr[0] = aviaVariantDirection != null ? aviaVariantDirection.getDepartureCity() : null;
            AviaVariantDirection aviaVariantDirection2 = CollectionsKt.lastOrNull(list);
            strArr[1] = aviaVariantDirection2 != null ? aviaVariantDirection2.getArrivalCity() : null;
            // filterNotNull drops a null city, and the join has no limit, prefix or suffix.
            // Example: directions A to B and B to C give "A ➝ C"; an empty list gives an empty
            // label.
            return CollectionsKt.joinToString(ArraysKt.filterNotNull(strArr), " ➝ ", "", "", -1, "...", null);
        }
        if (ordinal == 1) {
            // Round trip: both cities come from the outbound direction
            String[] strArr2 = new String[2];
            AviaVariantDirection aviaVariantDirection3 = CollectionsKt.firstOrNull(list);
            strArr2[0] = aviaVariantDirection3 != null ? aviaVariantDirection3.getDepartureCity() : null;
            AviaVariantDirection aviaVariantDirection4 = CollectionsKt.firstOrNull(list);
            // Example: an outbound direction A to B gives "A ⇄ B", whatever later directions hold.
            strArr2[1] = aviaVariantDirection4 != null ? aviaVariantDirection4.getArrivalCity() : null;
            joinToString$default = CollectionsKt.joinToString(ArraysKt.filterNotNull(strArr2), " ⇄ ", "", "", -1, "...", null);
        } else {
            // Any ordinal past 2 throws, so a new AviaWayType constant needs its own branch here.
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            String[] strArr3 = new String[2];
            AviaVariantDirection aviaVariantDirection5 = CollectionsKt.firstOrNull(list);
            strArr3[0] = aviaVariantDirection5 != null ? aviaVariantDirection5.getDepartureCity() : null;
            AviaVariantDirection aviaVariantDirection6 = CollectionsKt.lastOrNull(list);
            strArr3[1] = aviaVariantDirection6 != null ? aviaVariantDirection6.getArrivalCity() : null;
            // Same first-departure to last-arrival label as ONE_WAY; intermediate cities of a
            // multi-leg trip do not appear.
            joinToString$default = CollectionsKt.joinToString(ArraysKt.filterNotNull(strArr3), " ➝ ", "", "", -1, "...", null);
        }
        return joinToString$default;
    }
}
