/*
 * Runs the final step of a two-person account application form, pre-filling it from a JSON extra
 * when one is passed and submitting both people's details to the server. Tapping a field sets a
 * selector field (dateCode, cityCode or idTypeCode) and opens a shared date picker, region picker
 * or choice dialog, whose callback reads that selector to decide which view and code field to
 * fill. Region data is parsed on a background thread, which sets isLoaded through the Handler, and
 * the region picker refuses to open until then. On a successful save the returned account id is
 * passed to BillTieApplication4Activity.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.AndroidBug5497Workaround;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.ChooseInComeTypeDialog;
import com.ralnonia.invoice.dialog.ChoosePersonTypeDialog;
import com.ralnonia.invoice.dialog.ChoosePositionDialog;
import com.ralnonia.invoice.entity.bean.jsoncity.ChildRenBean;
import com.ralnonia.invoice.entity.bean.jsoncity.JsonCityBean;
import com.ralnonia.invoice.entity.bean.miaotie.BillTieCheckBean;
import com.ralnonia.invoice.entity.bean.miaotie.SaveBillTieBean;
import com.ralnonia.invoice.entity.doc.miaotie.SaveBilltie1Doc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.TimeUtil;
import com.ralnonia.invoice.util.cityjson.CityUtils;
import com.ralnonia.invoice.util.cityjson.GetJsonDataUtil;
import com.ralnonia.invoice.util.function.Function;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * 开户申请（3/3）
 */
public class BillTieApplication2Activity extends BaseActivity {


    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_idstatus)
    TextView tvIdstatus;
    @BindView(R.id.et_idCardNum)
    EditText etIdCardNum;
    @BindView(R.id.tv_startDay)
    TextView tvStartDay;
    @BindView(R.id.tv_endDay)
    TextView tvEndDay;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_name1)
    EditText etName1;
    @BindView(R.id.tv_incomestatus)
    TextView tvIncomestatus;
    @BindView(R.id.et_ratio)
    EditText etRatio;
    @BindView(R.id.tv_idstatus1)
    TextView tvIdstatus1;
    @BindView(R.id.et_idCardNum1)
    EditText etIdCardNum1;
    @BindView(R.id.tv_startDay1)
    TextView tvStartDay1;
    @BindView(R.id.tv_endDay1)
    TextView tvEndDay1;
    @BindView(R.id.tv_city1)
    TextView tvCity1;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ll_layout1)
    LinearLayout llLayout1;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    /**
     * Built once in initTimePicker and shared by all four date fields; dateCode tells its callback
     * which field to fill, so initView must create it before any date view is tapped.
     */
    private TimePickerView pvTime;
    /**
     * Last accepted ratio text, passed back into StringUtil.resetToRate on every edit of etRatio
     * and replaced by its result.
     */
    private String lastRateStr = "99.99";
    private String sdName = "";
    /**
     * Account id read from the launching intent and sent as sdAccountId on submit.
     */
    private String accoutId = "";
    /**
     * Codes sent to the server in place of the shown labels. idstatusCode is the first person's
     * position code and defaults to "0100" (法人代表). cityCode1/cityCode2 are region value codes.
     * IdTypeCode/IdTypeCode1 are certificate type codes, defaulting to "Ind01" (身份证). relationShip
     * carries the second person's contribution type code.
     */
    private String idstatusCode = "0100",cityCode1 = "",cityCode2 = "",IdTypeCode = "Ind01",IdTypeCode1 = "Ind01",relationShip = "",longtime = "",longtime1 = "";
    /**
     * Selectors for the shared pickers: dateCode 1–4 maps to start/end day of person one, then
     * start/end day of person two. cityCode and idTypeCode are 1 for person one and 2 for person
     * two.
     */
    private Integer dateCode = 0,cityCode = 0,idTypeCode = 0;
    /**
     * A value of 1 means the matching end date is long-term (长期); commitData then sends
     * "9999/12/31" instead of the text shown in the end-day view.
     */
    private Integer longtimeCode = 0,longtimeCode1 = 0;
    /**
     * Three parallel families of province → city → district lists, all filled in the same index
     * order by initJsonData. The *Items1 lists hold labels shown in the picker. The *Items2 lists
     * hold label/value beans used to pick the region code. An index chosen in the picker therefore
     * addresses the same place in every family.
     */
    private List<JsonCityBean> jsonBean = new ArrayList<>();
    private ArrayList<ArrayList<JsonCityBean.ChildrenBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ChildRenBean>>> options3Items = new ArrayList<>();
    private List<String> options1Items1 = new ArrayList<>();
    private List<List<String>> options2Items1 = new ArrayList<>();
    private List<List<List<String>>> options3Items1 = new ArrayList<>();
    private List<ChildRenBean> options1Items2 = new ArrayList<>();
    private List<List<ChildRenBean>> options2Items2 = new ArrayList<>();
    private List<List<List<ChildRenBean>>> options3Items2 = new ArrayList<>();
    /**
     * Written only on the main thread, when MSG_LOAD_SUCCESS arrives; showPickerView checks it
     * before touching the region lists.
     */
    private boolean isLoaded = false;
    /**
     * Non-null once loading has started, so a repeated MSG_LOAD_DATA cannot start a second loader.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    /**
     * Pre-filled application data; non-null only when the intent carried "intent_key_data2". On
     * success it chooses how the next screen is started.
     */
    BillTieCheckBean beans;
    /**
     * Runs on the main looper. MSG_LOAD_DATA starts the region-loading thread, and
     * MSG_LOAD_SUCCESS, sent by that thread when it finishes, marks the data usable.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread reference is never cleared, so at most one load runs for the life
                    // of the activity.
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Set here rather than in the worker, so the flag changes on the same thread
                    // that reads it in showPickerView.
                    isLoaded = true;
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billtie_application2);
        AndroidBug5497Workaround.assistActivity(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding has to follow setContentView and come before initView, because initView and
        // bindData write to the bound views straight away.
        ButterKnife.bind(this);
        tvHeadTitle.setText("开户申请3/3");
        initView();
    }

    private void initView() {
        // getIntentString comes from BaseActivity; its result becomes the sdAccountId of the
        // submitted request.
        accoutId = getIntentString();
        String data = getIntent().getStringExtra("intent_key_data2");
        sdName = getIntent().getStringExtra("intent_key_data4");
        // The message is only queued here. It is handled after onCreate returns, so region parsing
        // begins after the form is already drawn.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Without this extra the form starts empty, with the default codes from the field
        // declarations.
        if (data!=null){
            beans = JsonUtils.deserialize(data, BillTieCheckBean.class);
            bindData(beans);
        }
        // Must run before any date view is tapped, since onViewClicked calls pvTime.show() without
        // a null check.
        initTimePicker();
        // Limits the ratio to less than 100 and hands other text to StringUtil.resetToRate, with
        // the previous accepted value as a fallback.
        etRatio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // flag is only written in the code shown here.
                flag = true;
                // When the text has a second '.', the cursor is moved to the end; the text itself
                // is corrected further down by resetToRate.
                if (etRatio.getText().toString().indexOf(".")>=0&&
                        etRatio.getText().toString().indexOf(".",etRatio.getText().toString().indexOf(".")+1)>0){
                    etRatio.setSelection(etRatio.getText().toString().length());
                }
                String s1 = s.toString();
                // Commas are stripped before parsing. For example, "150" parses to 150, which is ≥
                // 100, so the text becomes "99.99". That setText fires this watcher again, and the
                // nested pass handles "99.99" through the resetToRate path. Text that does not
                // parse, such as an empty field or ".", throws here, the exception is ignored, and
                // control falls through to resetToRate.
                try {
                    if (Double.valueOf(s1.replaceAll(",",""))>=100){
                        etRatio.setText("99.99");
                        etRatio.setSelection(etRatio.getText().toString().length());
                        return;
                    }
                }catch (Exception e){

                }
                // The listener is detached while the corrected text is written back, so this
                // setText does not call afterTextChanged again. It is re-attached right after.
                etRatio.removeTextChangedListener(this);
                lastRateStr = StringUtil.resetToRate(etRatio.getText().toString(), lastRateStr);
                etRatio.setText(lastRateStr);
                etRatio.setSelection(etRatio.getText().toString().length());
                etRatio.addTextChangedListener(this);
            }
        });
    }

    /**
     * Fills the form from a saved application. It acts only when exactly two managers are present:
     * index 0 is the person with a position, and index 1 is the person with a contribution type
     * and ratio. The relationship, certificate type and expiry of each entry must be non-null,
     * since equals is called on them.
     */
    private void bindData(BillTieCheckBean bean){
        List<BillTieCheckBean.SdAccountManagerVOSBean> mlist = bean.getSdAccountManagerVOS();
        if (mlist.size()==2){
            etName.setText(mlist.get(0).getCustomerName());
            // The raw code is kept even when it matches none of the labels below, so commitData
            // resends exactly what was loaded.
            idstatusCode = mlist.get(0).getRelationShip();
            if (mlist.get(0).getRelationShip().equals("0100")){
                tvPosition.setText("法人代表");
            }
            else if (mlist.get(0).getRelationShip().equals("0101")){
                tvPosition.setText("公司董事长");
            }
            else if (mlist.get(0).getRelationShip().equals("0102")){
                tvPosition.setText("公司总经理厂长");
            }
            else if (mlist.get(0).getRelationShip().equals("0103")){
                tvPosition.setText("财务主管CFO");
            }
            else if (mlist.get(0).getRelationShip().equals("0104")){
                tvPosition.setText("授权经办人");
            }
            else if (mlist.get(0).getRelationShip().equals("0105")){
                tvPosition.setText("部门经理");
            }
            else if (mlist.get(0).getRelationShip().equals("0106")){
                tvPosition.setText("董事");
            }
            else if (mlist.get(0).getRelationShip().equals("0108")){
                tvPosition.setText("监事");
            }
            else if (mlist.get(0).getRelationShip().equals("0109")){
                tvPosition.setText("实际控制人");
            }
            // As with the position code, an unknown certificate type keeps its code but leaves the
            // label view unchanged.
            IdTypeCode = mlist.get(0).getCertType();
            if (mlist.get(0).getCertType().equals("Ind01")){
                tvIdstatus.setText("身份证");
            }
            else if (mlist.get(0).getCertType().equals("Ent04")){
                tvIdstatus.setText("社会统一信用代码");
            }
            etIdCardNum.setText(mlist.get(0).getCertId());
            tvStartDay.setText(mlist.get(0).getRegDate());
            // "9999/12/31" is the long-term marker. It is shown as 长期 and sets the flag and icon
            // that tapping ll_layout would set.
            if (mlist.get(0).getIdExpiry().equals("9999/12/31")){
                tvEndDay.setText("长期");
                longtimeCode = 1;
                ivSelect.setImageResource(R.mipmap.icon_selected);
            }
            else {
                tvEndDay.setText(mlist.get(0).getIdExpiry());
            }
            // Keeps the region code for submission, while the view shows the name CityUtils finds
            // for that code.
            cityCode1 = mlist.get(0).getCnIdRegCity();
            tvCity.setText(CityUtils.getCityName(mlist.get(0).getCnIdRegCity()));
            relationShip = mlist.get(0).getRelationShip();
            // From here the second entry fills the second half of the form.
            etName1.setText(mlist.get(1).getCustomerName());
            if (mlist.get(1).getRelationShip().equals("0100")){
                tvPosition.setText("法人代表");
            }
            IdTypeCode1 = mlist.get(1).getCertType();
            if (mlist.get(1).getCertType().equals("Ind01")){
                tvIdstatus1.setText("身份证");
            }
            else if (mlist.get(1).getCertType().equals("Ent04")){
                tvIdstatus1.setText("社会统一信用代码");
            }
            etIdCardNum1.setText(mlist.get(1).getCertId());
            tvStartDay1.setText(mlist.get(1).getRegDate());
            if (mlist.get(1).getIdExpiry().equals("9999/12/31")){
                tvEndDay1.setText("长期");
                longtimeCode1 = 1;
                ivSelect1.setImageResource(R.mipmap.icon_selected);
            }
            else {
                tvEndDay1.setText(mlist.get(1).getIdExpiry());
            }
            cityCode2 = mlist.get(1).getCnIdRegCity();
            tvCity1.setText(CityUtils.getCityName(mlist.get(1).getCnIdRegCity()));
            etRatio.setText(mlist.get(1).getInvestmentProp());
            // This replaces the value set from the first entry, so relationShip ends up holding
            // the second person's contribution code (5201–5205), which is what commitData sends
            // for that person.
            relationShip = mlist.get(1).getRelationShip();
            if (relationShip.equals("5201")){
                tvIncomestatus.setText("资金");
            }
            else if (relationShip.equals("5202")){
                tvIncomestatus.setText("技术");
            }
            else if (relationShip.equals("5203")){
                tvIncomestatus.setText("实物");
                relationShip = "5203";
            }
            else if (relationShip.equals("5204")){
                tvIncomestatus.setText("权利");
                relationShip = "5204";
            }
            else if (relationShip.equals("5205")){
                tvIncomestatus.setText("其他");
            }
        }
    }

    private boolean flag = false;
    /**
     * Dispatches every tap on the form. Picker and dialog fields set a selector first, so the
     * shared callback knows which half of the form to update.
     */
    @SingleClick
    @OnClick({R.id.iv_headLeft,R.id.tv_position,R.id.tv_idstatus,R.id.tv_startDay, R.id.tv_endDay,R.id.tv_city,
            R.id.tv_incomestatus,R.id.tv_idstatus1,R.id.tv_startDay1, R.id.tv_endDay1,R.id.tv_city1,R.id.tv_next,R.id.ll_layout,R.id.ll_layout1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            // Tapping the long-term row marks the end date as long-term. Choosing an actual end
            // date in pvTime clears the flag again.
            case R.id.ll_layout:
                longtimeCode = 1;
                tvEndDay.setText("长期");
                ivSelect.setImageResource(R.mipmap.icon_selected);
                break;
            case R.id.ll_layout1:
                longtimeCode1 = 1;
                tvEndDay1.setText("长期");
                ivSelect1.setImageResource(R.mipmap.icon_selected);
                break;
            // The region picker fills tvCity/cityCode1 when cityCode is 1 and tvCity1/cityCode2
            // otherwise.
            case R.id.tv_city:
                cityCode = 1;
                showPickerView();
                break;
            case R.id.tv_city1:
                cityCode = 2;
                showPickerView();
                break;
            // End-day selectors are 2 and 4. onTimeSelect also clears the matching long-term flag
            // for these two.
            case R.id.tv_endDay:
                dateCode = 2;
                pvTime.show();
                break;
            case R.id.tv_endDay1:
                dateCode = 4;
                pvTime.show();
                break;
            // selectIdType writes to the first person's views when idTypeCode is 1 and to the
            // second person's otherwise.
            case R.id.tv_idstatus:
                idTypeCode = 1;
                selectIdType();
                break;
            case R.id.tv_idstatus1:
                idTypeCode = 2;
                selectIdType();
                break;
            case R.id.tv_incomestatus:
                // Maps dialog index 0–4 to a contribution label and codes 5201–5205. Any other
                // index leaves both the label and relationShip unchanged.
                new ChooseInComeTypeDialog(this).setFunction(new Function<Integer, Void>() {
                    @Override
                    public Void apply(Integer o) {
                        if (o==0){
                            tvIncomestatus.setText("资金");
                            relationShip = "5201";
                        }
                        else if (o==1){
                            tvIncomestatus.setText("技术");
                            relationShip = "5202";
                        }
                        else if (o==2){
                            tvIncomestatus.setText("实物");
                            relationShip = "5203";
                        }
                        else if (o==3){
                            tvIncomestatus.setText("权利");
                            relationShip = "5204";
                        }
                        else if (o==4){
                            tvIncomestatus.setText("其他");
                            relationShip = "5205";
                        }
                        return null;
                    }
                }).show();
                break;
            case R.id.tv_next:
                commitData();
                break;
            case R.id.tv_position:
                // Dialog index 0–8 maps to a position label and code. Codes skip 0107, so index 7
                // gives 0108 and index 8 gives 0109. For any other index the label is set to an
                // empty string and idstatusCode keeps its previous value.
                new ChoosePositionDialog(this).setFunction(new Function<Integer, Void>() {
                    @Override
                    public Void apply(Integer o) {
                        String str = "";
                        if (o==0){
                            str = "法人代表";
                            idstatusCode = "0100";
                        }
                        else if (o==1){
                            str = "公司董事长";
                            idstatusCode = "0101";
                        }
                        else if (o==2){
                            str = "公司总经理厂长";
                            idstatusCode = "0102";
                        }
                        else if (o==3){
                            str = "财务主管CFO";
                            idstatusCode = "0103";
                        }
                        else if (o==4){
                            str = "授权经办人";
                            idstatusCode = "0104";
                        }
                        else if (o==5){
                            str = "部门经理";
                            idstatusCode = "0105";
                        }
                        else if (o==6){
                            str = "董事";
                            idstatusCode = "0106";
                        }
                        else if (o==7){
                            str = "监事";
                            idstatusCode = "0108";
                        }
                        else if (o==8){
                            str = "实际控制人";
                            idstatusCode = "0109";
                        }
                        tvPosition.setText(str);
                        return null;
                    }
                }).show();
                break;
            case R.id.tv_startDay:
                dateCode = 1;
                pvTime.show();
                break;
            case R.id.tv_startDay1:
                dateCode = 3;
                pvTime.show();
                break;
        }
    }

    /**
     * Checks the form top to bottom and shows a toast for the first empty field only; the request
     * is sent only when every checked field has text. Only the shown texts are checked, not the
     * code fields such as cityCode1 or relationShip.
     */
    private void commitData() {
        if (StringUtil.isEmpty(etName.getText().toString())){
            showToast("请输入姓名");
        }
        else if (StringUtil.isEmpty(tvPosition.getText().toString())){
            showToast("请选择职务");
        }
        else if (StringUtil.isEmpty(tvIdstatus.getText().toString())){
            showToast("请选择证件类型");
        }
        else if (StringUtil.isEmpty(etIdCardNum.getText().toString())){
            showToast("请输入证件号码");
        }
        else if (StringUtil.isEmpty(tvStartDay.getText().toString())){
            showToast("请选择签发日");
        }
        else if (StringUtil.isEmpty(tvEndDay.getText().toString())){
            showToast("请选择到期日");
        }
        else if (StringUtil.isEmpty(tvCity.getText().toString())){
            showToast("请选择证件签发城市");
        }
        else if (StringUtil.isEmpty(etName1.getText().toString())){
            showToast("请输入姓名");
        }
        else if (StringUtil.isEmpty(tvIncomestatus.getText().toString())){
            showToast("请选择出资类型");
        }
        else if (StringUtil.isEmpty(etRatio.getText().toString())){
            showToast("请输入出资比例");
        }
        else if (StringUtil.isEmpty(tvIdstatus1.getText().toString())){
            showToast("请选择证件类型");
        }
        else if (StringUtil.isEmpty(etIdCardNum1.getText().toString())){
            showToast("请输入证件号码");
        }
        else if (StringUtil.isEmpty(tvStartDay1.getText().toString())){
            showToast("请选择签发日");
        }
        else if (StringUtil.isEmpty(tvEndDay1.getText().toString())){
            showToast("请选择到期日");
        }
        else if (StringUtil.isEmpty(tvCity1.getText().toString())){
            showToast("请选择证件签发城市");
        }
        else {
            // Builds a single request with two manager entries in a fixed order. The first entry
            // (customer type 1) carries the position code, and the second (customer type 2)
            // carries the contribution code and ratio.
            SaveBilltie1Doc doc = new SaveBilltie1Doc();
            List<SaveBilltie1Doc.AccountManagerRequestsBean> beanList = new ArrayList<>();
            SaveBilltie1Doc.AccountManagerRequestsBean bean = new SaveBilltie1Doc.AccountManagerRequestsBean();
            SaveBilltie1Doc.AccountManagerRequestsBean bean1 = new SaveBilltie1Doc.AccountManagerRequestsBean();
            String endtime,endtime1;
            // A long-term flag replaces whatever the end-day view shows with the "9999/12/31"
            // marker. The same marker is what bindData reads back as 长期.
            if (longtimeCode == 1){
                endtime = "9999/12/31";
            }
            else {
                endtime = tvEndDay.getText().toString();
            }
            if (longtimeCode1 == 1){
                endtime1 = "9999/12/31";
            }
            else {
                endtime1 = tvEndDay1.getText().toString();
            }
            bean.setCustomerType(1)
                    .setCustomerName(etName.getText().toString())
                    .setCertType(IdTypeCode)
                    .setCertId(etIdCardNum.getText().toString())
                    .setRegDate(tvStartDay.getText().toString())
                    .setIdExpiry(endtime)
                    .setCnIdRegCity(cityCode1)
                    .setRelationShip(idstatusCode);
            bean1.setCustomerType(2)
                    .setCustomerName(etName1.getText().toString())
                    .setCertType(IdTypeCode1)
                    .setCertId(etIdCardNum1.getText().toString())
                    .setRegDate(tvStartDay1.getText().toString())
                    .setIdExpiry(endtime1)
                    .setCnIdRegCity(cityCode2)
                    .setRelationShip(relationShip)
                    .setInvestmentProp(etRatio.getText().toString());
            beanList.add(bean);
            beanList.add(bean1);
            // This screen sends process stage 2, together with the account id taken from the
            // intent in initView.
            doc.setProcessStage(2)
                    .setSdAccountId(accoutId)
                    .setAccountManagerRequests(beanList);
            // Subscription is added to the activity's disposables in onSubscribe. The progress bar
            // is shown there and hidden in both onNext and onError.
            HttpMethods.getInstance().SavebillTiedate1(doc)
                    .subscribe(new MyObserver<SaveBillTieBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showProgressBar();
                            addDisposable(d);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            hideProgressBar();
                            showToast(ex.getShowMsg());
                        }

                        @Override
                        public void onNext(SaveBillTieBean saveBillTieBean) {
                            hideProgressBar();
                            // The app moves on only when a body arrives with a non-empty account
                            // id; otherwise the progress bar is hidden and nothing else happens.
                            if (saveBillTieBean!=null){
                                if (saveBillTieBean.getSdAccountId().length()>0){
                                    //开户申请提交成功
                                    if (beans!=null){
                                        Intent bundle = new Intent(mContext, BillTieApplication4Activity.class);
                                        bundle.putExtra("intent_key_data",saveBillTieBean.getSdAccountId());
                                        bundle.putExtra("intent_key_data2", sdName);
                                        startActivity(bundle);
                                    }
                                    else {
                                        toNewActivity(BillTieApplication4Activity.class,saveBillTieBean.getSdAccountId());
                                    }
                                }
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Opens the certificate-type dialog and maps index 0–8 to a label and code. Index 0 is the
     * enterprise code Ent04; the rest are individual codes Ind01 to Ind14. An index outside 0–8
     * writes empty strings to both the label view and the code.
     */
    private void selectIdType() {
        new ChoosePersonTypeDialog(this).setFunction(new Function<Integer, Void>() {
            @Override
            public Void apply(Integer o) {
                String str = "";
                String code = "";
                if (o==0){
                    str = "社会统一信用代码";
                    code = "Ent04";
                }
                else if (o==1){
                    str = "身份证";
                    code = "Ind01";
                }
                else if (o==2){
                    str = "护照";
                    code = "Ind03";
                }
                else if (o == 3) {
                    str = "港澳居民来往内地通行证";
                    code = "Ind06";
                }
                else if (o == 4) {
                    str = "台湾同胞来往内地通行证";
                    code = "Ind07";
                }
                else if (o == 5) {
                    str = "其他个人证件";
                    code = "Ind11";
                }
                else if (o == 6) {
                    str = "香港身份证";
                    code = "Ind12";
                }
                else if (o == 7) {
                    str = "澳门身份证";
                    code = "Ind13";
                }
                else if (o == 8) {
                    str = "台湾身份证";
                    code = "Ind14";
                }
                // idTypeCode was set by the tap that opened this dialog, so the same dialog class
                // serves both people.
                if (idTypeCode==1){
                    tvIdstatus.setText(str);
                    IdTypeCode = code;
                }
                else {
                    tvIdstatus1.setText(str);
                    IdTypeCode1 = code;
                }
                return null;

            }
        }).show();
    }

    /**
     * Shows a three-level province/city/district picker over the label lists and turns the chosen
     * indices into a label and region code for the field chosen by cityCode.
     */
    private void showPickerView() {
        // The lists are filled on a background thread. Opening before MSG_LOAD_SUCCESS shows a
        // toast and returns.
        if (!isLoaded) {
            showToast("城市数据加载中，请稍后");
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The code starts as the province value and is replaced by a deeper level's value
                // when one is present. For example, if the chosen city has no districts, the city
                // entry's value is kept.
                String opt1tx,opt2tx ="",opt3tx = "",code = "";
                if (options1Items1.size()>0){
                    opt1tx = options1Items1.get(options1);
                }
                else {
                    opt1tx = "";
                }
                code = options1Items2.get(options1).getValue();
                Log.e("citycode","-------" + String.valueOf(cityCode) + opt1tx);
                if ( options2Items1.size()>0 && options2Items1.get(options1).size()>0 ){
                    opt2tx = options2Items1.get(options1).get(options2);
                }
                else {
                    opt2tx = "";
                }
                // The city entry's value is used only when the province has cities and that value
                // is non-empty.
                if (options2Items2.get(options1).size()>0 && options2Items2.get(options1).get(options2).getValue().length()>0) {
                     code = options2Items2.get(options1).get(options2).getValue();
                }
                Log.e("citycode","-------" + String.valueOf(cityCode) + opt2tx);

                // A city without districts holds one "" label, which keeps the index valid and
                // adds nothing to the text.
                if (options2Items1.size()>0&&
                        options3Items1.get(options1).size()>0 &&
                        options3Items1.get(options1).get(options2).size()>0){
                    opt3tx = options3Items1.get(options1).get(options2).get(options3);
                }
                else {
                    opt3tx = "";
                }
                // The district value replaces the code only when the district's label is
                // non-empty.
                if ( options3Items2.get(options1).size()>0 && options3Items2.get(options1).get(options2).size()>0) {
                    if ( options3Items2.get(options1).get(options2).get(options3).getLabel().length()>0) {
                        code = options3Items2.get(options1).get(options2).get(options3).getValue();
                    }
                }
                Log.e("citycode","-------" + String.valueOf(cityCode) + opt3tx);


                // Labels are joined with no separator. For example, a province "A", city "B" and
                // empty district give "AB".
                String   tx = opt1tx + opt2tx + opt3tx;
                if (cityCode == 1) {
                    tvCity.setText(tx);
                    cityCode1 = code;
                }
                else {
                    tvCity1.setText(tx);
                    cityCode2 = code;
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The picker shows only the label family, and its indices are read back in the callback
        // against the parallel *Items2 lists.
        pvOptions.setPicker(options1Items1, options2Items1, options3Items1);
        pvOptions.show();
    }


    /**
     * Runs on the worker thread started by the Handler. It reads "city.json" through
     * GetJsonDataUtil, parses it, and appends one entry per province to every list family, so all
     * families stay index-aligned. It ends by posting MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {
        String JsonData = GetJsonDataUtil.getJson(mContext, "city.json");
        jsonBean = parseData(JsonData);
        // The parsed list is also handed to ConfigUtil, so other code can reach it without parsing
        // again.
        ConfigUtil.setCityList(jsonBean);
        for (int i = 0; i < jsonBean.size(); i++) {
            options1Items1.add(jsonBean.get(i).getLabel());
            ChildRenBean city1 = new ChildRenBean();
            // Province beans keep both the label and the value. Their value is the starting code
            // in the picker callback.
            city1.setLabel(jsonBean.get(i).getLabel()).setValue(jsonBean.get(i).getValue());
            options1Items2.add(city1);
            ArrayList<JsonCityBean.ChildrenBeanX> cityList = new ArrayList<>();
            ArrayList<ArrayList<ChildRenBean>> province_AreaList = new ArrayList<>();
            ArrayList<ArrayList<ChildRenBean>> city3 = new ArrayList<>();
            List<String> citynames = new ArrayList<>();
            List<List<String>> citynames2 = new ArrayList<>();
            List<ChildRenBean> citylis = new ArrayList<>();
            List<List<ChildRenBean>> cityQQ = new ArrayList<>();
            // A province with no children still gets empty lists added below, so the province
            // indices of all families stay in step.
            if (jsonBean.get(i).getChildren() == null || jsonBean.get(i).getChildren().size() <= 0) {
                //避免集合数组越界

            } else {
                for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历省下面的所有市
                    JsonCityBean.ChildrenBeanX cityName = (JsonCityBean.ChildrenBeanX) jsonBean.get(i).getChildren().get(c);
                    if (jsonBean.get(i).getChildren() == null || jsonBean.get(i).getChildren().size() == 0) {
                        //避免集合数组越界

                        citynames.add("");
                    } else {
                        // Each city entry takes the city's label but the province's value.
                        ChildRenBean city2 = new ChildRenBean();
                        city2.setLabel(jsonBean.get(i).getChildren().get(c).getLabel())
                                .setValue(jsonBean.get(i).getValue());
                        citylis.add(city2);
                        citynames.add(jsonBean.get(i).getChildren().get(c).getLabel());

                    }
                    cityList.add(cityName);
                    ArrayList<ChildRenBean> city_AreaList = new ArrayList<>();
                    List<String> cityqu = new ArrayList<>();
                    // A city with null children gets one "" label and an empty bean list. In the
                    // picker, this shows an empty third column and skips the district code.
                    if (jsonBean.get(i).getChildren().get(c).getChildren() == null) {
                        cityqu.add("");
                        cityQQ.add(new ArrayList<ChildRenBean>());
                    } else {
                        List<ChildRenBean> cityQ = new ArrayList<>();
                        // Each pass appends the whole district list to cityQ. With 3 districts,
                        // cityQ ends with 9 entries, and its first 3 are the districts in order,
                        // which are the ones that index options3 reads.
                        for (int d = 0; d < jsonBean.get(i).getChildren().get(c).getChildren().size(); d++) {
                            cityqu.add(jsonBean.get(i).getChildren().get(c).getChildren().get(d).getLabel());
                            cityQ.addAll(jsonBean.get(i).getChildren().get(c).getChildren());

                        }
                        cityQQ.add(cityQ);
                    }
                    citynames2.add(cityqu);
                    if (cityList.get(c).getChildren() != null) {
                        city_AreaList.addAll(cityList.get(c).getChildren());
                    }
                    province_AreaList.add(city_AreaList);
                    city3.add(city_AreaList);
                }
            }
            // One entry per province is appended to every family here, including for provinces
            // without cities.
            options2Items.add(cityList);
            options2Items1.add(citynames);
            options2Items2.add(citylis);
            options3Items.add(province_AreaList);
            options3Items1.add(citynames2);
            options3Items2.add(cityQQ);
        }
        // Posting to the main-thread Handler lets isLoaded be set on the thread that reads it.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Builds the single date picker used by all four date views. It shows year, month and day
     * only, opens as a full-width dialog at the bottom, and writes the chosen date into the view
     * chosen by dateCode.
     */
    private void initTimePicker() {
        //Dialog 模式下，在底部弹出
        Calendar selectedDate = Calendar.getInstance();//当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 February 1960 to 28 March 2069.
        // The time of day is taken from now.
        startDate.set(1960,1,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2,28);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect");
                // dateCode was set by the tap that opened the picker; a value outside 1–4 changes
                // nothing.
                if (dateCode == 1) {
                    tvStartDay.setText(TimeUtil.getTime1(date));
                } else if (dateCode == 2){
                    tvEndDay.setText(TimeUtil.getTime1(date));
                    // Choosing a concrete end date cancels long-term for that person, so
                    // commitData then sends the shown date instead of the marker.
                    if (longtimeCode == 1){
                        ivSelect.setImageResource(R.mipmap.icon_unselected);
                    }
                    longtimeCode = 0;
                }
                else if (dateCode == 3) {
                    tvStartDay1.setText(TimeUtil.getTime1(date));
                }
                else if (dateCode == 4){
                    if (longtimeCode1 == 1){
                        ivSelect1.setImageResource(R.mipmap.icon_unselected);
                    }
                    longtimeCode1 = 0;
                    tvEndDay1.setText(TimeUtil.getTime1(date));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // getDialog gives a dialog here because isDialog(true) was set. Its container is stretched
        // to full width at the bottom, with a slide animation and a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }


        }
    }

    /**
     * Parses a JSON array of province objects into beans one element at a time with Gson.
     */
    public ArrayList<JsonCityBean> parseData(String result) {//Gson 解析
        ArrayList<JsonCityBean> detail = new ArrayList<>();
        // On any error the beans parsed so far are returned, possibly none. Loading still finishes
        // and isLoaded still becomes true.
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonCityBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonCityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}
