// Stand-in for Firebase Remote Config (not served): the task that applies settings to a config.
package f.d.d.v;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
  public final g_2 config;
  public final l_2 settings;

  public e_2(g_2 config, l_2 settings) {
    this.config = config;
    this.settings = settings;
  }

  @Override
  public Void call() {
    synchronized (config) {
      config.settings = settings;
    }
    return null;
  }
}
