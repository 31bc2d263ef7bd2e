package navigation

import app.ui.navigation.IntentFactory
import screens.FileViewScreen

/** Starts the activity that its factory's intent names (a link opened from a list row). */
class NavigationAction(key: String?, intentFactory: IntentFactory) : FileViewScreen(key, intentFactory)
