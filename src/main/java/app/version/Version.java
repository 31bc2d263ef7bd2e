/*
 * Version numbers stored by BaseVersion, plus a reader that decodes a version from a stream.
 * Reader2.read expects a big-endian int count followed by that many big-endian ints; for example,
 * the ints 3, 1, 0, 7 yield a Version holding 1, 0, 7. defaultVersion is 1.0.7.
 */
package app.version;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

import versioning.BaseVersion;

public final class Version extends BaseVersion {
    public static final Reader2 reader;
    public static final Version defaultVersion;

    public Version(int... numbers) {
        // The varargs array is copied before the base class receives it, so later changes to the
        // caller's array do not reach this Version.
        super(Arrays.copyOf(numbers, numbers.length));
        Intrinsics.checkNotNullParameter(numbers, "numbers");
    }

    public static final class Reader2 {
        public final Version read(InputStream stream) {
            try {
                DataInputStream dataInputStream = new DataInputStream(stream);
                // A count of zero or below gives an empty range, so no values are read and an
                // empty Version is returned.
                IntRange valueRange = new IntRange(1, dataInputStream.readInt());

                ArrayList<Integer> values = new ArrayList<>(CollectionUtils.sizeOrDefault(valueRange));
                IntIterator iterator = valueRange.iterator();
                while(((IntProgressionIterator)iterator).hasNext()) {
                    ((IntProgressionIterator)iterator).nextInt();
                    values.add(Integer.valueOf(dataInputStream.readInt()));
                }

                return new Version(CollectionsKt.toIntArray(values));
            } catch (Throwable thrown) {
                // Any failure, such as an EOFException from a stream that ends early, is rethrown
                // unchanged even though read declares no checked exceptions.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked read errors without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        reader = new Reader2();
        defaultVersion = new Version(1, 0, 7);
        new Version();
    }
}
