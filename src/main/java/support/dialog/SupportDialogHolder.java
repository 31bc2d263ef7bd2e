/*
 * Holds one shared Lazy whose initializer, UnitProvider, yields Unit on first access.
 */
package support.dialog;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class SupportDialogHolder {
    public static final Lazy dialogLazy = LazyKt.lazy(UnitProvider.INSTANCE);
}
