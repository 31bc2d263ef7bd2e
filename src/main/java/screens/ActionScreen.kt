package screens

import android.content.Context
import android.content.Intent
import app.ui.navigation.IntentFactory
import com.github.terrakok.cicerone.androidx.ActivityScreen

/** A screen that starts the activity of the intent its factory builds (dial a number, write a mail). */
class ActionScreen(private val key: String, private val intentFactory: IntentFactory) : ActivityScreen {
    override val screenKey: String get() = key

    override fun createIntent(context: Context): Intent = intentFactory.create(context) as Intent
}
