/*
 * Eagerly created singleton that holds the MainActivity set in its onCreate and a public flag that
 * onInitPlaformSdkSucc sets true.
 */
package xai;

import com.sdk.SdkProxy;

import demo.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存游戏 Activity 和渠道SDK的初始化状态
 */
public class XAiSdkHelper {

    private static final XAiSdkHelper instance = new XAiSdkHelper();

    public MainActivity mainActivity;
    public boolean isInitPlaformSdk;

    public static XAiSdkHelper getInstance() {
        return instance;
    }

    public void onInitPlaformSdkSucc() {
        isInitPlaformSdk = true;
    }

    /** 登录结果交给游戏前，补上渠道名和渠道版本 */
    public void handleLoginJsonObj(JSONObject loginJson) {
        try {
            // Adds to the caller's object in place; put replaces any existing channelName or
            // channelVersion value.
            loginJson.put("channelName", SdkProxy.getChannelName());
            loginJson.put("channelVersion", SdkProxy.getChannelVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
