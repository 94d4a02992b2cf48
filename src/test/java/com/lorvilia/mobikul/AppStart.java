package com.lorvilia.mobikul;

import android.content.Intent;

import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as a person would see it: the stub store server runs, the app starts at its launcher
 * activity and reaches the home screen, whose texts are printed and whose picture is written to
 * target/app-start.png. Run it with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Store stub server: " + StoreTestSupport.server().url());
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent home = StoreTestSupport.nextStartedActivity();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().visible().get();
        StoreTestSupport.idle();
        System.out.println("Home screen: " + StoreTestSupport.texts(activity.getWindow().getDecorView()));
        StoreTestSupport.screenshot(activity.getWindow().getDecorView(), "target/app-start.png");
        System.out.println("Screenshot: target/app-start.png");
    }
}
