/*
 * Checks when MainActivity puts a banner into its ad container and how the banner is sized. A
 * first launch shows no banner. Once the stored ad-free end time lies in the past, a launch adds
 * exactly one BannerAd, whose width and height come from the screen set by the Robolectric
 * qualifiers. The MobileAdsManager singleton must stay initialised across launches and keep the
 * same init listener, so the ads SDK is set up only once.
 */
package e2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import l2.MobileAdsManager;
import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

    private static FrameLayout ads(MainActivity activity) {
        return activity.findViewById(R.id.adContainerView);
    }

    /**
     * Builds a fresh MainActivity each time it is called and expects exactly one child in the
     * container, the BannerAd whose computed size is returned.
     */
    private static AdSize launchedBannerSize() {
        FrameLayout container = ads(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(1, container.getChildCount());
        return ((BannerAd) container.getChildAt(0)).adSize;
    }

    @Test
    public void noBannerWithinAdFreePeriod() {
        // On the first launch the ad-free period is still running, so the container stays empty.
        assertEquals(0, ads(Robolectric.buildActivity(MainActivity.class).setup().get()).getChildCount());
    }

    @Test
    public void afterAdFreePeriodBannerGetsScreenSizeAndSdkInitsOnce() {
        // 1081x2341 px at density 2.625, the nearest the qualifiers come to 1080x2340
        RuntimeEnvironment.setQualifiers("w412dp-h892dp-420dpi");
        // The activity is launched once before the preference is written, so the end time written
        // next, one millisecond in the past, is the value the following launch reads.
        Robolectric.buildActivity(MainActivity.class).setup();
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTING", 0).edit()
                .putLong("END_FREE_ADS_TIME", System.currentTimeMillis() - 1).commit();

        AdSize size = launchedBannerSize();
        // 1081 px divided by density 2.625 is 411.8, and the banner width comes out as 411 dp.
        assertEquals(411, size.width);
        assertEquals(64, size.height);
        MobileAdsManager manager = MobileAdsManager.getInstance();
        // The singleton is initialised by the first banner launch, and its listener is kept so the
        // second launch can be shown not to replace it.
        assertTrue(manager.initialized);
        Object listener = manager.settingManager.initListener;

        // a short screen: the 45 dp cap gives way to the 50 dp floor; no second initialisation
        RuntimeEnvironment.setQualifiers("w411dp-h300dp-mdpi");
        size = launchedBannerSize();
        assertEquals(411, size.width);
        assertEquals(50, size.height);
        // The listener is the same object, so the second launch did not set up the SDK again.
        assertSame(listener, manager.settingManager.initListener);
    }
}
