/*
 * Stores the device ID as UTF-8 text in GalvoNex/device_id under the external storage directory,
 * reads it back trimmed, and makes a fresh one from ANDROID_ID or a random UUID. getDeviceId
 * always ends in saveDeviceID, so a later readDeviceID sees the ID it returned.
 */
package com.galvonex.EquipmentMarking;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/**
 * Keeps the device ID in a file on external storage, apart from the app's preferences, so that it
 * outlives them being cleared.
 */
public class GetDeviceId {

    private static File store() {
        return new File(Environment.getExternalStorageDirectory(), "GalvoNex/device_id");
    }

    /**
     * The ID kept in the store; blank where there is none yet or it cannot be read.
     */
    public static String readDeviceID(Context context) {
        File store = store();
        // A missing file and a directory at this path both give blank, as an unreadable file does.
        // Callers cannot tell these cases apart from a stored empty ID.
        if (!store.isFile()) {
            return "";
        }
        try {
            // trim drops surrounding whitespace, so a file holding "abc" and a newline reads as
            // "abc".
            return new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            Log.e("GetDeviceId", "readDeviceID " + e);
            return "";
        }
    }

    public static void saveDeviceID(String deviceId, Context context) {
        File store = store();
        try {
            // The mkdirs result is ignored, so a folder that cannot be made shows up as the
            // IOException from write. Files.write creates or truncates the file, so a shorter ID
            // fully replaces a longer one.
            store.getParentFile().mkdirs();
            Files.write(store.toPath(), deviceId.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The error is logged and swallowed, so getDeviceId still returns the ID it made when
            // nothing was stored.
            Log.e("GetDeviceId", "saveDeviceID " + e);
        }
    }

    /**
     * A new ID for this device: its ANDROID_ID, or a random UUID where that is empty; kept in the store.
     */
    public static String getDeviceId(Context context) {
        // Each call overwrites whatever the store held.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
        }
        saveDeviceID(deviceId, context);
        return deviceId;
    }
}
