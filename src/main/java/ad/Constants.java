/*
 * Ad position ids passed to the interstitial and reward video loads.
 */
package ad;

public class Constants {
    public static final String PORTRAIT_INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String PORTRAIT_REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";
}
