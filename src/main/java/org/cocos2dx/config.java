package org.cocos2dx;

/**
 * Ad slot ids and the ad play orientation that the ad classes read.
 */
public class config {
    public static String banner = "banner_slot";
    public static String chaPingQuanPing = "interstitial_full_slot";
    public static String shiPin = "reward_video_slot";
    // "1" 竖屏 (portrait); any other value is landscape.
    public static String xuanzhuan = "1";
}
