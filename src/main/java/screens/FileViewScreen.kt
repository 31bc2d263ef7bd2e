package screens

import android.content.Context
import android.content.Intent
import app.ui.navigation.IntentFactory
import com.github.terrakok.cicerone.androidx.ActivityScreen

/** Opens a file in the app the system picks for its type (the intent its factory builds). */
open class FileViewScreen(private val key: String?, private val intentFactory: IntentFactory) : ActivityScreen {
    override val screenKey: String get() = key ?: javaClass.name

    override fun createIntent(context: Context): Intent = intentFactory.create(context) as Intent
}
