package com.ralnonia.invoice.entity.bean.bill;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 票据详情: front side, endorsement (back) list and flaw check of one draft.
 */
@Data
@Accessors(chain = true)
public class DraftDetailInfo implements Serializable {

    private FrontBillInfo frontBillInfo;
    private List<DraftBackInfo> draftBackInfoList;
    private DraftFlawVO draftFlawVO;

    @Data
    @Accessors(chain = true)
    public static class FrontBillInfo implements Serializable {
        /**
         * 承兑人
         */
        private String acceptorName;
    }
}
