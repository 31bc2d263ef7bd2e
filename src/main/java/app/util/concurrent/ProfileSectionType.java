/*
 * Maps numeric codes 0 to 4 to section kinds. fromValue scans all constants and returns the one
 * whose code matches, otherwise throwing IllegalArgumentException with the code in the message,
 * for example 5 gives "Unsupported FileSection Type 5".
 */
package app.util.concurrent;

public enum ProfileSectionType {
    DEX_FILES(0),
    EXTRA_DESCRIPTORS(1),
    CLASSES(2),
    METHODS(3),
    AGGREGATION_COUNT(4);
    
    private final long mValue;

    ProfileSectionType(long j) {
        this.mValue = j;
    }

    public long getValue() {
        return this.mValue;
    }

    public static ProfileSectionType fromValue(long j) {
        for (ProfileSectionType profileSectionType : values()) {
            if (profileSectionType.getValue() == j) {
                return profileSectionType;
            }
        }
        throw new IllegalArgumentException(MessageUtils.concatWithLong("Unsupported FileSection Type ", j));
    }
}
