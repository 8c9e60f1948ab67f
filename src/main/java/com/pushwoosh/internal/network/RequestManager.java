/*
 * Turns a PushRequest into a JSON POST and the reply into that request's own result. The request
 * fills an empty JSONObject through buildParams. Its method name is joined to the base URL kept in
 * PushSettings, so the settings must point at a server before any send. Its parseResponse then
 * reads the reply body. Since the base URL is read through the platform module's preferences,
 * AndroidPlatformModule.init must run first.
 */
package com.pushwoosh.internal.network;

import com.pushwoosh.internal.utils.FileReadUtils;
import com.pushwoosh.internal.utils.PWLog;
import com.pushwoosh.settings.PushSettingsProvider;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class RequestManager {

    /**
     * Posts the request's params to the server's base URL followed by the method name, on the
     * calling thread. A request that fails is logged and gives null.
     */
    public Object sendRequest(PushRequest request) {
        try {
            JSONObject params = new JSONObject();
            request.buildParams(params);

            URL url = new URL(PushSettingsProvider.getSettings().getBaseUrl().get() + request.getMethod());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // Try-with-resources closes the body stream before the reply is read, which ends
                // the upload.
                try (OutputStream output = connection.getOutputStream()) {
                    output.write(params.toString().getBytes(StandardCharsets.UTF_8));
                }
                // HttpURLConnection.getInputStream throws IOException for an HTTP error status, so
                // a 4xx or 5xx reply ends in the catch below rather than reaching parseResponse.
                String reply = FileReadUtils.readStream(connection.getInputStream());
                return request.parseResponse(new JSONObject(reply));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            PWLog.warn("RequestManager", "Request " + request.getMethod() + " failed: " + e);
            return null;
        }
    }
}
