package app.experiment.fetch;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import f.c.d.d.f_2;
import f.d.b.b.l.b0;
import f.d.b.b.l.d_2;
import f.d.b.b.l.e0;
import f.d.b.b.l.e_2;
import f.d.b.b.l.f0;
import f.d.b.b.l.i_2;
import f.d.b.b.l.k_2;
import f.d.b.b.l.t;
import f.d.d.v.g_2;
import f.d.d.v.l_2;
import f.d.d.v.p;
import f.d.d.v.r.m_2;

import java.util.concurrent.Executor;

/**
 * Experiments are fetched and retrieved from firebase.
 */
public class ExperimentFetcher {
    
    /**
     * Set only once the one-time setup in getConfig has run. If setting the defaults throws, it
     * stays false and the next getConfig call tries the setup again.
     */
    public static boolean started;

    public static FetchCallback listener;

    /**
     * Must be assigned before the first getConfig call, which reads it once. setup assigns it
     * before calling getConfig.
     */
    public static int defaultsResource;
    
    // If activated, some experimentation might be included or excluded.
    public static boolean developerMode;

    public static SettingKey[] includedItems = new SettingKey[]{};
    public static SettingKey[] excludedItems = new SettingKey[]{};

    // attempts to fetch from server
    public static int fetchAttempts;
    
    public static void fetchConfig(final g_2 config) {
        
        // give up after too many attempts
        if (fetchAttempts > 6) {
            return;
        }
        
        Log.d("AcmeExperimentation", "Simple Alarm Experimentation: attempt fetch from server ");
        
        // Counted before the request is issued, so FetchRetryThread already sees the raised count
        // when it computes its delay.
        fetchAttempts++;
        
        i_2<Void> fetchTask = config.b();
        d_2<Void> onComplete = new d_2<Void>() {
            
            /**
             * Activates the fetched values if the fetch succeeded, otherwise schedules a retry.
             */
            @Override
            public void a(i_2<Void> task) {
                if (task.h()) {
                    config.a();
                    if (listener != null){
                        f_2.H("FirebaseConfig success");
                    }
                } else {
                    
                    // fetch did not succeed - retry
                    new FetchRetryThread(config).start();
                    if (listener != null){
                        f_2.H("FirebaseConfig fetch failed. Task not successful.");
                    }
                    Log.d("AcmeExperimentation", "FirebaseConfig failed");
                }
            }
        };
        // register the completion listener on the main thread executor
        e0 task = (e0) fetchTask;
        Executor executor = k_2.a;
        b0 listenerQueue = task.b;
        f0.a(executor);
        listenerQueue.b(new t<>(executor, onComplete));
        task.m();
        e_2 onFailure = new e_2() {
            
            @Override
            public void b(Exception ex) {
                // fetching failed - retry after a delay
                new FetchRetryThread(config).start();
                if (listener != null){
                    f_2.H("FirebaseConfig fetch failed. Failure.");
                    f_2.I(ex);
                }
            }
        };
        task.b(k_2.a, onFailure);
    }

    /**
     * Returns whether the experiment is enabled; in developer mode the excluded and included lists decide first.
     */
    public static boolean isExperimentEnabled(SettingKey s) {

        // Default values
        boolean isEnabled = false;

        // in developer mode, the include and exclude lists decide first
        if (developerMode) {
            // excluded list takes precedence
            if (c.b.k.k_2.i_2.n(excludedItems, s)) {
                // Checked before the included list, so a key listed in both is disabled.
                return false;
            }
            if (c.b.k.k_2.i_2.n(includedItems, s)) {
                return true;
            }

        }

        // getConfig returns null when the lookup throws. In that case the result is the false
        // default.
        if (getConfig() != null) {
            // read the boolean value of the key: activated value first, then the default value
            g_2 config = getConfig();
            String key = ((f.e.e.b_2) s).b;
            m_2 handler = config.h;
            String activatedValue = m_2.e(handler.c, key);
            if (activatedValue != null) {
                if (m_2.e.matcher(activatedValue).matches()) {
                    handler.a(key, m_2.b(handler.c));
                    return true;
                }
                if (m_2.f_3.matcher(activatedValue).matches()) {
                    handler.a(key, m_2.b(handler.c));
                    return false;
                }
            }
            // Defaults are consulted only when the activated value is absent or matches neither
            // pattern.
            String defaultValue = m_2.e(handler.d, key);
            if (defaultValue != null) {
                if (m_2.e.matcher(defaultValue).matches()) {
                    return true;
                }
                if (!m_2.f_3.matcher(defaultValue).matches()) {
                    m_2.g(key, "Boolean");
                }
            } else {
                // A missing or unmatched default still ends in false, after m_2.g is called.
                m_2.g(key, "Boolean");
            }
        }

        return isEnabled;
    }

    /**
     * Returns the remote config; on the first call sets the defaults and the fetch interval and starts fetching.
     */
    public static g_2 getConfig() {
        g_2 config;
        try {
            FirebaseApp app = FirebaseApp.getInstance();
            app.a();
            config = app.d.a(p.class).b("firebase");
            // The defaults, settings and first fetch are set up once per process. Later calls only
            // look up the config.
            if (!started) {
                config.d(defaultsResource);
                started = true;
                
                // Developer mode uses 240, which is 360 times shorter than the 86400 default.
                long minInterval = 86400;
                if (developerMode) {
                    minInterval = 240;
                }
                
                l_2.b_2 settingsBuilder = new l_2.b_2();
                settingsBuilder.a(minInterval);
                l_2 settings = new l_2(settingsBuilder, null);
                // apply the settings asynchronously
                f.d.b.b.e.r.g_2.n(config.c, new f.d.d.v.e_2(config, settings));
                
                // A fetch starts here only if none has been tried. Later fetches are driven by the
                // retry chain.
                if (fetchAttempts == 0) {
                    // fetch experiments if zero attempts
                    ExperimentFetcher.fetchConfig(config);
                }
            }
        } catch (Exception e) {
            // Errors are reported only when a listener was given to setup. Otherwise they are
            // dropped.
            if (listener != null){
                f_2.I(e);
            }
            // Any failure yields null, so every caller must check for it.
            config = null;
        }
        return config;
    }
    
    /**
     * Setup the Firebase settings
     */
    public static void setup(int firebaseConfigResource, SettingKey[] includedItems, SettingKey[] excludedItems,
            FetchCallback listener, boolean developerMode){
        
        // All fields are assigned before getConfig runs, because its first call reads them.
        defaultsResource = firebaseConfigResource;
        ExperimentFetcher.includedItems = includedItems;
        ExperimentFetcher.excludedItems = excludedItems;
        ExperimentFetcher.developerMode = developerMode;
        ExperimentFetcher.listener = listener;
        
        getConfig();
    }
    
    // a set listener turns on logging of the fetch results
    public interface FetchCallback {}
}
