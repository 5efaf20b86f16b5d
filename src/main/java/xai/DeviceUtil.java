/*
 * Collects device, app, network and telephony details through static helpers that read Android
 * system services, Build constants, display metrics and package metadata. Several lookups catch
 * failures and return an empty string, null or a placeholder label instead of throwing. The
 * identifier helpers getMEID, getIMEI and getIMEI2 first call checkReadPhoneStatePermission, which
 * can request READ_PHONE_STATE from an Activity context and reports false until it is granted.
 * getDeviceId and getIMSI check that permission themselves and never request it. Below API 26 the
 * two-slot IMEI reads call telephony methods by reflection through getDoubleImei.
 */
package xai;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 *  描述:设备信息
 */

public class DeviceUtil {

    /**
     * Log tag for the messages written by getNetOperator, getNetMode, getMEID, getIMEI and
     * getIMEI2.
     */
    private static final String TAG = "DeviceUtil";

    /**
     * 设备宽度
     * @param context
     * @return
     */
    public static int deviceWidth(Context context){
        // Display metrics come from the context's resources, so the value is in physical pixels,
        // not density-independent units.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // Raw pixel width; divide by displayMetrics.density to get dp, e.g. 1080 px at density 3.0
        // is 360 dp.
        return displayMetrics.widthPixels;

    }

    /**
     * 设备高度
     * @param context
     * @return
     */
    public static int deviceHeight(Context context){
        // Same metrics source as deviceWidth, so the width and height reported together describe
        // one display state.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        return displayMetrics.heightPixels;

    }

    /**
     * SD卡是否可用
     * @return
     */
    public static boolean isSDCardAvailable(){
        // True only for the exact MEDIA_MOUNTED state; a read-only mount (MEDIA_MOUNTED_READ_ONLY)
        // or a removed card counts as unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    /**
     * 网络连接状况
     * @return
     */
    public static boolean isNetworkConnected(Context context){
        // A null context returns false instead of throwing.
        if(context != null){
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network, and the check
            // below turns that into false as well.
            NetworkInfo ni = cm.getActiveNetworkInfo();

            if(ni != null){
                return ni.isConnected();
            }
        }
        return false;
    }


    /**
     * 获取应用版本号
     */
    public static String getVersionName(Context context ) {
        // Starts empty so that a failed package lookup returns an empty string instead of null.
        String versionName ="";

        try {
            // Queries this app's own package with no flags; only the versionName field is read.
            versionName = context.getPackageManager().getPackageInfo(getPackageName(context), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 获取App版本号(整形）
     */
    public static String getVersionCode(Context context) {

        String version ="";
        try {
            // The int versionCode is turned into its decimal text, e.g. 12 becomes "12"; if the
            // lookup throws, the empty default is returned.
            version = String.valueOf(context.getPackageManager().getPackageInfo(getPackageName(context), 0).versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * 获取唯一设备号
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String imei = null;
        // Checks the permission without requesting it and returns an empty string when it is
        // missing, unlike getIMEI, which goes through checkReadPhoneStatePermission.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            return "";
        }
        // A null device id is replaced below, so this method returns an empty string rather than
        // null.
        imei = mTm.getDeviceId();
        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    /**
     * android : 获取用户识别码IMSI
     *
     * @param context
     * @return
     */
    public static String getIMSI(Context context) {
        TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = null;

        // Same behaviour as getDeviceId: a missing READ_PHONE_STATE grant gives an empty string
        // and no permission dialog.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            return "";
        }

        // Subscriber id of the current SIM; a null result is turned into an empty string below.
        imsi = mTm.getSubscriberId();

        if (imsi == null) {
            imsi = "";
        }
        return imsi;
    }

    /**
     * 设备品牌
     *
     * @return
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * 设备型号
     *
     * @return
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机系统版本的 SDK
     *
     * @return
     */
    public static int getBuildLevel() {
        // Integer API level, e.g. 26 on Android 8.0, which can be compared directly with
        // Build.VERSION_CODES constants.
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取系统版本号
     *
     * @return
     */
    public static String getBuildVersion() {
        // Human-readable release string such as "8.0.0", unlike the integer from getBuildLevel.
        return Build.VERSION.RELEASE;
    }

    /**
     * 手机当前的系统语言
     *
     * @param context
     * @return
     */
    public static String getSystemLanguage(Context context) {
        String language = null;

        try {
            // Language code of the configuration's primary locale, e.g. "zh" or "en"; if reading
            // it throws, the method returns null.
            language = context.getResources().getConfiguration().locale.getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return language;
    }

    /**
     * 获取APP包名
     *
     * @param context
     * @return
     */
    public static String getPackageName(Context context) {
        // The version, app name and metadata lookups all call this, so they read the calling app's
        // own package.
        return context.getPackageName();
    }

    /**
     * 获取APP名称
     * @param context
     * @return
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String appName = "";
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(context), 0);

            // loadLabel resolves the application label through the package manager, whether the
            // label is a string resource or literal text.
            appName = applicationInfo.loadLabel(packageManager).toString();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

            // Only NameNotFoundException is caught and mapped to the literal "unknown"; other
            // exceptions propagate to the caller.
            appName = "unknown";
        }

        return appName;

    }

    /**
     * 获取进程ID
     *
     * @return
     */
    public static int getAppProcessId() {
        // PID of the calling process; it can be passed to getAppProcessName to get that process's
        // name.
        return android.os.Process.myPid();
    }

    /**
     * 获取当前进程名称
     *
     * @param context
     * @param pid
     * @return
     */
    public static String getAppProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Walks the running app processes in order and returns the name of the first entry whose
        // pid matches, or null if none matches.
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> itr = processInfos.iterator();
        PackageManager pm = context.getPackageManager();
        while (itr.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = itr.next();
            try {
                if (info.pid == pid) {
                    // The process name is passed to the package manager as a package name. The
                    // label fetched on the next line is not used, and if either call throws, the
                    // error is logged and the matching process name is still returned.
                    ApplicationInfo appInfo = pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA);
                    pm.getApplicationLabel(appInfo);

                    return info.processName;
                }
            } catch (Exception e) {
                Log.e(DeviceUtil.class.getName(), e.getMessage(), e);
                return info.processName;
            }
        }

        return null;
    }

    /**
     * 读取Maniefst文件中的meta信息，该信息需要在权限列表中自己设定
     *
     * @param name
     * @return
     */
    public static String getMetaData(Context context, String name) {
        String metaValue = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns null when the manifest has no meta-data bundle or the key is absent.
            // Otherwise the value's toString is returned, so non-string meta-data comes back as
            // text, e.g. an integer 5 becomes "5".
            if (appInfo.metaData != null && appInfo.metaData.get(name) != null) {
                metaValue = appInfo.metaData.get(name).toString();
            }

        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup is only printed, and the method returns null.
            e.printStackTrace();

        }

        return metaValue;
    }

    /**
     * 安卓设备是否是Pad
     *
     * @param context
     * @return
     */
    public static boolean isPad(Context context) {
        // Masks out the size bits of screenLayout and counts LARGE and XLARGE as a pad. For
        // example, SIZE_NORMAL gives 2, which is below SIZE_LARGE's 3, so the result is false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 获取运营商
     *
     * @param context
     * @return
     */
    public static String getNetOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String ProvidersName = "";
        // getSimOperator gives the SIM's MCC+MNC digits as a string. If it is empty, the result
        // stays an empty string; any non-empty code other than the four below maps to the unknown
        // label.
        String simOperator = manager.getSimOperator();
        //国内运营商代码
        final String UserID_CMCC = "46000";
        final String UserID_CMCC2 = "46002";
        final String UserID_CT = "46003";
        final String UserID_CU = "46001";

        if (simOperator.length() > 0) {
            // The codes are compared by exact string equality; two of them map to the same label.
            if (simOperator.equals(UserID_CMCC) || simOperator.equals(UserID_CMCC2)) {
                ProvidersName = "中国移动";
            } else if (simOperator.equals(UserID_CT)) {
                ProvidersName = "中国电信";
            } else if (simOperator.equals(UserID_CU)) {
                ProvidersName = "中国联通";
            } else {
                ProvidersName = "未知";
            }
        }

        // Logged at warning level on every call, including when the result is empty.
        Log.w(TAG, "运营商：" + ProvidersName);

        return ProvidersName;
    }

    /**
     * 获取联网方式
     *
     * @param context
     */
    public static String getNetMode(Context context) {
        String strNetworkType = "3G";
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        // When there is no active network or it is not connected, the result is the unknown label.
        // Connected types other than Wi-Fi and mobile give the same label.
        if (networkInfo != null && networkInfo.isConnected()) {
            int netType = networkInfo.getType();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "wifi";

            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                // The subtype is the radio technology; the cases below sort the listed constants
                // into 2G, 3G and 4G.
                int networkType = networkInfo.getSubtype();

                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        strNetworkType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        strNetworkType = "3G";

                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        strNetworkType = "4G";
                        break;

                    default:
                        // An unlisted subtype falls back to its own reported name. Three 3G family
                        // names are matched case-insensitively and mapped to "3G", e.g. "wcdma"
                        // gives "3G", while any other name is returned as reported.
                        strNetworkType = networkInfo.getSubtypeName();
                        if (strNetworkType.equalsIgnoreCase("TD-SCDMA")
                                || strNetworkType.equalsIgnoreCase("WCDMA")
                                || strNetworkType.equalsIgnoreCase("CDMA2000")) {
                            strNetworkType = "3G";
                        }

                        break;
                }

            } else {
                strNetworkType = "未知";
            }

        } else {
            strNetworkType = "未知";
        }

        // The chosen label is logged before it is returned, whichever branch produced it.
        Log.w(TAG, "联网方式:" + strNetworkType);

        return strNetworkType;

    }

    /**
     * 内存大小
     *
     * @param context
     * @return
     */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {

        // A fresh MemoryInfo is filled on each call, so its fields such as availMem (in bytes)
        // show the state at the time of the call.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(info);

        return info;
    }


    /**
     * 取得MEID 手機設備ME的唯一標示碼
     * 需要权限：<uses-permission android:name="android.permission.READ_PHONE_STATE"/>
     * <p>
     * API 26及以上用getMeid，其他用getDeviceId
     *
     * @return
     */
    public String getMEID(Context context) {
        // This is an instance method, unlike the other helpers, so callers need a DeviceUtil
        // object to use it.
        TelephonyManager tm = null;
        String meid = "";
        // If context is an Activity without the grant, this starts a permission request and the
        // method returns an empty string for now.
        boolean permision = checkReadPhoneStatePermission(context);
        if (!permision) {
            Log.w(TAG, "获取唯一设备号-getMEID: 无权限");
            return "";
        }

            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {


                // From API 26 the MEID comes from getMeid; on older versions getDeviceId is used
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    meid = tm.getMeid();
                    Log.i(TAG, "Android版本大于o-26-优化后的获取---meid:" + meid);
                } else {

                    meid=tm.getDeviceId();

                }

            }
        Log.i(TAG, "优化后的获取---meid:" + meid);
        return meid;
    }

    /**
     * 获取IMEI卡的IMEI （平板没有）
     *
     * @param context
     * @return 当取不到imei时，返回空
     */
    public static String getIMEI(Context context) {
        String imei = "";
        // Shares the permission gate with getMEID and getIMEI2, so the first call on an ungranted
        // Activity shows the request and returns an empty string.
        boolean permision = checkReadPhoneStatePermission(context);
        if (!permision) {
            Log.w(TAG, "获取唯一设备号-getIMEI: 无权限");
            return "";
        }

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26, slot 0 is read directly through the platform getImei overload.
                    imei = tm.getImei(0);
                    Log.i(TAG, "Android版本大于o-26-优化后的获取---imei-1:" + imei);
                } else {
                    try {
                        // Below API 26, a Gemini-named per-slot method is tried first by
                        // reflection, then the standard getDeviceId(int). The empty default
                        // remains only if both attempts throw.
                        imei = getDoubleImei(tm, "getDeviceIdGemini", 0);
                    } catch (Exception e) {
                        try {
                            imei = getDoubleImei(tm, "getDeviceId", 0);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // Logs the first exception after the fallback attempt, so this line is
                        // written even when getDeviceId(int) succeeded.
                        Log.e(TAG, "get device id fail: " + e.toString());
                    }
                }

            }
        Log.i(TAG, "优化后的获取---imei1：" + imei);
        return imei;
    }

    /**
     * 获取IMEI2卡的IMEI
     *
     * @param context
     * @return 当取不到imei时，返回空
     */
    public static String getIMEI2(Context context) {
        String imei2 = "";
        boolean permision = checkReadPhoneStatePermission(context);
        if (!permision) {
            Log.w(TAG, "获取唯一设备号-getIMEI2: 无权限");
            return "";
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Slot index 1 reads the second SIM slot. The getMeid call on the next line has
                // its result discarded.
                imei2 = tm.getImei(1);
                tm.getMeid();

                Log.i(TAG, "Android版本大于o-26-优化后的获取---imei-2:" + imei2);
            } else {
                try {
                    // Same reflective fallback order as getIMEI, with slot 1 instead of slot 0.
                    imei2 = getDoubleImei(tm, "getDeviceIdGemini", 1);
                } catch (Exception e) {
                    try {
                        imei2 = getDoubleImei(tm, "getDeviceId", 1);
                    } catch (Exception e2) {
                        Log.e(TAG, "get device id fail: " + e.toString());
                    }
                }
            }

        }
        Log.i(TAG, "优化后的获取--- imei2:" + imei2);
        return imei2;
    }

    /**
     * fuction：获取double_imei 由于google没有为双卡手机准备官方的获取方式，我就用java反射去获取
     *
     * @param mTelephonyManager
     * @param predictedMethodName
     * @param slotID              0:第一张卡;1:第二张卡
     * @return
     */
    private static String getDoubleImei(TelephonyManager mTelephonyManager, String predictedMethodName, int slotID) throws Exception {
        String imei = null;
        String telephonyClassName = mTelephonyManager.getClass().getName();
        Class<?> telephonyClass = Class.forName(telephonyClassName);
        // Looks up a public method with the given name that takes a single int, on the manager's
        // runtime class, and invokes it with slotID. A missing method throws NoSuchMethodException
        // to the caller, and a null return value gives null.
        Method getDeviceId = telephonyClass.getMethod(predictedMethodName, int.class);
        Object object = getDeviceId.invoke(mTelephonyManager, slotID);
        if (object != null) {
            imei = object.toString();
        }
        return imei;
    }

    //UA信息
    public static String getUA(Context context) {

        String uastring = null;
        // http.agent is the VM's default HTTP user-agent property; it is appended after a "__"
        // separator in both branches.
        String agentStr = System.getProperty("http.agent");

        //Android 4.2 以上可用getDefaultUserAgent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            new WebView(context).getSettings();
            // From API 17 the static WebSettings.getDefaultUserAgent is used, and its result
            // becomes the part before "__", e.g. "Mozilla/5.0 (...)__Dalvik/2.1.0 (...)".
            uastring = WebSettings.getDefaultUserAgent(context);
            return uastring + "__" + agentStr;
        } else {
            // Below API 17 the user agent is read from the settings of a newly created WebView.
            uastring = new WebView(context).getSettings().getUserAgentString();
            return uastring + "__" + agentStr;
        }


    }


    /**
     * 密度
     *
     * @param context
     * @return
     */
    public static String getDensity(Context context) {
        String str = null;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int densityDpi = displayMetrics.densityDpi;

        // Only exact bucket values are mapped. Any other densityDpi, e.g. 440 or 560, matches no
        // case and the method returns null.
        switch (densityDpi) {
            //(120dpi)
            case DisplayMetrics.DENSITY_LOW:
                str = "LDPI";
                break;
            //(160dpi)
            case DisplayMetrics.DENSITY_MEDIUM:
                str = "MDPI";
                break;
            //(213dpi)
            case DisplayMetrics.DENSITY_TV:
                str = "TVDPI";
                break;
            //(240dpi)
            case DisplayMetrics.DENSITY_HIGH:
                str = "HDPI";
                break;
            //(320dpi)
            case DisplayMetrics.DENSITY_XHIGH:
                str = "XHDPI";
                break;
            //(400dpi)
            case DisplayMetrics.DENSITY_400:
                str = "XMHDPI";
                break;
            //(480dpi)
            case DisplayMetrics.DENSITY_XXHIGH:
                str = "XXHDPI";
                break;
            //(640dpi)
            case DisplayMetrics.DENSITY_XXXHIGH:
                str = "XXXHDPI";
                break;
        }
        return str;
    }

    /**
     * 检查是否已授予Manifest.permission.READ_PHONE_STATE权限，未授予时发起请求
     *
     * @return true:已授予Manifest.permission.READ_PHONE_STATE权限
     */
    private static boolean checkReadPhoneStatePermission(Context context) {
        try {
            // Returns true only if the permission is already granted; the check itself does not
            // prompt.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                //如果没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions(((Activity) context), new String[]{
                        Manifest.permission.READ_PHONE_STATE}, 10);

                    // requestPermissions is asynchronous and uses request code 10, so this call
                    // returns false and callers must ask again after the user answers.
                    return false;

            }
        } catch (java.lang.IllegalArgumentException | ClassCastException e) {
            // A context that is not an Activity fails the cast with ClassCastException. That, or
            // an IllegalArgumentException, returns false without any request.
            return false;

        }

    }
}
