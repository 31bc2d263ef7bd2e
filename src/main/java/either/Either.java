/*
 * Holds a result as exactly one of two final subclasses: Right for a value and Left for an error,
 * a split the sealed permits list enforces. Readers take the value out with getRightOrNull or
 * getRightOrThrow. Each subclass defines equality and hashing on its single field alone.
 */
package either;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Can be either one value or another.
 */
@SuppressWarnings("unused")
public abstract sealed class Either<L, R> permits Either.Right, Either.Left {
    public Either() {
    }

    /**
     * Returns null both for a Left and for a Right holding null, so the two cases cannot be told
     * apart here.
     */
    public final R getRightOrNull() {
        final Right<L, R> right = this instanceof Right ? (Right<L, R>) this : null;
        return right != null ? right.value : null;
    }

    /**
     * A Left whose error is a Throwable rethrows that same object, checked exceptions included.
     * Any other error is wrapped in a NoSuchElementException whose message carries the error's
     * text.
     */
    public final R getRightOrThrow() {
        if (this instanceof Right) {
            return ((Right<L, R>) this).value;
        } else if (this instanceof Left) {
            final Left<L, R> left = (Left<L, R>) this;

            throw sneakyThrow(left.error instanceof Throwable ? (Throwable) left.error :
                    new NoSuchElementException("Expected Right, got Left, error=" + left.error));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public String toString() {
        if (this instanceof Left) {
            return "Either.Left[error=" + ((Left<L, R>) this).error + ']';
        } else if (this instanceof Right) {
            return "Either.Right[value=" + ((Right<L, R>) this).value + ']';
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    @SuppressWarnings("ClassCanBeRecord")
    public static final class Right<L, T> extends Either<L, T> {
        public final T value;

        public Right(final T pValue) {
            super();
            value = pValue;
        }

        public T getRight() {
            return value;
        }

        @Override
        public String toString() {
            return "Right(value=" + value + ')';
        }

        @Override
        public int hashCode() {
            // A null value hashes to 0, which matches equals: it compares values null-safely and
            // ignores the Left type parameter.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public boolean equals(final Object pOther) {
            if (this != pOther) {
                if (!(pOther instanceof Either.Right)) {
                    return false;
                }

                final Right<?, T> right = (Right<?, T>) pOther;
                return Intrinsics.areEqual(value, right.value);
            }

            return true;
        }
    }

    @SuppressWarnings("ClassCanBeRecord")
    public static final class Left<L, R> extends Either<L, R> {
        public final L error;

        public Left(final L pError) {
            super();
            error = pError;
        }

        public L getLeft() {
            return error;
        }

        public L getValue() {
            return error;
        }

        @Override
        public String toString() {
            return "Left(error=" + error + ')';
        }

        @Override
        public int hashCode() {
            // Left mirrors Right: a null error hashes to 0, and a Left never equals a Right even
            // when their fields are equal.
            return error == null ? 0 : error.hashCode();
        }

        @Override
        public boolean equals(final Object pOther) {
            if (this != pOther) {
                if (!(pOther instanceof Either.Left)) {
                    return false;
                }

                final Left<L, ?> left = (Left<L, ?>) pOther;
                return Intrinsics.areEqual(error, left.error);
            }

            return true;
        }
    }
}
