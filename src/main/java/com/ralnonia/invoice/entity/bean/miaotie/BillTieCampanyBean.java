/*
 * Serializable Lombok bean for one enterprise member record, where @Data generates accessors and
 * chained setters return the bean itself.
 */
package com.ralnonia.invoice.entity.bean.miaotie;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public 	class BillTieCampanyBean implements Serializable{
    private String createTime;
    private String enterpriseName;
    private Integer localState;
    private String memberName;
    private Integer permissions;
    private String  sdAccountId;
    private String sdChannelName;
}
