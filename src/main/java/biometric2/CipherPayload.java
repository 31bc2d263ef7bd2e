/*
 * Immutable result that carries a string and a success flag, which every constructed instance sets
 * to true, with equality, hashing and text based on both values.
 */
package biometric2;

import kotlin.jvm.internal.Intrinsics;

public final class CipherPayload {
    public final String data;
    public final boolean success;

    public CipherPayload(String str) {
        this.success = true;
        this.data = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CipherPayload)) {
            return false;
        }
        CipherPayload cipherPayload = (CipherPayload) obj;
        return this.success == cipherPayload.success && Intrinsics.areEqual(this.data, cipherPayload.data);
    }

    public final int hashCode() {
        // 1231 and 1237 match Boolean.hashCode; with success true and data null, the result is
        // 1231 * 31 = 38161.
        int i = (this.success ? 1231 : 1237) * 31;
        String str = this.data;
        return i + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "CipherPayload(success=" + this.success + ", data=" + this.data + ")";
    }
}
