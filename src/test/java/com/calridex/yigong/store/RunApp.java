package com.calridex.yigong.store;

import android.app.Activity;

import com.calridex.testing.AppTest;

import org.junit.Test;

/**
 * Not a test: the README's start command. Starts the stand-in server and the app from its launcher, declines the
 * offered update, and prints the screen the app reaches and the texts on it.
 * Run: mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class RunApp extends AppTest {

    @Test
    public void start() {
        open(com.calridex.yigong.store.activity.LaunchActivity.class, null);
        click(dialogView(R.id.btnCancel));
        String next = startedClass();
        Activity screen;
        try {
            screen = open(Class.forName(next).asSubclass(Activity.class), null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("Screen: " + next);
        for (String text : texts(screen.getWindow().getDecorView())) {
            if (!text.isEmpty()) {
                System.out.println("  " + text);
            }
        }
    }
}
