/*
 * Moxy view contract for the login screen. Each command's strategy annotation decides how its call
 * is queued in the view state and replayed to a view that attaches later. DefaultImpls lets
 * callers omit setFlags arguments.
 */
package ru.cybenia.app.presentation.auth;

import kotlinx.coroutines.CoroutineScope;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface AuthView extends MvpView {
    /**
     * OneExecution: the call is delivered once, to the attached view or to the next one to attach,
     * and is not replayed after that.
     */
    @OneExecution
    void hideKeyboard();

    /**
     * AddToEndSingle: only the latest call of this command stays in the queue, and it is replayed
     * whenever a view attaches again.
     */
    @AddToEndSingle
    void showNotification(boolean visible, String message);

    @OneExecution
    void setLoading(boolean loading);

    @OneExecution
    void setFlags(boolean first, boolean second);

    @AddToEndSingle
    void setAccessAllowed(boolean allowed);

    @AddToEndSingle
    void setButtonEnabled(boolean enabled);

    @AddToEndSingle
    void close();

    @AddToEndSingle
    void showNextScreen();

    @AddToEndSingle
    void showProgress();

    @AddToEndSingle
    void showEmpty();

    @AddToEndSingle void authenticateByBiometric(CoroutineScope scope);

    @AddToEndSingle void showLoginState();

    @AddToEndSingle void showEmailSentState();

    @AddToEndSingle void enableButton(boolean enabled);

    @OneExecution void showLoginError(boolean isError, boolean resetFlag);

    @OneExecution void enableResetPasswordButton(boolean enabled);

    @AddToEndSingle void showForgotPasswordState();

    @AddToEndSingle void setupBiometricAuth(boolean enabled);

    @AddToEndSingle void loginNotFound();

    @AddToEndSingle void showPersonalizedSplash(boolean isNew, String name);

    @OneExecution void openMainScreen();

    final class DefaultImpls {
        // Each bit set in the mask replaces the matching argument with its default, false.
        public static void setFlags$default(AuthView view, boolean first, boolean second, int mask, Object marker) {
            // Example: mask 2 with first=true and second=true calls setFlags(true, false).
            view.setFlags((mask & 1) != 0 ? false : first, (mask & 2) != 0 ? false : second);
        }
    }
}
