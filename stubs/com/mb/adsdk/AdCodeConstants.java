/*
 * Stand-in for the ad-mediation SDK's constants: its server endpoints (never called by the
 * stand-in) and the switches for the networks and SDKs built in. Each network has one switch
 * that the three naming sets read.
 */
package com.mb.adsdk;

public class AdCodeConstants {
    public static String baseUrl = "https://ad.example/api";
    public static String appUrl = baseUrl + "/ad/app";
    public static String advUrl = baseUrl + "/ad/adv";
    public static String adsUrl = baseUrl + "/ad/ads";
    public static String advActionUrl = baseUrl + "/ad/adv_action";
    public static String advRewardUrl = baseUrl + "/ad/adv_reward";
    public static String edunUrl = baseUrl + "/edun/reqt";
    public static String deviceRegisterUrl = baseUrl + "/device/register";
    public static String sdkVersion = "1.0.0";
    public static String rewardAction = "reward";
    public static String rewardNumberAction = "reward_number";

    public static boolean aidSwitch = true;
    public static boolean ttSwitch = true;
    public static boolean gdtSwitch = true;
    public static boolean kuaiSwitch = true;
    public static boolean topOnSwitch = true;

    public static boolean ttAdCode = ttSwitch;
    public static boolean gdtAdCode = gdtSwitch;
    public static boolean kuaiSAdCode = kuaiSwitch;
    public static boolean topOnAdCode = topOnSwitch;

    public static boolean PANGOLIN_SDK = ttSwitch;
    public static boolean GDT_SDK = gdtSwitch;
    public static boolean KUAISHOU_SDK = kuaiSwitch;
    public static boolean TOPON_SDK = topOnSwitch;
    public static boolean VOLCANO_SDK = true;
}
