package com.pelmelio.ops;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmelio.ops.mvp.ui.activity.myinfo.LoginSmsActivity;
import com.pelmelio.ops.support.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the README's start command runs this test and prints the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startWithoutStoredUserReachesLogin() {
        Activity screen = AppDriver.start();
        String shown = AppDriver.screen(screen);
        // Printed before the assertion, so the reached screen appears even when the check fails.
        System.out.println(shown);
        assertTrue(shown, screen instanceof LoginSmsActivity);
    }
}
