/*
 * Value object holding the request id and two id lists for a hotel search page. equals and
 * hashCode depend on all three fields.
 */
package app.domain.hotel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class HotelPaginationParams {
    public final long requestId;
    public final List<Long> alleVoIds;
    public final List<Long> userIds;

    public HotelPaginationParams(long requestId, List<Long> alleVoIds, List<Long> userIds) {
        this.requestId = requestId;
        this.alleVoIds = alleVoIds;
        // The lists are kept by reference, so later changes to them by the caller also change
        // equals and hashCode.
        this.userIds = userIds;
    }

    @Override
    public final int hashCode() {
        long j = this.requestId;
        // The 64-bit id is folded into an int by XOR of its halves, e.g. requestId 1 gives 1 ^ 0 =
        // 1, times 31 gives 31; HashCombiner then mixes in alleVoIds, and the userIds hash is
        // added.
        return this.userIds.hashCode() + HashCombiner.combine(this.alleVoIds, (((int) (j ^ (j >>> 32))) * 31), 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HotelPaginationParams)) {
            return false;
        }
        HotelPaginationParams params = (HotelPaginationParams) other;
        // The id is compared first as the cheapest test; the lists are checked with
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.requestId != params.requestId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alleVoIds, params.alleVoIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userIds, params.userIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        long j = this.requestId;
        List<Long> list = this.alleVoIds;
        List<Long> list2 = this.userIds;
        return "HotelPaginationParams(requestId=" + j + ", alleVoIds=" + list + ", userIds=" + list2 + ")";
    }
}
