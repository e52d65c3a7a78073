/*
 * Carries the outcome of a price submission: a result flag and message, an apply-suggestion id,
 * amounts held as long values, the yearly rate as a String, interest days, flaw notes, payee
 * details, a recognized bill and a price object, plus two nested records for a calendar day and a
 * settlement setup. Nothing is computed here. Lombok writes the accessors, and because they are
 * chained each setter returns the same instance, so a bean can be filled in one expression such as
 * new PricecommitBean().setFee(100).setInterestDays(30). Java serialization of this class succeeds
 * only if every referenced field type is serializable too.
 */
package com.ralnonia.invoice.entity.bean;

import com.ralnonia.invoice.entity.doc.home.HomeBillRecognizeBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Lombok's equals, hashCode and toString cover every instance field, including the nested beans
 * and the url list. Two results are therefore equal only when all of those also compare equal. The
 * getter and setter names keep the field names as written, so mUrls gets getMUrls and setMUrls.
 */
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class PricecommitBean implements Serializable {

    /**
     * 结果标识
     */
    private Integer resultFlag;
    private String  resultMsg;

    /**
     * 申请建议id
     */
    private String autoApplyPriceId;
    /**
     * 企业计息日历信息
     */
    private CalendarInfoBean calendarInfo;

    /**
     * 优惠金额
     */
    private long discountAmount;

    /**
     * 优惠利息
     */
    private long discountInterest;

    /**
     * 优惠十万比
     */
    private long discountTen;

    /**
     * 手续费
     */
    private long fee;

    /**
     * 按十万比收费的手续费
     */
    private long feePerten;

    /**
     * 手续费收费类型
     */
    private long feeType;

    /**
     * 票据瑕疵信息
     */
    private String flawData;

    /**
     * 其他瑕疵信息
     */
    private String flawOtherData;

    /**
     * 是否含有税收
     */
    private int hasTaxationFlag;

    /**
     * 计息天数
     */
    private int interestDays;

    /**
     * 利率
     */
    private String rateYear;

    /**
     * 清分清算
     */
    private TransferEndorseInfoBean transferEndorseInfo;

    /**
     * 收款人注册id
     */
    private String transfereeEntMemberId;

    /**
     * 收款企业名称
     */
    private String transfereeEntName;

    /**
     * 收款人留言
     */
    private String transfereeRemark;

    /**
     * 修改时间
     */
    private String updateTime;
    /**
     * 票据识图详情实体
     */
    private HomeBillRecognizeBean billdetail;
    /**
     * 价格实体对象
     */
    private CalculatePriceBean billprice;
    /**
     * Lombok's setter stores the given list reference as it is, so changes the caller later makes
     * to that list show through this bean, and equality follows them.
     */
    private List<String> mUrls;
    private String zhengUrl;

    /**
     * Leaves every field at its Java default: null for the Integer flag, the Strings, the nested
     * beans and the list, and zero for the primitives. A zero fee, discount or interest-day count
     * cannot be told apart from one that was never set.
     */
    public PricecommitBean() {
    }

    @Data
    @Accessors(chain = true)
    @NoArgsConstructor
    @ToString
    public static class CalendarInfoBean implements Serializable {
        /**
         * 年月日
         */
        private String dayFull;

        /**
         * 日
         */
        private String days;

        /**
         * 日期类型
         */
        private int daysType;

        /**
         * 假日id
         */
        private int holidayLegal;

        /**
         * 假日描述
         */
        private String holidayName;

        /**
         * 唯一标识
         */
        private int id;

        /**
         * 月份
         */
        private String months;

        /**
         * 机构名称
         */
        private String orgName;

        /**
         * 机构编号
         */
        private String orgNo;

        /**
         * 星期代码
         */
        private int weekCode;

        /**
         * 星期描述
         */
        private String weekDesc;

        /**
         * 年份
         */
        private String years;
    }


    @Data
    @Accessors(chain = true)
    @NoArgsConstructor
    @ToString
    public static class TransferEndorseInfoBean  implements Serializable{

        /**
         * 银行回执通知书
         */
        private String bankCertFile;

        /**
         * 银行类型
         */
        private int bankType;

        /**
         * 是否已自助送签标识
         */
        private int cancelFlag;

        /**
         * 证书储存路径
         */
        private String certPath;

        /**
         * 证书密码
         */
        private String certPwd;

        /**
         * 配置状态
         */
        private int configStatus;

        /**
         * 创建时间
         */
        private String createTime;

        /**
         * 授权托管账号
         */
        private String custAccountNo;

        /**
         * 删除状态
         */
        private int delFlag;

        /**
         * 背书人社会信用代码
         */
        private String electronUnderwrite;

        /**
         * 承兑银行
         */
        private String endorseName;

        /**
         * 承兑银行行号
         */
        private String endorseNo;

        /**
         * 清算方式
         */
        private int endorseType;

        /**
         * 企业Id
         */
        private String enterpriseId;

        /**
         * 数据id
         */
        private String id;

        /**
         * 会员编号
         */
        private String memberId;

        /**
         * 开户行
         */
        private String openEndorseBank;

        /**
         * 开户行行号
         */
        private String openEndorseBankNo;

        /**
         * 操作状态
         */
        private int oprationStatus;

        /**
         * 机构号
         */
        private String orgNo;

        /**
         * 清算选择平台标记
         */
        private int platformFlag;

        /**
         * 前置机返回的存管户账号
         */
        private String qzjCkh;

        /**
         * 前置机ip地址
         */
        private String qzjIp;

        /**
         * 前置机端口号
         */
        private String qzjPort;

        /**
         * 前置机返回的印章编号
         */
        private String qzjSqm;

        /**
         * 备注
         */
        private String remark;

        /**
         * 乙方证书通道号
         */
        private String signPort;

        /**
         * 清算配置状态
         */
        private int status;

        /**
         * 更新时间
         */
        private String updateTime;

        /**
         * 委托原件
         */
        private String warrantUrl;

        private String yqdm;

        /**
         * 银企直联-票据状态
         */
        private int yqzlBillState;

        /**
         * 银企直联-业务类型
         */
        private int yqzlBusiType;

        /**
         * 银企直联-打款银行确认状态
         */
        private int yqzlMoneyState;

        /**
         * 银企直联-配置状态
         */
        private int yqzlState;
    }
}
