/*
 * Maps an application status code and a cancel flag to two display texts, one for the application
 * and one for the order. The two lookups scan the constants in declaration order and fall back to
 * APPLY_STATUS_CODE_1 when nothing matches.
 */
package com.ralnonia.invoice.util;

/**
 * 申请状态描述
 */
public enum ApplyStatusCode {
    APPLY_STATUS_CODE_1(1, 1, "待签收审核", "收票待审批"),
    APPLY_STATUS_CODE_12(1, 2, "已撤回", "已撤回"),
    APPLY_STATUS_CODE_2(2, 1, "签收审核未通过", "收票失败"),
    APPLY_STATUS_CODE_3(3, 1, "待签收", "收票待签收"),
    APPLY_STATUS_CODE_4(4, 1, "待出款初审", "收票待出款"),
    APPLY_STATUS_CODE_5(5, 1, "待出款复审", "收票待出款"),
    APPLY_STATUS_CODE_6(6, 1, "交易完成", "收票成功"),
    APPLY_STATUS_CODE_7(7, 1, "交易失败", "收票失败"),
    APPLY_STATUS_CODE_8(8, 1, "待打款", "收票待出款");
    int code;
    String applyStatus;
    String orderStatus;
    Integer cancelOrder;//1:正常，2：取消订单
    ApplyStatusCode(int code, int cancelOrder, String applyStatus, String orderStatus) {
        this.code = code;
        this.cancelOrder = cancelOrder;
        this.applyStatus = applyStatus;
        this.orderStatus = orderStatus;
    }
    /**
     * Both the code and the cancel flag must match; for example, (1, 2) returns
     * APPLY_STATUS_CODE_12. Passing a null cancelOrder matches no constant, so the lookup returns
     * the fallback.
     */
    public static ApplyStatusCode getApplyStatusCode(int applystatus, Integer cancelOrder) {
        for (ApplyStatusCode e : ApplyStatusCode.values()) {
            if (e.getCode() == applystatus && e.cancelOrder == cancelOrder) {
                return e;
            }
        }
        return APPLY_STATUS_CODE_1;
    }
    /**
     * Only the code is compared, and the first match in declaration order wins, so code 1 always
     * returns APPLY_STATUS_CODE_1 and never APPLY_STATUS_CODE_12.
     */
    public static ApplyStatusCode getApplyStatusCode(int applystatus) {
        for (ApplyStatusCode e : ApplyStatusCode.values()) {
            if (e.getCode() == applystatus) {
                return e;
            }
        }
        return APPLY_STATUS_CODE_1;
    }
    public int getCode() {
        return code;
    }
    /**
     * Enum constants are single shared instances, so these setters change the value for every user
     * of that constant across the app.
     */
    public void setCode(int code) {
        this.code = code;
    }
    public String getApplyStatus() {
        return applyStatus;
    }
    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }
    public String getOrderStatus() {
        return orderStatus;
    }
    public Integer getCancelOrder() {
        return cancelOrder;
    }
    public void setCancelOrder(Integer cancelOrder) {
        this.cancelOrder = cancelOrder;
    }
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
