/*
 * Mutable data holder carrying enterprise, contact, certificate and uploaded-file fields plus an
 * OCR result; Lombok's Data generates getters, setters, equals, hashCode and toString over every
 * field.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import com.ralnonia.invoice.entity.bean.bill.OcrImgBean;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = true)
public class SaveBilltieDoc implements Serializable {
    private String sdChannelName;
    private String memberName;
    private String enterpriseName;
    private Integer processStage;
    private Integer sdChannelCode;
    private String orgNature;//企业性质
    private String orgOwnerShipType;//所有权类型
    private String registerCapital;//注册资本
    private String paiclupCapital;//实收资本
    private String enmployeeNumber;//员工人数
    private String sellSum;//销售总额
    private String totalAssets;//资产总额
    private String mobile;
    private String contactName;
    private String contactId;
    private String certId;
    private String regDate;
    private String idExpiry;
    private String cnIdRegCity;
    private String fileUrl1;
    private String fileUrl2;
    private String fileUrl4;
    /**
     * Java serialization of this object also writes this nested bean, so it must be serializable
     * or left null.
     */
    private OcrImgBean ocrImgBean;

    private Integer sdCode;

    private String sdName;
}
