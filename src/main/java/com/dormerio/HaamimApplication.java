/*
 * Application subclass that starts Crashlytics through Fabric. In onCreate it then overwrites the
 * shared static categoryId and courseId, choosing them from the first HaamimApps field that equals
 * "universal"; IntroductionsActivity reads categoryId, so the ids are settled only once onCreate
 * has run.
 */
package com.dormerio;

import android.content.Context;

import com.activeandroid.app.Application;
import com.crashlytics.android.Crashlytics;
import com.dormerio.structure.Category;
import com.dormerio.util.HaamimApps;

import io.fabric.sdk.android.Fabric;

public class HaamimApplication extends Application {
    public static String default_tab = Category.LEVEL;
    public static int categoryId = 3;
    public static int courseId = 3;
    Context context;


    public HaamimApplication() {
        context=this;
    }

    public void onCreate(){
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        // The checks run in order and the first match wins, with both universal branches selecting
        // -1; if none match, both ids keep their initial value of 3.
        if ("universal".equals(HaamimApps.ravankhani)) {
            categoryId = 1;
            courseId = 1;
        } else if ("universal".equals(HaamimApps.tajvidq)) {
            categoryId = 2;
            courseId = 2;
        } else if ("universal".equals(HaamimApps.universal)) {
            categoryId = -1;
            courseId = -1;
        } else if ("universal".equals(HaamimApps.universal1)) {
            categoryId = -1;
            courseId = -1;
        }else if ("universal".equals(HaamimApps.soutvalahnq)) {
            categoryId = 4;
            courseId = 4;
        }

    }


}
