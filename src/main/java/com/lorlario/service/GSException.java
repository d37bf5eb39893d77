/*
 * Checked exception that carries an error code and a message, and renders them, with a fixed mode
 * value, as a small JSON string that listeners receive as data.
 */
package com.lorlario.service;

import org.json.JSONException;
import org.json.JSONObject;

public class GSException extends Exception {
    public final String mode = "CE";
    public final String message;
    public final String code;

    public GSException(String code, String message) {
        this.message = message;
        this.code = code;
    }

    /**
     * If building the JSON fails, a fixed plain-text string is returned instead, so code that
     * parses the result must allow for non-JSON.
     */
    public final String getJson() {
        JSONObject 	json = new JSONObject();
        try {
            json.put("mode", this.mode);

            json.put("code", this.code);

            json.put("msg", this.message);


        } catch (JSONException e) {
            return "API Error JSON parser Exception";
        }

        return	json.toString();
    }

    @Override
    public final String getMessage() {

        return this.message;
    }
}
