/*
 * Request parameters for a discount quote: bill details as strings, a token and device number,
 * fixed client defaults, and optional sort, filter and merchant-name choices.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)

/**
 * 秒贴请求参数
 */
public class BilltieCalculateDoc implements Serializable {
    private String acceptBankNo;
    private String faceAmount;
    private String dueDate;
    private String token;
    /**
     * These four defaults apply to each new instance until a chained setter replaces them.
     */
    private int showAppFlag = 1;
    private int client = 2;
    private int platform = 6;
    private String equipmentNo;
    private int source = 2;
    /**
     * Stays null unless set, unlike the two flags below, which start at 1.
     */
    private Integer sortFlag;//1:收益排升序，2:收益排降序
    private Integer mtBestPriceFlag = 1;//1是智能推荐最优价格,2是获取未针对用户优化的价格
    private Integer mtBestSortFlag = 1;//1是综合排序，2是收益排序，3是到账排序，4是利息排序
    private Integer filterFlag;//筛选条件
    private String companyName;//商家名称
}
