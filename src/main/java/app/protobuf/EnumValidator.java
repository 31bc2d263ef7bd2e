/*
 * Accepts a number only when EnumLookup.findByNumber returns a non-null entry for it; INSTANCE is
 * a shared instance.
 */
package app.protobuf;

public final class EnumValidator implements NumberCheck {

    public static final EnumValidator INSTANCE = new EnumValidator();

    @Override // app.protobuf.NumberCheck
    public final boolean isValid(int number) {
        return EnumLookup.findByNumber(number) != null;
    }
}
