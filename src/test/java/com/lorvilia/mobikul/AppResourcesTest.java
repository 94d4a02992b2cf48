package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {

    @Test
    public void appStartsWithItsManifestAndResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.lorvilia.mobikul", app.getPackageName());
        assertEquals("Mobikul", app.getString(R.string.app_name));
    }
}
