/*
 * Static hook that sets the loading-screen tip; mMainActivity must be set, as
 * MainActivity.onCreate does, before setTips is called.
 */
package demo;

import android.app.Activity;
import android.widget.TextView;

import com.xa.demo.R;

import org.json.JSONArray;

public class JSBridge {
    public static Activity mMainActivity = null;

    /** 在加载界面显示提示，参数的第一项为提示文字 */
    public static void setTips(final JSONArray tips) {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView tipsView = mMainActivity.findViewById(R.id.tipsView);
                // optString(0) gives "" for an empty array, which clears the tip.
                tipsView.setText(tips.optString(0));
            }
        });
    }
}
