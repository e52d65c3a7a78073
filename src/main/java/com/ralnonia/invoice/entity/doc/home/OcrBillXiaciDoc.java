/*
 * Groups front-side and back-side OCR results, a flaw flag and the endorser name into one
 * serializable object with chainable setters.
 */
package com.ralnonia.invoice.entity.doc.home;

import com.ralnonia.invoice.entity.bean.home.OcrBackBillBean;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

@Data
@Accessors(chain = true)
@ToString
public class OcrBillXiaciDoc implements Serializable {


    /**
     * 背面OCR识别结果集合
     */
    List<OcrBackBillBean> ocrReverseSideInfos;
    /**
     * 正面OCR识别结果
     */
    private HomeBillRecognizeBean ocrInfoVo;
    /**
     * 有无瑕疵
     */
    private String flawDate;
    /**
     * 背书人姓名
     */
    private String endorseName;
}
