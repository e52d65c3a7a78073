/*
 * Holds filters and paging for a listing query: channel and member names, a start and end date
 * kept as plain strings, a state, a page number and a page size.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Only client and platform are preset, to 2 and 6; as boxed Integers they, like every other
 * filter, may still be set to null.
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
@ToString
public class BilltieListDoc implements Serializable {

    /**
     * 通道名称
     */
    private String sdChannelName;

    /**
     * 会员名称
     */
    private String memberName;

    /**
     * 查询日期（开始）
     */
    private String startTime;

    /**
     * 查询日期（结束）
     */
    private String endTime;

    /**
     * 单据状态 默认全部
     */
    private Integer localState;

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
    private Integer client = 2;

    /**
     * 终端平台
     */
    private Integer platform = 6;

}
