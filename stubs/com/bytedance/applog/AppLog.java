// Stand-in for the app-log SDK's A/B config: there is no server, so the config it holds is empty.
package com.bytedance.applog;

import org.json.JSONObject;

public class AppLog {

    public static final JSONObject AB_CONFIG = new JSONObject();

    public static JSONObject getAbConfig(String key, JSONObject defaultValue) {
        JSONObject value = AB_CONFIG.optJSONObject(key);
        return value != null ? value : defaultValue;
    }
}
