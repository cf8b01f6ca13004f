package com.gallelia.travel.app;

import com.facebook.soloader.SoLoader;

/**
 * The application under Robolectric, which has no native libraries to load: Fresco's loader is
 * put in its test mode first.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
