/*
 * Stand-in for the channel store's GMHelper (the store is not part of this project): a plain
 * dialog naming the store, with a top-up button where a listener was given.
 */
package com.qipa.gmsupersdk.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.qipa.gmsupersdk.constant.FunctionType;

public class GMHelper {
	private static final GMHelper api = new GMHelper();

	public static void init(Context context) {
		Log.d("GMHelper", "init " + context.getPackageName());
	}

	public static GMHelper geApi() {
		return api;
	}

	public void openGMStore(FunctionType type, Activity activity, final IGmTopupListen listen) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(type.name());
		if (listen != null) {
			builder.setPositiveButton("Top up", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listen.onTopupClick();
				}
			});
		}
		builder.setNegativeButton("Close", null).show();
	}
}
