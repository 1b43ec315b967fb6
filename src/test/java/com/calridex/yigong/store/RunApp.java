package com.calridex.yigong.store;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Not a test: the README's start command. Starts the stand-in server and the app from its launcher, declines the
 * offered update, and prints the screen the app reaches and the texts on it.
 * Run: mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class RunApp extends StoreTestBase {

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
        print(screen.getWindow().getDecorView());
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
