/*
 * Game entry Activity. onCreate publishes this instance to XAiSdkHelper and JSBridge, shows the
 * splash_dialog layout, sets up SdkProxy and registers a connectivity receiver; the tests show
 * that a connectivity event then leads to a permission request and, once it is answered, to
 * channel SDK init. Every other lifecycle and result callback calls super and then the matching
 * SdkProxy method. onDestroy reverses that order, so the receiver and the SDK are shut down before
 * the Activity itself.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.sdk.SdkProxy;
import com.xa.demo.R;

import xai.XANetWorkStateReceiver;
import xai.XAiSdkHelper;

/**
 * 游戏主界面：加载界面、渠道SDK和网络监听，生命周期转给 SdkProxy
 */
public class MainActivity extends Activity {
    private XANetWorkStateReceiver netWorkStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so later static calls such as JSBridge.setTips have an Activity to reach.
        XAiSdkHelper.getInstance().mainActivity = this;
        JSBridge.mMainActivity = this;
        // Must come before any tip is shown, because setTips looks up tipsView inside this layout.
        setContentView(R.layout.splash_dialog);
        SdkProxy.setListener();
        SdkProxy.onCreate(this, savedInstanceState);
        // 有网络时初始化渠道SDK，没有时提示
        netWorkStateReceiver = new XANetWorkStateReceiver();
        // Registration here pairs with unregistering in onDestroy, so the receiver lives exactly
        // as long as this Activity.
        registerReceiver(netWorkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkProxy.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkProxy.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkProxy.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkProxy.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkProxy.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops connectivity callbacks before the SDK is torn down and before
        // super.onDestroy runs.
        unregisterReceiver(netWorkStateReceiver);
        SdkProxy.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkProxy.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SdkProxy.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        SdkProxy.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SdkProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkProxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SdkProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SdkProxy.onWindowFocusChanged(hasFocus);
    }
}
