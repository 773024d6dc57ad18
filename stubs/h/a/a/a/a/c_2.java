// Stand-in for the tooltip library's close policy (not served): bit 2 closes the tooltip on a
// touch inside it, bit 4 on a touch outside.
package h.a.a.a.a;

public class c_2 {
  public static final int TOUCH_INSIDE = 2;
  public static final int TOUCH_OUTSIDE = 4;

  public final int flags;

  public c_2(int flags) {
    this.flags = flags;
  }

  @Override
  public String toString() {
    return "ClosePolicy{inside=" + ((flags & TOUCH_INSIDE) != 0) + ", outside=" + ((flags & TOUCH_OUTSIDE) != 0) + "}";
  }
}
