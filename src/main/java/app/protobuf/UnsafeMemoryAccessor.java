/*
 * Extends y8_2 with boolean, byte, float and double access at raw offsets. Boolean and byte access
 * picks one of two z8_2 helpers according to z8_2.g, and a boolean is stored as the byte 1 or 0.
 * Floats and doubles travel as their int or long bit patterns through k and l, or m and n, so 1.0f
 * is stored as 0x3F800000 and 1.0 as 0x3FF0000000000000.
 */
package app.protobuf;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends y8_2
{
    public UnsafeMemoryAccessor(final Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final boolean b(final Object o, final long offset) {
        boolean b;
        if (z8_2.g) {
            b = z8_2.u(o, offset);
        }
        else {
            b = z8_2.v(o, offset);
        }
        return b;
    }

    @Override
    public final void c(final Object o, final long offset, final boolean b) {
        if (z8_2.g) {
            z8_2.c(o, offset, (byte)(b ? 1 : 0));
        }
        else {
            z8_2.d(o, offset, (byte)(b ? 1 : 0));
        }
    }

    @Override
    public final float d(final Object o, final long offset) {
        return Float.intBitsToFloat(this.k(o, offset));
    }

    @Override
    public final void e(final Object o, final long offset, final float value) {
        this.l(o, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double f(final Object o, final long offset) {
        return Double.longBitsToDouble(this.m(o, offset));
    }

    @Override
    public final void g(final Object o, final long offset, final double value) {
        this.n(o, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void a(final Object o, final long offset, final byte b) {
        if (z8_2.g) {
            z8_2.c(o, offset, b);
        }
        else {
            z8_2.d(o, offset, b);
        }
    }
}
