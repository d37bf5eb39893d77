package com.lorlario.service;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checked exception with no data of its own. In getJson, org.json's put with a null value removes
 * the key, so the result is always "{}".
 */
public class NetworkException extends Exception{

    public NetworkException(){}

    public static String getJson() {
        JSONObject json = new JSONObject();
        try {
            String code = null;
            String message = null;

            json.put("code", code);
            json.put("msg", message);
        } catch (JSONException e) {
            return "API Error JSON parser Exception";
        }

        return	json.toString();
    }
}
