/*
 * Immutable value object holding the criteria for a paged search, with equals, hashCode and
 * toString covering all five fields.
 */
package app.trip;

import hashing.HashCombiner;

import ru.cybenia.app.domain.model.SearchType;

import kotlin.jvm.internal.Intrinsics;

public final class SearchOrderParams {
    public final long fromId;
    public final String query;
    public final SearchType searchType;
    public final boolean onlyMy;
    public final int pageSize;

    /**
     * searchType must not be null, while query may be null; equals compares query with null-aware
     * equality.
     */
    public SearchOrderParams(SearchType searchType, String query, int pageSize, long fromId, boolean onlyMy) {
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        this.searchType = searchType;
        this.query = query;
        this.pageSize = pageSize;
        this.fromId = fromId;
        this.onlyMy = onlyMy;
    }

    @Override
    public int hashCode() {
        int searchTypeHash = this.searchType.hashCode();
        int withQuery = HashCombiner.combine(this.query, searchTypeHash * 0x1F, 0x1F);
        long fromIdValue = this.fromId;
        // fromId is folded to an int by xoring its high and low 32-bit halves. onlyMy adds 1231
        // for true and 1237 for false, the constants Boolean.hashCode uses.
        return ((withQuery + this.pageSize) * 0x1F + ((int)(fromIdValue ^ fromIdValue >>> 0x20))) * 0x1F + (this.onlyMy ? 0x4CF : 0x4D5);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SearchOrderParams)) {
            return false;
        }
        // searchType is compared by reference rather than through equals.
        if(this.searchType != ((SearchOrderParams)other).searchType) {
            return false;
        }
        if(!Intrinsics.areEqual(this.query, ((SearchOrderParams)other).query)) {
            return false;
        }
        if(this.pageSize != ((SearchOrderParams)other).pageSize) {
            return false;
        }
        // Equal only when fromId and onlyMy also match, after the earlier checks have passed.
        return this.fromId == ((SearchOrderParams)other).fromId ? this.onlyMy == ((SearchOrderParams)other).onlyMy : false;
    }

    @Override
    public String toString() {
        return "SearchOrderParams(searchType=" + this.searchType + ", query=" + this.query + ", pageSize=" + this.pageSize + ", fromId=" + this.fromId + ", onlyMy=" + this.onlyMy + ")";
    }
}
