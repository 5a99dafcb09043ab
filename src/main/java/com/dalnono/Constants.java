/*
 * Loads the app's runtime settings (server URLs, channel and version strings, ad unit ids, the
 * attribution key and an ad-event switch) from a named properties source into public static
 * fields. Other classes read these fields directly, so init has to run before any of them is read.
 */
package com.dalnono;

import android.content.Context;

import com.utils.MyProperties;

import java.util.Properties;

public class Constants {
    public static String GAME_URL = "";
    public static String SERVER_URL = "";
    public static String ACCESS_TOKEN_URL = "";
    public static String PURCHASE_URL = "";
    public static String GAME_CHANNEL = "";
    public static String SERVER_CHANNEL = "";
    public static String GAME_VERSION = "";
    public static boolean Open_ADEvent = false;
    public static String TOPON_APPID = "";
    public static String TOPON_APPKEY = "";
    public static String TOPON_REWARDID = "";
    public static String TOPON_BANNERID = "";
    public static String TOPON_INTERSTITIALID = "";
    public static String AF_DEV_KEY = "";

    /**
     * Each field takes the value stored under its own name. A key that is absent makes getProperty
     * return null, so the field ends up null rather than keeping its "" default.
     */
    public static void init(Context context, String fileName) {
        Properties properties = MyProperties.getProperties(context, fileName);

        GAME_URL = properties.getProperty("GAME_URL");

        SERVER_URL = properties.getProperty("SERVER_URL");

        ACCESS_TOKEN_URL = properties.getProperty("ACCESS_TOKEN_URL");

        PURCHASE_URL = properties.getProperty("PURCHASE_URL");

        GAME_CHANNEL = properties.getProperty("GAME_CHANNEL");

        SERVER_CHANNEL = properties.getProperty("SERVER_CHANNEL");

        GAME_VERSION = properties.getProperty("GAME_VERSION");

        // parseBoolean is true only for "true" in any letter case. A missing key or any other text
        // gives false.
        Open_ADEvent = Boolean.parseBoolean(properties.getProperty("Open_ADEvent"));

        TOPON_APPID = properties.getProperty("TOPON_APPID");

        TOPON_APPKEY = properties.getProperty("TOPON_APPKEY");

        TOPON_REWARDID = properties.getProperty("TOPON_REWARDID");

        TOPON_BANNERID = properties.getProperty("TOPON_BANNERID");

        TOPON_INTERSTITIALID = properties.getProperty("TOPON_INTERSTITIALID");

        AF_DEV_KEY = properties.getProperty("AF_DEV_KEY");
    }
}
