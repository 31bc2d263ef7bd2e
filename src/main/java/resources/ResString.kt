package resources

import android.content.Context
import org.koin.core.context.GlobalContext

/** The text of a string resource, from the application context that Koin holds. */
fun Int.toResString(): String = GlobalContext.get().get<Context>().getString(this)
