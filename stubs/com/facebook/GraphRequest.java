// Stand-in for the Facebook SDK's GraphRequest (no Graph API host here). A "me" request answers, later on the
// main looper, the token's user: id from the token, email from system property signin.email, name from
// signin.name ("First Last", split at the first space into first_name and last_name). Only the fields named
// by the "fields" parameter are given, and settings that are not set are left out.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject me = me();
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse()));
    }

    private JSONObject me() {
        String name = System.getProperty("signin.name");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("id", accessToken.getUserId());
        fields.put("email", System.getProperty("signin.email"));
        fields.put("name", name);
        fields.put("first_name", name == null ? null : name.split(" ", 2)[0]);
        fields.put("last_name", name == null ? null : name.contains(" ") ? name.split(" ", 2)[1] : "");
        String asked = parameters.getString("fields");
        List<String> wanted = asked == null ? null : Arrays.asList(asked.replace(" ", "").split(","));
        JSONObject me = new JSONObject();
        try {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (field.getValue() != null && (wanted == null || wanted.contains(field.getKey()))) {
                    me.put(field.getKey(), field.getValue());
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }
}
