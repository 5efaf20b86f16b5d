/*
 * Checks app start-up. The splash starts MainActivity after its delay; connectivity then makes
 * MainActivity ask for a permission, and any answer to it, granted or denied, sets
 * XAiSdkHelper.isInitPlaformSdk. With no network only a tip is shown. connect() and
 * answerPermission() from AppTestBase play the device, and the permission-request record, the tip
 * text and the SDK's log lines show what happened. The last tests cover the pre-Lollipop network
 * check, no second init on a later connectivity event, lifecycle callbacks reaching the SDK, and
 * the channel name following the manifest meta-data.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.sdk.SdkProxy;
import com.sdk.SplashActivity;
import com.xa.demo.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import xai.XAiSdkHelper;

public class AppFlowTest extends AppTestBase {

    @Test
    public void splashOpensMainActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Three seconds of looper time lets the splash's delayed hand-over run; before it nothing
        // was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void networkAndPermissionAnswerInitSdk() {
        connect();
        // The permission request follows connect() at once, but init waits for the answer.
        assertEquals(SdkProxy.RequestPermissionCode, shadowOf(main).getLastRequestedPermission().requestCode);
        assertFalse(XAiSdkHelper.getInstance().isInitPlaformSdk);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertTrue(XAiSdkHelper.getInstance().isInitPlaformSdk);
        assertEquals("", ((TextView) main.findViewById(R.id.tipsView)).getText().toString());
    }

    @Test
    public void deniedPermissionInitsToo() {
        connect();
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertTrue(XAiSdkHelper.getInstance().isInitPlaformSdk);
    }

    @Test
    public void noNetworkShowsTipAndDoesNotInit() {
        // With every network removed, connect() must show the no-network tip and neither ask for
        // the permission nor init.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        connect();
        assertEquals("当前检测不到网络，请先连接网络", ((TextView) main.findViewById(R.id.tipsView)).getText().toString());
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertFalse(XAiSdkHelper.getInstance().isInitPlaformSdk);
    }

    @Test
    public void wifiWithoutMobileRadioInitsBeforeLollipop() {
        int sdk = Build.VERSION.SDK_INT;
        // Forcing SDK_INT to KITKAT sends the network check down its pre-Lollipop path, which
        // reads network info per type.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        try {
            ShadowConnectivityManager manager = shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE));
            manager.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            // No mobile network info at all, to check that a connected Wi-Fi alone counts as
            // online.
            manager.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
            connect();
        } finally {
            // Restored in finally, since the static field would otherwise leak into later tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(SdkProxy.RequestPermissionCode, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void connectivityChangeAfterInitDoesNotInitAgain() {
        connect();
        answerPermission(PackageManager.PERMISSION_GRANTED);
        // The permission is already granted before the second connectivity event, yet
        // onInitSuccess must be logged only once.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        connect();
        assertEquals(1, logs("Xaisdk").stream().filter(m -> m.startsWith("onInitSuccess")).count());
    }

    @Test
    public void activityCallbacksReachSdk() {
        // The controller drives real lifecycle transitions; callbacks it has no method for are
        // called on the Activity directly.
        controller.pause().stop().restart().start().resume();
        controller.newIntent(new Intent());
        controller.saveInstanceState(new Bundle());
        main.onRestoreInstanceState(new Bundle());
        main.onActivityResult(1, 0, null);
        main.onConfigurationChanged(new Configuration());
        // The permission answer is what makes the SDK log "activity_RequestPermissionsResult".
        answerPermission(PackageManager.PERMISSION_GRANTED);
        controller.pause().stop().destroy();
        assertTrue(logs("SuperHelper").containsAll(Arrays.asList("activity_creat", "activity_start",
                "activity_resume", "activity_pause", "activity_stop", "activity_restart", "activity_destroy",
                "activity_newIntent", "activity_save_instance_state", "activity_restore_instance_state",
                "activity_RequestPermissionsResult", "activity_Result", "activity_configurationChanged")));
    }

    @Test
    public void channelInfoComesFromConfigAfterInit() throws Exception {
        // Before init the name is "qipa"; after "channel" is put into the meta-data that sdkInit
        // reads, the name becomes "configured" while the version stays "1.0.5".
        assertEquals("qipa", SdkProxy.getChannelName());
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName())
                .applicationInfo.metaData.putString("channel", "configured");
        connect();
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertEquals("configured", SdkProxy.getChannelName());
        assertEquals("1.0.5", SdkProxy.getChannelVersion());
        assertTrue(SdkProxy.hadPlatformQuitUI());
    }
}
