package gb;

import android.app.Activity;
import android.view.Window;

/** Colours the system bars of a window from one shared configuration. */
public final class SystemBarsController {
    public static final SystemBarsController INSTANCE = new SystemBarsController();
    public static SystemBarsConfig config = new SystemBarsConfig();

    private SystemBarsController() {
    }

    public static final class SystemBarsConfig {
        public boolean enabled;
        public int color;
    }

    /** Paints the status and navigation bars in the configured colour while the config is enabled. */
    public void apply(Activity activity, Window window) {
        if (!config.enabled) return;
        window.setStatusBarColor(config.color);
        window.setNavigationBarColor(config.color);
    }
}
