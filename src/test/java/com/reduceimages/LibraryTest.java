package com.reduceimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.BitmapCache;
import app.prefs.PrefsStore;
import app.strings.Strings;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskExecutors;

/** The app's own helpers: tasks, executors, strings, the bitmap cache and the preferences. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Test
    public void taskCompletesOnceWithResultErrorOrCancel() {
        TaskCompletionSource<String> result = new TaskCompletionSource<>();
        result.setResult("done");
        assertEquals("done", result.task.result);
        assertThrows(IllegalStateException.class, () -> result.setResult("again"));
        assertThrows(IllegalStateException.class, result::cancel);

        TaskCompletionSource<String> failed = new TaskCompletionSource<>();
        Exception error = new Exception("failed");
        failed.setException(error);
        assertSame(error, failed.task.error);
        assertThrows(IllegalStateException.class, () -> failed.setException(error));

        TaskCompletionSource<String> cancelled = new TaskCompletionSource<>();
        cancelled.cancel();
        assertTrue(cancelled.task.cancelled && cancelled.task.complete);
        assertThrows(IllegalStateException.class, () -> cancelled.setResult("late"));
    }

    @Test
    public void executorRunsInlineUpToDepthFifteenThenOnThePool() throws Exception {
        Thread caller = Thread.currentThread();
        AtomicReference<Thread> deepest = new AtomicReference<>();
        AtomicReference<Thread> fifteenth = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        Runnable[] nest = new Runnable[1];
        int[] depth = {0};
        nest[0] = () -> {
            depth[0]++;
            if (depth[0] == 15) {
                fifteenth.set(Thread.currentThread());
            }
            if (depth[0] < 16) {
                TaskExecutors.INSTANCE.serialExecutor.execute(nest[0]);
            } else {
                deepest.set(Thread.currentThread());
                done.countDown();
            }
        };
        TaskExecutors.INSTANCE.serialExecutor.execute(nest[0]);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(caller, fifteenth.get());
        assertNotSame(caller, deepest.get());
    }

    @Test
    public void cacheKeysPrefsCounterAndStrings() {
        assertEquals("content://media/a b_w100_h50", BitmapCache.cacheKey(Uri.parse("content://media/a%20b"), 100, 50));
        Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        int before = BitmapCache.bitmapCache.size();
        BitmapCache.bitmapCache.put("key", bitmap);
        assertEquals(before + 8, BitmapCache.bitmapCache.size());
        assertSame(bitmap, BitmapCache.bitmapCache.remove("key"));

        MainActivity activity = AppRun.start();
        PrefsStore.incrementCounter(activity, "count");
        PrefsStore.incrementCounter(activity, "count");
        assertEquals(2, PrefsStore.getPrefs(activity).getInt("count", 0));

        assertEquals(8, Strings.lengthPlus(null, 4));
        assertEquals(11, Strings.scaleAndOffset(7, 3, 2, 1));
        assertEquals("ab1-2", Strings.joinWithTwoNumbers(0, "ab", 1, "-", 2));
        assertThrows(NullPointerException.class, () -> Strings.checkAndPutString(null, "key is null", null, "", new java.util.LinkedHashMap(), "k", null));
    }
}
