package app.common.perf.trace;

import com.google.firebase.perf.metrics.Trace;

/**
 * Starts named performance traces.
 */
public class TraceStarter {

    public static Trace start(String name) {
        Trace trace = new Trace(name);
        trace.start();
        return trace;
    }
}
