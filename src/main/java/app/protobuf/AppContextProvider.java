/*
 * Abstract provider of an Android Context and a supplier of optional TaskBody configuration.
 */
package app.protobuf;

import android.content.Context;

public abstract class AppContextProvider
{
    public abstract Context getContext();

    public abstract Supplier<OptionalValue<TaskBody>> getConfigSource();
}
