package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomeBeanerBean implements Serializable {
    /**
     * 首页轮播主键id
     */
    private String baseGlobalBannerId;

    /**
     * 内容
     */
    private String content;

    /**
     * 点击后的跳转（0：不跳转 1,H5 2,app内部跳转）
     */
    private Integer hrefType;

    /**
     * 图片地址
     */
    private String picUrl;

    /**
     * 轮播标题
     */
    private String title;

    /**
     * Replaces the Lombok getter; returns 0 (no jump) while hrefType is still null.
     */
    public int getHrefType() {
        return hrefType == null ? 0 : hrefType;
    }

    /**
     * Takes an int, so null cannot be set through this setter.
     */
    public void setHrefType(int hrefType) {
        this.hrefType = hrefType;
    }
}
