/*
 * Builds the login result that is handed back to the game after a channel login, packing the user
 * id and token into one query-style string. For example, id 42 and token "a b" give
 * "super_user_id=42&token=a+b".
 */
package com.lorvelin.lib.sdk;

import com.xh.xaisdk.model.LoginCallbackInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Util {
	public static LoginCallbackInfo createLoginCallBackInfo(String super_user_id,String token,String extra){
		LoginCallbackInfo info =new  LoginCallbackInfo();
		StringBuilder result= new StringBuilder();
		result.append("super_user_id").append("=").append(super_user_id).append("&");
		try {
			// Only the token is URL-encoded as UTF-8; the user id is appended as it arrives.
			result.append("token").append("=").append(URLEncoder.encode(token, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		info.setChannelLoginResult(result.toString());
		return info;
		
	}



}
