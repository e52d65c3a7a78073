package com.ralnonia.invoice.entity.doc;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 智盈接口参数
 */
@Data
@Accessors(chain = true)
public class ZiyingRequest {
    /**
     * 唯一标识
     */
    private String client;
    /**
     * 安全校验
     */
    private String token;
    /**
     * 时间戳
     */
    private String reqtime;
    /**
     * 请求参数
     */
    private String data;
    /**
     * 流水号
     */
    private String reqno;
    /**
     * 加密数据
     */
    private String sign;
    /**
     * 请求类型
     */
    private String type;
}
