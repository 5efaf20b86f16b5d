/*
 * Each test in a subclass starts from the same launched MainActivity: the @Before method first
 * clears static state left by earlier tests in the channel singleton, the platform init flag, the
 * stub SDK account and the recorded game scripts, then has Robolectric build the activity. The
 * helpers deliver outside events, a connectivity broadcast or a permission answer, and then drain
 * the main looper so work posted in response has run before the test asserts.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.lorvelin.lib.sdk.XaiChannelSdk;
import com.sdk.SdkProxy;
import com.supersdk.presenter.SuperHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import layaair.game.browser.ConchJNI;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import xai.XAiSdkHelper;

/** Starts MainActivity as the splash does, after resetting what singletons keep between tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Kept so subclasses can drive later lifecycle steps of the same activity that main refers to.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    @Before
    public void startMainActivity() throws Exception {
        // Sets the static field named instance to null by reflection, as no public reset is used,
        // so this test does not see the previous test's object.
        Field channel = XaiChannelSdk.class.getDeclaredField("instance");
        channel.setAccessible(true);
        channel.set(null, null);
        XAiSdkHelper.getInstance().isInitPlaformSdk = false;
        // A null account leaves the stub SDK signed out, so its login answers login_defeat until a
        // test calls signIn.
        SuperHelper.geApi().signIn(null);
        SuperHelper.geApi().setEnterOpenForTest(true);
        // The recorded script list is static, so without clearing it a test would also see scripts
        // sent in earlier tests.
        ConchJNI.scripts.clear();
        // setup() takes the activity through create, start and resume, as a real launch does.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** A network comes up. */
    protected void connect() {
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /** The person answers the storage permission request. */
    protected void answerPermission(int result) {
        // Answers a single-permission request with the code SdkProxy.RequestPermissionCode; result
        // is a PackageManager grant value, for example PERMISSION_GRANTED or PERMISSION_DENIED.
        main.onRequestPermissionsResult(SdkProxy.RequestPermissionCode,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {result});
        idle();
    }

    protected static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under the tag. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Items come back in the order they were logged, so index 0 is the earliest message under
        // the tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
