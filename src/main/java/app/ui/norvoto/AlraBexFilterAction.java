/*
 * No-argument Kotlin function that asks the wrapped AlraBexDetailedFilterFragment to refresh and
 * returns Unit, so the fragment can be passed wherever a Function0 callback is expected.
 */
package app.ui.norvoto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ru.cybenia.app.ui.fragment.variant.alrabex.filter.AlraBexDetailedFilterFragment;

public final class AlraBexFilterAction extends Lambda implements Function0 {
    public final AlraBexDetailedFilterFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }

    public AlraBexFilterAction(AlraBexDetailedFilterFragment alraBexDetailedFilterFragment) {
        super(0);
        this.fragment = alraBexDetailedFilterFragment;
    }
}
