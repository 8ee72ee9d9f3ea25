/*
 * Process-wide settings in public static fields that any class reads and writes directly; strings
 * start as "", booleans as false and the int as 0. Nothing here synchronizes them, and HttpClient
 * reads baseUrl from its own thread.
 */
package com.dornebex.util;

public class SDKSettings {
    /** The server address that every request path is appended to; set by the host. */
    public static String baseUrl = "";

    /**
     * Plain strings with no checks; nothing in this class fills them in.
     */
    public static String gameId = "";
    public static String channelId = "";
    public static String package_code = "";
    public static String version = "";
    public static String imei = "";
    public static String system = "";
    public static String model = "";
    public static String session_id = "";

    /**
     * Player and role values; each stays "" or 0 until assigned.
     */
    public static String uid = "";
    public static String uname = "";
    public static String token = "";
    public static String plat_uid = "";
    public static String isCertification = "";
    public static String roleId = "";
    public static String serverId = "";
    public static int redPackageId;

    public static boolean useNewUI;
    public static boolean isThirdLogin;
    public static boolean isThirdPayment;
    public static boolean isPhoneRegister;
    public static boolean isPrivaryPolocy;
    public static boolean isForceUpdate;
    public static String url = "";
    public static String md5 = "";

    public static String kf_phone = "";
    public static String kf_qq = "";
    public static String kf_weixin = "";
    public static String kf_time = "";
    public static String kf_qqun = "";
    public static String lb_title = "";
    public static String lb_content = "";

    public static String ad_limit_rolelevel = "";
    public static String ad_limit_money = "";
}
