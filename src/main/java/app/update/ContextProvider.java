/*
 * Supplies the Context held in a ContextHolder, through getContext for typed callers and through
 * get for the Provider interface. Both read the holder on every call, so a later change to its
 * context is seen, and both pass the value through PassengerSelection.checkNotNull.
 */
package app.update;

import android.content.Context;

import common.PassengerSelection;

import holder.ContextHolder;

import playcore.Provider;

public final class ContextProvider implements Provider {
    public final ContextHolder contextHolder;

    public ContextProvider(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    public final Context getContext() {
        Context context = (Context) this.contextHolder.context;
        PassengerSelection.checkNotNull(context);
        return context;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextHolder.context;
        PassengerSelection.checkNotNull(context);
        return context;
    }
}
