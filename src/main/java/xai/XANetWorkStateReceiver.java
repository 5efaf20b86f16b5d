/*
 * Handles connectivity-change broadcasts by deciding whether any network is present. If so, it
 * clears the JS tip and starts the platform SDK; if not, it shows a no-network tip. Below API 21
 * it checks the Wi-Fi and mobile NetworkInfo objects separately and also shows a toast describing
 * both states. From API 21 it treats any entry returned by getAllNetworks as connected. Both
 * handlers return early once XAiSdkHelper reports the platform SDK initialized, so repeated
 * broadcasts do not start it again.
 */
package xai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import com.sdk.SdkProxy;

import demo.JSBridge;

import org.json.JSONArray;

public class XANetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("网络状态发生变化");
        //API小于21时分别检测WIFI和移动数据
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //获得ConnectivityManager对象
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取WIFI连接的信息
            NetworkInfo wifiNetworkInfo = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            //获取移动数据连接的信息
            NetworkInfo dataNetworkInfo = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            //没有移动数据模块（如只有WIFI的平板）时为null
            boolean dataConnected = dataNetworkInfo != null && dataNetworkInfo.isConnected();
            // Every combination with Wi-Fi or mobile data connected leads to connetHandler; only
            // when both are disconnected does it show the no-network tip.
            if (wifiNetworkInfo.isConnected() && dataConnected) {
                Toast.makeText(context, "WIFI已连接,移动数据已连接",
                        Toast.LENGTH_SHORT).show();
                connetHandler();
            } else if (wifiNetworkInfo.isConnected() && !dataConnected) {
                Toast.makeText(context, "WIFI已连接,移动数据已断开",
                        Toast.LENGTH_SHORT).show();
                connetHandler();
            } else if (!wifiNetworkInfo.isConnected() && dataConnected) {
                Toast.makeText(context, "WIFI已断开,移动数据已连接",
                        Toast.LENGTH_SHORT).show();
                connetHandler();
            } else {
                Toast.makeText(context, "WIFI已断开,移动数据已断开",
                        Toast.LENGTH_SHORT).show();
                noNetTips();
            }
        } else {
            System.out.println("API level 大于23");
            //获得ConnectivityManager对象
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取所有网络连接的信息
            Network[] networks = connMgr.getAllNetworks();

            // A network only has to be listed to count as present; its connection state is not
            // checked here.
            if(networks!=null && networks.length>0) {
                connetHandler();
            }else {
                noNetTips();
            }
        }
    }

    private void noNetTips(){
        // Once the platform SDK is initialized, the no-network tip is no longer sent.
        if(XAiSdkHelper.getInstance().isInitPlaformSdk){
            //已初始化过，不需要弹出这个
            return;
        }
        JSONArray params = new JSONArray();
        params.put("当前检测不到网络，请先连接网络");
        // The tip is sent to JS only when the main activity exists; the console line below is
        // printed either way.
        if(JSBridge.mMainActivity!=null){
            JSBridge.setTips(params);

        }
        System.out.println("当前检测不到网络，请先连接网络");
    }

    private void connetHandler(){
        if(JSBridge.mMainActivity!=null){
            // This check is the guard that keeps sdkInit from running again after the first
            // successful initialization.
            if(XAiSdkHelper.getInstance().isInitPlaformSdk){
                //已初始化过，不需要重复初始化
                return ;
            }
            JSONArray params = new JSONArray();
            // A single empty-string parameter is passed to setTips before the SDK starts.
            params.put("");
            JSBridge.setTips(params);
            SdkProxy.sdkInit(JSBridge.mMainActivity);
        }
    }

}
