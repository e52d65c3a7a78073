/*
 * Holds one order-detail record and the list of other-pay entries attached to it, as plain data
 * with no logic beyond storing values. Lombok's @Data generates the getters, equals, hashCode and
 * toString from the fields. The setters are written out by hand, so Lombok does not generate its
 * own; each returns the same instance so calls can be chained. The nested ZyDraftOtherPaysBean
 * follows the same pattern, and the outer bean reaches it only through the zyDraftOtherPays list.
 * Both classes implement Serializable, so an instance serializes only if the List implementation
 * it holds is serializable too.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * The generated equals and hashCode compare every field, including the zyDraftOtherPays list. That
 * list is compared element by element using the nested class's own generated equals, so two beans
 * match only if all nested entries match in order.
 */
@Data
@Accessors(chain = true)
@ToString
public class OrderDetailBean implements Serializable {

    private String acceptorOpenBankName;
    private String acceptorOpenBankNode;
    /**
     * Numeric fields are primitives and start at 0, so a field that was never set looks the same
     * as one set to 0. String fields and the list start as null.
     */
    private int adjustDays;
    private String applyOrderId;
    private String autoApplyOrderDetailId;
    private int autoApplyOrderDetailStatus;
    private String autoApplyPriceId;
    private String billFrontUrl;
    /**
     * billMoney, discountAmount and feePerTen are int and hold at most 2,147,483,647. payAmont and
     * otherPayAmont are long, so an amount such as 3,000,000,000 fits those two but would overflow
     * an int field.
     */
    private int billMoney;
    private String billNo;
    private String companyId;
    private String companyName;
    private String createMemberId;
    private String createMemberName;
    private String createTime;
    private int discountAmount;
    private int discountTen;
    private String discountTenDefine;
    private String dutDate;
    private String endorseInfoId;
    private String endorseName;
    private String endorseNo;
    private String failureTime;
    private int feePerTen;
    private String fullPaymentCredential;
    private int interestDays;
    /**
     * invoiceRate and rateYear are kept as text, and this class does no parsing or format checking
     * on them.
     */
    private String invoiceRate;
    private String matchFailReason;
    private String openEndorseBank;
    private String openEndorseBankNo;
    private long otherPayAmont;
    private long payAmont;
    private int payWay;
    private int platformType;
    private int orderType;
    private int endorseFlag;
    private String publicAccountId;
    private String rateYear;
    private String remark;
    private String updateTime;
    /**
     * Stays null until a list is set. Code that iterates over it through the generated getter must
     * allow for null as well as an empty list.
     */
    private List<ZyDraftOtherPaysBean> zyDraftOtherPays;


    /**
     * Every setter assigns its argument and returns this. For example, new
     * OrderDetailBean().setBillNo(x).setBillMoney(100) yields one bean with both fields set. None
     * of the setters check for null or for the range of a value.
     */
    public OrderDetailBean setAcceptorOpenBankName(String acceptorOpenBankName) {
        this.acceptorOpenBankName = acceptorOpenBankName;
        return this;
    }

    public OrderDetailBean setAcceptorOpenBankNode(String acceptorOpenBankNode) {
        this.acceptorOpenBankNode = acceptorOpenBankNode;
        return this;
    }

    public OrderDetailBean setAdjustDays(int adjustDays) {
        this.adjustDays = adjustDays;
        return this;
    }

    public OrderDetailBean setApplyOrderId(String applyOrderId) {
        this.applyOrderId = applyOrderId;
        return this;
    }

    public OrderDetailBean setAutoApplyOrderDetailId(String autoApplyOrderDetailId) {
        this.autoApplyOrderDetailId = autoApplyOrderDetailId;
        return this;
    }

    public OrderDetailBean setAutoApplyOrderDetailStatus(int autoApplyOrderDetailStatus) {
        this.autoApplyOrderDetailStatus = autoApplyOrderDetailStatus;
        return this;
    }

    public OrderDetailBean setAutoApplyPriceId(String autoApplyPriceId) {
        this.autoApplyPriceId = autoApplyPriceId;
        return this;
    }

    public OrderDetailBean setBillFrontUrl(String billFrontUrl) {
        this.billFrontUrl = billFrontUrl;
        return this;
    }

    public OrderDetailBean setBillMoney(int billMoney) {
        this.billMoney = billMoney;
        return this;
    }

    public OrderDetailBean setBillNo(String billNo) {
        this.billNo = billNo;
        return this;
    }

    public OrderDetailBean setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public OrderDetailBean setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public OrderDetailBean setCreateMemberId(String createMemberId) {
        this.createMemberId = createMemberId;
        return this;
    }

    public OrderDetailBean setCreateMemberName(String createMemberName) {
        this.createMemberName = createMemberName;
        return this;
    }

    public OrderDetailBean setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public OrderDetailBean setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
        return this;
    }

    public OrderDetailBean setDiscountTen(int discountTen) {
        this.discountTen = discountTen;
        return this;
    }

    public OrderDetailBean setDiscountTenDefine(String discountTenDefine) {
        this.discountTenDefine = discountTenDefine;
        return this;
    }

    public OrderDetailBean setDutDate(String dutDate) {
        this.dutDate = dutDate;
        return this;
    }

    /**
     * Setter order does not follow field order, but that has no effect, because each setter
     * touches only its own field.
     */
    public OrderDetailBean setEndorseFlag(int endorseFlag) {
        this.endorseFlag = endorseFlag;
        return this;
    }

    public OrderDetailBean setEndorseInfoId(String endorseInfoId) {
        this.endorseInfoId = endorseInfoId;
        return this;
    }

    public OrderDetailBean setEndorseName(String endorseName) {
        this.endorseName = endorseName;
        return this;
    }

    public OrderDetailBean setEndorseNo(String endorseNo) {
        this.endorseNo = endorseNo;
        return this;
    }

    public OrderDetailBean setFailureTime(String failureTime) {
        this.failureTime = failureTime;
        return this;
    }

    public OrderDetailBean setFeePerTen(int feePerTen) {
        this.feePerTen = feePerTen;
        return this;
    }

    public OrderDetailBean setFullPaymentCredential(String fullPaymentCredential) {
        this.fullPaymentCredential = fullPaymentCredential;
        return this;
    }

    public OrderDetailBean setInterestDays(int interestDays) {
        this.interestDays = interestDays;
        return this;
    }

    public OrderDetailBean setInvoiceRate(String invoiceRate) {
        this.invoiceRate = invoiceRate;
        return this;
    }

    public OrderDetailBean setMatchFailReason(String matchFailReason) {
        this.matchFailReason = matchFailReason;
        return this;
    }

    public OrderDetailBean setOpenEndorseBank(String openEndorseBank) {
        this.openEndorseBank = openEndorseBank;
        return this;
    }

    public OrderDetailBean setOpenEndorseBankNo(String openEndorseBankNo) {
        this.openEndorseBankNo = openEndorseBankNo;
        return this;
    }

    public OrderDetailBean setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    /**
     * Takes a long so the value keeps its full width; passing an int widens it without loss.
     */
    public OrderDetailBean setOtherPayAmont(long otherPayAmont) {
        this.otherPayAmont = otherPayAmont;
        return this;
    }

    /**
     * Same as setOtherPayAmont, but for payAmont; the field names are spelled this way in the
     * code.
     */
    public OrderDetailBean setPayAmont(long payAmont) {
        this.payAmont = payAmont;
        return this;
    }

    public OrderDetailBean setPayWay(int payWay) {
        this.payWay = payWay;
        return this;
    }

    public OrderDetailBean setPlatformType(int platformType) {
        this.platformType = platformType;
        return this;
    }

    public OrderDetailBean setPublicAccountId(String publicAccountId) {
        this.publicAccountId = publicAccountId;
        return this;
    }

    public OrderDetailBean setRateYear(String rateYear) {
        this.rateYear = rateYear;
        return this;
    }

    public OrderDetailBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public OrderDetailBean setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    /**
     * Stores the caller's list reference rather than a copy. Later changes the caller makes to
     * that list show up in this bean, and in its equals, hashCode and toString.
     */
    public OrderDetailBean setZyDraftOtherPays(List<ZyDraftOtherPaysBean> zyDraftOtherPays) {
        this.zyDraftOtherPays = zyDraftOtherPays;
        return this;
    }

    /**
     * Declared static so it can be created without an outer OrderDetailBean, for example by a
     * deserializer. It has its own generated getters, equals, hashCode and toString over all its
     * fields.
     */
    @Data
    @Accessors(chain = true)
    @ToString
    public static class ZyDraftOtherPaysBean implements Serializable {

        private String applyNo;
        /**
         * Has the same name and type as the outer field autoApplyOrderDetailId. Nothing here
         * checks that the two values agree.
         */
        private String autoApplyOrderDetailId;
        private String bankcardNo;
        private String createTime;
        /**
         * An int that defaults to 0, so an entry built without calling setDelTag carries 0.
         */
        private int delTag;
        private String endorseId;
        private String id;
        private String memberId;
        private String orderNo;
        /**
         * Kept as a String, and no arithmetic is done on it here, unlike the int amount fields
         * below.
         */
        private String otherPayPercent;
        private String outAcctBankName;
        private String outAcctBankNo;
        private String outAcctName;
        private String outAcctNo;
        private String payFilePath;
        private String payRemark;
        private int payStatus;
        /**
         * paySuccAmount and payeeAmount are int, which is narrower than the long amounts in the
         * outer bean, so values above 2,147,483,647 cannot be stored in them.
         */
        private int paySuccAmount;
        private int payeeAmount;
        private String payeeBankcardAccount;
        private String payeeFullName;
        private String payeeOpenBankName;
        private String payeeOpenBankNumber;
        private String updateTime;


        /**
         * Same chained pattern as the outer setters: each assigns its field and returns this. For
         * example, new ZyDraftOtherPaysBean().setId(a).setPayStatus(1) builds one entry in a
         * single expression.
         */
        public ZyDraftOtherPaysBean setApplyNo(String applyNo) {
            this.applyNo = applyNo;
            return this;
        }

        public ZyDraftOtherPaysBean setAutoApplyOrderDetailId(String autoApplyOrderDetailId) {
            this.autoApplyOrderDetailId = autoApplyOrderDetailId;
            return this;
        }

        public ZyDraftOtherPaysBean setBankcardNo(String bankcardNo) {
            this.bankcardNo = bankcardNo;
            return this;
        }

        public ZyDraftOtherPaysBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public ZyDraftOtherPaysBean setDelTag(int delTag) {
            this.delTag = delTag;
            return this;
        }

        public ZyDraftOtherPaysBean setEndorseId(String endorseId) {
            this.endorseId = endorseId;
            return this;
        }

        /**
         * id takes part in equals like every other field, so two entries with the same id but
         * different other fields are still unequal.
         */
        public ZyDraftOtherPaysBean setId(String id) {
            this.id = id;
            return this;
        }

        public ZyDraftOtherPaysBean setMemberId(String memberId) {
            this.memberId = memberId;
            return this;
        }

        public ZyDraftOtherPaysBean setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public ZyDraftOtherPaysBean setOtherPayPercent(String otherPayPercent) {
            this.otherPayPercent = otherPayPercent;
            return this;
        }

        public ZyDraftOtherPaysBean setOutAcctBankName(String outAcctBankName) {
            this.outAcctBankName = outAcctBankName;
            return this;
        }

        public ZyDraftOtherPaysBean setOutAcctBankNo(String outAcctBankNo) {
            this.outAcctBankNo = outAcctBankNo;
            return this;
        }

        public ZyDraftOtherPaysBean setOutAcctName(String outAcctName) {
            this.outAcctName = outAcctName;
            return this;
        }

        public ZyDraftOtherPaysBean setOutAcctNo(String outAcctNo) {
            this.outAcctNo = outAcctNo;
            return this;
        }

        public ZyDraftOtherPaysBean setPayFilePath(String payFilePath) {
            this.payFilePath = payFilePath;
            return this;
        }

        public ZyDraftOtherPaysBean setPayRemark(String payRemark) {
            this.payRemark = payRemark;
            return this;
        }

        /**
         * payStatus is a plain int with no range check, so any int value is accepted.
         */
        public ZyDraftOtherPaysBean setPayStatus(int payStatus) {
            this.payStatus = payStatus;
            return this;
        }

        public ZyDraftOtherPaysBean setPaySuccAmount(int paySuccAmount) {
            this.paySuccAmount = paySuccAmount;
            return this;
        }

        public ZyDraftOtherPaysBean setPayeeAmount(int payeeAmount) {
            this.payeeAmount = payeeAmount;
            return this;
        }

        public ZyDraftOtherPaysBean setPayeeBankcardAccount(String payeeBankcardAccount) {
            this.payeeBankcardAccount = payeeBankcardAccount;
            return this;
        }

        public ZyDraftOtherPaysBean setPayeeFullName(String payeeFullName) {
            this.payeeFullName = payeeFullName;
            return this;
        }

        public ZyDraftOtherPaysBean setPayeeOpenBankName(String payeeOpenBankName) {
            this.payeeOpenBankName = payeeOpenBankName;
            return this;
        }

        public ZyDraftOtherPaysBean setPayeeOpenBankNumber(String payeeOpenBankNumber) {
            this.payeeOpenBankNumber = payeeOpenBankNumber;
            return this;
        }

        /**
         * Last chained setter. Like the others, it accepts null and does not validate the format
         * of the time string it stores.
         */
        public ZyDraftOtherPaysBean setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            return this;
        }
    }
}
