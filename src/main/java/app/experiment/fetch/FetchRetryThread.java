/*
 * Retries the config fetch on a background thread after a pause that grows with the shared attempt
 * count.
 */
package app.experiment.fetch;

import app.crash.report.logging.ErrorLogger;
import f.d.d.v.g_2;

public final class FetchRetryThread extends Thread {
    
    public final g_2 config;
    
    public FetchRetryThread(g_2 config) {
        this.config = config;
    }
    
    @Override
    public void run() {
        try {
            // wait longer with every attempt
            Thread.sleep(ExperimentFetcher.fetchAttempts * 6000 * ExperimentFetcher.fetchAttempts);
            ExperimentFetcher.fetchConfig(config);
        } catch (Exception e) {
            if (ExperimentFetcher.listener != null){
                ErrorLogger.log(e);
            }
        }
    }
}
