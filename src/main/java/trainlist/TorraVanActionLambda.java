/*
 * Click callback that ignores its three arguments and asks the fragment's view model to refresh.
 */
package trainlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.train.list.TorraVanListFragment;

public final class TorraVanActionLambda extends Lambda implements Function3 {

    public final TorraVanListFragment fragment;

    public TorraVanActionLambda(TorraVanListFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ((Number) p3).intValue();
        // The first two arguments must still be non-null; a null in either throws before the
        // refresh runs.
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");

        fragment.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
