// Stand-in for a Firebase Performance internal (not served): the store of its settings, of which
// the app calls only e(key, value).
package f.d.d.t.d;

import java.util.HashMap;
import java.util.Map;

public class v {
  public final Map<String, Object> values = new HashMap<>();

  public boolean e(String key, Long value) {
    if (key == null || value == null) {
      return false;
    }
    values.put(key, value);
    return true;
  }
}
