package ads.nativeview;

/**
 * View ids of a native ad template: the holder view the ad goes into, the layout that is inflated
 * there, and the asset views that NativeAdViews binds.
 */
public class NativeViewIds {
  public final int holderId;
  public final int layoutId;
  /** Small media view. */
  public int smallImageId;
  /** Call to action. */
  public int callToActionId;
  /** Whether image children of the media view adjust their bounds. */
  public boolean adjustImageBounds;
  /** Media view with price or rating. */
  public int appInstallImageId;
  /** Headline. */
  public int headlineId;
  /** Body with price or rating. */
  public int appInstallBodyId;
  /** Price. */
  public int priceId;
  /** Star rating. */
  public int starsId;
  /** Icon. */
  public int iconId;
  /** Media view without price and rating. */
  public int contentImageId;
  /** Body without price and rating. */
  public int contentBodyId;

  public NativeViewIds(int holderId, int layoutId) {
    this.holderId = holderId;
    this.layoutId = layoutId;
  }
}
