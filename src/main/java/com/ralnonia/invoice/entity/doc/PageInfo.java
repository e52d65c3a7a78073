/*
 * One page of list results, with Lombok accessors whose setters return this for chaining.
 */
package com.ralnonia.invoice.entity.doc;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 分页数据
 */
@Data
@Accessors(chain = true)
public class PageInfo<T> {
    private int pageNum;
    private boolean hasNextPage;
    private List<T> list;
}
