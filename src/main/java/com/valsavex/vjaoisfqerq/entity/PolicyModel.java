/*
 * Public-field response with constants for the codes 0, 200 and 1. The nested Obj carries only
 * privContent.
 */
package com.valsavex.vjaoisfqerq.entity;

public class PolicyModel {
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;

    public int code;

    public String msg;

    public Obj obj;
    public static class Obj {

        public String privContent;
    }
}
