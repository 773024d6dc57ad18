// Stand-in for Google Mobile Ads' native ad implementation (not served; ad services are not
// rebuilt). load gives one plain test ad: headline, body, call to action, icon, price and rating.
package f.d.b.b.h.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import f.d.b.b.a.f_2;
import f.d.b.b.a.r;
import f.d.b.b.a.u.k_2;

public class d5 extends k_2 {
  /** The text assets. */
  public final Assets a;
  /** The icon, or null. */
  public final Image c;
  public final String price;
  public final Double rating;
  public final r video = new r();

  public d5(Assets assets, Image icon, String price, Double rating) {
    this.a = assets;
    this.c = icon;
    this.price = price;
    this.rating = rating;
  }

  public static d5 load(Context context, f_2 size) {
    Assets assets = new Assets() {
      public String e() { return "Test ad"; }
      public String g() { return "This is a test ad."; }
      public String h() { return "Open"; }
    };
    return new d5(assets, new Image(new ColorDrawable(Color.rgb(46, 125, 50))), "Free", 4.5);
  }

  @Override
  public String a() {
    return price;
  }

  @Override
  public Double b() {
    return rating;
  }

  @Override
  public r c() {
    return video;
  }

  public interface Assets {
    /** The headline. */
    String e() throws RemoteException;

    /** The body. */
    String g() throws RemoteException;

    /** The call to action. */
    String h() throws RemoteException;
  }

  public static class Image {
    public final Drawable b;

    public Image(Drawable drawable) {
      this.b = drawable;
    }
  }
}
