/*
 * Exposes a React Native method that resolves a device identifier to JavaScript. It first reads an
 * id through GetDeviceId.readDeviceID. If that read is blank, it falls back to the copy kept in
 * shared preferences under SP_DEVICES_ID. If both are blank, it asks GetDeviceId.getDeviceId for
 * one. Whichever id wins is written back to preferences before the promise resolves, so later
 * calls can find the stored copy.
 */
package com.galvonex.EquipmentMarking;

import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

import org.apache.commons.lang.StringUtils;

public class EqMarkModule extends ReactContextBaseJavaModule  {

    private Context mContext;

    public static final String DEVICE = "SP_DEVICES_ID";

    public EqMarkModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }


    @Override
    //getName是暴露给JS用的类名
    public String getName() {
        return "EqMarkModule";
    }


    @ReactMethod
    public void EqMarkPromiseEvent( Promise promise) {
        try {
            String readDeviceID = GetDeviceId.readDeviceID(mContext);
            Log.e("EqMarkModule","readDeviceID"+readDeviceID);
            // The current id is the default, so with no stored entry the two ids are equal and the
            // fallback below does nothing.
            String   storedDeviceID = SharePreferenceEditor.newInstance(mContext).getSharedPreferences().getString(DEVICE, readDeviceID);
            Log.e("EqMarkModule","string"+storedDeviceID);
            // The stored copy is used only when the fresh read is blank and the stored value is
            // non-blank; in that case it is also handed back to GetDeviceId.saveDeviceID.
            if (storedDeviceID != null && StringUtils.isBlank(readDeviceID)){
                if (!storedDeviceID.equals(readDeviceID)){
                    if (StringUtils.isBlank(readDeviceID)){
                        if (!StringUtils.isBlank(storedDeviceID)){
                            Log.e("EqMarkModule","readDeviceID = string"+storedDeviceID);
                            readDeviceID=storedDeviceID;
                            GetDeviceId.saveDeviceID(readDeviceID,mContext);
                            Log.e("EqMarkModule","readDeviceID = string"+readDeviceID);
                        }
                    }
                }
            }
            // Reached when both the fresh read and the stored copy are blank.
            if (StringUtils.isBlank(readDeviceID)) {
                readDeviceID = GetDeviceId.getDeviceId(mContext);
                Log.e("EqMarkModule","StringUtils.isBlank(readDeviceID)"+readDeviceID);
            }
            // commit() writes synchronously, so the id is persisted before the promise settles;
            // the editor is the shared one held by SharePreferenceEditor.
            SharePreferenceEditor.newInstance(mContext).getEditor().putString(DEVICE, readDeviceID).commit();
            Log.e("EqMarkModule","最后"+readDeviceID);
            promise.resolve(readDeviceID);
        } catch (IllegalViewOperationException e) {
            promise.reject(e.getMessage());
            Log.e("EqMarkModule","e.getMessage()2"+e.getMessage());
        }
    }



}
