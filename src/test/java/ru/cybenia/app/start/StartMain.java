package ru.cybenia.app.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start under Robolectric, its host here: starts the stand-in backend (stubs/backend) on 127.0.0.1,
 * points the app's base URL setting (system property api.base.url) at it and runs {@link StartDriver} outside Surefire.
 *   mvn -B -q test-compile exec:java -Dexec.mainClass=ru.cybenia.app.start.StartMain -Dexec.classpathScope=test
 * Exits 0 when the app started and showed its log-in screen, 1 when it did not.
 */
public final class StartMain {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        try {
            Class.forName("ru.cybenia.app.App");
        } catch (ClassNotFoundException e) {
            System.out.println("start: " + e.getMessage() + " is not in the build yet (see left-out.txt); nothing started");
            System.exit(1);
        }
        backend.StubServer server = backend.StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        System.out.println("start: stand-in backend at " + server.baseUrl());
        Result result = new JUnitCore().run(StartDriver.class);
        server.stop();
        for (Failure f : result.getFailures()) System.out.println("start: failed: " + f.getTrace());
        System.out.println(result.wasSuccessful() ? "start: the app started" : "start: the app did not start");
        System.exit(result.wasSuccessful() ? 0 : 1); // Robolectric leaves a non-daemon thread behind
    }
}
