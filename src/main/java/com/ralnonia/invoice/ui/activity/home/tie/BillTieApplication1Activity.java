/*
 * Collects and submits the enterprise details of a multi-step account application. onCreate finds
 * the widgets by hand and routes the back button, the pickers, the long-term shortcut and the next
 * button through one listener into onViewClicked. It then pre-fills the form from the intent. Each
 * selection keeps its code in orgNature, orgOwnerShipType or cityCode next to the label it shows,
 * because only codes are sent. commitData checks the fields, writes them into doc, saves it
 * through HttpMethods and, on success, opens the next step with the returned account id.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.ChooseCampanyDialog;
import com.ralnonia.invoice.dialog.ChooseCampanyTypeDialog;
import com.ralnonia.invoice.entity.bean.bill.OcrImgBean;
import com.ralnonia.invoice.entity.bean.jsoncity.ChildRenBean;
import com.ralnonia.invoice.entity.bean.jsoncity.JsonCityBean;
import com.ralnonia.invoice.entity.bean.miaotie.BillTieCheckBean;
import com.ralnonia.invoice.entity.bean.miaotie.SaveBillTieBean;
import com.ralnonia.invoice.entity.doc.miaotie.SaveBilltieDoc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.TimeUtil;
import com.ralnonia.invoice.util.cityjson.CityUtils;
import com.ralnonia.invoice.util.function.Function;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 开户申请2/3: the enterprise's data. Started by BillTieApplication3Activity with
 * "intent_key_data2" = "2" (new: "intent_key_data" is the SaveBilltieDoc JSON) or "1" (re-apply:
 * "intent_key_data" is the old BillTieCheckBean JSON, "intent_key_data3" the SaveBilltieDoc JSON).
 * Saved as stage 1; BillTieApplication2Activity follows.
 */
public class BillTieApplication1Activity extends BaseActivity {

    /**
     * Rows of ChooseCampanyDialog and ChooseCampanyTypeDialog in order; the code sent is the row
     * number from 1.
     */
    private static final String[] NATURES = {"国有企业", "集体企业", "私营企业", "外资企业", "其他"};
    /**
     * Follows the same 1-based code rule as NATURES. For example, code "4" shows
     * OWNER_SHIP_TYPES[3].
     */
    private static final String[] OWNER_SHIP_TYPES = {"国有控股", "集体控股", "私人控股", "港澳台控股", "外商控股"};

    /**
     * Found in onCreate. Their text is read only in commitData, so what the user types is captured
     * only when they submit.
     */
    private EditText etEnterpriseName, etCertId, etRegisterCapital, etPaiclupCapital, etEmployeeNumber,
            etSellSum, etTotalAssets, etContactName, etMobile, etContactId;
    private TextView tvOrgNature, tvOwnerShipType, tvRegDate, tvIdExpiry, tvCity;

    /**
     * Request carried in from the previous step. commitData writes the form into this same object,
     * sends it, and afterwards reads its name for the next screen.
     */
    private SaveBilltieDoc doc;
    /**
     * The old request on re-apply, else null.
     */
    private BillTieCheckBean bean;
    /**
     * Codes sent to the server, kept apart from the labels on screen. Each stays empty until a
     * picker choice or a re-apply fills it.
     */
    private String orgNature = "", orgOwnerShipType = "", cityCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_tie_application1);
        // Runs before tv_headTitle and iv_headLeft, header views from the base class, are used
        // below.
        initHeader();
        tv_headTitle.setText("开户申请2/3");
        etEnterpriseName = (EditText) findViewById(R.id.et_enterpriseName);
        etCertId = (EditText) findViewById(R.id.et_certId);
        etRegisterCapital = (EditText) findViewById(R.id.et_registerCapital);
        etPaiclupCapital = (EditText) findViewById(R.id.et_paiclupCapital);
        etEmployeeNumber = (EditText) findViewById(R.id.et_employeeNumber);
        etSellSum = (EditText) findViewById(R.id.et_sellSum);
        etTotalAssets = (EditText) findViewById(R.id.et_totalAssets);
        etContactName = (EditText) findViewById(R.id.et_contactName);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etContactId = (EditText) findViewById(R.id.et_contactId);
        tvOrgNature = (TextView) findViewById(R.id.tv_orgNature);
        tvOwnerShipType = (TextView) findViewById(R.id.tv_ownerShipType);
        tvRegDate = (TextView) findViewById(R.id.tv_regDate);
        tvIdExpiry = (TextView) findViewById(R.id.tv_idExpiry);
        tvCity = (TextView) findViewById(R.id.tv_city);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // One shared listener covers all eight clickable views. tv_longTerm and tv_next are
        // fetched inline because they are only matched by id afterwards.
        for (View v : new View[]{iv_headLeft, tvOrgNature, tvOwnerShipType, tvRegDate, tvIdExpiry, findViewById(R.id.tv_longTerm), tvCity, findViewById(R.id.tv_next)}) {
            v.setOnClickListener(listener);
        }

        // Only the exact string "1" selects re-apply. Any other value, or a missing extra, is
        // handled as a new application.
        if ("1".equals(getIntent().getStringExtra("intent_key_data2"))) {
            bean = JsonUtils.deserialize(getIntentString(), BillTieCheckBean.class);
            doc = JsonUtils.deserialize(getIntent().getStringExtra("intent_key_data3"), SaveBilltieDoc.class);
            bindData(bean);
        } else {
            doc = JsonUtils.deserialize(getIntentString(), SaveBilltieDoc.class);
        }
        // A licence recognised in step 1 overrides the old request's data.
        if (doc.getOcrImgBean() != null) {
            bindOcr(doc.getOcrImgBean());
        }
    }

    /**
     * Copies every stored value into the form, including both codes and cityCode, so a re-apply
     * can be submitted without touching the pickers. A code that matches no row shows an empty
     * label, and that field then fails validation until it is picked again.
     */
    private void bindData(BillTieCheckBean bean) {
        etEnterpriseName.setText(bean.getEnterpriseName());
        orgNature = bean.getOrgNature();
        tvOrgNature.setText(label(NATURES, orgNature));
        orgOwnerShipType = bean.getOrgOwnerShipType();
        tvOwnerShipType.setText(label(OWNER_SHIP_TYPES, orgOwnerShipType));
        etCertId.setText(bean.getCertId());
        etRegisterCapital.setText(bean.getRegisterCapital());
        etPaiclupCapital.setText(bean.getPaiclupCapital());
        etEmployeeNumber.setText(bean.getEnmployeeNumber());
        etSellSum.setText(bean.getSellSum());
        etTotalAssets.setText(bean.getTotalAssets());
        etContactName.setText(bean.getContactName());
        etMobile.setText(bean.getMobile());
        etContactId.setText(bean.getContactId());
        tvRegDate.setText(bean.getRegDate());
        // "9999/12/31" is the long-term marker, as in BillTieApplication2Activity.
        tvIdExpiry.setText("9999/12/31".equals(bean.getIdExpiry()) ? "长期" : bean.getIdExpiry());
        cityCode = bean.getCnIdRegCity();
        tvCity.setText(CityUtils.getCityName(cityCode));
    }

    /**
     * Overwrites only these five fields, so the rest keep what bindData set or stay empty.
     */
    private void bindOcr(OcrImgBean ocr) {
        etEnterpriseName.setText(ocr.getCompanyName());
        etCertId.setText(ocr.getCredit());
        etRegisterCapital.setText(ocr.getRegisteredCapital());
        tvRegDate.setText(ocr.getRegisterDate());
        tvIdExpiry.setText("9999/12/31".equals(ocr.getIndate()) ? "长期" : ocr.getIndate());
    }

    /**
     * Turns a 1-based code into its label by comparing it with each row number as a string. For
     * example, code "3" matches i = 2 and gives NATURES[2]. A null code, "0" or a number past the
     * last row returns "".
     */
    private static String label(String[] labels, String code) {
        for (int i = 0; i < labels.length; i++) {
            if (String.valueOf(i + 1).equals(code)) {
                return labels[i];
            }
        }
        return "";
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.tv_orgNature:
                // The dialog reports a 0-based row, and the stored code is row + 1 so that label()
                // can map it back.
                new ChooseCampanyDialog(this).setFunction(new Function<Integer, Void>() {
                    @Override
                    public Void apply(Integer o) {
                        tvOrgNature.setText(NATURES[o]);
                        orgNature = String.valueOf(o + 1);
                        return null;
                    }
                }).show();
                break;
            case R.id.tv_ownerShipType:
                new ChooseCampanyTypeDialog(this).setFunction(new Function<Integer, Void>() {
                    @Override
                    public Void apply(Integer o) {
                        tvOwnerShipType.setText(OWNER_SHIP_TYPES[o]);
                        orgOwnerShipType = String.valueOf(o + 1);
                        return null;
                    }
                }).show();
                break;
            case R.id.tv_regDate:
            case R.id.tv_idExpiry:
                // One picker serves both date fields, and the chosen date is written to whichever
                // TextView was clicked.
                final TextView target = (TextView) view;
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        target.setText(TimeUtil.getTime1(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
                break;
            case R.id.tv_longTerm:
                // Changes only the display text; commitData turns this label back into the marker
                // date before sending.
                tvIdExpiry.setText("长期");
                break;
            case R.id.tv_city:
                showCityPicker();
                break;
            case R.id.tv_next:
                commitData();
                break;
        }
    }

    /**
     * Province, city and district wheels from assets/city.json; the code is that of the deepest
     * level chosen.
     */
    private void showCityPicker() {
        // Builds three parallel label lists for the picker: labels2[i] holds the cities of
        // province i, and labels3[i][j] holds the districts of city j of that province.
        final List<JsonCityBean> provinces = CityUtils.getCityList();
        final List<String> labels1 = new ArrayList<>();
        final List<List<String>> labels2 = new ArrayList<>();
        final List<List<List<String>>> labels3 = new ArrayList<>();
        for (JsonCityBean p : provinces) {
            labels1.add(p.getLabel());
            List<String> cities = new ArrayList<>();
            List<List<String>> districts = new ArrayList<>();
            // A null children list still adds an empty entry below, so every position in labels2
            // and labels3 lines up with the province index.
            if (p.getChildren() != null) {
                for (JsonCityBean.ChildrenBeanX c : p.getChildren()) {
                    cities.add(c.getLabel());
                    List<String> names = new ArrayList<>();
                    if (c.getChildren() != null) {
                        for (ChildRenBean d : c.getChildren()) {
                            names.add(d.getLabel());
                        }
                    }
                    districts.add(names);
                }
            }
            labels2.add(cities);
            labels3.add(districts);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                JsonCityBean p = provinces.get(options1);
                String text = p.getLabel();
                cityCode = p.getValue();
                // Goes one level deeper only while the chosen index exists. For a province with no
                // cities, cityCode stays the province value and the text is its label alone.
                if (p.getChildren() != null && p.getChildren().size() > options2) {
                    JsonCityBean.ChildrenBeanX c = p.getChildren().get(options2);
                    text += c.getLabel();
                    cityCode = c.getValue();
                    if (c.getChildren() != null && c.getChildren().size() > options3) {
                        text += c.getChildren().get(options3).getLabel();
                        // With all three levels present, the district value replaces the city
                        // code, and the text joins the three labels with no separator.
                        cityCode = c.getChildren().get(options3).getValue();
                    }
                }
                tvCity.setText(text);
            }
        }).setTitleText("城市选择").build();
        pvOptions.setPicker(labels1, labels2, labels3);
        pvOptions.show();
    }

    private void commitData() {
        // Checks run in screen order; only the first empty field is reported.
        if (StringUtil.isEmpty(etEnterpriseName.getText().toString())) {
            showToast("请输入企业名称");
        } else if (StringUtil.isEmpty(tvOrgNature.getText().toString())) {
            showToast("请选择企业性质");
        } else if (StringUtil.isEmpty(tvOwnerShipType.getText().toString())) {
            showToast("请选择所有权类型");
        } else if (StringUtil.isEmpty(etCertId.getText().toString())) {
            showToast("请输入统一社会信用代码");
        } else if (StringUtil.isEmpty(etRegisterCapital.getText().toString())) {
            showToast("请输入注册资本");
        } else if (StringUtil.isEmpty(etPaiclupCapital.getText().toString())) {
            showToast("请输入实收资本");
        } else if (StringUtil.isEmpty(etEmployeeNumber.getText().toString())) {
            showToast("请输入员工人数");
        } else if (StringUtil.isEmpty(etSellSum.getText().toString())) {
            showToast("请输入销售总额");
        } else if (StringUtil.isEmpty(etTotalAssets.getText().toString())) {
            showToast("请输入资产总额");
        } else if (StringUtil.isEmpty(tvRegDate.getText().toString())) {
            showToast("请选择签发日");
        } else if (StringUtil.isEmpty(tvIdExpiry.getText().toString())) {
            showToast("请选择到期日");
        } else if (StringUtil.isEmpty(tvCity.getText().toString())) {
            showToast("请选择注册城市");
        } else if (StringUtil.isEmpty(etContactName.getText().toString())) {
            showToast("请输入联系人姓名");
        } else if (StringUtil.isEmpty(etMobile.getText().toString())) {
            showToast("请输入联系人手机号");
        } else if (StringUtil.isEmpty(etContactId.getText().toString())) {
            showToast("请输入联系人身份证号");
        } else {
            // Read once so the long-term label can be turned back into "9999/12/31" in the setter
            // chain.
            String idExpiry = tvIdExpiry.getText().toString();
            // The channel name and code are copied from sdName and sdCode already in doc. Every
            // form value then replaces what doc held before.
            doc.setProcessStage(1)
                    .setSdChannelName(doc.getSdName())
                    .setSdChannelCode(doc.getSdCode())
                    .setEnterpriseName(etEnterpriseName.getText().toString())
                    .setOrgNature(orgNature)
                    .setOrgOwnerShipType(orgOwnerShipType)
                    .setCertId(etCertId.getText().toString())
                    .setRegisterCapital(etRegisterCapital.getText().toString())
                    .setPaiclupCapital(etPaiclupCapital.getText().toString())
                    .setEnmployeeNumber(etEmployeeNumber.getText().toString())
                    .setSellSum(etSellSum.getText().toString())
                    .setTotalAssets(etTotalAssets.getText().toString())
                    .setContactName(etContactName.getText().toString())
                    .setMobile(etMobile.getText().toString())
                    .setContactId(etContactId.getText().toString())
                    .setRegDate(tvRegDate.getText().toString())
                    .setIdExpiry("长期".equals(idExpiry) ? "9999/12/31" : idExpiry)
                    .setCnIdRegCity(cityCode);
            HttpMethods.getInstance().SavebillTiedate(doc)
                    .subscribe(new MyObserver<SaveBillTieBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The progress bar appears on subscribe and is hidden in onError or
                            // onNext, while onComplete leaves it alone.
                            showProgressBar();
                            // Hands the subscription to the base activity's addDisposable.
                            addDisposable(d);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            hideProgressBar();
                            showToast(ex.getShowMsg());
                        }

                        @Override
                        public void onNext(SaveBillTieBean s) {
                            hideProgressBar();
                            // The next step gets the account id returned by the save, the old
                            // request JSON only when re-applying, and the name from doc.
                            Intent intent = new Intent(mContext, BillTieApplication2Activity.class);
                            intent.putExtra("intent_key_data", s.getSdAccountId());
                            if (bean != null) {
                                intent.putExtra("intent_key_data2", JsonUtils.serialize(bean));
                            }
                            intent.putExtra("intent_key_data4", doc.getSdName());
                            // This activity is not finished, so going back from the next step
                            // returns to this form.
                            startActivity(intent);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
