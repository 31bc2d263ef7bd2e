/*
 * System bar update run by BaseFragment.updateSystemBars: enables the config and sets its color
 * from the transparent color resource, read through the fragment's resources.
 */
package app.ui.bottomsheet;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import gb.SystemBarsController;

import kotlin.Unit;

import ru.cybenia.app.R;

public final class WindowConfigurator extends Lambda implements Function1 {
    public final int colorRes = R.color.transparent;
    public final BaseFragment this$0;

    public WindowConfigurator(BaseFragment baseFragment) {
        super(1);
        this.this$0 = baseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SystemBarsController.SystemBarsConfig systemBarsConfig = (SystemBarsController.SystemBarsConfig) obj;
        Intrinsics.checkNotNullParameter(systemBarsConfig, "$this$updateConfig");
        systemBarsConfig.enabled = true;
        // getResources requires the fragment to be attached. The null theme reads the color
        // without resolving theme attributes.
        systemBarsConfig.color = this.this$0.getResources().getColor(this.colorRes, null);
        return Unit.INSTANCE;
    }
}
