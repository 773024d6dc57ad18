/*
 * Gets a started activity from AppRun, walks its decor view with print, then draws the same root
 * into a bitmap of its current size, so the printed texts and the image both show the screen as it
 * is laid out at that moment.
 */
package com.reduceimages;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * The start (see README): runs MainActivity past the splash, prints the screen and its texts and
 * writes target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = AppRun.start();
        System.out.println("Screen: " + AppRun.shown(activity).getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // Uses the root's laid-out size; a root that has not been laid out reports 0, and
        // createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so the target folder must
        // already exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    static void print(View view) {
        // A hidden or gone view ends the walk for its whole subtree, so none of its descendants
        // print even if they are marked visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are skipped; a TextView that is also a ViewGroup still has its
        // children walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
