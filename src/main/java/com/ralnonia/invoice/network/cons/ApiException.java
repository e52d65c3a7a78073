/*
 * An exception holding a string result code, an optional display message and optional extra data.
 * The RetCode constructor fills both the code and the message from the enum value, while the
 * Throwable constructors keep the cause. isSuccess is true only when the code equals
 * RETCODE_000000's code.
 */
package com.ralnonia.invoice.network.cons;

import com.ralnonia.invoice.network.RetCode;

public class ApiException extends Throwable {
    private String code;
    private String displayMessage;
    private String excpData;
    public String getShowMsg() {
        return displayMessage;
    }

    public ApiException(Throwable throwable, int responseCode) {
        super(throwable);
        // An int code is kept as its decimal string, so 401 becomes "401".
        this.code = responseCode+"";
    }

    public ApiException(Throwable throwable, String code) {
        super(throwable);
        this.code = code;
    }

    public ApiException(RetCode retcode) {
        super(retcode.getMsg());
        this.code = retcode.getCode();
        this.displayMessage = retcode.getMsg();
    }

    public void setDisplayMessage(String message) {
        this.displayMessage = message;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public ApiException(Throwable throwable, String code, String excpData) {
        super(throwable);
        this.code = code;
        this.excpData = excpData;
    }

    public String getCode() {
        return code;
    }

    public String getExcpData() {
        return excpData;
    }

    public boolean isSuccess() {
        return RetCode.RETCODE_000000.getCode().equals(code);
    }

    public ApiException(String name) {
        // Leaves code null, so isSuccess returns false for this instance.
        this.displayMessage = name;
    }
}
