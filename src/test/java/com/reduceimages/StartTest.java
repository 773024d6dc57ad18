/*
 * Starts MainActivity and polls until the splash view is gone, then expects a fetched experiment
 * config, no up arrow, the select-image button, and a bound native ad with the headline "Test ad"
 * as the ad holder's first child.
 */
package com.reduceimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.experiment.fetch.ExperimentFetcher;

/** The start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsSelectionScreenWithItsAdAfterTheSplash() {
        MainActivity activity = AppRun.start();

        AppRun.waitFor(() -> activity.findViewById(R.id.splash).getVisibility() == View.GONE);
        assertNotNull(ExperimentFetcher.getConfig());
        assertEquals(0, (activity.getSupportActionBar().getDisplayOptions()
                & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP));
        assertNotNull(activity.findViewById(R.id.selectImageButton));
        UnifiedNativeAdView ad = (UnifiedNativeAdView)
                ((ViewGroup) activity.findViewById(R.id.nativeAdHolder)).getChildAt(0);
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertFalse(ad.nativeAd == null);
    }
}
