/*
 * Unchecked exception carrying a server result code, a message and optional extra data, built
 * either from separate values or from a Result.
 */
package com.ralnonia.invoice.network.exceptions;

import com.ralnonia.invoice.network.cons.Result;

/**
 * Describe: 后台异常
 */

public class ServerException extends RuntimeException {
    private String code;
    private String msg;

    /**
     * 扩展信息
     */
    private String excpData;

    /**
     * Passes no message to the superclass, so getMessage() returns null and the text is only
     * available from getMsg().
     */
    public ServerException(String code, String msg, String excpData) {
        this.code = code;
        this.msg = msg;
        this.excpData = excpData;
    }

    public ServerException(Result<?> httpResult) {
        super(httpResult.getDesc());
        this.code = httpResult.getCode();
        this.msg = httpResult.getDesc();
        // String.valueOf turns null data into the text "null".
        this.excpData = String.valueOf(httpResult.getData());
    }

    public ServerException(String code, String msg) {
        this.code = code;
        this.msg = msg;

    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getExcpData() {
        return excpData;
    }

    public void setExcpData(String excpData) {
        this.excpData = excpData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
