/*
 * Collects what HttpClient needs for one call: an API path, a method that defaults to POST, a
 * request ID that BaseSdk hands back with the result, and form pairs kept in order.
 */
package com.dornebex;

import java.util.ArrayList;
import java.util.List;

public class HttpRequest {
    private String apiPath = "";
    private String requestID = "";
    private String method = "POST";
    private final List<String[]> formParams = new ArrayList<>();

    public void setAPIPath(String apiPath) {
        this.apiPath = apiPath;
    }

    public String getAPIPath() {
        return apiPath;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Keys and values are stored as given, so callers encode them first; duplicate keys are all
     * kept.
     */
    public void addRequestFormParam(String key, String value) {
        formParams.add(new String[]{key, value});
    }

    /**
     * The form pairs in the order they were added, as key=value&...; values go as given.
     */
    public String getFormBody() {
        // Example: pairs (uid, 7) then (code, 12) give "uid=7&code=12"; no pairs give "".
        StringBuilder body = new StringBuilder();
        for (String[] pair : formParams) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(pair[0]).append('=').append(pair[1]);
        }
        return body.toString();
    }
}
