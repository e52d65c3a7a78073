package com.ralnonia.invoice.entity.doc.order;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 汇票订单详情: the order's own fields (inherited, read by BillDetailActivity), the same order
 * nested as zyDraftOrderApply (read by BillDetail1Activity), its drafts, audit flow and other-pay
 * accounts.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class ZYDraftOrderApplyVO extends ZYDraftOrderApply {
    private ZYDraftOrderApply zyDraftOrderApply;
    private List<ZYDraftOrderDetailVO> zyDraftOrderDetails;
    private List<AppWorkFlow> appWorkFlows;
    private List<ZYDraftOtherPay> zyDraftOtherPays;
}
