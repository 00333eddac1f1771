/*
 * Carries an integer code and a message string, exposed through getters only.
 */
package com.hfd.common.model;

public class PublicData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
