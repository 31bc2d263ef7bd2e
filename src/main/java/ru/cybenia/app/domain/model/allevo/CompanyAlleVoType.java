/*
 * Enum of company types keyed by integer code, with a lookup that maps an unrecognised code to
 * NONE so callers always get a constant.
 */
package ru.cybenia.app.domain.model.allevo;

import kotlin.enums.EnumEntriesKt;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CompanyAlleVoType {
    NONE(0),
    SIMPLE(1),
    COMPLEX(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    /**
     * Static entry point that forwards to the companion lookup.
     */
    public static CompanyAlleVoType get(int code) { return Companion.get(code); }
    private final int code;

    CompanyAlleVoType(int code) {
        this.code = code;
    }

    public static EnumEntries<CompanyAlleVoType> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans entries in declaration order for an equal code; codes 0, 1 and 2 are distinct, so
         * at most one matches. get(2) gives COMPLEX, while get(5) or get(-1) gives NONE, the same
         * as get(0).
         */
        public final CompanyAlleVoType get(int code) {
            Object obj;
            Iterator<CompanyAlleVoType> it = CompanyAlleVoType.getEntries().iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    if (((CompanyAlleVoType) obj).getCode() == code) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            CompanyAlleVoType companyAlleVoType = (CompanyAlleVoType) obj;
            return companyAlleVoType == null ? CompanyAlleVoType.NONE : companyAlleVoType;
        }
    }
}
