/*
 * Checks the XAiConchJs bridge calls and the DeviceUtil helpers against the running MainActivity
 * from AppTestBase. Robolectric shadows stand in for the toast, clipboard, telephony, connectivity
 * and activity-manager state that each assertion reads, and a per-test temporary folder holds the
 * zip files.
 */
package xai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import demo.AppTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class BridgeUtilTest extends AppTestBase {
    /**
     * Gives each test a fresh directory that is deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void logAndToast() {
        XAiConchJs.logmsg("from game");
        XAiConchJs.showToast("hello");
        assertEquals("from game", logs("LAYA_CONSOLE").get(0));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveDataKeepsImageAndFinishes() {
        // The test expects saveData to store the value under mhyx_cutimage in the preferences
        // named after the package and then to finish the activity.
        XAiConchJs.saveData("image-data");
        assertEquals("image-data", main.getSharedPreferences(main.getPackageName(), Context.MODE_PRIVATE)
                .getString("mhyx_cutimage", null));
        assertTrue(main.isFinishing());
    }

    @Test
    public void unzipCallsExtractTheZip() throws Exception {
        File zip = folder.newFile("res.zip");
        // The directory entry comes before the file, so extraction has to cope with a directory
        // entry and create dir/ for a.txt; closing the stream writes the zip's central directory,
        // without which the file could not be read.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("dir/"));
            out.putNextEntry(new ZipEntry("dir/a.txt"));
            out.write("abc".getBytes(StandardCharsets.UTF_8));
        }
        // Each of the three calls extracts into its own subfolder, 1, 2 and 3, so the loop below
        // checks each call on its own; onGetLayaStrHash is expected to extract as well.
        XAiConchJs.unzip(zip.getPath(), folder.getRoot() + "/1");
        XAiConchJs.unzip2(zip.getPath(), folder.getRoot() + "/2");
        XAiConchJs.onGetLayaStrHash(zip.getPath(), folder.getRoot() + "/3");
        for (String dir : new String[] {"1", "2", "3"}) {
            assertEquals("abc", new String(Files.readAllBytes(new File(folder.getRoot(), dir + "/dir/a.txt").toPath()),
                    StandardCharsets.UTF_8));
        }
    }

    @Test
    public void browserAndClipboard() {
        XAiConchJs.openBrowerBySrc("https://example.com/page");
        // Takes the intent that openBrowerBySrc started; it must be ACTION_VIEW with the page
        // address as its data.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/page", view.getDataString());
        XAiConchJs.copyString("code123");
        // Runs work that copyString posted to the main looper before the clipboard text and the
        // toast are read.
        idle();
        assertEquals("code123", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceInfo() {
        assertTrue(DeviceUtil.deviceWidth(main) > 0 && DeviceUtil.deviceHeight(main) > 0);
        assertEquals("1.0", DeviceUtil.getVersionName(main));
        assertEquals("1", DeviceUtil.getVersionCode(main));
        assertEquals("demo", DeviceUtil.getAppName(main));
        // With the shadow's default process list, the current process id maps to the package name.
        assertEquals("com.xa.demo", DeviceUtil.getAppProcessName(main, DeviceUtil.getAppProcessId()));
        // After the list is replaced by a single process, com.xa.demo:remote with pid 4321,
        // looking up 4321 gives that name.
        ActivityManager.RunningAppProcessInfo remote = new ActivityManager.RunningAppProcessInfo("com.xa.demo:remote", 4321, null);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(remote));
        assertEquals("com.xa.demo:remote", DeviceUtil.getAppProcessName(main, 4321));
        assertTrue(DeviceUtil.isNetworkConnected(main));
        assertTrue(DeviceUtil.getMemoryInfo(main).totalMem >= 0);
        assertTrue(DeviceUtil.getUA(main).contains("__"));
        // Robolectric's default locale is English, so the language code is en.
        assertEquals("en", DeviceUtil.getSystemLanguage(main));
    }

    @Test
    public void phoneIdsNeedReadPhoneState() {
        shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, "8612345");
        // Without READ_PHONE_STATE both calls give an empty string. Only the call given the
        // activity leaves a recorded permission request, which the next line checks, and once the
        // permission is granted the IMEI set for slot 0 comes back.
        assertEquals("", DeviceUtil.getIMEI(main.getApplicationContext()));
        assertEquals("", DeviceUtil.getIMEI(main));
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("8612345", DeviceUtil.getIMEI(main));
    }

    @Test
    public void netModeByConnection() {
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi connection gives wifi; a mobile connection with the LTE subtype gives 4G; no
        // active network gives the fallback text.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("wifi", DeviceUtil.getNetMode(main));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals("4G", DeviceUtil.getNetMode(main));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("未知", DeviceUtil.getNetMode(main));
    }

    @Test
    public void operatorFromSimCode() {
        TelephonyManager telephony = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
        // 46002 and 46001 each map to the operator name asserted after them, 31026 has no mapping
        // and gives the fallback text, and an empty code gives an empty string rather than the
        // fallback.
        shadowOf(telephony).setSimOperator("46002");
        assertEquals("中国移动", DeviceUtil.getNetOperator(main));
        shadowOf(telephony).setSimOperator("46001");
        assertEquals("中国联通", DeviceUtil.getNetOperator(main));
        shadowOf(telephony).setSimOperator("31026");
        assertEquals("未知", DeviceUtil.getNetOperator(main));
        shadowOf(telephony).setSimOperator("");
        assertEquals("", DeviceUtil.getNetOperator(main));
    }

    @Test
    public void screenClassAndDensity() {
        // Robolectric's default screen is normal-sized at mdpi, so the device is not a pad and the
        // density is MDPI.
        assertFalse(DeviceUtil.isPad(main));
        assertEquals("MDPI", DeviceUtil.getDensity(main));
        RuntimeEnvironment.setQualifiers("large-xhdpi");
        // Read from the application after the qualifier change rather than from main, since the
        // test expects that context to report a large xhdpi screen.
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(DeviceUtil.isPad(context));
        assertEquals("XHDPI", DeviceUtil.getDensity(context));
    }

    @Test
    public void metaDataFromManifest() {
        // gameId must be declared as meta-data in the test manifest; an undeclared key gives null.
        assertEquals("demoGame", DeviceUtil.getMetaData(main, "gameId"));
        assertNull(DeviceUtil.getMetaData(main, "missing"));
    }
}
