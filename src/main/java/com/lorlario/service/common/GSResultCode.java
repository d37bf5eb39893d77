/*
 * String error codes placed into GSException instances.
 */
package com.lorlario.service.common;

public class GSResultCode {
    /** gs에서 사용하는 에러코드 */
    public static final String GS_RETURN_CODE = "CBAPP_00026";
    public static final String GS_RETURN_EMPTY_ERROR_CODE = "CBAPP_00030";
}
