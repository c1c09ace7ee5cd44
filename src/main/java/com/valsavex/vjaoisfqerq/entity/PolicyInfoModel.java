/*
 * Response wrapper holding a numeric code, a message and a PolicyInfoObjModel payload. msg and obj
 * start non-null, so readers get an empty string and an empty payload before anything is set.
 * toString prints all three and uses the payload's own toString for obj.
 */
package com.valsavex.vjaoisfqerq.entity;

public final class PolicyInfoModel {
    private int code;
    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final PolicyInfoObjModel getObj() {
        return obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel policyInfoObjModel) {
        obj = policyInfoObjModel;
    }

    public String toString() {
        return "PolicyInfoModel(code=" + code + ", msg='" + msg + "', obj=" + obj + ')';
    }
}
