/*
 * Carries bank account fields as plain strings, creation time included; Lombok generates
 * accessors, and setters return the object so calls chain.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(chain=true)
@NoArgsConstructor
public class AccountData implements Serializable{

    private String bankName;
    private String bankNo;
    private String cityCode;
    private String createTime;
    private String nodeCode;
    private String nodeName;
    private String nodeState;

}
