/*
 * Serializable data holder for the fields of an order submission, with Lombok generating
 * accessors, equals, hashCode and toString from the fields. Nested card entries and an account
 * object are carried as plain values. payWay, needInvoice and client start at 2 unless a setter
 * replaces them, while unset primitive billMoney is 0.
 */
package com.ralnonia.invoice.entity.doc.order;

import com.ralnonia.invoice.entity.doc.hisaccount.HisAccount;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * @Description :电子票据承兑-提交订单参数
 */

@Setter
@ToString
@Accessors(chain = true)
@EqualsAndHashCode
public class CommitOrderDoc implements Serializable{

    /**
     * Every field has its own getter. Setters come from the class-level annotation and return this
     * under chained accessors, so new CommitOrderDoc().setBillNo(n).setBillMoney(m) builds one
     * object in a single expression.
     */
    @Getter
    private String companyId;
    //额度定义申请价格表id
    @Getter
    private String autoApplyPriceId;
    //票面正面照片地址
    @Getter
    private String billFrontUrl;
    //票面号码
    @Getter
    private String billNo;
    //票据类型
    @Getter
    private String billType;
    //票面金额
    @Getter
    private long billMoney;
    //汇票到期日
    @Getter
    private String dutDate;
    //承兑行
    @Getter
    private String acceptorOpenBankName;
    //承兑行行号
    @Getter
    private String acceptorOpenBankNode;
    //贴现承兑人id
    @Getter
    private String endorseInfoId;
    //几折定义
    @Getter
    private String discountTenDefine;
    //备注
    @Getter
    private String remark;
    //全款付款凭证
    @Getter
    private String fullPaymentCredential;
    //支付方式
    @Getter
    private Integer payWay = 2;
    //是否开票
    @Getter
    private Integer needInvoice = 2;
    //下单客户端
    @Getter
    private Integer client = 2;
    //开票比例
    @Getter
    private String invoiceRate;
    // 中原 卡信息列表
    @Getter
    private List<ZYBankCardInfo> bankCardInfoList;
    //公司bd上传的额度定义申请订单的明细 id
    @Getter
    private String autoApplyOrderDetailId;
    //持票人名称
    @Getter
    private String endorseName;
    //开户行
    @Getter
    private String openEndorseBank;
    //开户行行号
    @Getter
    private String openEndorseBankNo;
    //持票人账号
    @Getter
    private String endorseNo;
    //对公账号id
    @Getter
    private String publicAccountId;
    //承兑汇票正面间持票单人合照
    @Getter
    private List<String> imageUrls;
    //客户信息
    @Getter
    private HisAccount hisAccount;

    /**
     * Each card entry pairs a card number with a long amount and a ratio held as a string.
     * Equality is value-based, so comparing two outer objects compares their card lists entry by
     * entry.
     */
    @Setter
    @Getter
    @ToString
    @Accessors(chain = true)
    @EqualsAndHashCode
    public static class ZYBankCardInfo implements Serializable{

        //卡号
        private String bankCardNo;
        //金额
        private long payeeAmount;
        //支付比例
        private String otherPayPercent;
    }

}
