/*
 * Plain holder for a config reply: a status code, a message, a map of setting strings, and the
 * closeAd and vacation numbers, read through getters and printed whole by toString().
 */
package com.valsavex.vjaoisfqerq.entity;

import java.util.Map;

/**
 * The config service's answer to api/queryConfigByKey.
 */
public class AdConfigModel {
    private int code;
    private String msg;
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    public String toString() {
        return "AdConfigModel(code=" + code + ", msg='" + msg + "', closeAd=" + closeAd + ", vacation=" + vacation + ", obj=" + obj + ')';
    }
}
