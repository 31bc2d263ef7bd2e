/*
 * Binder interface offering a version query and an event callback.
 */
package app.protobuf;

import android.os.Bundle;
import android.os.IInterface;

public interface EventHandlerProxy extends IInterface
{
    int getVersion();

    void onEvent(final String firstString, final String secondString, final Bundle bundle, final long number);
}
