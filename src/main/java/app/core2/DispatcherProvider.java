package app.core2;

import uf.w_2;

public interface DispatcherProvider {
    /**
     * The use cases here pass ioDispatcher to their superclass, never this one.
     */
    w_2 defaultDispatcher();
    w_2 ioDispatcher();
}
