/*
 * Stand-in for the channel SDK's SuperHelper (its sign-in, payment and exit services are not part
 * of this project). Login answers with the account handed to signIn, as its own login screen
 * would; payment always answers unpaid; the Activity callbacks are accepted and logged.
 */
package com.supersdk.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.CanEnterListen;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;

public class SuperHelper {
	private static final String TAG = "SuperHelper";
	private static final SuperHelper api = new SuperHelper();

	private Activity activity;
	/** the signed-in account as JSON (super_user_id, token, birthday, auth), null when signed out */
	private String account;
	private LogoutListen logoutListen;
	private boolean enterOpen = true;

	public static SuperHelper geApi() {
		return api;
	}

	/** The person signs in on the SDK's login screen with this account. */
	public void signIn(String account) {
		this.account = account;
	}

	/** The SDK signs the person out on its own, as from its floating menu. */
	public void logoutFromSdk() {
		account = null;
		if (logoutListen != null) {
			logoutListen.logout_success("sdk logout");
		}
	}

	/** A test closes or opens the can-enter service. */
	public void setEnterOpenForTest(boolean enterOpen) {
		this.enterOpen = enterOpen;
	}

	public void login(LoginListen listen) {
		if (account == null) {
			listen.login_defeat("not signed in");
		} else {
			listen.login_success(account);
		}
	}

	public void logout(LogoutListen listen) {
		account = null;
		listen.logout_success("logout");
	}

	public void register_logoutListen(LogoutListen listen) {
		logoutListen = listen;
	}

	public void setData(GameInfor gameInfor, GameInforListen listen) {
		listen.game_info_success(gameInfor.toString());
	}

	public void pay(SupersdkPay pay, PayListen listen) {
		listen.pay_defeat(pay.toString());
	}

	public void canEnter(GameInfor gameInfor, CanEnterListen listen) {
		listen.canEnterListen(enterOpen);
	}

	public void EndGame(final LogoutGameListen listen) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listen.confirm();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listen.cancel();
					}
				})
				.show();
	}

	private void accept(String call) {
		Log.d(TAG, call);
	}

	public void activity_creat(Activity activity, Bundle savedInstanceState) {
		this.activity = activity;
		accept("activity_creat");
	}

	public void activity_start() {
		accept("activity_start");
	}

	public void activity_resume() {
		accept("activity_resume");
	}

	public void activity_pause() {
		accept("activity_pause");
	}

	public void activity_stop() {
		accept("activity_stop");
	}

	public void activity_restart() {
		accept("activity_restart");
	}

	public void activity_destroy() {
		accept("activity_destroy");
	}

	public void activity_newIntent(Intent intent) {
		accept("activity_newIntent");
	}

	public void activity_save_instance_state(Bundle outState) {
		accept("activity_save_instance_state");
	}

	public void activity_restore_instance_state(Bundle inState) {
		accept("activity_restore_instance_state");
	}

	public void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		accept("activity_RequestPermissionsResult");
	}

	public void activity_Result(int requestCode, int resultCode, Intent data) {
		accept("activity_Result");
	}

	public void activity_configurationChanged(Configuration newConfig) {
		accept("activity_configurationChanged");
	}
}
