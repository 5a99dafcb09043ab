/*
 * Static vibration helpers. Each method ignores a null activity, fetches the system Vibrator on
 * first use and caches it in s_vibrator, and logs instead of vibrating when the device has no
 * vibrator. Every method cancels any running vibration first, so a new call replaces a repeating
 * pattern rather than overlapping it.
 */
package com.utils;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;
import android.util.Log;

/**
 * 手机震动
 */
public class VibratorTool {
    private static final String TAG = "VibratorTool";
    /**
     * Shared by all the helpers and obtained from whichever activity is passed first.
     */
    public static Vibrator s_vibrator;

    /**
     * 震动指定时间
     */
    public static void vibrate(final Activity c, int milliseconds) {
        if (c != null) {
            if (s_vibrator == null)
                s_vibrator = (Vibrator) c.getSystemService(Service.VIBRATOR_SERVICE);
            if (s_vibrator.hasVibrator()) {
                Log.d(TAG, "手机震动");
                // Cancelling first stops a pattern that vibrateLong left looping.
                s_vibrator.cancel();
                s_vibrator.vibrate(milliseconds);
            } else {
                Log.d(TAG, "手机无震动器");
            }
        }
    }

    /**
     * 短震动
     */
    public static void vibrateShort(final Activity c) {
        if (c != null) {
            if (s_vibrator == null)
                s_vibrator = (Vibrator) c.getSystemService(Service.VIBRATOR_SERVICE);
            if (s_vibrator.hasVibrator()) {
                Log.d(TAG, "手机震动 ----短震动");
                s_vibrator.cancel();
                //--短震动
                s_vibrator.vibrate(new long[]{100, 10, 100, 1000}, -1); //震动2次停止
            } else {
                Log.d(TAG, "手机无震动器");
            }
        }
    }

    /**
     * 长震动
     */
    public static void vibrateLong(final Activity c) {
        if (c != null) {
            if (s_vibrator == null)
                s_vibrator = (Vibrator) c.getSystemService(Service.VIBRATOR_SERVICE);
            if (s_vibrator.hasVibrator()) {
                Log.d(TAG, "手机震动 ----长震动");
                s_vibrator.cancel();
                //--长震动，循环直到取消
                s_vibrator.vibrate(new long[]{100, 100, 100, 1000}, 0);
            } else {
                Log.d(TAG, "手机无震动器");
            }
        }
    }

    /**
     * 震动取消
     */
    public static void cancelVibrate(final Activity c) {
        if (c != null) {
            // The vibrator is fetched even here, so cancelling can also be the first call.
            if (s_vibrator == null)
                s_vibrator = (Vibrator) c.getSystemService(Service.VIBRATOR_SERVICE);
            if (s_vibrator.hasVibrator()) {
                Log.d(TAG, "手机震动 ----震动取消");
                s_vibrator.cancel();
            } else {
                Log.d(TAG, "手机无震动器");
            }
        }
    }
}
