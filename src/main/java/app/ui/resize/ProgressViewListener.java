package app.ui.resize;

import android.app.Activity;
import android.view.View;

import com.google.firebase.perf.metrics.Trace;

import f.d.b.b.e.r.g_2;

/**
 * Ensures the progress views is always set to be visible or hidden.
 */
public final class ProgressViewListener extends f.c.i.k.a {
  public final Activity activity;

  public ProgressViewListener(Activity activity) {
    this.activity = activity;
  }


  // Hides the spinner and drops the pending trace.
  @Override
  public void b(f.c.i.p.a id, String cacheKey, Throwable throwable, boolean isRepeated) {
    g_2.a(activity, View.GONE);
    // With the trace cleared, a later g call finds null and stops nothing.
    g_2.h = null;
  }

  // Shows the spinner.
  @Override
  public void c(f.c.i.p.a id, Object result, String cacheKey, boolean isRepeated) {
    g_2.a(activity, View.VISIBLE);
  }

  // Hides the spinner and stops the pending trace.
  @Override
  public void g(f.c.i.p.a id, String cacheKey, boolean isRepeated) {
    g_2.a(activity, View.GONE);
    Trace trace = g_2.h;
    // May already be null after b, or if no trace was set.
    if (trace != null) {
      trace.stop();
    }
  }
}
