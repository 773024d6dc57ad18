// Stand-in for Google Mobile Ads' video controller (not served; ad services are not rebuilt): it
// keeps the lifecycle callbacks it is given; the test ad has no video to report on.
package f.d.b.b.a;

public class r {
  public a callbacks;

  public void a(a callbacks) {
    this.callbacks = callbacks;
  }

  /** Video lifecycle callbacks. */
  public abstract static class a {
  }
}
