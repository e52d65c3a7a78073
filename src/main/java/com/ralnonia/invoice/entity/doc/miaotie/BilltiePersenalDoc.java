/*
 * Holds the same filters and paging as BilltieListDoc: channel and member names, a state, a string
 * date range, a page number and a page size.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Unlike BilltieListDoc, client is a primitive int, so it holds 2 or another number and is never
 * null; platform starts at 6.
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
@ToString
public class BilltiePersenalDoc implements Serializable {

    /**
     * 通道名称
     */
    private String sdChannelName;

    /**
     * 会员名称
     */
    private String memberName;

    /**
     * 单据状态 默认全部
     */
    private Integer localState;

    /**
     * 查询日期（开始）
     */
    private String startTime;

    /**
     * 查询日期（结束）
     */
    private String endTime;

    /**
     * 页码编号
     */
    private Integer pageNum;

    /**
     * 每页数量
     */
    private Integer pageSize;

    /**
     * 终端类型
     */
    private int client = 2;

    /**
     * 终端平台
     */
    private Integer platform = 6;

}
