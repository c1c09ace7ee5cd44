/*
 * Stand-in for the Pangle ad SDK, which no registry here serves: it initialises and has no ad to
 * give; every load reports that through the listener it is given.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
