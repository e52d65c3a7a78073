/*
 * Declares the Retrofit contract the app uses for its backend calls: sign-up, login and password
 * recovery, profile and messages, price quotes and bill estimates, orders, discount accounts, OCR,
 * bank cards and counterpart accounts. Each method is one POST whose single argument is serialized
 * as the request body by the configured converter, and whose reply is parsed into a Result
 * carrying the typed payload. Callers receive an RxJava Observable, so nothing is sent until it is
 * subscribed. Paths without a leading slash resolve under the base URL's path, while paths
 * starting with a slash replace that path and resolve from the host root.
 */
package com.ralnonia.invoice.config;

import com.ralnonia.invoice.entity.bean.AccountData;
import com.ralnonia.invoice.entity.bean.BillTieBean;
import com.ralnonia.invoice.entity.bean.BillTieRateBean;
import com.ralnonia.invoice.entity.bean.CalculatePriceBean;
import com.ralnonia.invoice.entity.bean.CommitOrderBean;
import com.ralnonia.invoice.entity.bean.HomeBeanerBean;
import com.ralnonia.invoice.entity.bean.HomeBillBean;
import com.ralnonia.invoice.entity.bean.HomeBillListBean;
import com.ralnonia.invoice.entity.bean.MsgListBean;
import com.ralnonia.invoice.entity.bean.NewsListBean;
import com.ralnonia.invoice.entity.bean.OcrXiaciBean;
import com.ralnonia.invoice.entity.bean.OrderDetailBean;
import com.ralnonia.invoice.entity.bean.OrderListBean;
import com.ralnonia.invoice.entity.bean.PersenalNumBean;
import com.ralnonia.invoice.entity.bean.PricecommitBean;
import com.ralnonia.invoice.entity.bean.QueryPersonAuditRequest;
import com.ralnonia.invoice.entity.bean.QueryPersonAuditResponse;
import com.ralnonia.invoice.entity.bean.SearchDetailBean;
import com.ralnonia.invoice.entity.bean.SureOrderEndorseBean;
import com.ralnonia.invoice.entity.bean.bill.OcrImgBean;
import com.ralnonia.invoice.entity.bean.file.FileUploadData;
import com.ralnonia.invoice.entity.bean.file.FileUploadRData;
import com.ralnonia.invoice.entity.bean.home.OcrBackBillBean;
import com.ralnonia.invoice.entity.bean.login.LoginData;
import com.ralnonia.invoice.entity.bean.login.LoginRData;
import com.ralnonia.invoice.entity.bean.login.RefreshRData;
import com.ralnonia.invoice.entity.bean.login.WebMemberBaseInfoVO;
import com.ralnonia.invoice.entity.bean.miaotie.BillTieCampanyBean;
import com.ralnonia.invoice.entity.bean.miaotie.BillTieCheckBean;
import com.ralnonia.invoice.entity.bean.miaotie.BillTieCheckBean1;
import com.ralnonia.invoice.entity.bean.miaotie.BillTieHistoryDetailBean;
import com.ralnonia.invoice.entity.bean.miaotie.BilltiePersenalBean;
import com.ralnonia.invoice.entity.bean.miaotie.SaveBillTieBean;
import com.ralnonia.invoice.entity.doc.HomeRecognizeDoc;
import com.ralnonia.invoice.entity.doc.MsgListDoc;
import com.ralnonia.invoice.entity.doc.OrderListDoc;
import com.ralnonia.invoice.entity.doc.PageInfo;
import com.ralnonia.invoice.entity.doc.PersenalNumDoc;
import com.ralnonia.invoice.entity.doc.PersonalDoc;
import com.ralnonia.invoice.entity.doc.PriceCommitDoc;
import com.ralnonia.invoice.entity.doc.QueryAccountDTO;
import com.ralnonia.invoice.entity.doc.RefreshTokenData;
import com.ralnonia.invoice.entity.doc.SendSms;
import com.ralnonia.invoice.entity.doc.SureOrderEndorseDoc;
import com.ralnonia.invoice.entity.doc.account.ListPageData;
import com.ralnonia.invoice.entity.doc.bankCard.AddOtherBankBankCardRequest;
import com.ralnonia.invoice.entity.doc.bankCard.AddOtherBankDoc;
import com.ralnonia.invoice.entity.doc.bankCard.BankcardInfo;
import com.ralnonia.invoice.entity.doc.bankCard.UpdateOtherBankCardRequest;
import com.ralnonia.invoice.entity.doc.hisaccount.HisAccount;
import com.ralnonia.invoice.entity.doc.hisaccount.HisAccountDeleteData;
import com.ralnonia.invoice.entity.doc.home.CalculateAddSumDoc;
import com.ralnonia.invoice.entity.doc.home.HomeBeanerDoc;
import com.ralnonia.invoice.entity.doc.home.HomeBillRecognizeBean;
import com.ralnonia.invoice.entity.doc.home.HomeBillRecommend;
import com.ralnonia.invoice.entity.doc.home.HomeRecommendDoc;
import com.ralnonia.invoice.entity.doc.home.NewsListDoc;
import com.ralnonia.invoice.entity.doc.home.OcrBackBillDoc;
import com.ralnonia.invoice.entity.doc.home.OcrBillXiaciDoc;
import com.ralnonia.invoice.entity.doc.home.SearchDetailDoc;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieCalculateAllBean;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieCalculateDoc;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieCheckDoc;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieCheckDoc1;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieDetailDoc;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieDoc;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieListDoc;
import com.ralnonia.invoice.entity.doc.miaotie.BilltiePersenalDoc;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieRateDoc;
import com.ralnonia.invoice.entity.doc.miaotie.OcrImgDoc;
import com.ralnonia.invoice.entity.doc.miaotie.OpenAccountDetailDoc;
import com.ralnonia.invoice.entity.doc.miaotie.SaveBilltie1Doc;
import com.ralnonia.invoice.entity.doc.miaotie.SaveBilltie2Doc;
import com.ralnonia.invoice.entity.doc.miaotie.SaveBilltieDoc;
import com.ralnonia.invoice.entity.doc.order.CommitOrderDoc;
import com.ralnonia.invoice.entity.doc.order.ZYDraftOrderApplyDTO;
import com.ralnonia.invoice.entity.doc.order.ZYDraftOrderApplyVO;
import com.ralnonia.invoice.entity.doc.wxlogin.BindCodeBean;
import com.ralnonia.invoice.entity.doc.wxlogin.BindInviteCodeRequest;
import com.ralnonia.invoice.entity.doc.wxlogin.BindWxBean;
import com.ralnonia.invoice.entity.doc.wxlogin.BindWxRequest;
import com.ralnonia.invoice.entity.doc.wxlogin.ForgetPsdBean;
import com.ralnonia.invoice.entity.doc.wxlogin.PriceCalculateDoc;
import com.ralnonia.invoice.entity.doc.wxlogin.RegisterBean;
import com.ralnonia.invoice.entity.doc.wxlogin.RegloginDto;
import com.ralnonia.invoice.entity.doc.wxlogin.WxRegLoginRequest;
import com.ralnonia.invoice.entity.doc.wxlogin.WxloginPlatformRequest;
import com.ralnonia.invoice.network.cons.Result;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * 短信发送
     */
    @POST("web/member/login/send/msg")
    Observable<Result<String>> sendSms(@Body SendSms data);


    //注册
    @POST("web/tx/app/register/one/v1/DP2105")
    Observable<Result<LoginRData>> register(@Body LoginData data);
    //设置密码注册
    @POST("web/tx/app/register/two/v1/DP2106")
    Observable<Result<LoginRData>> setPsdRegister(@Body RegisterBean data);
    //刷新token
    @POST("web/tx/app/refresh/v1/DP2107")
    Observable<Result<RefreshRData>> refreshToken(@Body RefreshTokenData data);
    //登录
    @POST("web/tx/app/login/v1/DP2101")
    Observable<Result<LoginRData>> login(@Body LoginData data);
    //微信登录
    @POST("web/tx/app/wx/login/v1/DP2112")
    Observable<Result<RegloginDto>> wxLogin(@Body WxloginPlatformRequest data);
    //修改个人信息
    @POST("/zy/web/member/login/modify/base")
    Observable<Result<WebMemberBaseInfoVO>> modifyMemberInfo(@Body WebMemberBaseInfoVO data);
    //绑定手机号(微信注册登录)
    @POST("web/tx/app/reglogin/v1/DP2108")
    Observable<Result<LoginRData>> bindPhone(@Body WxRegLoginRequest data);
    //绑定邀请码
    @POST("web/tx/app/bind/extendsion/v1/AM3025")
    Observable<Result<BindCodeBean>> bindInviteCode(@Body BindInviteCodeRequest data);
    //绑定微信
    @POST("web/tx/app/bindwx/v1/DP2110")
    Observable<Result<BindWxBean>> bindWx(@Body BindWxRequest data);

    //忘记密码发验证码
    @POST("web/tx/app/return/login/psw/v1/DP2102")
    Observable<Result<ForgetPsdBean>> forgetPsd(@Body ForgetPsdBean data);
    //校验找回密码验证码
    @POST("web/tx/app/return/login/psw/v1/DP2103")
    Observable<Result<ForgetPsdBean>> forgetPsd1(@Body ForgetPsdBean data);
    //重置密码
    @POST("web/tx/app/return/login/psw/v1/DP2104")
    Observable<Result<ForgetPsdBean>> forgetPsd2(@Body ForgetPsdBean data);

    //图片上传
    @POST("/zy/file/upload/one")
    Observable<Result<FileUploadRData>> fileUpload(@Body FileUploadData data);
    //个人中心数量列表
    @POST("/zy/ziying/order/app/autoApplyOrderNum")
    Observable<Result<PersenalNumBean>> personalNum(@Body PersenalNumDoc data);

    /**
     * 企业信息查询
     */
    @POST("/zy/enterprise/capital/query/company/info")
    Observable<Result<SearchDetailBean>> searchdetail(@Body SearchDetailDoc data);

    /**首页轮播图*/
    @POST("/platform/app/homePage/baseGlobalBanneruniversal/geList")
    Observable<Result<List<HomeBeanerBean>>> homeBeaner(@Body HomeBeanerDoc data);
    //公告
    @POST("/platform/web/news/bulletin/query/result/v1/AM3100")
    Observable<Result<PageInfo<NewsListBean>>> newsList(@Body NewsListDoc data);

    //个人中心
    //个人中心消息
    @POST("/zy/internal/message/new/list")
    Observable<Result<PageInfo<MsgListBean>>> msglist(@Body MsgListDoc data);
    //个人中心信息查询
    @POST("web/member/login/query")
    Observable<Result<WebMemberBaseInfoVO>> getPersonal(@Body PersonalDoc data);


    //询价
    @POST("/zy/enterprise/capital/billrepe/calculate/price/v1/AB5009")
    Observable<Result<CalculatePriceBean>> priceCalculate(@Body PriceCalculateDoc data);
    //确认提交
    @POST("/zy/enterprise/capital/billrepe/query/quote/price")
    Observable<Result<PricecommitBean>> priceCommit(@Body PriceCommitDoc data);
    //首页预估，及历史预估查询
    @POST("/platform/web/sd/billOrder/sdTrialInfo/AB4001")
    Observable<Result<HomeBillBean>> billOrder(@Body HomeBeanerDoc data);
    //今日预估（ 预估总额，金额）
    @POST("/platform/web/sd/billOrder/sdTrialList/AB4002")
    Observable<Result<List<HomeBillListBean>>> billOrderList(@Body HomeBeanerDoc data);
    //历史预估总额
    @POST("/platform/web/sd/billOrder/sdTrialHistoryInfo/AB4003")
    Observable<Result<HomeBillBean>> billOrderHistory(@Body HomeBeanerDoc data);
    //历史预估详细
    @POST("/platform/web/sd/billOrder/sdTrialHistoryList/AB4004")
    Observable<Result<List<HomeBillListBean>>> billOrderHistoryList(@Body HomeBeanerDoc data);

    //添加计算器记录
    @POST("/zy/web/bill/v2/addSdCalculatorRecord/AB4000")
    Observable<Result<Void>> calculateAdd(@Body CalculateAddSumDoc data);
    //首页票据推荐报价
    @POST("/zy/enterprise/capital/billrepe/prices/list/v1/AB5006")
    Observable<Result<List<HomeBillRecommend>>> homeBillRecommend(@Body HomeRecommendDoc data);



    //订单相关
    @POST("/zy/ziying/order/app/autoApplyOrderListByApp")
    Observable<Result<PageInfo<OrderListBean>>> getOrderList(@Body OrderListDoc data);
    /**
     * Three order-detail lookups take the same ZYDraftOrderApplyDTO body but hit different
     * endpoints. This one parses the reply as OrderDetailBean, while the next two parse it as
     * ZYDraftOrderApplyVO. The method chosen, not the body, decides which endpoint and which
     * response shape apply.
     */
    @POST("/zy/ziying/order/app/autoApplyOrderDetail")
    Observable<Result<OrderDetailBean>> billDetailV(@Body ZYDraftOrderApplyDTO data);
    /**
     * Same request type as billDetailV, so one DTO instance can be passed to any of the three
     * detail calls; only the path and the response type differ.
     */
    @POST("/zy/ziying/order/buybill/detailByApp")
    Observable<Result<ZYDraftOrderApplyVO>> billDetailV3(@Body ZYDraftOrderApplyDTO data);
    /**
     * Third detail variant; it returns the same ZYDraftOrderApplyVO shape as billDetailV3 but from
     * its own path.
     */
    @POST("/zy/ziying/order/laborOrder/detail")
    Observable<Result<ZYDraftOrderApplyVO>> billDetailV4(@Body ZYDraftOrderApplyDTO data);

    //票轮子相关
    //校验企业是否注册，及获取提交材料原价
    @POST("/platform/web/bill/sd/Account/verifyEntNameAndGetManuscript/v1/AB1905")
    Observable<Result<BillTieCheckBean>> billTieCheck(@Body BilltieCheckDoc data);
    //企业信息列表
    @POST("/platform/web/bill/sd/Account/querySDAccountsByEntMemberId/v1/AB1904")
    Observable<Result<PageInfo<BillTieCampanyBean>>> billTieCampany(@Body BilltieListDoc data);
    //开户详情
    @POST("/platform/web/bill/sd/Account/getSDAccountDetailById/v1/AB1903")
    Observable<Result<BillTieCheckBean>> openAccountDetail(@Body OpenAccountDetailDoc data);
    //保存页面编辑的数据
    @POST("/platform/web/bill/sd/Account/insertSDAccountRequest/v1/AB1906")
    Observable<Result<SaveBillTieBean>> SavebillTiedate(@Body SaveBilltieDoc data);
    //保存页面编辑的数据
    @POST("/platform/web/bill/sd/Account/insertSDAccountRequest/v1/AB1906")
    Observable<Result<SaveBillTieBean>> SavebillTiedate1(@Body SaveBilltie1Doc data);
    //保存页面编辑的数据
    @POST("/platform/web/bill/sd/Account/insertSDAccountRequest/v1/AB1906")
    Observable<Result<SaveBillTieBean>> SavebillTiedate2(@Body SaveBilltie2Doc data);
    //校验企业是否注册&查询企业信息
    @POST("/platform/web/bill/sd/Account/businessInformation/v1/AB1907")
    Observable<Result<BillTieCheckBean1>> billTieCheck1(@Body BilltieCheckDoc1 data);
    //票的大类
    @POST("/platform/web/bill/sd/channel/list/v2/AB1918")
    Observable<Result<List<BillTieBean>>> billTieList(@Body BilltieDoc data);
    //接口：查询个人历史操作详情
    @POST("/platform/web/bill/sd/bill/findSdBillInfo/v1/AB1921")
    Observable<Result<BillTieHistoryDetailBean>> billTieHistoryDetail(@Body BilltieDetailDoc data);
    //票轮子获取最新利率列表
    @POST("/platform/web/bill/sd/channel/bankStraight/query/discount/rate/v1/AB1915")
    Observable<Result<BillTieRateBean>> billTieRateList(@Body BilltieRateDoc data);
    //个人所有贴现历史列表
    @POST("/platform/web/bill/sd/bill/queryBankDiscountPageInfo/v1/ab1922")
    Observable<Result<PageInfo<BilltiePersenalBean>>> billtieHistory(@Body BilltiePersenalDoc data);
    //贴现试算
    @POST("/platform/web/bill/sd/channel/query/discount/trial/v4/AB1919")
    Observable<Result<BilltieCalculateAllBean>> billTiecalculate(@Body BilltieCalculateDoc data);
    //获取H5页面地址
    @POST("/platform/web/sd/billOrder/tjs/h5page/url")
    Observable<Result<String>> tjsH5page(@Body LoginData data);
    //自营订单确认背书
    @POST("/zy/ziying/order/app/confirmEndorse")
    Observable<Result<SureOrderEndorseBean>> sureOrderEndorse(@Body SureOrderEndorseDoc data);

    //查询联行号
    @POST("/zy/union/bank/query/nos")
    Observable<Result<PageInfo<AccountData>>> queryAccountInfo(@Body QueryAccountDTO data);
    //票据图片识别
    @POST("/zy/ocr/v1/image")
    Observable<Result<HomeBillRecognizeBean>> homeRecognize(@Body HomeRecognizeDoc data);

    /** 查询银行卡详情列表*/
    @POST("/zy/web/bank/card/v2/list")
    Observable<Result<PageInfo<BankcardInfo>>> queryBankCardList(@Body ListPageData param);

    /**
     * Shares its path with updateOtherBankCard1. Each variant sends its own request class's fields
     * to this one endpoint, and both read the reply only as a String.
     */
    @POST("/zy/web/bank/card/v2/otherpay/update")
    Observable<Result<String>> updateOtherBankCard(@Body UpdateOtherBankCardRequest param);

    /**
     * addBankCard and addBankCard1 post to the same path with different body classes. The reply is
     * parsed into BankcardInfo here and into HisAccount there, so the declared type decides which
     * fields the caller can read.
     */
    @POST("/zy/web/bank/card/v2/add")
    Observable<Result<BankcardInfo>> addBankCard(@Body AddOtherBankBankCardRequest param);

    /**
     * Deletion posts the whole BankcardInfo as the body. deleteBankCard1 hits the same path with a
     * HisAccount instead.
     */
    @POST("/zy/web/bank/card/v2/new/delete")
    Observable<Result<String>> deleteBankCard(@Body BankcardInfo bean);

    /** 根据身份信息验证是否是本人操作*/
    @POST("/zy/web/wx/idcard/authen")
    Observable<Result<QueryPersonAuditResponse>> queryPersonAudit(@Body QueryPersonAuditRequest param);


    //身份证ocr
    @POST("/platform/ocr/license/image/v1/CA0003")
    Observable<Result<OcrImgBean>> OcrImg(@Body OcrImgDoc data);

    /**
     * 查询其他卡的列表
     */
    @POST("/zy/member/web/public/account/v1/list/page")
    Observable<Result<PageInfo<HisAccount>>> listPageOtherAccount(@Body ListPageData param);


    /**
     * Saving returns the stored HisAccount, but update and remove return only a String. A caller
     * that needs the changed record after an update has to fetch it again, for example through
     * listPageHisAccount.
     */
    @POST("/zy/publicAccountInfo/app/v2/save")
    Observable<Result<HisAccount>> saveHisAccount(@Body HisAccount hisAccount);

    /**
     * The whole HisAccount is sent as the body, so every field it carries goes to the server, not
     * only the changed ones.
     */
    @POST("/zy/publicAccountInfo/app/v2/update")
    Observable<Result<String>> updateHisAccount(@Body HisAccount hisAccount);

    /**
     * Removal takes a dedicated HisAccountDeleteData body rather than the full HisAccount used by
     * save and update.
     */
    @POST("/zy/publicAccountInfo/app/v2/remove")
    Observable<Result<String>> deleteHisAccount(@Body HisAccountDeleteData param);

    /**
     * Paged with the same ListPageData type as listPageOtherAccount and queryBankCardList, so one
     * paging object can drive any of these lists; only the path and the item type differ.
     */
    @POST("/zy/publicAccountInfo/app/v2/list")
    Observable<Result<PageInfo<HisAccount>>> listPageHisAccount(@Body ListPageData param);

    /**
     * Risk check in the self-run order flow. It sends an OcrBillXiaciDoc and returns an
     * OcrXiaciBean.
     */
    @POST("/zy/ziying/order/app/verifyRisk")
    Observable<Result<OcrXiaciBean>> checkXiaci(@Body OcrBillXiaciDoc param);

    /**
     * Creates an order on each request. Because every subscription re-sends the POST, repeated or
     * retried subscriptions can submit the order more than once.
     */
    @POST("/zy/ziying/order/app/addAutoApplyOrder")
    Observable<Result<CommitOrderBean>> commitOrder(@Body CommitOrderDoc param);

    /**
     * Returns a list of OcrBackBillBean inside Result; callers should handle an empty list as well
     * as a failed Result.
     */
    @POST("/zy/ziying/order/app/ocrBack")
    Observable<Result<List<OcrBackBillBean>>> ocrBackBills(@Body OcrBackBillDoc param);

    /**
     * Same endpoint as addBankCard, but the body is AddOtherBankDoc and the reply is parsed as
     * HisAccount.
     */
    @POST("/zy/web/bank/card/v2/add")
    Observable<Result<HisAccount>> addBankCard1(@Body AddOtherBankDoc param);

    /**
     * Same endpoint as deleteBankCard, with a HisAccount body in place of BankcardInfo.
     */
    @POST("/zy/web/bank/card/v2/new/delete")
    Observable<Result<String>> deleteBankCard1(@Body HisAccount bean);

    /**
     * Same endpoint as updateOtherBankCard, with a HisAccount body; the reply is only a String.
     */
    @POST("/zy/web/bank/card/v2/otherpay/update")
    Observable<Result<String>> updateOtherBankCard1(@Body HisAccount bean);
}
