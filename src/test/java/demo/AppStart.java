/*
 * Runs the start-up path a phone goes through, printing each step, and then turns each line of
 * standard input into one action. run plays the start and reads the lines; play dispatches a line,
 * tap presses a dialog button by its label, and idle runs the main looper's due tasks after every
 * step so each action's effects have happened before the next line is read.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;

import com.sdk.SdkProxy;
import com.sdk.SplashActivity;
import com.supersdk.presenter.SuperHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import xai.XAiConchJs;
import xai.XAiSdkHelper;

/**
 * Starts the app under Robolectric as a phone would, then plays the game's bridge calls read from
 * standard input, one a line: an XAiConchJs method and its arguments, "account JSON" (the person
 * signs in on the SDK's login screen) or "tap TEXT" (the person presses that dialog button).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        // Sends log lines to stdout so the SDK's logging appears between the echoed "> " commands.
        ShadowLog.stream = System.out;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Splash shown: " + splash.getLocalClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened: " + next.getComponent().getClassName());
        // Built from the splash's Intent, so MainActivity starts the way the splash launched it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // The device: a network comes up, and the person grants the storage permission asked for.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast's receiver work is posted to the main looper, so the permission request
        // exists only after idle().
        idle();
        System.out.println("Permission asked: " + shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Granted before the callback, so the Activity's permission state agrees with the result
        // passed in.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(SdkProxy.RequestPermissionCode,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        System.out.println("SDK initialised: " + XAiSdkHelper.getInstance().isInitPlaformSdk);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        // Blank lines are skipped; every other line is trimmed, echoed and played, then the looper
        // is idled.
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                System.out.println("> " + line.trim());
                play(line.trim());
                idle();
            }
        }
    }

    private static void play(String line) throws Exception {
        // Splits off the first word, so "checkCanEnter s1 one" gives the name "checkCanEnter" and
        // the rest "s1 one".
        String[] parts = line.split("\\s+", 2);
        String rest = parts.length > 1 ? parts[1] : "";
        if (parts[0].equals("account")) {
            SuperHelper.geApi().signIn(rest);
        } else if (parts[0].equals("tap")) {
            tap(rest);
        } else {
            // The first public static method with that name is used; getMethods returns methods in
            // no fixed order, so overloads with the same name are not told apart.
            for (Method method : XAiConchJs.class.getMethods()) {
                if (method.getName().equals(parts[0]) && Modifier.isStatic(method.getModifiers())) {
                    int count = method.getParameterCount();
                    // At most count pieces, so the last argument keeps its spaces: a one-argument
                    // call such as pay receives the whole JSON. Too few pieces, or parameters that
                    // are not Strings, make invoke throw IllegalArgumentException.
                    Object[] args = count == 0 ? new Object[0] : rest.split("\\s+", count);
                    try {
                        method.invoke(null, args);
                    } catch (IllegalArgumentException e) {
                        // Reports a call whose arguments don't match the method instead of ending
                        // the run.
                        System.out.println(parts[0] + " takes " + count + " String arguments");
                    } catch (InvocationTargetException e) {
                        System.out.println(parts[0] + " failed: " + e.getCause());
                    }
                    return;
                }
            }
            System.out.println("No bridge call " + parts[0]);
        }
    }

    private static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only an AlertDialog that is still showing is searched; its positive, negative and
        // neutral buttons are checked in that order, and the first whose text equals the label
        // exactly is pressed.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null && button.getText().toString().equals(text)) {
                    button.performClick();
                    return;
                }
            }
        }
        System.out.println("No button " + text + " on screen");
    }

    /**
     * idle runs only the tasks already due and does not move the looper clock, so delayed tasks
     * stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
