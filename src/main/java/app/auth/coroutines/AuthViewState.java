/*
 * Records each call made on the auth view as a Moxy ViewCommand, forwards it to the attached views
 * and keeps it in the command queue, so a view that attaches later can be brought to the same
 * state. Every AuthView method builds a command, passes it to viewCommands.beforeApply so its
 * strategy can queue it, and returns early when no view is attached. Otherwise it calls the
 * matching method on each view in views, then calls afterApply. The earlier methods use the named
 * nested command classes and call the views directly; the later ones build anonymous commands and
 * go through run, which applies the command itself. The strategy given to each command decides
 * replay: AddToEndSingleStrategy keeps the latest command of its kind queued, while
 * OneExecutionStateStrategy drops a command once a view has received it.
 */
package app.auth.coroutines;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.cybenia.app.presentation.auth.AuthView;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands in for AuthView, so each AuthView method here both notifies the attached views and
 * records a command, using the views set and viewCommands queue inherited from MvpViewState.
 */
public final class AuthViewState extends MvpViewState<AuthView> implements AuthView {
    /**
     * Holds the enabled flag for enableButton. Under AddToEndSingleStrategy a newer command of
     * this kind replaces the queued one, so after enableButton(true) then enableButton(false),
     * only false is replayed to a view that attaches later.
     */
    public final class EnableButtonCommand extends ViewCommand<AuthView> {
        public final boolean enabled;
        public EnableButtonCommand(boolean enabled) {
            super("enableButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AuthView authView) {
            authView.enableButton(this.enabled);
        }
    }
    /**
     * Uses OneExecutionStateStrategy, unlike EnableButtonCommand. Once delivered to a view it
     * leaves the queue; if no view was attached, it waits there until the next attach.
     */
    public final class EnableResetPasswordButtonCommand extends ViewCommand<AuthView> {
        public final boolean enabled;
        public EnableResetPasswordButtonCommand(boolean enabled) {
            super("enableResetPasswordButton", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AuthView authView) {
            authView.enableResetPasswordButton(this.enabled);
        }
    }
    /**
     * Hands the same CoroutineScope object to the view. While the command is queued under
     * AddToEndSingleStrategy it keeps that scope referenced, and it passes the scope again to each
     * newly attached view.
     */
    public final class AuthenticateByBiometricCommand extends ViewCommand<AuthView> {
        public final CoroutineScope biometricResult;
        public AuthenticateByBiometricCommand(CoroutineScope biometricResult) {
            super("authenticateByBiometric", AddToEndSingleStrategy.class);
            this.biometricResult = biometricResult;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AuthView authView) {
            authView.authenticateByBiometric(this.biometricResult);
        }
    }
    /**
     * Carries no data. It stays queued under AddToEndSingleStrategy, so each view attached
     * afterwards is told again that the login was not found.
     */
    public final class LoginNotFoundCommand extends ViewCommand<AuthView> {
        public LoginNotFoundCommand() {
            super("loginNotFound", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AuthView authView) {
            authView.loginNotFound();
        }
    }
    /**
     * OneExecutionStateStrategy keeps this navigation step from being repeated when a view
     * re-attaches after the step has already been delivered.
     */
    public final class OpenMainScreenCommand extends ViewCommand<AuthView> {
        public OpenMainScreenCommand() {
            super("openMainScreen", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AuthView authView) {
            authView.openMainScreen();
        }
    }
    public final class SetupBiometricAuthCommand extends ViewCommand<AuthView> {
        public final boolean enabled;
        public SetupBiometricAuthCommand(boolean enabled) {
            super("setupBiometricAuth", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AuthView authView) {
            authView.setupBiometricAuth(this.enabled);
        }
    }
    /**
     * The email-sent, forgot-password and login state commands each use AddToEndSingleStrategy
     * with their own class, so all three can sit in the queue at once. For example, calling
     * showLoginState, then showForgotPasswordState, then showLoginState again leaves
     * forgot-password followed by login, and replay ends on the login state.
     */
    public final class ShowEmailSentStateCommand extends ViewCommand<AuthView> {
        public ShowEmailSentStateCommand() {
            super("showEmailSentState", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AuthView authView) {
            authView.showEmailSentState();
        }
    }
    public final class ShowForgotPasswordStateCommand extends ViewCommand<AuthView> {
        public ShowForgotPasswordStateCommand() {
            super("showForgotPasswordState", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AuthView authView) {
            authView.showForgotPasswordState();
        }
    }
    /**
     * Both flags go to the view in the order isError, resetFlag. OneExecutionStateStrategy
     * delivers the error once rather than on every re-attach.
     */
    public final class ShowLoginErrorCommand extends ViewCommand<AuthView> {
        public final boolean isError;
        public final boolean resetFlag;
        public ShowLoginErrorCommand(boolean isError, boolean resetFlag) {
            super("showLoginError", OneExecutionStateStrategy.class);
            this.isError = isError;
            this.resetFlag = resetFlag;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AuthView authView) {
            authView.showLoginError(this.isError, this.resetFlag);
        }
    }
    public final class ShowLoginStateCommand extends ViewCommand<AuthView> {
        public ShowLoginStateCommand() {
            super("showLoginState", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AuthView authView) {
            authView.showLoginState();
        }
    }
    /**
     * The constructor takes isNew before name, matching the view method, while the fields are
     * declared the other way round. The name reference is passed on exactly as given.
     */
    public final class ShowPersonalizedSplashCommand extends ViewCommand<AuthView> {
        public final String name;
        public final boolean isNew;
        public ShowPersonalizedSplashCommand(boolean isNew, String name) {
            super("showPersonalizedSplash", AddToEndSingleStrategy.class);
            this.isNew = isNew;
            this.name = name;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(AuthView authView) {
            authView.showPersonalizedSplash(this.isNew, this.name);
        }
    }

    @Override // ru.cybenia.app.presentation.auth.AuthView
    public void showLoginState() {
        ShowLoginStateCommand showLoginStateCommand = new ShowLoginStateCommand();
        // beforeApply must come before the view check so the command is queued even when no view
        // is attached; otherwise a view attaching later would never see this state.
        this.viewCommands.beforeApply(showLoginStateCommand);
        // Returning here skips afterApply, so a OneExecution command stays queued and is delivered
        // when a view next attaches.
        if (hasNotView()) {
            return;
        }
        // Calls the view directly with the same arguments the command holds, which has the same
        // effect as command.apply.
        for (AuthView authView : this.views) {
            authView.showLoginState();
        }
        // afterApply runs only after every attached view has received the call, letting the
        // strategy drop commands that must not be replayed.
        this.viewCommands.afterApply(showLoginStateCommand);
    }

    @Override // ru.cybenia.app.presentation.auth.AuthView
    public void showEmailSentState() {
        ShowEmailSentStateCommand showEmailSentStateCommand = new ShowEmailSentStateCommand();
        this.viewCommands.beforeApply(showEmailSentStateCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView authView : this.views) {
            authView.showEmailSentState();
        }
        this.viewCommands.afterApply(showEmailSentStateCommand);
    }

    @Override // ru.cybenia.app.presentation.auth.AuthView
    public void enableButton(boolean enabled) {
        EnableButtonCommand enableButtonCommand = new EnableButtonCommand(enabled);
        this.viewCommands.beforeApply(enableButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView authView : this.views) {
            authView.enableButton(enabled);
        }
        this.viewCommands.afterApply(enableButtonCommand);
    }

    /**
     * The error reaches the views attached right now. With none attached, it is held until the
     * next attach and dropped after that delivery.
     */
    @Override // ru.cybenia.app.presentation.auth.AuthView
    public void showLoginError(boolean isError, boolean resetFlag) {
        ShowLoginErrorCommand showLoginErrorCommand = new ShowLoginErrorCommand(isError, resetFlag);
        this.viewCommands.beforeApply(showLoginErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView authView : this.views) {
            authView.showLoginError(isError, resetFlag);
        }
        this.viewCommands.afterApply(showLoginErrorCommand);
    }

    @Override // ru.cybenia.app.presentation.auth.AuthView
    public void enableResetPasswordButton(boolean enabled) {
        EnableResetPasswordButtonCommand enableResetPasswordButtonCommand = new EnableResetPasswordButtonCommand(enabled);
        this.viewCommands.beforeApply(enableResetPasswordButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView authView : this.views) {
            authView.enableResetPasswordButton(enabled);
        }
        this.viewCommands.afterApply(enableResetPasswordButtonCommand);
    }

    @Override // ru.cybenia.app.presentation.auth.AuthView
    public void showForgotPasswordState() {
        ShowForgotPasswordStateCommand showForgotPasswordStateCommand = new ShowForgotPasswordStateCommand();
        this.viewCommands.beforeApply(showForgotPasswordStateCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView authView : this.views) {
            authView.showForgotPasswordState();
        }
        this.viewCommands.afterApply(showForgotPasswordStateCommand);
    }

    @Override // ru.cybenia.app.presentation.auth.AuthView
    public void setupBiometricAuth(boolean enabled) {
        SetupBiometricAuthCommand setupBiometricAuthCommand = new SetupBiometricAuthCommand(enabled);
        this.viewCommands.beforeApply(setupBiometricAuthCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView authView : this.views) {
            authView.setupBiometricAuth(enabled);
        }
        this.viewCommands.afterApply(setupBiometricAuthCommand);
    }

    @Override // ru.cybenia.app.presentation.auth.AuthView
    public void loginNotFound() {
        LoginNotFoundCommand loginNotFoundCommand = new LoginNotFoundCommand();
        this.viewCommands.beforeApply(loginNotFoundCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView authView : this.views) {
            authView.loginNotFound();
        }
        this.viewCommands.afterApply(loginNotFoundCommand);
    }

    @Override // ru.cybenia.app.presentation.auth.AuthView
    public void showPersonalizedSplash(boolean isNew, String name) {
        ShowPersonalizedSplashCommand showPersonalizedSplashCommand = new ShowPersonalizedSplashCommand(isNew, name);
        this.viewCommands.beforeApply(showPersonalizedSplashCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView authView : this.views) {
            authView.showPersonalizedSplash(isNew, name);
        }
        this.viewCommands.afterApply(showPersonalizedSplashCommand);
    }

    /**
     * Navigation is sent once, so a view attaching later gets it only if no view was attached when
     * it was issued.
     */
    @Override // ru.cybenia.app.presentation.auth.AuthView
    public void openMainScreen() {
        OpenMainScreenCommand openMainScreenCommand = new OpenMainScreenCommand();
        this.viewCommands.beforeApply(openMainScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView authView : this.views) {
            authView.openMainScreen();
        }
        this.viewCommands.afterApply(openMainScreenCommand);
    }

    /**
     * The scope passed in is forwarded to every attached view, so each view receives the same
     * object.
     */
    @Override // ru.cybenia.app.presentation.auth.AuthView
    public void authenticateByBiometric(CoroutineScope biometricResult) {
        AuthenticateByBiometricCommand authenticateByBiometricCommand = new AuthenticateByBiometricCommand(biometricResult);
        this.viewCommands.beforeApply(authenticateByBiometricCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthView authView : this.views) {
            authView.authenticateByBiometric(biometricResult);
        }
        this.viewCommands.afterApply(authenticateByBiometricCommand);
    }

    /**
     * Same sequence as the methods above, but applies the command object to each view. The
     * anonymous commands below therefore only have to name the view method and carry its arguments
     * in captured variables.
     */
    private void run(ViewCommand<AuthView> command) {
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AuthView authView : this.views) {
            command.apply(authView);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        // Each anonymous command fixes its tag and strategy where it is created. hideKeyboard uses
        // OneExecutionStateStrategy, so it is not repeated on re-attach.
        run(new ViewCommand<AuthView>("hideKeyboard", OneExecutionStateStrategy.class) { public void apply(AuthView v) { v.hideKeyboard(); } });
    }

    @Override
    public void showNotification(boolean visible, String message) {
        // The visible flag and message are captured when showNotification is called, and
        // AddToEndSingleStrategy replays the latest pair to views attached later.
        run(new ViewCommand<AuthView>("showNotification", AddToEndSingleStrategy.class) { public void apply(AuthView v) { v.showNotification(visible, message); } });
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading is sent once under OneExecutionStateStrategy, so a view attaching afterwards
        // does not receive a loading value that was already delivered.
        run(new ViewCommand<AuthView>("setLoading", OneExecutionStateStrategy.class) { public void apply(AuthView v) { v.setLoading(loading); } });
    }

    @Override
    public void setFlags(boolean first, boolean second) {
        // Passes first and second to the view in the same order they were given.
        run(new ViewCommand<AuthView>("setFlags", OneExecutionStateStrategy.class) { public void apply(AuthView v) { v.setFlags(first, second); } });
    }

    @Override
    public void setAccessAllowed(boolean allowed) {
        run(new ViewCommand<AuthView>("setAccessAllowed", AddToEndSingleStrategy.class) { public void apply(AuthView v) { v.setAccessAllowed(allowed); } });
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        run(new ViewCommand<AuthView>("setButtonEnabled", AddToEndSingleStrategy.class) { public void apply(AuthView v) { v.setButtonEnabled(enabled); } });
    }

    @Override
    public void close() {
        // close stays queued under AddToEndSingleStrategy, so a view attached afterwards is also
        // told to close.
        run(new ViewCommand<AuthView>("close", AddToEndSingleStrategy.class) { public void apply(AuthView v) { v.close(); } });
    }

    @Override
    public void showNextScreen() {
        run(new ViewCommand<AuthView>("showNextScreen", AddToEndSingleStrategy.class) { public void apply(AuthView v) { v.showNextScreen(); } });
    }

    @Override
    public void showProgress() {
        run(new ViewCommand<AuthView>("showProgress", AddToEndSingleStrategy.class) { public void apply(AuthView v) { v.showProgress(); } });
    }

    @Override
    public void showEmpty() {
        run(new ViewCommand<AuthView>("showEmpty", AddToEndSingleStrategy.class) { public void apply(AuthView v) { v.showEmpty(); } });
    }
}
