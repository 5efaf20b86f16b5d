/*
 * Checks each call the game makes through the bridge by two outputs: the JavaScript strings
 * collected in ConchJNI.scripts and the SDK's log lines read with logs(tag). SuperHelper.geApi()
 * plays the person's side: signing in, logging out from the SDK, or closing the server to entry.
 * Dialogs are taken from ShadowDialog and their buttons clicked, and idle() runs posted
 * main-thread work before each assertion.
 */
package com.xh.xaisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

import com.lorvelin.lib.sdk.Util;
import com.lorvelin.lib.sdk.XaiChannelSdk;
import com.supersdk.presenter.SuperHelper;

import demo.AppTestBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import layaair.game.browser.ConchJNI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import xai.XAiConchJs;

/** The game's calls through XAiConchJs, with the SDK initialised as at the app's start. */
public class GameBridgeTest extends AppTestBase {
    /**
     * Prefix of the script that delivers a login; loginSent strips it and the closing "');" to get
     * the JSON.
     */
    private static final String LOGIN_BACK = "xinaisdk.AndroidConch && xinaisdk.AndroidConch.loginBack && xinaisdk.AndroidConch.loginBack('";
    private static final String RELOAD = "xinaisdk.Sdk.reloadGame();";
    private static final String CHARGE = "xinaisdk.AndroidConch.openChargeWin && xinaisdk.AndroidConch.openChargeWin();";
    /**
     * Left open after "point": so each test appends a number and the closing brace, for example
     * ROLE + "0}".
     */
    private static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"7\",\"roleCreateTime\":\"100\","
            + "\"serverId\":\"s1\",\"serverName\":\"one\",\"others\":{\"balanceNum\":\"30\"},\"point\":";
    /**
     * Left open so a test either appends ,"others":{}} or just }; the order without "others"
     * produces no pay log at all.
     */
    private static final String ORDER = "{\"roleName\":\"hero\",\"roleId\":\"r1\",\"roleLevel\":7,\"serverId\":\"s1\","
            + "\"serverName\":\"one\",\"vipLevel\":1,\"balance\":10,\"cpOrderId\":\"o1\",\"amount\":6,\"productId\":\"p1\","
            + "\"goodsName\":\"gems\",\"goodsDes\":\"60 gems\",\"count\":2,\"notifyUrl\":\"n\",\"extraData\":\"x\","
            + "\"CurrencyType\":\"CNY\",\"playerCreateTime\":\"100\",\"sociaty\":\"g\"";

    @Before
    public void initSdk() {
        connect();
        answerPermission(PackageManager.PERMISSION_GRANTED);
    }

    private static JSONObject loginSent() throws Exception {
        // Takes the last script, because earlier ones can be other callbacks, such as the reload
        // in the account-switch test.
        String script = ConchJNI.scripts.get(ConchJNI.scripts.size() - 1);
        assertTrue(script.startsWith(LOGIN_BACK));
        // Drops the prefix and the 3-character "');" ending, then turns \' back into ', so "u\'1"
        // becomes "u'1" and the text parses as JSON.
        return new JSONObject(script.substring(LOGIN_BACK.length(), script.length() - 3).replace("\\'", "'"));
    }

    @Test
    public void loginSendsAccountToGame() throws Exception {
        // The account holds a quote, a space, & and =, so the test can check escaping for the
        // script and encoding for the login result.
        SuperHelper.geApi().signIn("{\"super_user_id\":\"u'1\",\"token\":\"a b&c=d\",\"birthday\":\"2000-01-02\",\"auth\":1}");
        XAiConchJs.login();
        idle();
        assertTrue(ConchJNI.scripts.get(0).contains("u\\'1"));
        JSONObject sent = loginSent();
        // The result is form-encoded: the token "a b&c=d" becomes "a+b%26c%3Dd", while the quote
        // in the user id stays as it is.
        assertEquals("super_user_id=u'1&token=a+b%26c%3Dd", sent.getString("channelLoginResult"));
        assertEquals("2000-01-02", sent.getJSONObject("channelLoginData").getString("birthday"));
        // channelName and channelVersion are the keys XAiSdkHelper.handleLoginJsonObj adds to the
        // login JSON.
        assertEquals("qipa", sent.getString("channelName"));
        assertEquals("1.0.5", sent.getString("channelVersion"));
    }

    @Test
    public void loginWithoutFullAnswerSendsNothing() {
        XAiConchJs.login();
        SuperHelper.geApi().signIn("{\"super_user_id\":\"u1\",\"token\":\"t\",\"birthday\":\"2000-01-02\"}");
        XAiConchJs.login();
        idle();
        assertEquals(Collections.emptyList(), ConchJNI.scripts);
    }

    @Test
    public void accountSwitchIsReplayedByNextLoginOnce() throws Exception {
        // A switch from the SDK reloads the game at once, and the next login delivers the switched
        // account.
        XaiChannelSdk.get().xailistener.onSwitchAccount(0, Util.createLoginCallBackInfo("u2", "t2", ""));
        assertEquals(Arrays.asList(RELOAD), ConchJNI.scripts);
        XAiConchJs.login();
        idle();
        assertEquals("super_user_id=u2&token=t2", loginSent().getString("channelLoginResult"));
        // Cleared so the second login is judged alone: the switched account is delivered only
        // once.
        ConchJNI.scripts.clear();
        XAiConchJs.login();
        idle();
        assertEquals(Collections.emptyList(), ConchJNI.scripts);
    }

    @Test
    public void logoutReloadsGame() {
        // A logout from the game and one from the SDK each cause one reload.
        XAiConchJs.logout();
        idle();
        SuperHelper.geApi().logoutFromSdk();
        assertEquals(Arrays.asList(RELOAD, RELOAD), ConchJNI.scripts);
    }

    @Test
    public void roleReportReachesSdk() throws Exception {
        // Point 0 is reported as "enterserver", and money comes from others.balanceNum, "30"; the
        // log line is a 6-character success prefix followed by the JSON.
        XAiConchJs.submitUserInfo(ROLE + "0}");
        idle();
        JSONObject given = new JSONObject(logs("dev_上传信息").get(0).substring("角色上报成功".length()));
        assertEquals("enterserver", given.getString("role_type"));
        assertEquals("r1", given.getString("role_id"));
        assertEquals("7", given.getString("role_level"));
        assertEquals("30", given.getString("money"));
    }

    @Test
    public void roleReportPoints() throws Exception {
        // Six calls, points 1 to 5 and then one without roleId, but only two reports reach the
        // log.
        for (int point = 1; point <= 5; point++) {
            XAiConchJs.submitUserInfo(ROLE + point + "}");
        }
        XAiConchJs.submitUserInfo(ROLE.replace("\"roleId\":\"r1\",", "") + "0}");
        idle();
        List<String> given = logs("dev_上传信息");
        assertEquals(2, given.size());
        // substring(6) skips the same 6-character prefix as in roleReportReachesSdk.
        assertEquals("createrole", new JSONObject(given.get(0).substring(6)).getString("role_type"));
        assertEquals("levelup", new JSONObject(given.get(1).substring(6)).getString("role_type"));
    }

    @Test
    public void payReachesSdkUnpaid() throws Exception {
        // The log shows the fields mapped: goodsDes "60 gems" to good_name, amount 6 to money, and
        // the int roleLevel 7 to the string "7"; the line starts with a failure prefix because no
        // payment is made.
        XAiConchJs.pay(ORDER + ",\"others\":{}}");
        idle();
        String answer = logs("dev_pay").get(0);
        assertTrue(answer.startsWith("支付上报失败"));
        JSONObject order = new JSONObject(answer.substring(6));
        assertEquals("o1", order.getString("game_order_sn"));
        assertEquals("60 gems", order.getString("good_name"));
        assertEquals(6, order.getInt("money"));
        assertEquals(2, order.getInt("count"));
        assertEquals("7", order.getString("role_level"));
    }

    @Test
    public void payWithFieldMissingSendsNothing() throws Exception {
        // Without "others" the order never reaches the SDK, so the pay log stays empty.
        XAiConchJs.pay(ORDER + "}");
        idle();
        assertEquals(Collections.emptyList(), logs("dev_pay"));
    }

    @Test
    public void checkCanEnterAnswersGame() {
        // The answers arrive without idle(), so checkCanEnter replies synchronously: true by
        // default, false once entry is closed.
        XAiConchJs.checkCanEnter("s1", "one");
        SuperHelper.geApi().setEnterOpenForTest(false);
        XAiConchJs.checkCanEnter("s1", "one");
        assertEquals(Arrays.asList(
                "xinaisdk.AndroidConch.checkCanEnterCb && xinaisdk.AndroidConch.checkCanEnterCb(true);",
                "xinaisdk.AndroidConch.checkCanEnterCb && xinaisdk.AndroidConch.checkCanEnterCb(false);"), ConchJNI.scripts);
    }

    @Test
    public void exitShowsSdkDialogAndCancelDoesNothing() {
        // The exit dialog comes from the SDK; pressing its negative button must close it without
        // finishing the Activity or sending a script.
        XAiConchJs.exit();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Confirm", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertEquals(Collections.emptyList(), ConchJNI.scripts);
    }

    @Test
    public void realNameCarriesLastLogin() throws Exception {
        String prefix = "xinaisdk.AndroidConch && xinaisdk.AndroidConch.loginBack && xinaisdk.AndroidConch.verifyRealNameBack('";
        XAiConchJs.verifyRealName();
        idle();
        // Before any login the real-name answer carries auth 0 and an empty birthday.
        assertEquals(prefix + "{\"auth\":0,\"birthday\":\"\"}');", ConchJNI.scripts.get(0));
        SuperHelper.geApi().signIn("{\"super_user_id\":\"u1\",\"token\":\"t\",\"birthday\":\"2000-01-02\",\"auth\":1}");
        XAiConchJs.login();
        XAiConchJs.verifyRealName();
        idle();
        // Index 2 because the scripts are, in order, the first real-name answer, the login and the
        // second real-name answer, which now carries auth 1 and the birthday.
        assertEquals(prefix + "{\"auth\":1,\"birthday\":\"2000-01-02\"}');", ConchJNI.scripts.get(2));
    }

    @Test
    public void storesTopUpCallsGame() {
        // Confirming the GMStore and SuperDiscount dialogs each sends CHARGE once.
        XAiConchJs.openGMStrore();
        idle();
        topUp("GMStore");
        XAiConchJs.openSuperDiscount();
        idle();
        topUp("SuperDiscount");
        XAiConchJs.openResourseStore();
        idle();
        AlertDialog resources = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("ResourcesStore", shadowOf(resources).getTitle().toString());
        // The ResourcesStore dialog hides its positive button, so it adds no third CHARGE.
        assertEquals(View.GONE, resources.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals(Arrays.asList(CHARGE, CHARGE), ConchJNI.scripts);
    }

    /**
     * Checks that the latest dialog has the expected title, presses its positive button and runs
     * the work that click posts.
     */
    private static void topUp(String store) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(store, shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
