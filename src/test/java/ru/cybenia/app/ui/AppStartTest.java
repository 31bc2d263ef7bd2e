package ru.cybenia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start from AppActivity against the stand-in backend: splash, log in, wrong password, main screen,
 * log out and session expiry. Classes are reached by name, so the file compiles while the start path is not yet
 * in the build; the tests are skipped until App and AppActivity are.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static backend.StubServer server;

    @BeforeClass
    public static void startBackend() {
        assumeTrue("App and AppActivity are not in the build yet", exists("ru.cybenia.app.App") && exists("ru.cybenia.app.ui.AppActivity"));
        server = backend.StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        if (server != null) server.stop();
    }

    private static boolean exists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static FragmentActivity start() throws Exception {
        Class<?> type = Class.forName("ru.cybenia.app.ui.AppActivity");
        @SuppressWarnings("unchecked")
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity((Class<? extends Activity>) type).setup().get();
        idle(0);
        return activity;
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper();
        if (millis > 0) ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        for (int i = 0; i < 50 && !ShadowLooper.shadowMainLooper().isIdle(); i++) ShadowLooper.idleMainLooper();
    }

    /** Waits (in looper time, the backend answering on its own threads) until the condition holds. */
    private static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle(100);
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(Activity activity, String id) {
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return (T) activity.findViewById(res);
    }

    /** Simple names of the fragments shown, outermost first. */
    private static String screens(FragmentActivity activity) {
        StringBuilder names = new StringBuilder();
        Fragment f = activity.getSupportFragmentManager().findFragmentById(activity.getResources().getIdentifier("container", "id", activity.getPackageName()));
        while (f != null) {
            names.append(f.getClass().getSimpleName()).append(' ');
            f = f.getChildFragmentManager().getFragments().isEmpty() ? null : f.getChildFragmentManager().getFragments().get(0);
        }
        return names.toString();
    }

    private static boolean loginShown(FragmentActivity activity) {
        View button = view(activity, "authLoginButton");
        return button != null && button.isShown();
    }

    private static void logIn(FragmentActivity activity, String login, String password) {
        ((EditText) view(activity, "authLoginEditText")).setText(login);
        ((EditText) view(activity, "authPasswordEditText")).setText(password);
        view(activity, "authLoginButton").performClick();
    }

    @Test
    public void splashRoutesToLogin() throws Exception {
        FragmentActivity activity = start();
        assertTrue(screens(activity), screens(activity).startsWith("SplashFragmentViewModel"));
        assertTrue(await(() -> loginShown(activity)));
        assertTrue(screens(activity), screens(activity).contains("AuthScreen"));
    }

    @Test
    public void logInReachesMainScreen() throws Exception {
        FragmentActivity activity = start();
        assertTrue(await(() -> loginShown(activity)));
        logIn(activity, "ivanov@example.com", "secret1");
        assertTrue(screens(activity), await(() -> screens(activity).startsWith("RootNavigationFragment NavigationFragment")));
    }

    @Test
    public void wrongPasswordShowsError() throws Exception {
        FragmentActivity activity = start();
        assertTrue(await(() -> loginShown(activity)));
        logIn(activity, "ivanov@example.com", "wrong");
        TextInputLayout password = view(activity, "authPasswordLayout");
        assertTrue(await(() -> password.getError() != null));
        assertEquals(activity.getString(activity.getResources().getIdentifier("auth_error_password", "string", activity.getPackageName())), password.getError().toString());
        assertTrue(screens(activity).contains("AuthScreen"));
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        FragmentActivity activity = start();
        assertTrue(await(() -> loginShown(activity)));
        logIn(activity, "petrov@example.com", "secret2");
        assertTrue(await(() -> screens(activity).startsWith("RootNavigationFragment")));
        Object bus = org.koin.core.context.GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Class.forName("app.events.EventBus")), null, null);
        Object event = Class.forName("app.module.SearchParam$LogoutRequested").getDeclaredConstructor().newInstance();
        bus.getClass().getMethod("publish", Class.forName("app.module.SearchParam")).invoke(bus, event);
        assertTrue(screens(activity), await(() -> loginShown(activity)));
    }

    @Test
    public void sessionExpiryReturnsToLogin() throws Exception {
        FragmentActivity activity = start();
        assertTrue(await(() -> loginShown(activity)));
        logIn(activity, "ivanov@example.com", "secret1");
        assertTrue(await(() -> screens(activity).startsWith("RootNavigationFragment")));
        Class<?> reporterClass = Class.forName("app.error.ErrorReporter");
        Object reporter = org.koin.core.context.GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(reporterClass), null, null);
        Throwable expired = (Throwable) Class.forName("ru.cybenia.app.domain.global.NetException")
                .getConstructor(Throwable.class, int.class, String.class).newInstance(new RuntimeException(), 0, "Incorrect session ID");
        kotlin.jvm.functions.Function1<String, kotlin.Unit> onMessage = message -> kotlin.Unit.INSTANCE;
        reporterClass.getMethod("handleError", Throwable.class, String.class, kotlin.jvm.functions.Function1.class).invoke(reporter, expired, "test", onMessage);
        assertTrue(screens(activity), await(() -> screens(activity).startsWith("LoginFragment") && loginShown(activity)));
    }
}
