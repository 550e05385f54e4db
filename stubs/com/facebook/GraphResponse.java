// Stand-in for the Facebook SDK's GraphResponse (no Graph API host here): the object a request answered.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject object;

    GraphResponse(JSONObject object) {
        this.object = object;
    }

    public JSONObject getJSONObject() {
        return object;
    }
}
