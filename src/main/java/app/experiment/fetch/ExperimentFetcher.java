package app.experiment.fetch;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import app.crash.report.logging.ErrorLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import app.settings.SettingKey;
import f.d.d.v.g_2;
import f.d.d.v.l_2;
import f.d.d.v.p;
import f.d.d.v.r.m_2;

import java.util.Arrays;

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
        
        Task<Void> fetchTask = config.b();
        OnCompleteListener<Void> onComplete = new OnCompleteListener<Void>() {
            
            /**
             * Activates the fetched values if the fetch succeeded, otherwise schedules a retry.
             */
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    config.a();
                    if (listener != null){
                        ErrorLogger.log("FirebaseConfig success");
                    }
                } else {
                    
                    // fetch did not succeed - retry
                    new FetchRetryThread(config).start();
                    if (listener != null){
                        ErrorLogger.log("FirebaseConfig fetch failed. Task not successful.");
                    }
                    Log.d("AcmeExperimentation", "FirebaseConfig failed");
                }
            }
        };
        // register the completion listener on the main thread executor
        fetchTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onComplete);
        OnFailureListener onFailure = new OnFailureListener() {
            
            @Override
            public void onFailure(Exception ex) {
                // fetching failed - retry after a delay
                new FetchRetryThread(config).start();
                if (listener != null){
                    ErrorLogger.log("FirebaseConfig fetch failed. Failure.");
                    ErrorLogger.log(ex);
                }
            }
        };
        fetchTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, onFailure);
    }

    /**
     * Returns whether the experiment is enabled; in developer mode the excluded and included lists decide first.
     */
    public static boolean isExperimentEnabled(SettingKey setting) {

        // Default values
        boolean isEnabled = false;

        // in developer mode, the include and exclude lists decide first
        if (developerMode) {
            // excluded list takes precedence
            if (Arrays.asList(excludedItems).contains(setting)) {
                // Checked before the included list, so a key listed in both is disabled.
                return false;
            }
            if (Arrays.asList(includedItems).contains(setting)) {
                return true;
            }

        }

        // getConfig returns null when the lookup throws. In that case the result is the false
        // default.
        if (getConfig() != null) {
            // read the boolean value of the key: activated value first, then the default value
            g_2 config = getConfig();
            String key = setting.key;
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
            config = app.get(p.class).b("firebase");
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
                Tasks.call(config.c, new f.d.d.v.e_2(config, settings));
                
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
                ErrorLogger.log(e);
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
