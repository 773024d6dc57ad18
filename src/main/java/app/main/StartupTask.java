/*
 * Waits 100 ms on its own thread, then posts the splash animation to the UI thread, where view
 * animation must run. An interrupted sleep is only logged, so the animation still runs.
 */
package app.main;

import com.reduceimages.MainActivity;

import app.crash.report.logging.ErrorLogger;

public class StartupTask extends Thread {
  public final MainActivity activity;

  public StartupTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      Thread.sleep(100);
    } catch (InterruptedException e) {
      ErrorLogger.log(e);
    }
    activity.runOnUiThread(new Runnable() {
      public void run() {
        MainActivity.animateSplashScreen(activity);
      }
    });

  }
}
