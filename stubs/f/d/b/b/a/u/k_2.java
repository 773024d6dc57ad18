// Stand-in for Google Mobile Ads' native ad (not served; ad services are not rebuilt).
package f.d.b.b.a.u;

import f.d.b.b.a.r;

public abstract class k_2 {
  /** The price, or null. */
  public abstract String a();

  /** The star rating, or null. */
  public abstract Double b();

  /** The video controller. */
  public abstract r c();
}
