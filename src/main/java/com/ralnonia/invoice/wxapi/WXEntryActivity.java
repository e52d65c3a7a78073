/*
 * Receives WeChat SDK callbacks by passing each incoming intent to a new IWXAPI built with the
 * app's WeChat id. The code from a successful sign-in reply is posted on RxBus, and the screen
 * finishes after any request or reply.
 */
package com.ralnonia.invoice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralnonia.invoice.config.Config;
import com.ralnonia.invoice.entity.doc.wxlogin.WxLoginCode;
import com.ralnonia.invoice.util.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat delivers its sign-in reply here; the code goes on RxBus as a WxLoginCode, which
 * LoginActivity and SettingActivity wait for.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, Config.wechatId).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the first one.
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, Config.wechatId).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful auth reply posts a code; a cancelled or failed reply just closes the
        // screen.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getInstance().post(new WxLoginCode().setCode(((SendAuth.Resp) baseResp).code));
        }
        finish();
    }
}
