/*
 * Orders findings by the ordinal of their severity. When two severities tie, both findings are
 * validated before zero is returned.
 */
package diagnostics;

import kotlin.jvm.internal.Intrinsics;

public abstract class Finding implements Comparable<Finding> {
    public abstract Severity getSeverity();

    public abstract void validate();

    @Override
    public int compareTo(final Finding other) {
        Intrinsics.checkNotNullParameter((Object)other, "other");
        final int compareTo = this.getSeverity().compareTo(other.getSeverity());
        if (compareTo == 0) {
            this.validate();
            other.validate();
        }
        return compareTo;
    }
}
