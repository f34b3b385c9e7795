/*
 * Checks how the device ID moves between four places: the EqMarkModule promise, the preferences
 * key SP_DEVICES_ID, GetDeviceId's external-storage file, and MainActivity's permission result. It
 * also checks the help dialog shown when a permission is refused. Each test builds a fresh
 * activity only after both the editor singleton and mQueue are reset, so the activity's startup
 * writes into this test's state.
 */
package com.galvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.galvonex.EquipmentMarking.GetDeviceId;
import com.galvonex.EquipmentMarking.SharePreferenceEditor;

import org.apache.commons.lang.StringUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {
    /**
     * One permission name; with a grant result of 0 (PERMISSION_GRANTED) it counts as granted.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE"};

    private MainActivity activity;
    private SharedPreferences preferences;

    @Before
    public void start() throws Exception {
        // Both are process-wide by design; each test starts from a fresh one.
        Field instance = SharePreferenceEditor.class.getDeclaredField("sharePreferenceEditor");
        // The field is private and static; a null target is the form Field.set takes for a static
        // field.
        instance.setAccessible(true);
        instance.set(null, null);
        MainActivity.mQueue.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Read through the same editor the app uses, so assertions see the app's own writes to
        // SP_DEVICES_ID.
        preferences = SharePreferenceEditor.newInstance(activity).getSharedPreferences();
    }

    /**
     * Calls the module as the JS bridge would and returns the resolved value. The looper is not
     * idled here, so only a value resolved before callMethod returns is seen; otherwise the result
     * is null.
     */
    private String callEqMarkPromiseEvent() {
        JsPromise promise = new JsPromise();
        activity.callMethod("EqMarkModule", "EqMarkPromiseEvent", promise);
        return (String) promise.value;
    }

    @Test
    public void eqMarkPromiseEventResolvesTheDeviceIdAndKeepsIt() {
        String id = callEqMarkPromiseEvent();

        assertFalse(StringUtils.isBlank(id));
        assertEquals(id, preferences.getString("SP_DEVICES_ID", null));
        assertEquals(id, GetDeviceId.readDeviceID(activity));
        // A second call must give the same ID, so the module has to reuse what it kept.
        assertEquals(id, callEqMarkPromiseEvent());
    }

    @Test
    public void allPermissionsGrantedStoresTheDeviceId() {
        // Request code 1 with every result granted: the ID must end up in the file, the
        // preferences and the head of mQueue, with no dialog.
        activity.onRequestPermissionsResult(1, STORAGE, new int[] {0});

        String id = GetDeviceId.readDeviceID(activity);
        assertFalse(StringUtils.isBlank(id));
        assertEquals(id, preferences.getString("SP_DEVICES_ID", null));
        // peek reads the head without removing it; mQueue was cleared in start, so the head comes
        // from this test.
        assertEquals(id, MainActivity.mQueue.peek());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void blankStoreTakesTheIdFromThePreferencesAndWritesItBack() {
        // commit writes synchronously, so the value is in place before the module reads it.
        preferences.edit().putString("SP_DEVICES_ID", "from-module").commit();
        assertEquals("from-module", callEqMarkPromiseEvent());
        assertEquals("from-module", GetDeviceId.readDeviceID(activity));

        // An empty string makes readDeviceID return blank, the state the second half starts from.
        GetDeviceId.saveDeviceID("", activity);
        preferences.edit().putString("SP_DEVICES_ID", "from-activity").commit();
        // With the store blank, the activity must also take the ID from the preferences and write
        // it back to the file.
        activity.onRequestPermissionsResult(1, STORAGE, new int[] {0});
        assertEquals("from-activity", GetDeviceId.readDeviceID(activity));
        assertEquals("from-activity", preferences.getString("SP_DEVICES_ID", null));
    }

    /** Refuses a permission and presses a button of the help dialog that this shows. */
    private void refuseAndPress(int button) {
        // One grant (0) and one denial (-1): a single refusal raises the dialog. Before any button
        // is pressed, no ID may have been stored.
        activity.onRequestPermissionsResult(1, new String[] {"granted", "refused"}, new int[] {0, -1});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(preferences.contains("SP_DEVICES_ID"));
        // idle drains the main looper, so a toast or activity start posted by the click listener
        // has happened before the assertions.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusalThenCancelShowsAToastAndQueuesTheFailure() {
        refuseAndPress(DialogInterface.BUTTON_NEGATIVE);

        // The same text must be both toasted and at the head of mQueue.
        assertEquals("获取权限失败！", ShadowToast.getTextOfLatestToast());
        assertEquals("获取权限失败！", MainActivity.mQueue.peek());
    }

    @Test
    public void refusalThenSettingsOpensThisAppsDetailsPage() {
        refuseAndPress(DialogInterface.BUTTON_POSITIVE);

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package URI carries the application id, com.galvonex.
        assertEquals(Uri.parse("package:com.galvonex"), settings.getData());
    }
}
