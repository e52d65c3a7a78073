/*
 * Holds the result of a rate calculation and check as plain data, with amounts and rates kept as
 * strings and a nested channel record that carries its own list of tip entries. Lombok generates
 * getters, setters that return the object so calls can be chained, equals, hashCode and toString
 * for all three classes. Each class implements Serializable so the whole tree serializes together.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 利率计算和判断返回值
 */
@Data
@Accessors(chain = true)
@ToString
public class BillTieCalculateBean implements Serializable{
    /**
     * These are boxed Integer constants, so compare them with equals, since == on Integer compares
     * identity.
     */
    public static final Integer Type1 = 1;
    public static final Integer Type2 = 2;
    public static final Integer Type3 = 3;

    private String exceptionInformation;
    private String activityBillRate;
    private String activityRealMoney;
    private String billRate;
    private String chkResult;
    private String interest;
    private String realMoney;
    /**
     * Holds null until set, and the generated equals and toString descend into it.
     */
    private SdChannelVOBean sdChannelVO;
    private String bigmoney;
    private boolean iSopen;

    @Data
    @Accessors(chain = true)
    @ToString
    public static class SdChannelVOBean implements Serializable{
        private String channelLogoUrl;
        private String createTime;
        private String discountMoneyArea;
        private String endTime;
        private String lastModifyUserId;
        private String lastModifyUserName;
        private String openState;
        private int sdChannelCode;
        private String sdChannelId;
        private String sdChannelName;
        private int sdChannelOrder;
        private int sdChannelState;
        private String startTime;
        private String updateTime;
        /**
         * Unlike the int fields around it, this can be null.
         */
        private Integer sdAccountFlag;
        private List<SdTipListBean> sdTipList;
        @Data
        @Accessors(chain = true)
        @ToString
        public static class SdTipListBean implements Serializable{
            private String createTime;
            private int delFlag;
            private String sdChannelId;
            private String sdChannelTipId;
            private String tipContent;
            private int tipOrder;
            private int tipType;
            private String updateTime;
            /**
             * Both are primitive ints, so an unset value reads as 0.
             */
            private int reduceAmount;
            private int reduceBp;
        }
    }
}
