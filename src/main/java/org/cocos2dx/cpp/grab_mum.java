/*
 * Holds process-wide static settings and state that other classes read and write. These include ad
 * unit and slot identifiers, app keys, the notification action prefix, and launch flags filled in
 * by the splash activity.
 */
package org.cocos2dx.cpp;

public class grab_mum {

    public static int gr_Dispatch = 0;

    /**
     * Game joins this with _NOTIFICATION_MESSAGE to form the alarm intent's action.
     */
    public static String gr_NotificationActionPrefix = "63";
    public static String gr_InOrdinaryScheme = "YOUR_GAME_ID";
    public static int gr_Bb = 1;
    public static boolean gr_CladssCode = true;
    /**
     * Defaults to false, and ebco_boolean sets it to true when the no_ads preference equals 10000.
     */
    public static boolean gr_BooleanNoEbco;
    /**
     * Number of launches before the current one, loaded by ebco_boolean before it saves the
     * incremented value.
     */
    public static int gr_StartTimes;
    public static String gr_Beautiful = "";
    public static String gr_Meet = "";
    public static String gr_Visitor = "";
    public static String gr_RowLost = "";
    public static String gr_SetterBack = "";
    public static String gr_MonkeyHardly = "";
    public static String gr_Multi_threadDelicious = "";
    public static String id = "YOUR_ADMOB_AD_UNIT_ID_CITY";

    public static boolean gr_Modem;
    public static String gr_IronSourceAppKey = "YOUR_APP_KEY";
    public static boolean gr_ParallelBerry = false;

    public static String gr_ArchitecturePlayer = "YOUR_ADMOB_AD_UNIT_ID_PLAYER";
    public static String gr_GuardEulerian = "YOUR_ADMOB_AD_UNIT_ID_GUARD";
    public static String gr_Scenery = "YOUR_ADMOB_AD_UNIT_ID_SCENERY";
    public static String gr_WideArray = "YOUR_ADMOB_AD_UNIT_ID_WIDE";
    public static String gr_SavepointMultiuser = "YOUR_ADMOB_AD_UNIT_ID_SAVEPOINT";
    public static String gr_AppOpenAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_DEAF";
    /**
     * Holds the same value as the id field above.
     */
    public static String gr_TapAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_CITY";


    public static String gr_ArrowExpressCopy = "YOUR_AD_SLOT_ID_1";
    public static String gr_InHamburgerGlad = "YOUR_AD_SLOT_ID_2";
    public static String gr_AirportBreakpoint = "YOUR_AD_SLOT_ID_4";
    public static String gr_Background = "YOUR_ANALYTICS_APP_ID";


    public static int gr_Girl = 0;
    public static int gr_Mum = 0;
    public static int gr_Stub = 2;
}
