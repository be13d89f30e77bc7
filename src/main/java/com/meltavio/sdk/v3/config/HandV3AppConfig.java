/*
 * Holds SDK-wide state as public static fields. It covers the login type codes, the current
 * session (app id, tokens, user and role ids, mobile), and the server-driven switches and flags.
 * Other SDK classes read and write these fields directly. Nothing here guards access, so any
 * assignment is seen everywhere for the life of the class, and values reset only when the class is
 * loaded again.
 */
package com.meltavio.sdk.v3.config;

import com.meltavio.sdk.v3.login.select.SelectTrumpet;

import java.util.ArrayList;
import java.util.List;

public class HandV3AppConfig {


    public static final String TAG = "==============";

    /**
     * Login type codes are the strings "1" to "6" rather than ints, so they must be compared with
     * equals.
     */
    public static final String LOGIN_TYPE_CODE = "1";
    public static final String LOGIN_TYPE_PASSWORD = "2";
    public static final String LOGIN_TYPE_TOURIST = "3";
    public static final String LOGIN_TYPE_WECHAT = "4";
    public static final String LOGIN_TYPE_PHONE_AUTH = "5";
    public static final String LOGIN_TYPE_PHONE_LOGIN = "6";


    public static String sAppId;
    public static String sToken;
    public static String sHasBindMobile;
    public static String sThirdHeadUrl;
    public static String sThirdName;
    public static String sUserId;
    public static String sUserName;
    public static String sRefToken;
    public static String sSVersion;
    public static String sMobile;
    public static String sRoleId;
    public static String myszcUrl, mpermissionUrl;
    /**
     * Unlike the three constants below it, this one is not final and may be reassigned. In decimal
     * the values are 101, 102, 103 and 201.
     */
    public static int GAME_LOGIN_TYPE_PRESENT = 0x65;
    public static final int GAME_LOGIN_TYPE_PHONE = 0x66;
    public static final int GAME_LOGIN_TYPE_WECHAT = 0x67;
    public static final int GAME_SHOW_MINIUSER = 0xC9;
    public static boolean sIsUseV3 = true;// 是否使用v3.0
    public static boolean sIsChangeAccount = false; // 是否切换账号
    public static String sQQContent = "";
    public static String sPhoneContent = "";
    public static int sCurAppIdRegister = 0; // 游戏id注册状态
    /**
     * The list starts empty and is shared and mutable, so callers add to or clear this one
     * instance.
     */
    public static List<SelectTrumpet> sSelectTrumpet = new ArrayList<>();//登录方式
    public static int sOneClickLoginSwitch = 1; // 一键登录开关
    public static int sGetPhoneInfoSatus = 20;//获取国内本机手机号
    public static int sOpenWechar = 1;//微信登录开关
    public static int sOpenTourist = 0; // 游客登录开关
    public static int isRealNameAuth = 0;//是否实名认证
    public static int isWhetherRechargeActive=0;//是否充值活跃
    public static boolean sIsRegister = false;
    /**
     * These flags are kept as the strings "0" or "1" rather than as booleans.
     */
    public static String sIsShowFloat = "0";
    public static String isResultStatus = "0";
    public static String payWay = "1";
    public static String handPayOrder = "";
    public static int isUpload = 1;

    public static String Notice_Content = "";
    //强更弹窗判断
    public static boolean forcedUpdate=false;
    public static String DistinctId="";

}
