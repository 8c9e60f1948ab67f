package com.pushwoosh.internal.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the push server: the method it calls and the params it posts.
 */
public abstract class PushRequest {
    /**
     * This name is appended directly to the base URL, so it must not start with a separator the
     * URL already has.
     */
    public abstract String getMethod();

    /**
     * A JSONException thrown here makes sendRequest log the failure and return null.
     */
    protected abstract void buildParams(JSONObject params) throws JSONException;

    /**
     * A request whose reply carries nothing gives null.
     */
    public Object parseResponse(JSONObject response) throws JSONException {
        return null;
    }
}
