/*
 * Routes the host activity's lifecycle events and the game's login, logout, pay, quit and
 * real-name calls to the XaiChannelSdk singleton, and reports SDK results back to the game by
 * building JavaScript snippets run through ConchJNI.RunJS. Results arrive in the listener
 * installed by setListener, which reads the static mActivity, so sdkInit or onCreate must have
 * stored an activity first. A successful account switch is kept in switchLoginCallBackinfo with
 * isLogout set, and the game is reloaded; the next login() call replays that stored result instead
 * of asking the SDK to log in again. SDK initialisation runs only after the storage permission
 * request has been answered, whatever the answer.
 */
package com.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.lorvelin.lib.sdk.XaiChannelSdk;
import com.xh.xaisdk.XaiSdkListener;
import com.xh.xaisdk.model.LoginCallbackInfo;
import com.xh.xaisdk.model.PayInfo;
import com.xh.xaisdk.model.SubmitInfo;

import layaair.game.browser.ConchJNI;

import org.json.JSONException;
import org.json.JSONObject;

import xai.XAiConchJs;
import xai.XAiSdkHelper;

public class SdkProxy {
	
  /**
   * Holds the activity last passed to sdkInit or onCreate; the listener uses it for dialogs and
   * finish(), and onRequestPermissionsResult uses it for the deferred init.
   */
  public static Activity mActivity;
  public final static String TAG = "Xaisdk";
    
  /**
   * Registers the callbacks through which the SDK reports results; onLogin, onLogout,
   * onVerifyRealName and onSwitchAccount act only when failCode is 0 and ignore any other code.
   */
  public static void setListener(){
		
       XaiChannelSdk.get().setListener(new XaiSdkListener() {
       
          @Override
          public void onQuit() {
           Log.d(TAG, "onQuit: ");
           // Finishes the activity, then kills the process and exits the VM, so nothing after this
           // line runs.
           mActivity.finish();
           android.os.Process.killProcess(android.os.Process.myPid());
           System.exit(0);
          }
       
          @Override
          public void onLogin(int failCode, LoginCallbackInfo callBackinfo) {
	        if (failCode == 0) {
              Log.d(TAG, "onLoginSuccess: " + callBackinfo.getChannelLoginResult());
              loginCallbackTogame(callBackinfo);
	        }
          }
       
          @Override
          public void onLogout(int failCode) {
	        if (failCode == 0) {
              XAiConchJs.logoutReloadGame();
	        }
          }
       
          @Override
          public void onVerifyRealName(int failCode, String verifyResult) {
	        if (failCode == 0) {
              Log.d(TAG, "onVerifyRealNameSuccess: ");
              // The JS guard checks that xinaisdk.AndroidConch and its loginBack exist before
              // calling verifyRealNameBack, so the call is skipped if the page's bridge is not
              // loaded; the result is escaped because it is spliced into a single-quoted literal.
              String verifyResultCallbackToGame = "xinaisdk.AndroidConch && xinaisdk.AndroidConch.loginBack && xinaisdk.AndroidConch.verifyRealNameBack('" + escapeJsString(verifyResult) + "');";
              ConchJNI.RunJS(verifyResultCallbackToGame);	
	        }
          }
       
          @Override
          public void onInit(int failCode, String error) {
	        if (failCode == 0) {
              Log.d(TAG, "onInitSuccess: ");
              XAiSdkHelper.getInstance().onInitPlaformSdkSucc();
	        } else {
              Log.e(TAG, error);
              // On init failure the dialog's only button finishes the activity and exits; no retry
              // is offered.
              AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
              builder.setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mActivity.finish();
                    System.exit(0);
                }
              }).setMessage("初始化失败，请退出游戏再试!").create().show();
	        }
          }
       
          @Override
          public void onSwitchAccount(int failCode, LoginCallbackInfo callBackinfo) {
	        if (failCode == 0) {
              Log.d(TAG, "onSwitchAccountSuccess: ");
              // Stores the switched account's result so that the login() call made after the
              // reload replays it; isLogout marks that result as pending.
              switchLoginCallBackinfo = callBackinfo;
              isLogout = true;
              XAiConchJs.logoutReloadGame();
	        }
          }
       
          @Override
          public void onPay(int failCode, String error) { 
	        // Pay results are only logged (0 success, -1 failure, 1 cancel), and any other code
	        // does nothing; nothing is sent to the game from here.
	        switch (failCode){	 
    		  case 0:
                Log.d(TAG, "onPaySuccess: ");
    		    break;
    		  case -1:
    		    Log.i(TAG, "sdk返回支付失败");
    		    break;
    		  case 1:
    		    Log.i(TAG, "sdk返回支付取消");
    		    break; 
                
	        }
          }		    
        });	 
	 
    }
	 
    public static void sdkInit(Activity activity){
        mActivity=activity;
        // Without WRITE_EXTERNAL_STORAGE, init is deferred: the answer to the request arrives in
        // onRequestPermissionsResult with RequestPermissionCode, and that method calls sdkInit. If
        // the check throws, the same request is made, so init still goes through that path.
        try {
		  if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
			  != PackageManager.PERMISSION_GRANTED) {
		    ActivityCompat.requestPermissions(mActivity,
			new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE},
			RequestPermissionCode);
		  } else {
			// 初始化sdk
			XaiChannelSdk.get().sdkInit(activity,false);
		  }
	    } catch (Exception e) {
		  ActivityCompat.requestPermissions(mActivity,
			new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE},
			RequestPermissionCode);
	    }
    }
    
    public static boolean hadPlatformQuitUI(){
    	return XaiChannelSdk.get().hadPlatformQuitUI();
    }
    
    public static void login(){
    	Log.e(TAG, "call login");
    	// Replays a pending account-switch result once and clears both fields, so a later login()
    	// goes to the SDK again; when no result is pending, the SDK login is called.
    	if(isLogout&&switchLoginCallBackinfo!=null){
			loginCallbackTogame(switchLoginCallBackinfo);
			isLogout=false;
			switchLoginCallBackinfo=null;
		}else{
			XaiChannelSdk.get().login();
		}

    }
    
    public static void logout()
    {
    	XaiChannelSdk.get().logout();
    }
    
    public static void submitUserInfo(SubmitInfo submitInfo){
    	XaiChannelSdk.get().submitUserInfo(submitInfo);
    }
    
    public static void pay(PayInfo payInfo){
    	XaiChannelSdk.get().pay(payInfo);
    }
    
    public static void quit()
    {
    	XaiChannelSdk.get().quit();
    }
    
    public static void verifyRealName()
    {
    	XaiChannelSdk.get().verifyRealName();
    }
    
    private static void loginCallbackTogame(LoginCallbackInfo callBackinfo){
    	// Wraps the channel result and data under the keys channelLoginResult and
    	// channelLoginData, hands the object to XAiSdkHelper, then passes its JSON text to the
    	// game's loginBack. A JSONException is only printed, so a partly filled object can still
    	// be sent.
    	JSONObject loginJson=new JSONObject();
    	try {
    		loginJson.put("channelLoginResult", callBackinfo.getChannelLoginResult());
    		loginJson.put("channelLoginData", callBackinfo.getChannelLoginData());
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	XAiSdkHelper.getInstance().handleLoginJsonObj(loginJson);
    	
	    String loginCallback="xinaisdk.AndroidConch && xinaisdk.AndroidConch.loginBack && xinaisdk.AndroidConch.loginBack('" + escapeJsString(loginJson.toString()) + "');";
	    ConchJNI.RunJS(loginCallback);	
	    
    }
    
    // Escapes a value so it can be placed inside a single-quoted JS string literal
    private static String escapeJsString(String value){
    	if (value == null) {
    		return null;
    	}
    	// Backslashes are doubled first so that the backslashes added for quotes and line breaks
    	// are not escaped again; for example a'b becomes a\'b, and a line break becomes the two
    	// characters backslash and n.
    	return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
    
    /**
     * Set only by onSwitchAccount and cleared only by login().
     */
    private static boolean isLogout = false;
    private static LoginCallbackInfo switchLoginCallBackinfo;
    
    
  // 对应Activity生命周期的方法
    
    public static void onCreate(Activity activity,Bundle bundle){
    	// Stores the activity here as well as in sdkInit, so callbacks have an activity whichever
    	// of the two runs first.
    	mActivity=activity;
    	XaiChannelSdk.get().onCreate(activity,bundle);
    }
    
    public static void onStart(){
    	XaiChannelSdk.get().onStart();
    }
    
    public static void onResume(){
    	XaiChannelSdk.get().onResume();
    }
    
    public static void onPause(){
    	XaiChannelSdk.get().onPause();
    }
    
    public static void onStop(){
    	XaiChannelSdk.get().onStop();
    }
    
    public static void onRestart(){
    	XaiChannelSdk.get().onRestart();
    }
    
    public static void onDestroy(){
    	XaiChannelSdk.get().onDestroy();
    }
    
    public static void onNewIntent(Intent intent){
    	XaiChannelSdk.get().onNewIntent(intent);
    }
    
    public static void onSaveInstanceState(Bundle bundle){
    	XaiChannelSdk.get().onSaveInstanceState(bundle);

    }
    
    public static void onRestoreInstanceState(Bundle bundle){
    	
    	XaiChannelSdk.get().onRestoreInstanceState(bundle);

    }
    
    /**
     * Used both when requesting the permission in sdkInit and when picking out its answer below.
     */
    public static final int RequestPermissionCode = 0X1301;
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
    	// The SDK sees every permission result first; for this class's own request, both branches
    	// call sdkInit, so init proceeds whether the permission was granted or refused.
    	XaiChannelSdk.get().onRequestPermissionsResult(requestCode,permissions, grantResults);
    	if (requestCode == RequestPermissionCode) {
		  if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				XaiChannelSdk.get().sdkInit(mActivity,false);
		  } else {
				XaiChannelSdk.get().sdkInit(mActivity,false);
		  }
	    }
    }
    
    public static void onActivityResult(int requestCode, int resultCode, Intent data){
    	XaiChannelSdk.get().onActivityResult(requestCode,resultCode,data);
    }
    
    public static void onConfigurationChanged(Configuration newConfig){
    	XaiChannelSdk.get().onConfigurationChanged(newConfig);

    }
    
    public static String getChannelName(){
    	return XaiChannelSdk.get().getChannelName();
    }
    
    public static String getChannelVersion(){
    	return XaiChannelSdk.get().getChannelVersion();
    }
    
 // 窗口焦点改变时
    public static void onWindowFocusChanged(boolean hasFocus){
    	XaiChannelSdk.get().onWindowFocusChanged(hasFocus);

    }
}
