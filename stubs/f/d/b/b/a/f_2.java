// Stand-in for Google Mobile Ads' ad size (not served; ad services are not rebuilt); l is the
// size the app asks for, passed through to the loader.
package f.d.b.b.a;

public class f_2 {
  public static final f_2 l = new f_2(-1, -2);

  public final int width;
  public final int height;

  public f_2(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
