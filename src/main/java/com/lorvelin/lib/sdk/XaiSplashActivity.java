/*
 * Shows the xh_splash layout, then after a fixed 1500 ms delay on the main looper calls the
 * subclass's onSplashFinish to move on; onSplashBefore runs first, before any layout exists.
 */
package com.lorvelin.lib.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.xa.demo.R;

/**
 * 闪屏：显示 xh_splash 片刻后交给子类跳转
 */
public abstract class XaiSplashActivity extends Activity {
	private static final long SPLASH_MILLIS = 1500;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Runs before setContentView, so subclass work that Android requires before the content is
		// set, such as requesting window features, belongs here.
		onSplashBefore(this, bundle);
		setContentView(R.layout.xh_splash);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashFinish();
			}
		}, SPLASH_MILLIS);
	}

	protected abstract void onSplashBefore(Context context, Bundle bundle);

	protected abstract void onSplashFinish();
}
