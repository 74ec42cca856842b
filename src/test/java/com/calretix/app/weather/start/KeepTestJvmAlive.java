/*
 * Surefire calls testRunStarted once, before the first test, so the handler is in place for every
 * test; it prints only the thread name and the throwable's toString, not its stack trace.
 */
package com.calretix.app.weather.start;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener (pom.xml): gives the test JVM a default uncaught-exception handler before any test starts.
 * Firebase Crashlytics ends the process with System.exit when an uncaught exception finds no default handler,
 * which would end the whole test run; with one, the exception is printed and the run goes on.
 */
public class KeepTestJvmAlive extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) ->
                System.err.println("uncaught in " + thread.getName() + ": " + error));
    }
}
