/*
 * Carries paging and filter fields for an account list query; chained Lombok setters return this,
 * so values can be set in one expression.
 */
package com.ralnonia.invoice.entity.doc.account;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * @description 分页对象
 */
@Data
@Accessors(chain = true)
@ToString
public class ListPageData implements Serializable{
    /**
     * Page number and size are held as strings, not integers.
     */
    private String pageNum;

    private String pageSize;

    private String memberId;

    private String accountFullName;

    private String orgShareFlag=null;

    private String queryType;


}
