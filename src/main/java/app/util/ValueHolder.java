package app.util;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

/** One Cicerone's router and the navigator holder that receives the router's commands. */
public final class ValueHolder<T extends Router> {
    public final T value;
    public final NavigatorHolder navigator;

    public ValueHolder(Cicerone<T> cicerone) {
        this.value = cicerone.getRouter();
        this.navigator = cicerone.getNavigatorHolder();
    }
}
