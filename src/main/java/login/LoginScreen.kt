package login

import ru.cybenia.app.ui.fragment.auth.AuthFragment

/** The log in screen under the name its callers use. */
class LoginScreen : AuthFragment()
