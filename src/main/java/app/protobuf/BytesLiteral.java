/*
 * Wraps a byte array as an x5_2 value and answers size, byte reads, string decoding and equality
 * straight from that array. The constructor stores the caller's array itself, not a copy, so later
 * writes to that array show through every method. equals checks identity, then type, then size
 * from e(); for another BytesLiteral it then checks the q fields and each byte.
 */
package app.protobuf;

import java.nio.charset.Charset;
import java.util.Objects;

public class BytesLiteral extends x5_2
{
    public final byte[] bytes;

    public BytesLiteral(final byte[] array) {
        Objects.requireNonNull(array);
        this.bytes = array;
    }

    @Override
    public final int s(final int hash, final int length) {
        final byte[] bytes = this.bytes;
        final Charset charset = a7_2.a;
        int result = hash;
        for (int i = 0; i < length; i++) {
            result = result * 31 + bytes[i];
        }
        return result;
    }

    @Override
    public final x5_2 l() {
        // A zero result yields the shared x5_2.r; any other result makes a v5_2 over this same
        // array.
        final int length = x5_2.v(0, 47, this.e());
        x5_2 result;
        if (length == 0) {
            result = x5_2.r;
        }
        else {
            result = new v5_2(this.bytes, length);
        }
        return result;
    }

    @Override
    public byte b(final int index) {
        return this.bytes[index];
    }

    @Override
    public byte c(final int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof x5_2)) {
            return false;
        }
        if (this.e() != ((x5_2)o).e()) {
            return false;
        }
        if (this.e() == 0) {
            return true;
        }
        if (o instanceof BytesLiteral) {
            final BytesLiteral other = (BytesLiteral)o;
            final int hash = this.q;
            final int otherHash = other.q;
            // This shortcut rejects only when both q values are nonzero and differ; otherwise the
            // byte loop decides.
            if (hash != 0 && otherHash != 0 && hash != otherHash) {
                return false;
            }
            final int size = this.e();
            if (size > other.e()) {
                throw new IllegalArgumentException("Length too large: " + size + this.e());
            }
            if (size > other.e()) {
                throw new IllegalArgumentException("Ran off end of other: 0, " + size + ", " + other.e());
            }
            final byte[] bytes = this.bytes;
            final byte[] otherBytes = other.bytes;
            // Runs the other operand's onCompare hook, which is empty here, before the loop
            // starts.
            other.onCompare();
            int i = 0;
            int j = 0;
            while (i < size) {
                if (bytes[i] != otherBytes[j]) {
                    return false;
                }
                ++j;
                ++i;
            }
            return true;
        }
        else {
            // Other x5_2 subtypes of equal nonzero size decide through their own equals, with this
            // object as the argument.
            return o.equals(this);
        }
    }

    public void onCompare() {
    }

    @Override
    public int e() {
        return this.bytes.length;
    }

    @Override
    public final void m(final x.c_2 output) {
        ((z5_2)output).C(this.bytes, this.e());
    }

    @Override
    public final String o(final Charset charset) {
        return new String(this.bytes, 0, this.e(), charset);
    }

    @Override
    public final boolean q() {
        return c9_2.a(this.bytes, 0, this.e());
    }
}
