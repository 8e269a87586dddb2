// Stand-in for Firebase Messaging's stored token and its encoding.
package te;

import org.json.JSONException;
import org.json.JSONObject;

public class r_2 {
    public final String a;

    public r_2(String token) {
        a = token;
    }

    /** The stored token, or null when nothing or no token is stored. */
    public static r_2 b(String stored) {
        if (stored == null) return null;
        try {
            return new r_2(new JSONObject(stored).getString("token"));
        } catch (JSONException e) {
            return null;
        }
    }

    public static String a(String token, long timestamp, String appVersion) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", timestamp);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
