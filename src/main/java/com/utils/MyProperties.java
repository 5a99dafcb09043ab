/*
 * Loads a java.util.Properties from an asset file; try-with-resources closes the stream whether
 * loading succeeds or fails.
 */
package com.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a properties file from the app's assets.
 */
public class MyProperties {
    private static final String TAG = "wfq";

    /**
     * A missing or unreadable asset gives empty Properties.
     */
    public static Properties getProperties(Context context, String fileName) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(fileName)) {
            properties.load(in);
        } catch (IOException e) {
            // Only the error is logged, so a caller cannot tell a missing file from an empty one.
            // A read error part way through leaves the keys read so far in the result.
            Log.e(TAG, "getProperties: " + fileName, e);
        }
        return properties;
    }
}
