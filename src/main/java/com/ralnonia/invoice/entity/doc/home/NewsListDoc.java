/*
 * Serializable paging and news-type filter request; its Lombok setters return this, so calls can
 * be chained.
 */
package com.ralnonia.invoice.entity.doc.home;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = true)
@ToString
public class NewsListDoc implements Serializable {
    /**
     *  页大小
     */
    private Integer pageSize;
    /**
     *  页码
     */
    private Integer pageNum;
    /**
     * Starts as 6 when no setter call replaces it.
     */
    private Integer platform = 6;
    /**
     *  新闻类型
     */
    private String newsType;
    /**
     * OEM服务商机构号
     */
    private String spOrgCode;
}
