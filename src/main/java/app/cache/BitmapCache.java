package app.cache;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

/**
 * An in-memory cache for decoded bitmaps.
 */
public class BitmapCache {
  /**
   * Max heap in kilobytes. A 256 MB heap gives 262144, so the cache gets 131072 KB.
   */
  public static final int maxCacheKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
  public static final int cacheSizeKb = maxCacheKb / 2;

  /**
   * Bitmaps keyed by uri and size, measured in kilobytes.
   */
  public static LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(cacheSizeKb) {
    @Override
    public int sizeOf(String key, Bitmap bitmap) {
      // Measured in kilobytes to match cacheSizeKb; a bitmap under 1 KB counts as 0.
      return bitmap.getByteCount() / 1024;
    }
  };

  public static String cacheKey(Uri uri, int width, int height) {
    // The same uri at another size is a separate entry, for example suffix _w100_h50.
    return Uri.decode(uri.toString()) + "_w" + width + "_h" + height;
  }
}
