/*
 * Part of the stand-in for the channel SDK's beans (the SDK is not part of this project): keeps
 * each value set, so that the SDK's answer can give back what it was given.
 */
package com.supersdk.common.bean;

import org.json.JSONException;
import org.json.JSONObject;

abstract class SdkBean {
	private final JSONObject values = new JSONObject();

	void put(String key, Object value) {
		try {
			values.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
