/*
 * Holds one channel record and its list of tip entries as a plain serializable data object. Lombok
 * generates the accessors, equals, hashCode and toString. Setters return the instance, so calls
 * can be chained.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class BillTieBean implements Serializable {

    private String attachmentImgUrls;
    private String channelLogoUrl;
    private String channelLogoTextUrl;
    /**
     * Times are kept as strings, so no parsing or format check happens here.
     */
    private String createTime;
    private String discountMoneyArea;
    private String endTime;
    private String descriptionText;
    private String lastModifyUserId;
    private String lastModifyUserName;
    private String openState;
    /**
     * Unset int fields read as 0.
     */
    private int sdChannelCode;
    private String sdChannelId;
    private String sdChannelName;
    private int sdChannelOrder;
    private int sdChannelState;
    private String startTime;
    private String updateTime;
    /**
     * Starts as null, not an empty list, until a setter assigns it.
     */
    private List<SdTipListBean> sdTipList;

    @Data
    @Accessors(chain = true)
    public static class SdTipListBean implements Serializable {
        private String createTime;
        private int delFlag;
        private int reduceAmount;
        private int reduceBp;
        private String sdChannelId;
        private String sdChannelTipId;
        private String tipContent;
        private int tipOrder;
        private int tipType;
        private String updateTime;

    }
}
