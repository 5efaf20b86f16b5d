/*
 * Callbacks a channel sends to the game layer; every one except onQuit carries a failCode, and
 * some add an error text, a verification result or login details.
 */
package com.xh.xaisdk;

import com.xh.xaisdk.model.LoginCallbackInfo;

/**
 * 渠道SDK回调给游戏层的监听
 */
public interface XaiSdkListener {

    void onQuit();

    void onLogin(int failCode, LoginCallbackInfo callBackinfo);

    void onLogout(int failCode);

    void onVerifyRealName(int failCode, String verifyResult);

    void onInit(int failCode, String error);

    void onSwitchAccount(int failCode, LoginCallbackInfo callBackinfo);

    void onPay(int failCode, String error);
}
