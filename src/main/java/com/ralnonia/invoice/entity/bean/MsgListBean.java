/*
 * Holds the fields of one message record as a serializable bean, with Lombok generating getters,
 * setters, equals, hashCode and toString, and chain-style setters that return this so several can
 * be set in one expression.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MsgListBean implements Serializable {
    private Integer acceptType;
    private Integer busiType;
    private Integer client;
    private Integer contentType;
    /**
     * Both times are kept as plain strings, so nothing here parses them or checks their format.
     */
    private String createTime;
    private Integer messageDetailId;
    private String msgContent;
    private String msgNo;
    private String msgTitle;
    private Integer msgType;
    private String msgUrl;
    private String orgNo;
    private Integer platform;
    private Integer readState;
    private String readableRole;
    private Integer sendState;
    private String sendTime;
    private String sender;
    private Integer timing;
    private String params;
}
