/*
 * Hosts the React Native app and, once a runtime permission request returns, settles a device ID
 * and hands it on through the one-slot static queue mQueue. If any permission was refused it shows
 * a dialog instead, whose cancel button queues a failure message. Otherwise the ID read by
 * GetDeviceId is reconciled with the one stored under SP_DEVICES_ID, generated if still blank,
 * written back and queued.
 */
package com.galvonex;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.ReactActivity;
import com.galvonex.EquipmentMarking.GetDeviceId;
import com.galvonex.EquipmentMarking.SharePreferenceEditor;

import java.util.concurrent.ArrayBlockingQueue;

import org.apache.commons.lang.StringUtils;

public class MainActivity extends ReactActivity {
  /**
   * With capacity 1, add throws IllegalStateException while a value is still waiting, so a
   * consumer must take each value before the next is added.
   */
  public static  ArrayBlockingQueue<String> mQueue = new ArrayBlockingQueue<String>(1);
    /**
     * Returns the name of the main component registered from JavaScript.
     */
    @Override
    protected String getMainComponentName() {
        // Must match the component name registered through AppRegistry on the JS side.
        return "GalvoNex";
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first refusal shows the dialog and skips reading the device ID entirely.
        for (int ret : grantResults) {
            // An empty grantResults array passes this loop and goes straight to reading the device
            // ID.
            if(ret != PackageManager.PERMISSION_GRANTED){
                Log.e("EqMarkModule", "Activity"+"showMissingPermissionDialog");
                showMissingPermissionDialog() ;
                return;
            }
        }try {
            String readDeviceID = GetDeviceId.readDeviceID(MainActivity.this);
            Log.e("EqMarkModule", "Activity"+"readDeviceID"+readDeviceID);

            SharedPreferences sp = SharePreferenceEditor.newInstance(MainActivity.this).getSharedPreferences();
            // Defaulting to readDeviceID makes a missing preference equal the read value, so the
            // block below is skipped.
            String storedDeviceID = sp.getString("SP_DEVICES_ID", readDeviceID);
            Log.e("EqMarkModule", "Activity"+"string"+storedDeviceID);
            // The stored ID is adopted only when the read one is blank. With read "" and stored
            // "abc", the result is "abc", which is also saved through saveDeviceID. With read
            // "xyz" and stored "abc", "xyz" is kept and overwrites the preference below.
            if(null != storedDeviceID&&StringUtils.isBlank(readDeviceID)&&!storedDeviceID.equals(readDeviceID)) {
                if (StringUtils.isBlank(readDeviceID)&&!StringUtils.isBlank(storedDeviceID)) {
                    readDeviceID = storedDeviceID;
                    Log.e("EqMarkModule", "Activity"+"readDeviceID = string"+storedDeviceID) ;
                    GetDeviceId.saveDeviceID(readDeviceID ,MainActivity.this);
                    Log.e("EqMarkModule", "Activity"+"readDeviceID = string"+readDeviceID) ;
                }
            }
            // A null read with no stored preference also lands here, because getString then
            // returns the null default.
            if (StringUtils.isBlank(readDeviceID)) {
                readDeviceID = GetDeviceId.getDeviceId(MainActivity.this);
                Log.e("EqMarkModule", "Activity"+"StringUtils.isBlank(readDeviceID)"+readDeviceID);

            }
            SharedPreferences.Editor editor = SharePreferenceEditor.newInstance(MainActivity.this).getEditor();
            editor.putString("SP_DEVICES_ID", readDeviceID).commit();
            Log.e("EqMarkModule", "Activity"+"最后"+readDeviceID);

            // If the queue still holds a value, add throws and the catch below only logs it, so
            // this ID is not delivered.
            mQueue.add(readDeviceID);
            Log.e("EqMarkModule", "Activity"+"mQueue.peek()"+mQueue.peek());
        }catch (Exception e){
            Log.e("EqMarkModule", "Activity"+"最后异常"+e);
        }
    }

    /**
     *  显示弹出框
     */
    public void showMissingPermissionDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("帮助");
        builder.setMessage("当前权限被禁用，建议到设置界面开启权限！");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getBaseContext(), "获取权限失败！", Toast.LENGTH_LONG).show();
                // This add is outside any try, so a full queue throws inside the click handler.
                mQueue.add("获取权限失败！");
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                turnOnSettings();
            }
        });

        builder.show();
    }

    /**
     * 打开设置
     */
    @SuppressLint("InlinedApi")
    public void turnOnSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's details page for
        // ACTION_APPLICATION_DETAILS_SETTINGS.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }
}
