package com.reduceimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.experiment.fetch.ExperimentFetcher;
import app.experiment.fetch.FetchRetryThread;
import app.settings.SettingKey;

/** Experiments from the Remote Config stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExperimentsTest {
    @After
    public void reset() {
        AppRun.clearServerValues();
        ExperimentFetcher.developerMode = false;
        AppRun.stopRetries();
    }

    static boolean retryScheduled() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof FetchRetryThread && t.isAlive());
    }

    @Test
    public void fetchedAndActivatedExperimentSwitchesThePickerToOpenDocument() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.serverValues("use_action_open_document=true\n");

        Intent picker = AppRun.pick(activity, null);

        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertTrue(picker.hasCategory(Intent.CATEGORY_OPENABLE));
        assertEquals("image/*", picker.getType());
    }

    @Test
    public void failedFetchSchedulesARetryUpToSevenTries() {
        AppRun.start();
        AppRun.stopRetries();
        AppRun.waitFor(() -> !retryScheduled());
        ExperimentFetcher.fetchAttempts = 0;

        ExperimentFetcher.fetchConfig(ExperimentFetcher.getConfig());

        AppRun.waitFor(ExperimentsTest::retryScheduled);
        assertEquals(1, ExperimentFetcher.fetchAttempts);
        ExperimentFetcher.fetchAttempts = 7;
        ExperimentFetcher.fetchConfig(ExperimentFetcher.getConfig());
        assertEquals(7, ExperimentFetcher.fetchAttempts);
    }

    @Test
    public void activatedValueComesBeforeTheDefault() throws Exception {
        AppRun.start();
        assertFalse(ExperimentFetcher.isExperimentEnabled(SettingKey.PRE_LOAD_IMAGE));
        assertEquals(0.5, ExperimentFetcher.getConfig().getDouble(SettingKey.RECOMMENDED_MEMORY_MULTIPLIER.key), 0);

        AppRun.serverValues("pre_load_image=yes\nsave_in_dcim=maybe\nrecommended_memory_multiplier=0.25\n");

        assertTrue(ExperimentFetcher.isExperimentEnabled(SettingKey.PRE_LOAD_IMAGE));
        assertFalse(ExperimentFetcher.isExperimentEnabled(SettingKey.SAVE_IN_DCIM));
        assertEquals(0.25, ExperimentFetcher.getConfig().getDouble(SettingKey.RECOMMENDED_MEMORY_MULTIPLIER.key), 0);
    }

    @Test
    public void developerModeExcludesBeforeIncluding() {
        AppRun.start();
        ExperimentFetcher.developerMode = true;
        ExperimentFetcher.includedItems = new SettingKey[]{SettingKey.PRE_LOAD_IMAGE, SettingKey.SAVE_IN_DCIM};
        ExperimentFetcher.excludedItems = new SettingKey[]{SettingKey.SAVE_IN_DCIM};

        assertTrue(ExperimentFetcher.isExperimentEnabled(SettingKey.PRE_LOAD_IMAGE));
        assertFalse(ExperimentFetcher.isExperimentEnabled(SettingKey.SAVE_IN_DCIM));
        assertFalse(ExperimentFetcher.isExperimentEnabled(SettingKey.SAVE_IN_PICTURES));
    }
}
