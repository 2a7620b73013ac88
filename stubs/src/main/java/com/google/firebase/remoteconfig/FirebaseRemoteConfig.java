// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served).
// Defaults come from the map or XML resource given to setDefaultsAsync (<entry><key/><value/></entry>);
// there is no config server here, so fetch() brings no values and activate() changes nothing.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched = new HashMap<>();
    private Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * The settings are ignored in this stub; the library applies them, such as the minimum fetch
     * interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) key = parser.nextText();
                else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) value = parser.nextText();
                else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null) read.put(key, value == null ? "" : value);
                    key = value = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        defaults.clear();
        defaults.putAll(read);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    /**
     * The interval is ignored here; the library uses it to skip a fetch made too soon after the
     * last one.
     */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        fetched = new HashMap<>(active);
        return Tasks.forResult(null);
    }

    /** Makes the fetched values active; true when that changed them. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return java.util.Arrays.asList("1", "true", "t", "yes", "y", "on").contains(getString(key).toLowerCase(java.util.Locale.ROOT));
    }
}
