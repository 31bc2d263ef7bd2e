/*
 * Zero-argument Kotlin callback that opens the logout dialog on the held misc fragment's parent
 * fragment manager and returns Unit.
 */
package logout;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import java.util.Objects;

import ru.cybenia.app.ui.dialog.logout.LogoutDialogFragment;
import ru.cybenia.app.ui.fragment.misc.MiscFragment;

public final class LogoutDialogAction
        extends Lambda implements Function0
{
    public final MiscFragment fragment;

    @Override
    public final Object invoke()
    {
        Fragment fragment = this.fragment;
        KProperty<Object>[] properties = MiscFragment.PROPERTIES;
        // Throws a NullPointerException if the fragment is null, before the dialog is created.
        Objects.requireNonNull(fragment);
        // The dialog is shown under the tag "LogoutDialogFragment", which lets the fragment
        // manager find it later.
        new LogoutDialogFragment().show(
                fragment.getParentFragmentManager(), "LogoutDialogFragment");
        return Unit.INSTANCE;
    }

    public LogoutDialogAction(
            MiscFragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }
}
