/*
 * Shows the profile of the enterprise receiving a transfer: company name, licence expiry, credit
 * code, address and three document images. onCreate reads a PricecommitBean from the intent's JSON
 * string and takes the org number and the transferee's enterprise member id from it. Only when
 * both are non-empty does initData request the details through HttpMethods.searchdetail. The
 * result is kept in beaninfo and drawn by bindDate. Taps on the images read their URLs from
 * beaninfo, so they do nothing until a response has arrived.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.PricecommitBean;
import com.ralnonia.invoice.entity.bean.SearchDetailBean;
import com.ralnonia.invoice.entity.doc.home.SearchDetailDoc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.PicViewActivity;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.aop.SingleClick;

import io.reactivex.disposables.Disposable;

public class TransfereeActivity extends BaseActivity {

    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_campanyname)
    TextView tvCampanyname;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_card1)
    ImageView ivCard1;
    @BindView(R.id.iv_card2)
    ImageView ivCard2;

    String orgNO = "";

    @BindView(R.id.iv_license)
    ImageView ivLicense;
    String entmemberId = "";
    /**
     * Null until the first successful onNext, and only replaced by later responses, so a failed
     * request leaves the images untappable.
     */
    SearchDetailBean beaninfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transferee);
        ButterKnife.bind(this);
        tvHeadTitle.setText("受让方简介");
        ivHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The intent string must be the JSON of a PricecommitBean; the org number comes from its
        // nested endorse info and the member id from the top level.
        bean = JsonUtils.deserialize(getIntentString(), PricecommitBean.class);
        orgNO = bean.getTransferEndorseInfo().getOrgNo();
        entmemberId = bean.getTransfereeEntMemberId();
        // If either id is empty, no request is sent, the views keep the layout's contents and
        // beaninfo stays null.
        if (!StringUtil.isEmpty(orgNO) && !StringUtil.isEmpty(entmemberId)) {
            initData();
        }

    }

    PricecommitBean bean;

    private void initData() {
        SearchDetailDoc doc = new SearchDetailDoc();
        doc.setEntMemberId(entmemberId).setOrgNo(orgNO);
        HttpMethods.getInstance().searchdetail(doc).
                subscribe(new MyObserver<SearchDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress bar appears on subscribe, and the disposable goes to the
                        // base class through addDisposable.
                        showProgressBar();
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        // A toast appears only when the exception reports no success; the progress
                        // bar is hidden in every error case.
                        if (!ex.isSuccess()) {
                            showToast(ex.getShowMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(SearchDetailBean info) {
                        hideProgressBar();
                        // Stored before binding so that onViewClicked can open the same image URLs
                        // that bindDate loads.
                        beaninfo = info;
                        bindDate(info);

                    }
                });
    }

    private void bindDate(SearchDetailBean info) {
        // Each text field is set only when its value is non-empty, so an empty value leaves
        // whatever the layout already shows.
        if (!StringUtil.isEmpty(info.getEnterpriseInfo().getEntName())) {
            tvCampanyname.setText(info.getEnterpriseInfo().getEntName());
        }
        // An expiry value of "-1" is shown as the long-term-validity label instead of the raw
        // value; any other value is shown as received.
        if (info.getEnterpriseInfo().getBusiLicenseExpiryDate().equals("-1")) {
            tvEndtime.setText("长期有效");
        } else {
            tvEndtime.setText(info.getEnterpriseInfo().getBusiLicenseExpiryDate());
        }
        if (!StringUtil.isEmpty(info.getEnterpriseInfo().getUscCode())) {
            tvNumber.setText(info.getEnterpriseInfo().getUscCode());
        }
        // The four address parts are joined with single spaces, for example province "P", city
        // "C", county "X" and detail "D" give "P C X D"; the line is skipped when there is no
        // address info.
        if (info.getAddressInfo() != null)
            tvAddress.setText(info.getAddressInfo().getProvinceName() + " " + info.getAddressInfo().getCityName() + " " + info.getAddressInfo().getCountyName() + " " + info.getAddressInfo().getAddrDetail());
        // Glide loads each image only when its URL is non-empty, so a missing image keeps the
        // view's existing drawable.
        if (!StringUtil.isEmpty(info.getEnterpriseInfo().getLegalIdcardFront())) {
            Glide.with(mContext).load(info.getEnterpriseInfo().getLegalIdcardFront()).into(ivCard1);
        }
        if (!StringUtil.isEmpty(info.getEnterpriseInfo().getLegalIdcardBack())) {
            Glide.with(mContext).load(info.getEnterpriseInfo().getLegalIdcardBack()).into(ivCard2);
        }
        if (!StringUtil.isEmpty(info.getEnterpriseInfo().getBusiLicenseFile())) {
            Glide.with(mContext).load(info.getEnterpriseInfo().getBusiLicenseFile()).into(ivLicense);
        }
    }

    private void init() {
        tvCampanyname.setText("");
        tvEndtime.setText("");
        tvNumber.setText("");
        tvNumber.setText("");
        Glide.with(mContext).load("").into(ivLicense);
    }

    /**
     * Each of the three images opens PicViewActivity with its own URL, and an image whose URL is
     * empty opens nothing.
     */
    @SingleClick
    @OnClick({R.id.iv_card1, R.id.iv_card2, R.id.iv_license})
    public void onViewClicked(View view) {
        // details are not loaded yet
        if (beaninfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_card1:
                if (!StringUtil.isEmpty(beaninfo.getEnterpriseInfo().getLegalIdcardFront())) {
                    toNewActivity(PicViewActivity.class, beaninfo.getEnterpriseInfo().getLegalIdcardFront());
                }
                break;
            case R.id.iv_card2:
                if (!StringUtil.isEmpty(beaninfo.getEnterpriseInfo().getLegalIdcardBack())) {
                    toNewActivity(PicViewActivity.class, beaninfo.getEnterpriseInfo().getLegalIdcardBack());
                }
                break;
            case R.id.iv_license:
                if (!StringUtil.isEmpty(beaninfo.getEnterpriseInfo().getBusiLicenseFile())) {
                    toNewActivity(PicViewActivity.class, beaninfo.getEnterpriseInfo().getBusiLicenseFile());
                }
                break;
            default:
                break;

        }
    }
}
