// Stand-in for Firebase Performance's Trace (no registry serves Firebase Performance): a named
// span whose length is written to the log when it stops.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
  public final String name;
  public long startTime = -1;

  public Trace(String name) {
    this.name = name;
  }

  public void start() {
    startTime = SystemClock.elapsedRealtime();
  }

  public void stop() {
    if (startTime >= 0) {
      Log.d("Trace", name + " took " + (SystemClock.elapsedRealtime() - startTime) + " ms");
      startTime = -1;
    }
  }
}
