/*
 * Looks up resource ids by type and name at runtime with getIdentifier, in nested classes laid out
 * like a generated R class. Each nested class computes its fields when it is first initialized, so
 * conR must already hold a context by then. A name with no matching resource resolves to 0.
 */
package com.dalnono;

import android.content.Context;

public class TFRes {
    /**
     * An empty value means the package name has not been read yet. It is cached after the first
     * lookup.
     */
    private static String packagename = "";
    public static Context conR = null;

    /**
     * For example, ("id", "webview") becomes getIdentifier("webview", "id", packagename) and
     * returns that view's id, or 0 if none exists.
     */
    public static int getResourseIdByName(String className, String name) {

        if (packagename.equalsIgnoreCase(""))
            packagename = conR.getPackageName();
        return conR.getResources().getIdentifier(name, className, packagename);
    }

    public static final class drawable {
        public static int tz_exit_default = getResourseIdByName("drawable", "tz_exit_default");
    }

    public static final class mipmap {
        public static int tz_arrow_down = getResourseIdByName("mipmap", "tz_arrow_down");
    }

    public static final class color {
        public static int tz_login_webview_resource_color = getResourseIdByName("color", "tz_login_webview_resource_color");
        public static int tz_exitgame_btn_color = getResourseIdByName("color", "tz_exitgame_btn_color");
    }

    public static final class style {
        public static int AppBaseTheme = getResourseIdByName("style", "AppBaseTheme");
    }

    public static final class id {
        public static int webview = getResourseIdByName("id", "webview");
        public static int adview_container = getResourseIdByName("id", "adview_container");
        public static int csj1 = getResourseIdByName("id", "csj1");
        public static int csj2 = getResourseIdByName("id", "csj2");
        public static int btnShowAd = getResourseIdByName("id", "btnShowAd");
    }

    public static final class layout {
        public static int activity_main_webview = getResourseIdByName("layout", "activity_main_webview");
    }
    public static final class string {
    }
}
