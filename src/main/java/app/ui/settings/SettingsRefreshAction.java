/*
 * Refreshes the held settings fragment either when called as a Kotlin Function0 or when attached
 * as a click listener. onClick simply delegates to invoke, so both entry points do the same
 * refresh.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.settings.SettingsFragment;

public final class SettingsRefreshAction extends Lambda implements Function0, android.view.View.OnClickListener {
    public final SettingsFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }

    /** The toolbar's back button runs the same action. */
    @Override
    public final void onClick(android.view.View view) {
        invoke();
    }

    public SettingsRefreshAction(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
