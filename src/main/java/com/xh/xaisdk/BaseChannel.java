/*
 * Base for channel adapters. sdkInit keeps the Activity and copies the application's manifest
 * meta-data into a new XaiSDKConfigInfo as strings: the "channel" key first, then each key from
 * getConfigKeys. Subclasses override the empty account, payment and lifecycle hooks and report
 * results to the listener given to setListener. Both sdkInit and onCreate overwrite mActivity, so
 * the Activity from the latest of those calls is the one kept.
 */
package com.xh.xaisdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.xh.xaisdk.model.PayInfo;
import com.xh.xaisdk.model.SubmitInfo;

/**
 * 渠道基类：保存监听、Activity 和渠道配置，各渠道在子类中接入自己的SDK
 */
public abstract class BaseChannel {
    private static final String TAG = "BaseChannel";

    protected Activity mActivity;
    protected XaiSdkListener xailistener;
    /** null until sdkInit has read the channel config */
    protected XaiSDKConfigInfo xaiSDKConfigInfo;

    /** meta-data keys that the channel reads besides "channel" */
    public abstract String[] getConfigKeys();

    public abstract String getChannelName();

    public void setListener(XaiSdkListener listener) {
        xailistener = listener;
    }

    /**
     * Reads the config synchronously from the package manager; if the package lookup throws, the
     * error is logged and the config keeps whatever was copied before the throw.
     */
    public void sdkInit(Activity activity, boolean landscape) {
        mActivity = activity;
        XaiSDKConfigInfo configInfo = new XaiSDKConfigInfo();
        try {
            Bundle metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            putConfig(configInfo, metaData, "channel");
            for (String key : getConfigKeys()) {
                putConfig(configInfo, metaData, key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "read channel config", e);
        }
        // Assigned only after all keys are copied, so the field goes from null straight to a
        // filled config, never to a half-built one.
        xaiSDKConfigInfo = configInfo;
    }

    private static void putConfig(XaiSDKConfigInfo configInfo, Bundle metaData, String key) {
        // Bundle.get returns the value with its manifest type; toString turns it into text, so an
        // integer 105 is stored as "105", and keys absent from the manifest are left out of the
        // map.
        Object value = metaData.get(key);
        if (value != null) {
            configInfo.getSdkConfigMap().put(key, value.toString());
        }
    }

    public void login() {
    }

    public void logout() {
    }

    public void submitUserInfo(SubmitInfo info) {
    }

    public void pay(PayInfo info) {
    }

    public void quit() {
    }

    public void verifyRealName() {
    }

    //生命周期
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // Updates the kept Activity, so hooks that run after a new onCreate use the new instance.
        mActivity = activity;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
