// Stand-in for Firebase Remote Config's settings (not served): the minimum fetch interval.
package f.d.d.v;

public class l_2 {
  public final long minimumFetchInterval;

  public l_2(b_2 builder, Long unused) {
    this.minimumFetchInterval = builder.minimumFetchInterval;
  }

  public static class b_2 {
    public long minimumFetchInterval = 43200;

    /** Sets the minimum fetch interval in seconds. */
    public b_2 a(long seconds) {
      if (seconds < 0) {
        throw new IllegalArgumentException("Minimum interval between fetches can't be negative");
      }
      minimumFetchInterval = seconds;
      return this;
    }
  }
}
