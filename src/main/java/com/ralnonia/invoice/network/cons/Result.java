package com.ralnonia.invoice.network.cons;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 接口返回的统一结构: code 为 "000000" 时成功(见 RetCode), desc 为说明, data 为业务数据
 */
@Data
@Accessors(chain = true)
public class Result<T> {
    private String code;
    private String desc;
    private T data;
}
