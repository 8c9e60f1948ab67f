/*
 * Request that sends one badge count as the "badge" parameter of the "setBadge" method.
 */
package com.pushwoosh.badge.request;

import com.pushwoosh.internal.network.PushRequest;

import org.json.JSONException;
import org.json.JSONObject;

class SetBadgeRequest extends PushRequest {

    /**
     * The value is sent as given; zero and negative counts are not checked here.
     */
    private int badge;

    SetBadgeRequest(int badge) {
        this.badge = badge;
    }

    @Override
    protected void buildParams(final JSONObject params) throws JSONException {
        params.put("badge", badge);
    }

    /**
     * @return the method name of the request
     */
    @Override
    public String getMethod() {
        return "setBadge";
    }

}
