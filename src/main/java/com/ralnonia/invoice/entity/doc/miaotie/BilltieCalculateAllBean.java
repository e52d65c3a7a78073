/*
 * Holds a combined calculation result: a nested response block with price entries, a result flag
 * and message, beside a list of per-item calculation beans.
 */
package com.ralnonia.invoice.entity.doc.miaotie;

import com.ralnonia.invoice.entity.bean.PricecommitBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates accessors, equals, hashCode and toString, and chained setters return this.
 */
@Data
@Accessors(chain = true)
public class BilltieCalculateAllBean implements Serializable {
    private QueryAtOnceMakeOffersV2Resp queryAtOnceMakeOffersV2Resp;
    private List<BillTieCalculateBean> discountTrialRespList;

    @Data
    @Accessors(chain = true)
    public static class QueryAtOnceMakeOffersV2Resp implements Serializable {
        private List<PricecommitBean> dataList;
        private Integer resultFlag;
        private String resultMsg;
    }

}
