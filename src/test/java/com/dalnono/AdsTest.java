/*
 * Drives the reward, banner and interstitial ads through the page bridge and checks, in order, the
 * javascript calls the page receives; the banner tests also check where the banner sits in the ad
 * container. Each test calls a bridge method as the page would, idles the main looper so posted
 * answers run, then compares pageCalls() with the expected sequence. The sequences show when a
 * show first triggers a load and when a load follows a finished show.
 */
package com.dalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.sdk.ad.Ad;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class AdsTest extends StartedApp {

    @Test
    public void rewardShowBeforeAnyLoadLoadsThenPlays() {
        // Nothing is loaded before this show. The expected list has a load success before the show
        // events and another after them, so the show loads first and loads again once it is done.
        page.rewardShow("s");
        idle();
        assertEquals(Arrays.asList("rewardLoadSuccess('s')", "rewardShowStart('s')", "rewardShowEnd('s')",
                "rewardShowSuccess('s')", "rewardLoadSuccess('s')"), pageCalls());
    }

    @Test
    public void rewardLoadsAndClosedWithoutRewardFails() {
        page.rewardLoad("a");
        idle();
        // The next show closes without granting the reward, so it ends in
        // rewardShowFail('noReward') instead of rewardShowSuccess.
        ATRewardVideoAd.closeNextWithoutReward();
        page.rewardShow("a");
        idle();
        assertEquals(Arrays.asList("rewardLoadSuccess('a')", "rewardShowStart('a')", "rewardShowEnd('a')",
                "rewardShowFail('noReward')", "rewardLoadSuccess('a')"), pageCalls());
    }

    @Test
    public void rewardWithoutPlacementFailsToLoad() {
        // Ad init runs again after the placement id is emptied, so the empty id is used. The load
        // failure reaches the page as rewardShowFail, not as a load-fail call.
        Constants.TOPON_REWARDID = "";
        Ad.getInstance().init(activity);
        page.rewardLoad("a");
        idle();
        assertEquals(Collections.singletonList("rewardShowFail('Load：placement id is empty')"), pageCalls());
    }

    @Test
    public void bannerLoadsAtTheBottomThenShowsAndHides() throws Exception {
        FrameLayout container = activity.findViewById(TFRes.id.adview_container);
        page.bannerLoad("b");
        // The container holds one child before the banner arrives. This waits up to about 2
        // seconds (400 rounds of 5 ms) for the banner to be added as the second child.
        idleUntil(() -> container.getChildCount() == 2);
        View banner = container.getChildAt(1);
        assertTrue(banner instanceof ATBannerView);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The banner height is the screen width divided by 6.4. For example, a 1080-pixel-wide
        // screen gives 1080 / 6.4 = 168.75, which is truncated to 168.
        int height = (int) (width / 6.4f);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(width, lp.width);
        assertEquals(height, lp.height);
        // A topMargin of screen height minus banner height puts the banner flush with the bottom
        // edge.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels - height, lp.topMargin);

        // Show and hide are issued back to back before any idling. The page still gets both
        // successes in order, and the banner ends INVISIBLE.
        page.bannerShow("b");
        page.bannerHide("b");
        idleUntil(() -> banner.getVisibility() == View.INVISIBLE);
        assertEquals(Arrays.asList("bannerLoadSuccess('b')", "bannerShowSuccess('b')", "bannerHideSuccess('b')"),
                pageCalls());

        page.bannerShow("c");
        idleUntil(() -> banner.getVisibility() == View.VISIBLE);
        // Index 3 is the fourth call, the one after the three checked above.
        assertEquals("bannerShowSuccess('c')", pageCalls().get(3));
    }

    @Test
    public void bannerClosedByTheUserComesBackOnTheNextLoad() throws Exception {
        FrameLayout container = activity.findViewById(TFRes.id.adview_container);
        page.bannerLoad("b");
        idleUntil(() -> container.getChildCount() == 2);
        ((ATBannerView) container.getChildAt(1)).closeByUser();
        idleUntil(() -> container.getChildCount() == 1);
        page.bannerLoad("c");
        page.bannerShow("c");
        idleUntil(() -> container.getChildCount() == 2);
        assertEquals(2, container.getChildCount());
        assertEquals(View.VISIBLE, container.getChildAt(1).getVisibility());
        // bannerShowSuccess('c') comes before bannerLoadSuccess('c'), so the show is answered
        // before the new load finishes.
        assertEquals(Arrays.asList("bannerLoadSuccess('b')", "bannerClose('b')", "bannerShowSuccess('c')",
                "bannerLoadSuccess('c')"), pageCalls());
    }

    @Test
    public void bannerHideBeforeAnyLoadSendsNothing() throws Exception {
        page.bannerHide("b");
        // The condition never holds, so this idles the full 400 rounds (about 2 s) to give any
        // late answer time to arrive.
        idleUntil(() -> false);
        assertEquals(Collections.emptyList(), pageCalls());
    }

    @Test
    public void interstitialLoadsShowsClosesAndReloads() {
        // Here the show comes after the load has finished. The page gets one load success, then
        // the show and close, then a load success from the reload.
        page.interstitialLoad("i");
        idle();
        page.interstitialShow("i");
        idle();
        assertEquals(Arrays.asList("interstitialLoadSuccess('i')", "interstitialShowSuccess('i')",
                "interstitialClose('i')", "interstitialLoadSuccess('i')"), pageCalls());
    }

    @Test
    public void interstitialShowWhenNotReadyLoadsThenShows() {
        // The show is issued before the load's answer has been idled, so the ad is not ready yet.
        // Two load successes come before the show, meaning the show starts another load and shows
        // once it completes.
        page.interstitialLoad("i");
        page.interstitialShow("i");
        idle();
        assertEquals(Arrays.asList("interstitialLoadSuccess('i')", "interstitialLoadSuccess('i')",
                "interstitialShowSuccess('i')", "interstitialClose('i')", "interstitialLoadSuccess('i')"), pageCalls());
    }
}
