// Stand-in for the Play services object wrapper (not served by this name): a binder as an object.
package f.d.b.b.f;

import android.os.IBinder;

public interface a {
  IBinder asBinder();

  abstract class a_2 {
    /** Wraps the binder, or gives null for none. */
    public static a D0(final IBinder binder) {
      if (binder == null) {
        return null;
      }
      return new a() {
        public IBinder asBinder() {
          return binder;
        }
      };
    }
  }
}
