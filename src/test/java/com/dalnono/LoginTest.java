/*
 * Plays the Google sign-in flow through the bridge. sdkLogin starts a sign-in activity for result,
 * the test answers it, and the test checks the page calls that follow, including a second login
 * that reuses the kept account.
 */
package com.dalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

public class LoginTest extends StartedApp {

    @Test
    public void signInScreenLogsInAndTheAccountIsKept() {
        page.sdkLogin();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(signIn);
        // A RESULT_OK answer with account id 42 stands for a successful sign-in. The page then
        // gets the uid as JSON, followed by a reward load and a banner load with 42 as their
        // argument.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, "42"));
        idle();
        assertEquals(Arrays.asList("sdkLoginBack('{\"uid\":\"42\"}')", "rewardLoadSuccess('42')",
                "bannerLoadSuccess('42')"), pageCalls());

        // The second login finds the kept account, so no new sign-in screen opens and sdkLoginBack
        // arrives again as the fourth call.
        page.sdkLogin();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("sdkLoginBack('{\"uid\":\"42\"}')", pageCalls().get(3));
    }

    @Test
    public void cancelledSignInDoesNotLogIn() {
        page.sdkLogin();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result carries no data, and the page gets no call at all.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(Collections.emptyList(), pageCalls());
    }
}
