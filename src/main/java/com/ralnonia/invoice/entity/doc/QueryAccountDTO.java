/*
 * Holds lookup filters and paging values; Lombok generates accessors, and setters return the
 * instance for chaining.
 */
package com.ralnonia.invoice.entity.doc;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**   @description 查询操作人下对应大商户
 */
@Data
@Accessors(chain = true)
public class QueryAccountDTO implements Serializable {
    private String nodeCode;

    private String KeyWord;

    private String BankNo;

    private String BankName;

    private String pageNum;

    private String pageSize;

    /**
     * Starts at 1 unless a caller overrides it.
     */
    private Integer headFlag = 1;
}
