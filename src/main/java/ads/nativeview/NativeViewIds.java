package ads.nativeview;

/**
 * View ids of a native ad template: a is the holder view the ad goes into, b the layout that is
 * inflated there, and c to m the asset views that NativeAdViews binds.
 */
public class NativeViewIds {
  public final int a;
  public final int b;
  /** Small media view. */
  public int c;
  /** Call to action. */
  public int d;
  /** Whether image children of the media view adjust their bounds. */
  public boolean e;
  /** Media view with price or rating. */
  public int f;
  /** Headline. */
  public int g;
  /** Body with price or rating. */
  public int h;
  /** Price. */
  public int i;
  /** Star rating. */
  public int j;
  /** Icon. */
  public int k;
  /** Media view without price and rating. */
  public int l;
  /** Body without price and rating. */
  public int m;

  public NativeViewIds(int holderId, int layoutId) {
    this.a = holderId;
    this.b = layoutId;
  }
}
