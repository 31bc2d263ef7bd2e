package support.dialog;

import kotlin.LazyKt;
import lazy.LazyHolder;

public final class SupportDialogHolder {
    /**
     * Created once when the class initialises. Its provider only ever returns Unit.INSTANCE.
     */
    public static final LazyHolder dialogLazy = LazyKt.lazy(UnitProvider.INSTANCE);
}
