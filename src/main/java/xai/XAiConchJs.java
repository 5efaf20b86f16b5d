/*
 * Provides static entry points that the game's JavaScript calls into native code. Each forwards
 * login, logout, exit, payment, role reporting and real-name checks to SdkProxy or XaiChannelSdk,
 * and several report back to the script through ConchJNI.RunJS. Methods that touch UI post their
 * work to XAiSdkHelper's mainActivity on its UI thread, so that activity must be set before they
 * run. Payment and role data arrive as JSON strings and are mapped into PayInfo and SubmitInfo;
 * parse failures are printed instead of thrown. Other helpers handle zip extraction, the
 * clipboard, opening URLs, and a preferences save that also finishes the activity.
 */
package xai;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.sdk.SdkProxy;
import com.lorvelin.lib.sdk.XaiChannelSdk;
import com.xh.xaisdk.model.PayInfo;
import com.xh.xaisdk.model.SubmitInfo;

import demo.MainActivity;

import java.util.concurrent.ConcurrentHashMap;

import layaair.game.browser.ConchJNI;

import org.json.JSONException;
import org.json.JSONObject;

import unzip.UnZipFiles;

/**
 *  js调原生交互类
 */
public class XAiConchJs {


    public static  ConcurrentHashMap<String, UnZipFiles.ZipFileObj> map = new ConcurrentHashMap<>();

    /**登出后刷新游戏逻辑 main.js的cb*/
    public static void logoutReloadGame(){
        // The script text runs as-is in the engine, so xinaisdk.Sdk.reloadGame must exist there
        // when this is called.
        ConchJNI.RunJS("xinaisdk.Sdk.reloadGame();");
    }



    /**
     * 输出内容
     * @param str
     */
    public static void logmsg(String str){
        // Writes at debug level under the LAYA_CONSOLE tag.
        Log.d("LAYA_CONSOLE",str);
    }

    public static void showToast(final String str) {
        // Toasts have to be shown from the UI thread, so the call is posted to the main activity;
        // str is final so the Runnable can capture it.
        XAiSdkHelper.getInstance().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(XAiSdkHelper.getInstance().mainActivity, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 登录
     */
    public static void login() {
        // Posted to the main activity's UI thread, so SdkProxy.login runs there no matter which
        // thread made the JS call.
        XAiSdkHelper.getInstance().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkProxy.login();
            }
        });
    }

    /**
     * 注销
     */
    public static void logout() {
        XAiSdkHelper.getInstance().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkProxy.logout();
            }
        });
    }
    public static void kf(){

    }
    public static void openGMStrore(){
        XaiChannelSdk.get().openGMStrore();
    }

    public static void openGMStroreCb(){
        // The && guard makes the call do nothing when the JS side has not defined openChargeWin,
        // instead of raising a script error.
        ConchJNI.RunJS("xinaisdk.AndroidConch.openChargeWin && xinaisdk.AndroidConch.openChargeWin();");
    }

    public static  void openResourseStore() {
        XaiChannelSdk.get().openResourseStore();
    }

    public static  void openSuperDiscount() {
        XaiChannelSdk.get().openSuperDiscount();
    }
    /**
     * 退出
     */
    public static void exit() {
        XAiSdkHelper.getInstance().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                 // Uses the platform's own quit UI when it has one. Otherwise a confirm dialog is
                 // shown: the positive button keeps playing and the negative button quits.
                 if(SdkProxy.hadPlatformQuitUI()){
                    SdkProxy.quit();
                }else{
                    new AlertDialog.Builder(XAiSdkHelper.getInstance().mainActivity)
                            .setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // quit is requested before the dialog is dismissed.
                                    SdkProxy.quit();
                                    dialog.dismiss();
                                }
                            })
                            .setMessage("确定要退出游戏吗?")
                            .create().show();
                }
            }
        });
    }

    /**
     * 支付
     * xinaisdk.ConchJsImpl.pay({
     "roleName":"角色名",
     "roleId":"角色ID",
     "roleLevel":"角色等级",
     "serverId":"服务器ID",
     "serverName":"服务器名称",
     "vipLevel":"VIP等级",
     "balance":"游戏币余额",
     "cpOrderId":"游戏给 cp 生成的订单号,不为空",
     "amount":"货币金额",
     "productId":"商品id",
     "goodsName":"商品名称",
     "goodsDes":"商品描述",
     "count":"购买数量",
     "notifyUrl":"服务器支付结果回调,不为空",
     "extraData":"应用透传参数",
     "CurrencyType":"充值货币类型 比如人民币/元宝/金币...",
     "playerCreateTime":"角色创建时间",
     "sociaty":"帮派名字",
     "others":{"othersInfo":"其他信息"}
     })
     * @param jsonStr  支付参数json
     */
    public static void pay(String jsonStr) throws JSONException {
        try{
            // Every field except others is read with getString or getInt, so a missing key throws
            // and no payment starts. Numeric strings such as "6" are accepted by getInt.
            JSONObject json = new JSONObject(jsonStr);
            String roleName = json.getString("roleName");
            String roleId = json.getString("roleId");
            int roleLevel = json.getInt("roleLevel");
            String serverId = json.getString("serverId");
            String serverName = json.getString("serverName");
            int vipLevel = json.getInt("vipLevel");
            int balance = json.getInt("balance");
            String cpOrderId = json.getString("cpOrderId");
            int amount =json.getInt("amount");
            String productId = json.getString("productId");
            String goodsName = json.getString("goodsName");
            String goodsDesc = json.getString("goodsDes");
            int count = json.getInt("count");
            String notifyUrl = json.getString("notifyUrl");
            String extraData = json.getString("extraData");
            String currencyType = json.getString("CurrencyType");
            String playerCreateTime = json.getString("playerCreateTime");
            String sociaty = json.getString("sociaty");
            // others must be a JSON object; a missing key or a plain string throws and is caught
            // below.
            JSONObject others = json.getJSONObject("others");

            PayInfo payInfo = new PayInfo();
            payInfo.setRoleId(roleId);// 角色ID
            payInfo.setRoleName(roleName);// 角色名
            payInfo.setRoleLevel(roleLevel);// 角色等级
            payInfo.setServerId(serverId);// 服务器ID
            payInfo.setServerName(serverName);// 服务器名称
            payInfo.setVipLevel(vipLevel);// VIP等级
            payInfo.setBalance(balance);// 角色余额（元宝）
            payInfo.setCpOrderId(cpOrderId);// 游戏给 cp 生成的订单号,不为空
            payInfo.setAmount(amount);// 货币金额
            payInfo.setProductId(productId);// 商品id
            payInfo.setProductName(goodsName);// 商品名称
            payInfo.setCount(count);// 购买数量
            payInfo.setNotifyUrl(notifyUrl);// 服务器支付结果回调 ,不为空
            payInfo.setExtraData(extraData);// 应用透传参数
            payInfo.setCurrencyType(currencyType);// 充值货币类型 比如人民币(元宝)
            payInfo.setRoleCreateTime(playerCreateTime);// 角色创建时间
            payInfo.setGuildName(sociaty);// 帮派名字
            payInfo.setProductDesc(goodsDesc);// 商品描述
            payInfo.setOthers(others);
            SdkProxy.pay(payInfo);
        }catch ( Exception e){
            // Any parse or SDK exception is only printed, so the JS caller gets no failure signal
            // from this method.
            e.printStackTrace();
        }

    }


    /**
     * 角色数据提交
     * xinaisdk.Sdk.submitUserInfo({
     "point":"调用提交的数据点",
     "power":"角色战斗力",
     "professionId":"职业Id",
     "professionName":"职业名称",
     "guildId":"行会Id",
     "guildName":"行会名称",
     "guildTitleId":"行会职位Id",
     "guildTitleName":"行会职位名称",
     "roleId":"角色ID",
     "roleName":"角色名",
     "roleLevel":"角色等级",
     "roleGender":"角色性别",
     "roleCreateTime":"角色创建时间",
     "serverId":"服务器id",
     "serverName":"服务器名称",
     "vipLevel":"vip等级",
     "others":{"othersInfo":"其他信息"}
    })

     * @param jsonStr 角色数据json
     */
    public static void submitUserInfo(String jsonStr) throws JSONException {
        try {
            JSONObject json = new JSONObject(jsonStr);
            // point is required and must be numeric; values outside 0 to 4 end the method below
            // without submitting anything.
            int point = json.getInt("point"); // 数据提交点，只提交 0-4
            // optString uses its second argument when the key is absent, e.g. a missing power
            // becomes "0" and a missing professionName becomes "无".
            String power = json.optString("power","0");  //玩家战力
            String professionId = json.optString("professionId","0"); //玩家职业 int
             String professionName = json.optString("professionName","无"); //玩家职业
            String guildId = json.optString("guildId","0");//公会Id
            String guildName = json.optString("guildName","无");//公会名
            String guildTitleId = json.optString("guildTitleId","0");//公会职位
            String guildTitleName = json.optString("guildTitleName","无");//公会头衔

            // roleId, roleName, roleCreateTime, serverId, serverName and others are required; if
            // any is absent, the exception skips the submit.
            String roleId = json.getString("roleId");//角色Id;
            String roleName = json.getString("roleName");//角色名称
            String roleLevel = json.optString("roleLevel","0");//角色等级
            String roleGender = json.optString("roleGender","无");//游戏角色性别
            String roleCreateTime = json.getString("roleCreateTime");//角色游戏创建时间

            String serverId = json.getString("serverId");//服务器 id
            String serverName = json.getString("serverName");//服务器名称
            String vipLevel = json.optString("vipLevel","0");//vip 等级(字符串)
            JSONObject others = json.getJSONObject("others");


            // The chain copies point into submitAction for 0 to 4 and leaves -1 otherwise, e.g.
            // point 5 keeps -1 and causes the early return.
            int submitAction=-1;
            if(point==0){
                submitAction = 0;
            }else if(point==1){
                submitAction = 1;
            }else if(point==2) {
                submitAction = 2;
            }else if(point==3) {
                submitAction = 3;
            }else if(point==4) {
                submitAction = 4;
            }

            if(submitAction==-1){
                return;
            }

            SubmitInfo submitInfo = new SubmitInfo();
            submitInfo.setPower(power);//玩家战力
            submitInfo.setProfessionId(professionId);//玩家职业 int
            submitInfo.setProfessionName(professionName);//玩家职业
            submitInfo.setGuildId(guildId);//公会Id
            submitInfo.setGuildName(guildName);//公会名
            submitInfo.setGuildTitleId(guildTitleId);//公会职位
            submitInfo.setGuildTitleName(guildTitleName);//公会头衔
            submitInfo.setRoleId(roleId);//角色Id;
            submitInfo.setRoleName(roleName);//角色名称
            submitInfo.setRoleLevel(roleLevel);//角色等级
            submitInfo.setRoleGender(roleGender);//游戏角色性别
            submitInfo.setRoleCreateTime(roleCreateTime);//角色游戏创建时间
            submitInfo.setServerId(serverId);//服务器 id
            submitInfo.setServerName(serverName);//服务器名称
            submitInfo.setVipLevel(vipLevel);//vip 等级(字符串)
            submitInfo.setSubmitAction(submitAction);
            submitInfo.setOthers(others);


            SdkProxy.submitUserInfo(submitInfo);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void handlerMsg(String str){

    }

    public static void restartApp() {

    }

    public static void testJavaCrash(){


    }
    public static void saveData(String data) {
        MainActivity activity = XAiSdkHelper.getInstance().mainActivity;
        // Saves under the key mhyx_cutimage in a private preferences file named after the package.
        SharedPreferences sp = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("mhyx_cutimage", data);
        // commit writes synchronously, so the value is stored before the activity is finished on
        // the next line.
        editor.commit();
        // The main activity is closed right after saving, so callers should expect the screen to
        // go away.
        activity.finish();
    }


    /**
     * 实名验证
     */
    public static void verifyRealName() {
         // Called directly on the current thread, unlike login and logout, which post to the UI
         // thread.
         SdkProxy.verifyRealName();
    }



    /**
     * 解压zip的方法
     * @param fromFile 要解压的zip文件
     * @param desDir   要解压到的目录
     */
    public static void unzip(String fromFile, String desDir){
          UnZipFiles.unzip(fromFile, desDir);
    }

       public static void unzip2(String fromFile, String desDir){
           // Delegates to UnZipFiles.unzip3 with the same two paths.
           UnZipFiles.unzip3(fromFile, desDir);
        }

    public static void onGetLayaStrHash(String fromFile, String desDir){
        // Passes both paths to UnZipFiles.unzip2 and returns nothing to the caller.
        UnZipFiles.unzip2(fromFile, desDir);
    }


    /**
     * 打开浏览器
     * @param url 链接地址
     */
    public static void openBrowerBySrc(String url){
        Intent intent = new Intent();
        // Uri.parse does not validate the text. If no installed app handles the VIEW intent,
        // startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse(url));
        //Intent.ACTION_VIEW = "android.intent.action.VIEW"
        intent.setAction(Intent.ACTION_VIEW);

        XAiSdkHelper.getInstance().mainActivity.startActivity(intent);
    }
        /**
         * 复制string
         * @param str
         */
        public static  void copyString(String str){
            // Uses the text form of ClipboardManager.setText, then confirms with a toast that
            // showToast posts to the UI thread.
            ClipboardManager clip = (ClipboardManager) XAiSdkHelper.getInstance().mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(str);
            showToast("复制成功");
    }


        public static void checkCanEnter(String serviceName, String serviceId){
            // Forwards the server name and id to the channel SDK singleton unchanged.
            XaiChannelSdk.get().checkCanEnter(serviceName,serviceId);
        }


    /**
     * 开始游戏
     */
    public static void runCheckCanEnterCb(boolean canEnter){
        // The boolean is joined into the script text, e.g. true gives checkCanEnterCb(true), and
        // the && guard skips the call when the handler is undefined.
        ConchJNI.RunJS("xinaisdk.AndroidConch.checkCanEnterCb && xinaisdk.AndroidConch.checkCanEnterCb("+ canEnter +");");
   }






}
