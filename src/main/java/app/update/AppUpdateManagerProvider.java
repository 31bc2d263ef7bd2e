/*
 * Provider whose providerId selects what get returns. Id 0 returns the AppUpdateManagerImpl from
 * the delegate after a null check. Any other id builds an AppUpdateServiceImpl from the delegate's
 * Context, so that delegate must be a ContextProvider.
 */
package app.update;

import android.content.Context;

import common.PassengerSelection;

import playcore.Provider;

public final class AppUpdateManagerProvider implements Provider {
    public final Provider delegate;
    public final int providerId;

    public AppUpdateManagerProvider(Provider provider, int providerId) {
        this.providerId = providerId;
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                {
                    AppUpdateManagerImpl manager = (AppUpdateManagerImpl) this.delegate.get();
                    PassengerSelection.checkNotNull(manager);
                    return manager;
                }
            default:
                {
                    Context context = ((ContextProvider) this.delegate).getContext();
                    // A new service instance is built on every call; nothing is cached.
                    return new AppUpdateServiceImpl(context);
                }
        }
    }
}
