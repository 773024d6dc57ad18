// Stand-in for the tooltip library's tooltip (not served): a small popup with the builder's text
// at the anchor view, closed as its close policy says.
package h.a.a.a.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class j_2 {
  public enum c_2 {LEFT, RIGHT, TOP, BOTTOM, CENTER}

  public static class b_2 {
    /** Offset from the anchor. */
    public Point a;
    public h.a.a.a.a.c_2 b;
    public CharSequence c;
    public View d;
    /** Options that this stand-in keeps but does not draw. */
    public boolean g, i, j_3;
    /** Duration, kept but not read: the tooltip shows until it is closed. */
    public long h_4 = -1;
    public final Context k;

    public b_2(Context context) {
      this.k = context;
    }
  }

  public final Context context;
  public final b_2 builder;
  public PopupWindow popup;

  public j_2(Context context, b_2 builder, Object unused) {
    this.context = context;
    this.builder = builder;
  }

  /** Shows the tooltip at the anchor; TOP puts it above the anchor, others below. */
  public void f(View anchor, c_2 gravity, boolean fitToScreen) {
    TextView text = new TextView(context);
    text.setText(builder.c);
    text.setTextColor(Color.WHITE);
    text.setBackgroundColor(Color.rgb(33, 33, 33));
    text.setPadding(24, 16, 24, 16);
    text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    int flags = builder.b == null ? 0 : builder.b.flags;
    popup.setOutsideTouchable((flags & h.a.a.a.a.c_2.TOUCH_OUTSIDE) != 0);
    if ((flags & h.a.a.a.a.c_2.TOUCH_INSIDE) != 0) {
      text.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          popup.dismiss();
        }
      });
    }
    Point offset = builder.a == null ? new Point(0, 0) : builder.a;
    int y = gravity == c_2.TOP ? -(anchor.getHeight() + text.getMeasuredHeight()) : 0;
    popup.showAsDropDown(anchor, offset.x, y + offset.y);
  }
}
