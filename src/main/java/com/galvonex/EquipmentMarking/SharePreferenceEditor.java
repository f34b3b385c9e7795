/*
 * Keeps one process-wide holder for a private SharedPreferences file and a single Editor on it,
 * both created on the first newInstance call and reused afterwards.
 */
package com.galvonex.EquipmentMarking;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceEditor {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Built once: the Context passed to the first newInstance call opens the file, and contexts
     * passed on later calls are ignored.
     */
    private static SharePreferenceEditor sharePreferenceEditor;

    private SharePreferenceEditor(Context context){
        this.sharedPreferences = context.getSharedPreferences("pianhaoshezhiwenjianming",Context.MODE_PRIVATE);
        // One editor is shared by every caller, so puts from different callers pile up on it until
        // a commit or apply.
        this.editor = sharedPreferences.edit();
    }

    public static SharePreferenceEditor  newInstance(Context context){
        synchronized (SharePreferenceEditor .class){
            if(sharePreferenceEditor == null){
                sharePreferenceEditor = new SharePreferenceEditor(context);
            }
            return sharePreferenceEditor;
        }
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

}
