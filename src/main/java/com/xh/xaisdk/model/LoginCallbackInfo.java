/*
 * Mutable holder for one channel login: a string result plus a JSON object of extra data; the same
 * type serves both onLogin and onSwitchAccount of XaiSdkListener.
 */
package com.xh.xaisdk.model;

import org.json.JSONObject;

public class LoginCallbackInfo {
    private String channelLoginResult;
    private JSONObject channelLoginData;

    public String getChannelLoginResult() {
        return channelLoginResult;
    }

    public void setChannelLoginResult(String channelLoginResult) {
        this.channelLoginResult = channelLoginResult;
    }

    public JSONObject getChannelLoginData() {
        return channelLoginData;
    }

    public void setChannelLoginData(JSONObject channelLoginData) {
        this.channelLoginData = channelLoginData;
    }
}
