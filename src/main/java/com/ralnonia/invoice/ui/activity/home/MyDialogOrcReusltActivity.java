/*
 * Runs a full-screen, dialog-style screen that checks a bill's photos through a chain of network
 * requests and shows the outcome. The bill data comes from a PricecommitBean deserialized from the
 * intent. The front image is recognized first, then the back images, and both results go to a flaw
 * check. A passing check starts a three-second countdown that requests an automatic price and
 * forwards the bean to the confirmation screen. Each callback sets the shared field code before
 * calling refrashView, and the action button in onViewClicked also branches on code.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.TwoChooseDialog;
import com.ralnonia.invoice.entity.bean.CalculatePriceBean;
import com.ralnonia.invoice.entity.bean.OcrXiaciBean;
import com.ralnonia.invoice.entity.bean.PricecommitBean;
import com.ralnonia.invoice.entity.bean.home.OcrBackBillBean;
import com.ralnonia.invoice.entity.doc.HomeRecognizeDoc;
import com.ralnonia.invoice.entity.doc.home.HomeBillRecognizeBean;
import com.ralnonia.invoice.entity.doc.home.OcrBackBillDoc;
import com.ralnonia.invoice.entity.doc.home.OcrBillXiaciDoc;
import com.ralnonia.invoice.entity.doc.wxlogin.PriceCalculateDoc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.function.Function;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyDialogOrcReusltActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ageen)
    TextView tvAgeen;
    private String billFronturl = "";
    private List<String> path;
    private List<String> paths;

    String infoUrl = "";

    private final static int REQUEST_PERMISSION = 0;
    /**
     * Read by both refrashView and onViewClicked, so both must agree on these four values.
     */
    private int code = 0;//0扫描中1扫描失败 2 无效票 3扫描成功
    /**
     * Holds the back-side image URLs; onCreate replaces the empty list with the bean's own list,
     * and a retry clears it.
     */
    private List<String> mUrls;
    /**
     * Carries the whole flow's state: callbacks fill in bill details and price, and it is
     * reserialized for the next screen.
     */
    PricecommitBean bean;
    /**
     * Started only when code reaches 3, and cancelled in onDestroy.
     */
    TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_orc_result);
        path = new ArrayList<>();
        paths = new ArrayList<>();
        mUrls = new ArrayList<>();
        ButterKnife.bind(this);
        // The assignments below replace the lists created just above with values from the bean.
        bean = JsonUtils.deserialize(getIntentString(),PricecommitBean.class);
        mUrls = bean.getMUrls();
        infoUrl = bean.getZhengUrl();
        // A 3000 ms total with 1000 ms ticks; onTick divides with integer division, so 2999 ms
        // left shows as 2.
        time = new TimeCount(3000*1, 1000);
        init();
    }

    /**
     * Stretches the window to full screen; with an empty or null front URL no request starts and
     * the layout's initial state stays on screen.
     */
    private void init() {
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        if (infoUrl!=null && infoUrl.length()>0){
            updateMemberImg(infoUrl);
        }
    }


    /**
     * Repaints the views for the current code; the code 3 branch also starts the countdown, which
     * is what leads on to calculate.
     */
    private void refrashView() {
        if (code == 0) {
            tvCancel.setVisibility(View.VISIBLE);
            ivImg.setImageResource(R.mipmap.icon_scaning);
            tvStatus.setText("票面上传识别中");
            tvContent.setText("请稍等片刻哟 : )");
            tvAgeen.setVisibility(View.GONE);
        } else if (code == 1) {//识别失败
            tvCancel.setVisibility(View.GONE);
            ivImg.setImageResource(R.mipmap.icon_fail);
            tvStatus.setText("识别失败");
            tvContent.setText("请检查上传票面是否清晰完整\n确认网络是否畅通");
            tvAgeen.setVisibility(View.VISIBLE);
        } else if (code == 2) {//无效票
            tvCancel.setVisibility(View.GONE);
            ivImg.setImageResource(R.mipmap.icon_fail);
            tvStatus.setText("检测未通过");
            tvContent.setText("您的票据瑕疵不符合受让方规定");
            // Only the invalid case relabels the action button, for the self-pricing option.
            tvAgeen.setText("自己定价出售");
            tvAgeen.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.VISIBLE);
        } else {//有效票
            tvCancel.setVisibility(View.GONE);
            ivImg.setImageResource(R.mipmap.icon_success);
            tvStatus.setText("检测通过");
            tvContent.setText("即将进入交易环节(3)");
            tvAgeen.setVisibility(View.GONE);
            tvClose.setVisibility(View.GONE);
            time.start();
        }
    }

    /**
     * 票面正面识别
     *
     * @param fileLink 正面图片地址
     */
    private void updateMemberImg(String fileLink) {

        // The request pairs the logged-in member id with the front image URL.
        HomeRecognizeDoc doc = new HomeRecognizeDoc();
        doc.setMemberId(ConfigUtil.getMemberId())
                .setImageUrl(fileLink);
        HttpMethods.getInstance().homeRecognize(doc).subscribe(new MyObserver<HomeBillRecognizeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription through the base activity's addDisposable.
                addDisposable(d);
            }

            @Override
            protected void onError(ApiException ex) {
                // An error whose code equals "000000" leaves the state unchanged; any other error
                // marks the bill invalid (2).
                if (!ex.getCode().equals("000000")){
                    code = 2;
                    refrashView();
                }
            }

            @Override
            public void onNext(HomeBillRecognizeBean info) {
                // An empty bill number means the front side was not recognized, so the bill counts
                // as invalid.
                if (info.getBillNo().length() == 0) {
                    code = 2;
                    refrashView();
                } else {
                    // If the bean already has details with a bill number, only that number is
                    // replaced and the other fields are kept; otherwise the recognized result
                    // becomes the details.
                    if (bean.getBilldetail()!= null && bean.getBilldetail().getBillNo()!=null){
                        bean.getBilldetail().setBillNo(info.getBillNo());
                    }else {
                        bean.setBilldetail(info);
                    }
                    // The back-side request is made only when back images exist; with none,
                    // recognition fails (1) and the retry button sends the user back to add them.
                    if (mUrls!=null && mUrls.size()>0){
                        OcrBack();
                    } else {
                        code = 1;
                        refrashView();
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 票据背面识别
     */
    private void OcrBack() {
        // All back-image URLs go out in one request, and the list of results is passed on as a
        // whole.
        OcrBackBillDoc doc = new OcrBackBillDoc().setImageUrls(mUrls);
       HttpMethods.getInstance().ocrBackBills(doc).subscribe(new MyObserver<List<OcrBackBillBean>>() {
           @Override
           public void onSubscribe(Disposable d) {
               addDisposable(d);
           }

           @Override
           public void onNext(List<OcrBackBillBean> ocrBackBillBeans) {
                // The back results go straight to the flaw check without any further inspection
                // here.
                ocrCheckXiaci(ocrBackBillBeans);
           }

           @Override
           protected void onError(ApiException ex) {
                // A back-side failure sets code 1, so the action button later sends the user back
                // to upload photos again.
                if (!ex.isSuccess()){
                    code = 1;
                    refrashView();

                }
           }

           @Override
           public void onComplete() {

           }
       });
    }

    /**
     * 瑕疵检测
     * @param ocrBackBillBeans 背面识别结果
     */
    private void ocrCheckXiaci(List<OcrBackBillBean> ocrBackBillBeans) {
        // The flaw request combines the back results with the front details, the flaw data and the
        // transferee name; if bean is null, only the back results are sent.
        OcrBillXiaciDoc dco = new OcrBillXiaciDoc().setOcrReverseSideInfos(ocrBackBillBeans);
        if (bean!=null){
            dco.setOcrInfoVo(bean.getBilldetail())
                    .setFlawDate(bean.getFlawData())
                    .setEndorseName(bean.getTransfereeEntName());
        }
        HttpMethods.getInstance().checkXiaci(dco).subscribe(new MyObserver<OcrXiaciBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OcrXiaciBean ocr) {
                // Only an isFlaw value of 2 passes; every other value marks the bill invalid.
                if (ocr.getIsFlaw() == 2) {//有效票
                    code = 3;
                    refrashView();
                } else {//无效票
                    code = 2;
                    refrashView();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                // A failed flaw check counts as invalid (2), not as failed (1), so the button
                // offers self-pricing instead of a retake.
                if (!ex.isSuccess()){
                    code = 2;
                    refrashView();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 自动计算价格
     */
    private void calculate() {
        // Reads bean.getBilldetail(), which the front recognition step has set by the time the
        // countdown reaches here.
        PriceCalculateDoc doc = new PriceCalculateDoc();
        doc.setAutoApplyPriceId(bean.getAutoApplyPriceId())
                .setExpiryDate(bean.getBilldetail().getExpiryDate())
                .setDraftAmount(bean.getBilldetail().getBillMoney1());
       HttpMethods.getInstance().priceCalculate(doc).subscribe(new MyObserver<CalculatePriceBean>() {
           @Override
           public void onSubscribe(Disposable d) {
               // The progress bar shown here is hidden again in both onNext and onError.
               showProgressBar();
               addDisposable(d);
           }

           @Override
           public void onNext(CalculatePriceBean info) {
               hideProgressBar();
               //计算后的数据
               if (info.getFeeType() == 2){
                   info.setDiscountTen(info.getFee());
               }
               bean.setBillprice(info);
               // The serialized bean, now carrying the price, goes to the confirmation screen, and
               // finish removes this screen from the back stack.
               toNewActivity(SureBillDetailActivity.class,JsonUtils.serialize(bean));
               finish();
           }

           @Override
           protected void onError(ApiException ex) {
               hideProgressBar();
               // A pricing error is shown as a recognition failure, so the action button leads
               // back to the upload screen.
               code = 1;
               refrashView();
           }

           @Override
           public void onComplete() {

           }
       });

    }

    @OnClick({R.id.tv_close, R.id.tv_cancel, R.id.tv_ageen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ageen:
                if (code == 1) {//识别失败 从新拍摄
                    // The back URLs are cleared on the bean before it is passed to the upload
                    // screen, so the user adds new back images while the front data is kept.
                    mUrls.clear();
                    bean.setMUrls(mUrls);
                    toNewActivity(MyDialogUpPicActivity.class,JsonUtils.serialize(bean));
                    finish();
                } else if (code == 2) {//无效票 自主上架出售
                    // The confirm button is labelled to copy an address; the callback below copies
                    // it only when the dialog reports 1.
                    TwoChooseDialog dialog = new TwoChooseDialog(this);
                    dialog.setConfirm("复制地址")
                            .setCancel("我知道了")
                            .setDialogTitle("提示")
                            .setDialogSubTitle("请登录www.bill-market.example或百度“示例贴”自主上架出售")
                            .setFunction(new Function<Integer, Void>() {
                                @Override
                                public Void apply(Integer integer) {
                                    if (1 == integer) {
                                        AppUtil.addToClipBoard("", "www.bill-market.example", mContext);
                                        showToast("复制成功");
                                    }
                                    return null;
                                }
                            }).show();
                }
                break;
            case R.id.tv_cancel://取消识别
                finish();
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from calling calculate after this screen is gone.
        time.cancel();
    }
    /**
     * Counts down toward the pricing step and updates the visible seconds.
     */
    class TimeCount extends CountDownTimer
    {
        public TimeCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            // When the countdown ends, automatic price calculation starts.
            calculate();
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // This text is replaced at once by the next line, which shows the remaining whole
            // seconds.
            tvContent.setText("即将进入交易环节(3)");
            tvContent.setText("即将进入交易环节("+millisUntilFinished/1000+")");
        }
    }
}
