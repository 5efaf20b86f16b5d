/*
 * Adapts the BaseChannel contract to the SuperHelper and GMHelper channel SDKs. Login, logout,
 * role reporting, payment, quit and store calls are posted to the UI thread, and their outcomes go
 * back through xailistener or XAiConchJs callbacks. Host activity lifecycle events are relayed to
 * superHelper, which is assigned only in onCreate. So onCreate must run before sdkInit, whose
 * logout registration uses superHelper, and before the other lifecycle relays. Login caches auth
 * and birthday for verifyRealName, and iscanenter is set by checkCanEnter and cleared by an active
 * logout.
 */
package com.lorvelin.lib.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.qipa.gmsupersdk.base.GMHelper;
import com.qipa.gmsupersdk.base.IGmTopupListen;
import com.qipa.gmsupersdk.constant.FunctionType;
import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.CanEnterListen;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;
import com.supersdk.presenter.SuperHelper;
import com.xh.xaisdk.BaseChannel;
import com.xh.xaisdk.model.LoginCallbackInfo;
import com.xh.xaisdk.model.PayInfo;
import com.xh.xaisdk.model.SubmitInfo;

import org.json.JSONException;
import org.json.JSONObject;

import xai.XAiConchJs;
import xai.XAiSdkHelper;

public class XaiChannelSdk extends BaseChannel {
	private static final String TAG = "XAISDK";
	/**
	 * Host activity saved in onCreate and passed to the GM store calls.
	 */
	private Activity mMainActivity = null;
	private static  XaiChannelSdk instance;
	private  static final Object lock = new Object();

	private XaiChannelSdk(){}
	/**
	 * Result of the last canEnter check; an active logout resets it to false.
	 */
	private boolean iscanenter;

	/**
	 * Real-name values from the last successful login. verifyRealName reports them, so before any
	 * login it sends 0 and "".
	 */
	private int _auth;
	private String _birthday = "";


	/**
	 * Returns the cached instance, and on the first call creates it inside the lock.
	 */
	public static XaiChannelSdk get(){
		if(instance!=null){
			return instance;
		}
		synchronized (lock){
			instance = new XaiChannelSdk();
			return instance;
		}
	}

	@Override
	public String[] getConfigKeys() {
		// Keys that sdkInit reads from the SDK config map.
		return new String[]{"gameId","gameKey"};
	}

	@Override
	public String getChannelName() {
		if(xaiSDKConfigInfo != null){
			return xaiSDKConfigInfo.getSdkConfigMap().get("channel");
		}
		// This fallback applies only when no config object is present.
		return "qipa";
	}

	private String gameId;
	private String gameKey;

	private SuperHelper superHelper;

	public void sdkInit(Activity activity,boolean landscape){
		super.sdkInit(activity,landscape);
		gameId = xaiSDKConfigInfo.getSdkConfigMap().get("gameId");
		gameKey = xaiSDKConfigInfo.getSdkConfigMap().get("gameKey");
		initQkNotifiers(activity);
		// Initialisation is reported as success at once, without waiting on the channel SDK.
		xailistener.onInit(0,"");
	}

	public void login(){
		super.login();
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SuperHelper.geApi().login(new LoginListen() {
					@Override
					public void login_success(String result) {
						try {
							// Example payload:
							// {"super_user_id":"42","token":"t","birthday":"2000-01-01","auth":1}.
							// If any of these four keys is missing, getString or getInt throws,
							// and the catch below swallows it, so onLogin is never called.
							JSONObject object = new JSONObject(result);
							String super_user_id = object.getString("super_user_id");
							String token = object.getString("token");
							String birthday = object.getString("birthday");
							int auth = object.getInt("auth");
							// Cached so that a later verifyRealName call can report them.
							_auth = auth;
							_birthday = birthday;
							Log.e("devtrace", super_user_id + "===birthday:"+birthday+"===auth:"+auth);
							LoginCallbackInfo info= Util.createLoginCallBackInfo(super_user_id, token, "");
							// The full parsed payload is attached next to the packed id/token
							// string.
							info.setChannelLoginData(object);
							xailistener.onLogin(0, info);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void login_defeat(String result) {
						Log.e("dev_登录失败", result);
					}

					@Override
					public void defeat(String result) {

					}
				});
			}
		});
	}

	public void logout(){
		super.logout();
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SuperHelper.geApi().logout(new LogoutListen() {
					@Override
					public void logout_success(String result) {
						Log.e("dev_主动注销成功", result);
						iscanenter = false;
						// After a user-requested logout the game is reloaded through the JS
						// bridge.
						XAiConchJs.logoutReloadGame();
					}

					@Override
					public void logout_defeat(String result) {
						Log.e("dev_注销失败", result);
					}

					@Override
					public void defeat(String result) {

					}
				});
			}
		});
	}

	public void submitUserInfo(final SubmitInfo info){
		super.submitUserInfo(info);
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String grade = null;
				int submitAction = info.getSubmitAction();
				// Only actions 0, 1 and 2 map to a channel role type; any other code leaves grade
				// null and nothing is reported.
				switch (submitAction){
					case 0:
						grade = "enterserver";//进入服务器时上报
						break;
					case 1:
						grade = "createrole";//创建角色时上报
						break;
					case 2:
						grade = "levelup";//升级时上报
						break;
					default:break;
				}
				if(grade ==null){
					return;
				}
				JSONObject others = info.getOthers();
				if(others ==null){
					// An empty object makes optString below fall back to "0" for the balance.
					others = new JSONObject();
				}
				GameInfor gameInfor = new GameInfor();
				gameInfor.setRole_type(grade);
				gameInfor.setRole_id(info.getRoleId());
				gameInfor.setRole_time(info.getRoleCreateTime());
				gameInfor.setRole_name(info.getRoleName());
				gameInfor.setRole_level(info.getRoleLevel());
				gameInfor.setService_id(info.getServerId());
				gameInfor.setService_name(info.getServerName());
				gameInfor.setMoney(others.optString("balanceNum","0"));
				gameInfor.setVip(info.getVipLevel());
				gameInfor.setPower_value(info.getPower());
				gameInfor.setDescribe("");
				// Experience is always sent as the fixed value "1".
				gameInfor.setExperience("1");
				gameInfor.setPartyName(info.getGuildName());


				SuperHelper.geApi().setData(gameInfor, new GameInforListen() {

					@Override
					public void game_info_success(String result) {
						Log.e("dev_上传信息","角色上报成功"+result);
					}

					@Override
					public void game_info_defeat(String result) {
						Log.e("dev_上传信息","角色上报失败"+result);
					}

					@Override
					public void defeat(String result) {
						Log.e("dev_上传信息","角色上报失败"+result);
					}
				});

			}
		});
	}

	public void pay(final PayInfo info){
		super.pay(info);
		Log.d(TAG, "支付参数："+info.toString());
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Copies the game's order fields into the channel payment request; the channel's
				// result is only logged and not passed back to the game.
				final String cpOrderId = info.getCpOrderId();
				SupersdkPay pay = new SupersdkPay();

				pay.setCount(info.getCount());
				pay.setGame_order_sn(cpOrderId);
				pay.setGood_id(info.getProductId());
				pay.setGood_name(info.getProductDesc());
				pay.setMoney(info.getAmount());
				// The pay time is the current epoch time in milliseconds, sent as a string.
				pay.setPay_time("" + System.currentTimeMillis());
				pay.setRemark("");
				pay.setRole_id(info.getRoleId());
				pay.setRole_name(info.getRoleName());
				pay.setRole_level("" + info.getRoleLevel());
				pay.setService_id(info.getServerId());
				pay.setService_name(info.getServerName());

				SuperHelper.geApi().pay(pay, new PayListen() {

					@Override
					public void pay_success(String result) {
						Log.e("dev_pay","支付上报成功"+result);
					}

					@Override
					public void pay_defeat(String result) {
						Log.e("dev_pay","支付上报失败"+result);
					}

					@Override
					public void defeat(String result) {
						Log.e("dev_pay","支付上报失败"+result);
					}
				});

			}
		});
	}

	/**
	 * Unlike the other calls, this one is not posted to the UI thread. The channel's answer is
	 * stored in iscanenter and then passed to the JS side.
	 */
	public void checkCanEnter(final String serviceName, final String serviceId) {
		GameInfor gameInfor = new GameInfor();
		gameInfor.setService_name(serviceName);
		gameInfor.setService_id(serviceId);
		SuperHelper.geApi().canEnter(gameInfor, new CanEnterListen() {
			@Override
			public void canEnterListen(boolean cangoin) {
				iscanenter = cangoin;
				XAiConchJs.runCheckCanEnterCb(iscanenter);
			}
		});

	}

	public void quit(){
		super.quit();
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The channel shows its own exit confirmation. Confirm reports onQuit, and cancel
				// does nothing, so the game keeps running.
				SuperHelper.geApi().EndGame(new LogoutGameListen() {
					@Override
					public void confirm() {
						xailistener.onQuit();
					}

					@Override
					public void cancel() {

					}
				});
			}
		});
	}

	public void openGMStrore() {
		// The UI thread comes from XAiSdkHelper's activity, while the store itself is opened on
		// mMainActivity from onCreate.
		XAiSdkHelper.getInstance().mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e("qipa", "调用gm商城...");
				GMHelper.geApi().openGMStore(FunctionType.GMStore, mMainActivity, new IGmTopupListen() {
					@Override
					public void onTopupClick() {
						Log.e("dev_pay", "打开gm商城...");
						XAiConchJs.openGMStroreCb();
					}
				});
			}
		});
	}

	public void openResourseStore() {
		XAiSdkHelper.getInstance().mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e("dev_pay", "打开无线商城...");
				// No listener is given, so a top-up click in this store sends no callback to the
				// JS side.
				GMHelper.geApi().openGMStore(FunctionType.ResourcesStore, mMainActivity, null);
			}
		});
	}

	public void openSuperDiscount() {
		XAiSdkHelper.getInstance().mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GMHelper.geApi().openGMStore(FunctionType.SuperDiscount, mMainActivity, new IGmTopupListen() {
					@Override
					public void onTopupClick() {
						Log.e("dev_Discount", "打开超级折扣...");
						XAiConchJs.openGMStroreCb();
					}
				});
			}
		});
	}

	private void initQkNotifiers(final Activity activity){
		// Handles logouts started by the channel rather than by logout(). It reloads the game but
		// does not reset iscanenter.
		superHelper.register_logoutListen(new LogoutListen() {
			@Override
			public void defeat(String result) {
				Log.e("dev_注销失败", result);
			}
			@Override
			public void logout_success(String result) {
				Log.e("dev_注销成功", result);
				XAiConchJs.logoutReloadGame();//注销重新加载游戏
			}

			@Override
			public void logout_defeat(String result) {
				Log.e("dev_注销失败", result);

			}
		});
	}

	public void verifyRealName() {
		super.verifyRealName();
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Reports the cached login values, always with status 0.
				JSONObject object = new JSONObject();
				try {
					object.put("auth",_auth);
					object.put("birthday",_birthday);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				xailistener.onVerifyRealName(0,object.toString());
			}
		});
	}

//生命周期
	public void onCreate(Activity context, Bundle savedInstanceState){
		super.onCreate(context,savedInstanceState);
		mMainActivity = context;
		// Every lifecycle relay below and the logout registration in sdkInit depend on this
		// assignment.
		superHelper = SuperHelper.geApi();
		GMHelper.init(context);
		superHelper.activity_creat(context, savedInstanceState);

	}


	public void onStart(){
		super.onStart();
		superHelper.activity_start();
	}


	public void onResume(){
		super.onResume();
		superHelper.activity_resume();
	}


	public void onPause(){
		super.onPause();
		superHelper.activity_pause();
	}


	public void onStop(){
		super.onStop();
		superHelper.activity_stop();
	}


	public void onRestart(){
		super.onRestart();
		superHelper.activity_restart();
	}


	public void onDestroy(){
		super.onDestroy();
		superHelper.activity_destroy();
	}

	public void onNewIntent(Intent intent){
		// The channel SDK is notified before the base class here; most other lifecycle methods
		// call super first.
		superHelper.activity_newIntent(intent);
		super.onNewIntent(intent);
	}


	public void onSaveInstanceState(Bundle outStates){
		super.onSaveInstanceState(outStates);
		superHelper.activity_save_instance_state(outStates);
	}

	public void onRestoreInstanceState(Bundle inState){
		// Only the channel SDK is notified of the restored state.
		superHelper.activity_restore_instance_state(inState);
	}

	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		superHelper.activity_RequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data){
		superHelper.activity_Result(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}


	public void onConfigurationChanged(Configuration newConfig){
		superHelper.activity_configurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	public String getChannelVersion(){
		// Fixed version string reported for this channel adapter.
		return "1.0.5";
	}
	public boolean hadPlatformQuitUI(){
		// Reports that the platform supplies its own quit UI, which matches quit() showing the
		// channel's EndGame dialog.
		return true;
	};

}
