/*
 * Gives the app one shared client for the back-end API: each public method forwards its request
 * object to the matching ApiService call and hands the resulting Observable, together with one
 * shared TokenProvider, to Direct.create. The single instance is built on first use through a
 * holder class, which sets up RetrofitHelper with the configured server address before creating
 * the service. TokenProviderImpl is an inner class, so its token refresh goes through the same
 * service instance as every other call. Callers receive cold Observables and choose their own
 * subscription and threading.
 */
package com.ralnonia.invoice.config;

import com.orhanobut.logger.Logger;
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
import com.ralnonia.invoice.network.Direct;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.network.interceptors.ErrorInterceptor;
import com.ralnonia.invoice.network.interceptors.ResultParseInterceptor;
import com.ralnonia.invoice.network.net.RetrofitHelper;
import com.ralnonia.invoice.network.provider.TokenProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class HttpMethods {

    /**
     * Retrofit proxy for ApiService, built once in the constructor and shared by every wrapper
     * method and by TokenProviderImpl.
     */
    private ApiService demoService;
    /**
     * One provider serves every call; Direct.create receives it alongside each service Observable.
     */
    private final TokenProvider tokenProvider;

    /**
     * Private so the only instance comes from SingletonHolder.
     */
    private HttpMethods() {
        // Left empty, so the helper is initialised with no extra OkHttp interceptors from this
        // class.
        List<Interceptor> interceptorList = new ArrayList<>();
        // The address is read once here; because the instance lives for the whole process, a later
        // change to the configured address does not reach this client.
        String url=ConfigUtil.getIpUrl();
        // All endpoint paths resolve under the "/zy/" prefix; the trailing slash matters because
        // Retrofit requires a base URL to end with one for relative paths to resolve.
        RetrofitHelper.getInstance().init(url+"/zy/", interceptorList);

        // The helper is configured with the base URL before the service is created from it.
        demoService = RetrofitHelper.getInstance().createService(ApiService.class);
        // Built after demoService is assigned; getToken reads demoService from this enclosing
        // instance each time it is called.
        tokenProvider = new TokenProviderImpl();
    }

    /**
     * The first call loads SingletonHolder and runs the constructor; JVM class initialisation
     * makes that happen once even with concurrent callers.
     */
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder idiom delays construction, and so the read of the server address, until
     * getInstance is first called.
     */
    private static class SingletonHolder {
        private static HttpMethods INSTANCE = new HttpMethods();
    }

    /**
     * Each wrapper below follows the same pattern: the service method builds the request
     * Observable, and Direct.create wraps it with the shared token provider.
     */
    public Observable<LoginRData> login(LoginData loginData) {
        return Direct.create(demoService.login(loginData), tokenProvider);
    }

    /**
     * Runs the refresh request through Direct.create like any other call;
     * TokenProviderImpl.getToken issues the same request without that wrapping.
     */
    public Observable<RefreshRData> refreshToken(RefreshTokenData refreshTokenData) {
        return Direct.create(demoService.refreshToken(refreshTokenData), tokenProvider);
    }

    public Observable<String> sendSms(SendSms obj) {
        return Direct.create(demoService.sendSms(obj), tokenProvider);
    }

    public Observable<LoginRData> register(LoginData obj) {
        return Direct.create(demoService.register(obj), tokenProvider);
    }

    public Observable<WebMemberBaseInfoVO> getPersonal(PersonalDoc obj) {
        return Direct.create(demoService.getPersonal(obj), tokenProvider);
    }

    public Observable<LoginRData> setPsdregister(RegisterBean loginData) {
        return Direct.create(demoService.setPsdRegister(loginData), tokenProvider);
    }

    /**
     * forGetPsd, forGetPsd1 and forGetPsd2 send and return the same ForgetPsdBean type and differ
     * only in the service endpoint they call.
     */
    public Observable<ForgetPsdBean> forGetPsd(ForgetPsdBean forgetPsdBean) {
        return Direct.create(demoService.forgetPsd(forgetPsdBean), tokenProvider);
    }

    public Observable<ForgetPsdBean> forGetPsd1(ForgetPsdBean forgetPsdBean) {
        return Direct.create(demoService.forgetPsd1(forgetPsdBean), tokenProvider);
    }

    public Observable<ForgetPsdBean> forGetPsd2(ForgetPsdBean forgetPsdBean) {
        return Direct.create(demoService.forgetPsd2(forgetPsdBean), tokenProvider);
    }


    /**
     * Returns a RegloginDto rather than LoginRData like the password and phone-binding logins.
     */
    public Observable<RegloginDto> wxLogin(WxloginPlatformRequest request) {
        return Direct.create(demoService.wxLogin(request), tokenProvider);
    }

    public Observable<LoginRData> bindPhone(WxRegLoginRequest obj) {
        return Direct.create(demoService.bindPhone(obj), tokenProvider);
    }

    public Observable<BindWxBean> bindWx(BindWxRequest request) {
        return Direct.create(demoService.bindWx(request), tokenProvider);
    }

    public Observable<BindCodeBean> bindInviteCode(BindInviteCodeRequest request) {
        return Direct.create(demoService.bindInviteCode(request), tokenProvider);
    }

    /**
     * The paged bank-card calls take a ListPageData and return a PageInfo wrapper around the
     * result list.
     */
    public Observable<PageInfo<BankcardInfo>> queryBankCardList(ListPageData obj) {
        return Direct.create(demoService.queryBankCardList(obj), tokenProvider);
    }

    public Observable<BankcardInfo> addBankCard(AddOtherBankBankCardRequest obj) {
        return Direct.create(demoService.addBankCard(obj), tokenProvider);
    }

    /**
     * Sends the whole BankcardInfo record as the request body; the result is a plain String.
     */
    public Observable<String> deleteBankCard(BankcardInfo obj) {
        return Direct.create(demoService.deleteBankCard(obj), tokenProvider);
    }

    public Observable<String> updateOtherBankCard(UpdateOtherBankCardRequest obj) {
        return Direct.create(demoService.updateOtherBankCard(obj), tokenProvider);
    }

    public Observable<PageInfo<HisAccount>> listPageHisAccount(ListPageData obj) {
        return Direct.create(demoService.listPageHisAccount(obj), tokenProvider);
    }

    /**
     * Deletion takes a dedicated HisAccountDeleteData, while update and save send the full
     * HisAccount.
     */
    public Observable<String> deleteHisAccount(HisAccountDeleteData obj) {
        return Direct.create(demoService.deleteHisAccount(obj), tokenProvider);
    }

    public Observable<String> updateHisAccount(HisAccount obj) {
        return Direct.create(demoService.updateHisAccount(obj), tokenProvider);
    }

    public Observable<HisAccount> saveHisAccount(HisAccount obj) {
        return Direct.create(demoService.saveHisAccount(obj), tokenProvider);
    }

    public Observable<PageInfo<BillTieCampanyBean>> billTieCampany(BilltieListDoc obj) {
        return Direct.create(demoService.billTieCampany(obj), tokenProvider);
    }

    /**
     * Changes the caller's FileUploadData in place before sending, so the object still carries
     * this type after the call returns.
     */
    public Observable<FileUploadRData> memberIconUpload(FileUploadData obj) {
        // attachment type used for member icon uploads
        obj.setType("1");
        // Goes to the general fileUpload endpoint; only the type set above marks the file as a
        // member icon.
        return Direct.create(demoService.fileUpload(obj), tokenProvider);
    }

    public Observable<HomeBillRecognizeBean> homeRecognize(HomeRecognizeDoc obj) {
        return Direct.create(demoService.homeRecognize(obj), tokenProvider);
    }

    public Observable<PricecommitBean> priceCommit(PriceCommitDoc obj) {
        return Direct.create(demoService.priceCommit(obj), tokenProvider);
    }

    public Observable<CalculatePriceBean> priceCalculate(PriceCalculateDoc obj) {
        return Direct.create(demoService.priceCalculate(obj), tokenProvider);
    }

    public Observable<WebMemberBaseInfoVO> modifyMemberInfo(WebMemberBaseInfoVO obj) {
        return Direct.create(demoService.modifyMemberInfo(obj), tokenProvider);
    }


    public Observable<QueryPersonAuditResponse> queryPersonAudit(QueryPersonAuditRequest obj) {
        return Direct.create(demoService.queryPersonAudit(obj), tokenProvider);
    }

    public Observable<List<HomeBillRecommend>> homeBillRecommend(HomeRecommendDoc obj) {
        return Direct.create(demoService.homeBillRecommend(obj), tokenProvider);
    }

    public Observable<PageInfo<HisAccount>> listPageOtherAccount(ListPageData obj) {
        return Direct.create(demoService.listPageOtherAccount(obj), tokenProvider);
    }

    /**
     * Unlike updateOtherBankCard and deleteBankCard, the variants ending in 1 send a HisAccount,
     * and addBankCard1 takes an AddOtherBankDoc and returns a HisAccount.
     */
    public Observable<String> updateOtherBankCard1(HisAccount obj) {
        return Direct.create(demoService.updateOtherBankCard1(obj), tokenProvider);
    }

    public Observable<String> deleteBankCard1(HisAccount obj) {
        return Direct.create(demoService.deleteBankCard1(obj), tokenProvider);
    }

    public Observable<HisAccount> addBankCard1(AddOtherBankDoc obj) {
        return Direct.create(demoService.addBankCard1(obj), tokenProvider);
    }

    public Observable<PersenalNumBean> personalNum(PersenalNumDoc doc) {
        return Direct.create(demoService.personalNum(doc), tokenProvider);
    }

    public Observable<PageInfo<OrderListBean>> getOrderList(OrderListDoc info) {
        return Direct.create(demoService.getOrderList(info), tokenProvider);
    }

    /**
     * billDetailV3 and billDetailV4 share request and result types and differ only in the
     * endpoint.
     */
    public Observable<ZYDraftOrderApplyVO> billDetailV3(ZYDraftOrderApplyDTO billDetailData) {
        return Direct.create(demoService.billDetailV3(billDetailData), tokenProvider);
    }

    public Observable<ZYDraftOrderApplyVO> billDetailV4(ZYDraftOrderApplyDTO billDetailData) {
        return Direct.create(demoService.billDetailV4(billDetailData), tokenProvider);
    }

    /**
     * Same request type as billDetailV3 and V4, but the result is an OrderDetailBean.
     */
    public Observable<OrderDetailBean> billDetailV(ZYDraftOrderApplyDTO billDetailData) {
        return Direct.create(demoService.billDetailV(billDetailData), tokenProvider);
    }

    public Observable<CommitOrderBean> commitOrder(CommitOrderDoc doc) {
        return Direct.create(demoService.commitOrder(doc), tokenProvider);
    }

    public Observable<SureOrderEndorseBean> sureOrderEndorse(SureOrderEndorseDoc doc) {
        return Direct.create(demoService.sureOrderEndorse(doc), tokenProvider);
    }

    public Observable<List<BillTieBean>> billTieList(BilltieDoc doc) {
        return Direct.create(demoService.billTieList(doc), tokenProvider);
    }

    public Observable<BillTieRateBean> billTieRateList(BilltieRateDoc doc) {
        return Direct.create(demoService.billTieRateList(doc), tokenProvider);
    }

    /**
     * billTieCheck and billTieCheck1 use separate request and result classes, so callers must pick
     * the pair that matches the endpoint.
     */
    public Observable<BillTieCheckBean> billTieCheck(BilltieCheckDoc doc) {
        return Direct.create(demoService.billTieCheck(doc), tokenProvider);
    }

    public Observable<BillTieCheckBean1> billTieCheck1(BilltieCheckDoc1 doc) {
        return Direct.create(demoService.billTieCheck1(doc), tokenProvider);
    }

    public Observable<BilltieCalculateAllBean> billTiecalculate(BilltieCalculateDoc doc) {
        return Direct.create(demoService.billTiecalculate(doc), tokenProvider);
    }


    /**
     * The three save variants take different request types and all return a SaveBillTieBean.
     */
    public Observable<SaveBillTieBean> SavebillTiedate(SaveBilltieDoc doc) {
        return Direct.create(demoService.SavebillTiedate(doc), tokenProvider);
    }

    public Observable<SaveBillTieBean> SavebillTiedate1(SaveBilltie1Doc doc) {
        return Direct.create(demoService.SavebillTiedate1(doc), tokenProvider);
    }

    public Observable<SaveBillTieBean> SavebillTiedate2(SaveBilltie2Doc doc) {
        return Direct.create(demoService.SavebillTiedate2(doc), tokenProvider);
    }


    public Observable<OcrImgBean> OcrImg(OcrImgDoc doc) {
        return Direct.create(demoService.OcrImg(doc), tokenProvider);
    }

    public Observable<BillTieHistoryDetailBean> billTieHistoryDetail(BilltieDetailDoc doc) {
        return Direct.create(demoService.billTieHistoryDetail(doc), tokenProvider);
    }

    /**
     * Returns the same BillTieCheckBean type as billTieCheck, so callers can handle both results
     * alike.
     */
    public Observable<BillTieCheckBean> openAccountDetail(OpenAccountDetailDoc doc) {
        return Direct.create(demoService.openAccountDetail(doc), tokenProvider);
    }

    public Observable<PageInfo<BilltiePersenalBean>> billtieHistory(BilltiePersenalDoc doc) {
        return Direct.create(demoService.billtieHistory(doc), tokenProvider);
    }

    public Observable<PageInfo<AccountData>> queryAccountInfo(QueryAccountDTO data) {
        return Direct.create(demoService.queryAccountInfo(data), tokenProvider);
    }

    public Observable<List<OcrBackBillBean>> ocrBackBills(OcrBackBillDoc data) {
        return Direct.create(demoService.ocrBackBills(data), tokenProvider);
    }

    public Observable<OcrXiaciBean> checkXiaci(OcrBillXiaciDoc data) {
        return Direct.create(demoService.checkXiaci(data), tokenProvider);
    }

    public Observable<SearchDetailBean> searchdetail(SearchDetailDoc data) {
        return Direct.create(demoService.searchdetail(data), tokenProvider);
    }

    /**
     * Typed Void, so a subscriber can only learn whether the call completed or failed, not any
     * response data.
     */
    public Observable<Void> calculateAdd(CalculateAddSumDoc data) {
        return Direct.create(demoService.calculateAdd(data), tokenProvider);
    }

    /**
     * Several home-screen calls below take the same HomeBeanerDoc request type, each against its
     * own endpoint.
     */
    public Observable<List<HomeBeanerBean>> homeBeaner(HomeBeanerDoc data) {
        return Direct.create(demoService.homeBeaner(data), tokenProvider);
    }

    /**
     * billOrder and billOrderHistory return one HomeBillBean; their List counterparts return lists
     * of HomeBillListBean.
     */
    public Observable<HomeBillBean> billOrder(HomeBeanerDoc data) {
        return Direct.create(demoService.billOrder(data), tokenProvider);
    }

    public Observable<List<HomeBillListBean>> billOrderList(HomeBeanerDoc data) {
        return Direct.create(demoService.billOrderList(data), tokenProvider);
    }

    public Observable<HomeBillBean> billOrderHistory(HomeBeanerDoc data) {
        return Direct.create(demoService.billOrderHistory(data), tokenProvider);
    }

    public Observable<List<HomeBillListBean>> billOrderHistoryList(HomeBeanerDoc data) {
        return Direct.create(demoService.billOrderHistoryList(data), tokenProvider);
    }

    /**
     * newsList and msglist return paged results wrapped in PageInfo.
     */
    public Observable<PageInfo<NewsListBean>> newsList(NewsListDoc data) {
        return Direct.create(demoService.newsList(data), tokenProvider);
    }

    public Observable<PageInfo<MsgListBean>> msglist(MsgListDoc data) {
        return Direct.create(demoService.msglist(data), tokenProvider);
    }

    /**
     * Takes a LoginData as its request body and returns a String.
     */
    public Observable<String> tjsH5page(LoginData obj) {
        return Direct.create(demoService.tjsH5page(obj), tokenProvider);
    }


    /**
     * Non-static, so each provider is tied to the enclosing HttpMethods and uses its demoService;
     * the only instance is the one the constructor creates.
     */
    public class TokenProviderImpl implements TokenProvider {
        @Override
        public Observable<RefreshRData> getToken() {

            // A new request object is built on each call, so no refresh state carries over between
            // calls.
            RefreshTokenData refreshTokenData = new RefreshTokenData();
            // Logs at error level on each refresh attempt.
            Logger.e("refresh-token:====>>>refreshing");

            // The refresh token is read from HttpConfigUtil when getToken runs, so the value
            // stored most recently at that moment is the one sent.
            refreshTokenData.setRefreshToken(HttpConfigUtil.getRefreshToken());
            // Calls demoService directly instead of Direct.create, so this refresh request is not
            // itself given the token provider; map applies ResultParseInterceptor to the response,
            // and onErrorResumeNext passes any error to ErrorInterceptor.
            return demoService.refreshToken(refreshTokenData)
                    .map(new ResultParseInterceptor<>())
                    .onErrorResumeNext(new ErrorInterceptor());
        }
    }
}
