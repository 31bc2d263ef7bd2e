package bundles;

import android.os.Bundle;
import kotlin.Pair;

/** Java entry to androidx bundleOf. */
public final class BundleBuilder {
    private BundleBuilder() {
    }

    public static Bundle bundleOf(Pair... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }
}
