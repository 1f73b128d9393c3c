// Stand-in for the game SDK's core: there is no server; the ids and the OAID are made on this device and
// kept in the app's preferences, and every answer comes later on the main looper.
package com.ss.union.game.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.core.applog.AppLogAbConfigGetListener;
import com.ss.union.game.sdk.core.applog.AppLogOaidListener;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import java.util.UUID;

public class LGSDKCore {

    private static AppLogAbConfigGetListener abConfigGetListener;
    private static AppLogOaidListener oaidListener;

    public static void registerAbConfigGetListener(AppLogAbConfigGetListener listener) {
        abConfigGetListener = listener;
    }

    public static void registerOaIdListener(AppLogOaidListener listener) {
        oaidListener = listener;
    }

    public static void init(Context context, LGSdkInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) {
                callback.onInitFailed(-1, "context is null");
                return;
            }
            SharedPreferences ids = context.getSharedPreferences("lg_sdk_ids", Context.MODE_PRIVATE);
            callback.onInitSuccess(id(ids, "device_id"), id(ids, "install_id"), id(ids, "ss_id"), id(ids, "uuid"));
            if (abConfigGetListener != null) {
                abConfigGetListener.onRemoteAbConfigGet(false, AppLog.AB_CONFIG.toString());
            }
            if (oaidListener != null) {
                oaidListener.onOaidLoaded(id(ids, "oaid"));
            }
        });
    }

    public static void apmInit() {
        Log.i("LGSDK", "apm monitoring started");
    }

    private static String id(SharedPreferences ids, String key) {
        String id = ids.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            ids.edit().putString(key, id).apply();
        }
        return id;
    }
}
