package app.navigation4

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/** Commands that carry a screen and that AppFragmentNavigator accepts without a transaction. */
class AppScreenCommand(val screen: Screen) : Command

class FragmentScreenCommand(val screen: Screen) : Command
