// Stand-in for a Firebase Performance internal (not served): an optional value; a() gives it, or
// throws when there is none.
package f.d.d.t.l;

import java.util.NoSuchElementException;

public class e_2<T> {
  public final T value;

  public e_2(T value) {
    this.value = value;
  }

  public T a() {
    if (value == null) {
      throw new NoSuchElementException("No value present");
    }
    return value;
  }
}
