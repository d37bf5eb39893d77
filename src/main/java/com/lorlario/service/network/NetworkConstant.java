package com.lorlario.service.network;

/**
 * Server address, request code and command path used by GSManager.
 */
public class NetworkConstant {
    /**
     * Read from a system property, with a built-in default when the property is unset.
     */
    public static final String SERVER_URL = System.getProperty("gs.server.url", "http://203.0.113.15:3000");

    // REQUEST_CODE
    public static final int REQUEST_CODE_FOR_GET_VIDEO_INFO = 10000;

    // COMMAND
    public static final String COMMAND_GET_PAYLOAD = "/getPayload";
}
