/*
 * Keeps login state, audit state, member id and member profile in static Config fields backed by
 * SPUtils preferences under Constants keys: setters write both, and getters read memory first and
 * fall back to storage. Display values such as the masked ID number and the avatar and WeChat
 * flags come from the cached LoginRData. Bill-detail H5 URLs are built from HttpConfig.baseUrl.
 */
package com.ralnonia.invoice.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.ralnonia.invoice.entity.bean.jsoncity.JsonCityBean;
import com.ralnonia.invoice.entity.bean.login.LoginRData;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.SPUtils;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.cityjson.CityUtils;

import java.util.List;

public final class ConfigUtil {

    /**
     * Tests FLAG_DEBUGGABLE; any exception, such as a null context, yields false.
     */
    public static boolean isDebugApp(Context context){
        try {
            ApplicationInfo info= context.getApplicationInfo();
            return (info.flags&ApplicationInfo.FLAG_DEBUGGABLE)!=0;
        } catch (Exception e) {
            return false;
        }
    }

    //登陆
    public static void setIsLogin(boolean b){
        SPUtils.putBooleanValue(Constants.login_state,b);
        Config.isLogin=b;
    }
    /**
     * A cached true returns at once; a cached false is re-read from storage and cached, so false
     * costs a storage read on every call.
     */
    public static boolean isLogin(){
        boolean b= Config.isLogin;
        if(!b){
             b= SPUtils.getBooleanValue(Constants.login_state,b);
             Config.isLogin=b;
        }
        return b;
    }
    //资料审核
    public static void setIsComplete(boolean b){
        SPUtils.putBooleanValue(Constants.audit_state,b);
        Config.isComplete=b;
    }
    public static boolean isComplete(){
        boolean b= Config.isComplete;
        if(!b){
            b= SPUtils.getBooleanValue(Constants.audit_state,b);
            Config.isComplete=b;
        }
        return b;
    }
    public static boolean isLoginOut(){
        return !isLogin();
    }
    //memberId
    public static String getMemberId(){
        String temp=Config.memberId;
        // An empty cached id falls back to storage, but the result is not written back, so the
        // read repeats until setMemberInfo sets Config.memberId.
        if(temp.equals("")){
            temp= SPUtils.getStringValue(Constants.memberId,temp);
        }
        return temp;
    }
    public static void setMemberInfo(LoginRData info){
        // Serializes before any check, so the stored profile is replaced even when info is null;
        // memberId is only updated when the base-info object is present.
        String json= JsonUtils.serialize(info);
        SPUtils.putStringValue(Constants.member_info,json);

        if(info!=null&&!info.equals("")&&info.getTxAppMemberBaseInfoVO()!=null){
            String memberId=info.getTxAppMemberBaseInfoVO().getMemberId();
            SPUtils.putStringValue(Constants.memberId,memberId);
            Config.memberId=memberId;
        }
        Config.memberInfo=info;
    }
    public static LoginRData getMemberInfo(){
        LoginRData temp=Config.memberInfo;

        // 内存中没有用户信息时从本地缓存读取
        try {
            // A getter call throws when Config.memberInfo is null, and the catch then reloads the
            // profile from storage.
            temp.getEntMemberId();
        }catch (Exception e){
            String temps= SPUtils.getStringValue(Constants.member_info, JsonUtils.serialize(new LoginRData()));
            temp= JsonUtils.deserialize(temps,LoginRData.class);
            Config.memberInfo=temp;
        }
        return temp;
    }
    //身份证头像
    public static boolean showMemberImg(){
        boolean b=false;
        try {
            if(isLogin()&&!StringUtil.isNull(getMemberInfo().getHeadPhotoUrl())){
                b=true;
            }
        }catch (Exception e){

        }
        return b;
    }
    //身份证号 脱敏显示
    public static String getStartedIdNum(){
        String temp="-";
        try {
            String id_card=getMemberInfo().getTxAppMemberBaseInfoVO().getIdCard();
            if(StringUtil.isNull(id_card)){
                temp="-";
            }else{
                // Keeps the first and last four characters around four asterisks, e.g.
                // "ABCDEFGHIJ" becomes "ABCD****GHIJ"; an id shorter than four characters throws
                // in substring and the catch leaves "-".
                temp=new StringBuilder().append(id_card.substring(0,4)).append("****").append(id_card.substring(id_card.length()-4,id_card.length())).toString();
            }
        }catch (Exception e){
        }

        return temp;
    }

    //申请电票
    public static void applyBill(String temp) {
        SPUtils.putStringValue(Constants.apply_bill,temp);
    }

    /**
     * Reading clears the key, so the value is delivered once; later calls return "".
     */
    public static String getAndRemoveApplyBill() {
        String temp=SPUtils.getStringValue(Constants.apply_bill,"");
        SPUtils.remoceKey(Constants.apply_bill);
        return temp;
    }
//    查询 订单详情

    public static String getBillPage(String draftOrderDetailId, String billNo) {
        StringBuilder sb=new StringBuilder();
        if(!StringUtil.isNull(draftOrderDetailId)){
            sb.append("&draftOrderDetailId=").append(draftOrderDetailId);
        }
        if(!StringUtil.isNull(billNo)){
            sb.append("&billNo=").append(billNo);
        }
        String tempUrl = HttpConfig.baseUrl;
        int n=tempUrl.indexOf(":",tempUrl.indexOf(":")+1);
        if(n>0){
            tempUrl=tempUrl.substring(0,n);
        }
        return sb.replace(0,1,tempUrl+"/bill/billInfo.html?").toString().replace("app.partner.example","h5.partner.example").replace("app.billing.example","h5.billing.example");
    }

    //个人的微信账户是否绑定
    public static boolean bindWechat() {
        // True only when logged in and the base-info object carries a non-empty WeChat nickname.
        if (isLogin()&&getMemberInfo().getTxAppMemberBaseInfoVO()!=null&&!StringUtil.isNull(getMemberInfo().getTxAppMemberBaseInfoVO().getWxNickName())) {
            return true;
        } else {
            return false;
        }
    }

    //个人的微信账户是否是已经实名认证
    public static boolean realNameVrfy() {
        boolean b=false;
        try {
            if (isLogin()) {
                // Only the value 2 counts; a null base-info object throws, is printed, and leaves
                // false.
                if(getMemberInfo().getTxAppMemberBaseInfoVO().getRealNameVrfy() == 2) {
                    b=true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    //个人的微信账户是否是已经实名认证
    public static boolean setRealNameVrfy() {
        boolean b=false;
        try {
            if (isLogin()) {
                if(getMemberInfo().getTxAppMemberBaseInfoVO().getRealNameVrfy() == 2) {
                    b=true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

//    查询 订单详情  //品票的枚举

    public static String getBillPage1(String draftFrontChangeInfoId, String billNo) {
        StringBuilder sb=new StringBuilder();
        if(!StringUtil.isNull(draftFrontChangeInfoId)){
            sb.append("&draftFrontChangeInfoId=").append(draftFrontChangeInfoId);
        }
        if(!StringUtil.isNull(billNo)){
            sb.append("&billNo=").append(billNo);
        }
        String tempUrl = HttpConfig.baseUrl;
        int n=tempUrl.indexOf(":",tempUrl.indexOf(":")+1);
        if(n>0){
            tempUrl=tempUrl.substring(0,n);
        }
        return sb.replace(0,1,tempUrl+"/bill/billInfo.html?").toString().replace("app.partner.example","h5.partner.example").replace("app.billing.example","h5.billing.example");
    }

    //城市
    public static void setCityList(List<JsonCityBean> jsonbean) {
        SPUtils.putStringValue(Constants.citylist,JsonUtils.serialize(jsonbean));
    }

    public static List<JsonCityBean> getCityList() {
        List<JsonCityBean> jsonbean = null;
        try {
            String city_json=SPUtils.getStringValue(Constants.citylist,"");
            // With nothing stored the empty string is parsed; any parse exception is printed and
            // null is returned.
            jsonbean = CityUtils.parseData(city_json);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonbean;
    }

    public static String getIpUrl() {
        String url= SPUtils.getStringValue(Constants.IpUrl,"");
        // An empty stored value falls back to the fixed URL, which equals HttpConfig.baseUrl.
        if(StringUtil.isEmpty(url)){
            url="https://app.billing.example";
        }
        Log.e("qewradsf","======="+url);
        return url;
    }
}
