/*
 * Starts the app's main activity under Robolectric with native graphics and waits for the view
 * whose id resource is named authLoginButton to be shown. It then prints the visible view tree
 * with ids and texts, and renders the window at 480x800 into a PNG under target. If the button
 * never shows, it throws AssertionError, which fails the run.
 */
package ru.cybenia.app.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Run by {@link StartMain} (its name does not end in Test, so Surefire skips it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {
    @Test
    public void start() throws Exception {
        // Firebase's background start-up may throw under Robolectric; without a default handler Crashlytics ends the JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        // Installed before buildActivity, so it is in place when the activity starts up.
        ru.cybenia.app.FakeAndroidKeyStore.Companion.install();
        Class<? extends Activity> type = ru.cybenia.app.ui.AppActivity.class;
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // This gives 0 when the app defines no such id, and then the wait below can only time out.
        int login = activity.getResources().getIdentifier("authLoginButton", "id", activity.getPackageName());
        // Up to 100 passes, each one advancing the main looper by 100 ms and sleeping 20 ms of
        // real time for background threads. isShown also needs every ancestor to be visible and
        // attached.
        for (int i = 0; i < 100 && (activity.findViewById(login) == null || !activity.findViewById(login).isShown()); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        if (activity.findViewById(login) == null || !activity.findViewById(login).isShown()) throw new AssertionError("no log-in screen");
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Fixed sizes make the drawing match the 480x800 bitmap, whatever size Robolectric gave
        // the window.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The relative path resolves against the working directory, and mkdirs creates target when
        // it is missing.
        File out = new File("target/start-screenshot.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("start: screenshot " + out.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither an id nor text is not printed, but its children are still walked one
        // level deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println("start: " + indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(view.getId());
        }
    }
}
