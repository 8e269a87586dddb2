// Stand-in for Firebase Messaging's stored token and its encoding.
package te;

import org.json.JSONException;
import org.json.JSONObject;

public class r_2 {
    public final String a;

    public r_2(String token) {
        a = token;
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
