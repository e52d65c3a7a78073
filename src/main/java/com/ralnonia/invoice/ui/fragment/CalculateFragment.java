/*
 * Collects a bill's details (bill number, face amount, accepting bank, expiry date and an extra
 * code) and hands them to a calculation result screen, either typed by hand or pre-filled from a
 * recognition result delivered through doSubscribe. Recognition events pass through refreshData,
 * which fills the form and may resolve the bank through requestSearch, while AccountData events
 * set the bank directly. The submit button runs commitdata's checks and then commitRequest, which
 * serializes the form into an Intent. The reset button alternates between reSet, which snapshots
 * the form into homeBean and blanks it, and reCover, which restores that snapshot; clear drops the
 * snapshot once the user edits fields or picks a date. The photo button opens a choice dialog,
 * checks runtime permissions and starts BillRecognizeActivity, while onActivityResult uploads
 * album or camera images.
 */
package com.ralnonia.invoice.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseFragment;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.ChoosePicDialog1;
import com.ralnonia.invoice.entity.bean.AccountData;
import com.ralnonia.invoice.entity.bean.BillTieBean;
import com.ralnonia.invoice.entity.bean.file.FileUploadData;
import com.ralnonia.invoice.entity.bean.file.FileUploadRData;
import com.ralnonia.invoice.entity.doc.PageInfo;
import com.ralnonia.invoice.entity.doc.QueryAccountDTO;
import com.ralnonia.invoice.entity.doc.home.HomeBillRecognizeBean;
import com.ralnonia.invoice.entity.doc.home.HomeBillRecommend;
import com.ralnonia.invoice.entity.doc.home.HomeDataBean;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.home.BankSelectAccountActivity;
import com.ralnonia.invoice.ui.activity.home.BillRecognizeActivity;
import com.ralnonia.invoice.ui.activity.home.tie.BillTieCalculateResultActivity;
import com.ralnonia.invoice.ui.activity.login.LoginActivity;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.LogUtil;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.TimeUtil;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.views.ZoomImageView;
import com.ralnonia.invoice.views.autopoll.ScrollSpeedLinearLayoutManger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalculateFragment extends BaseFragment {
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_pic)
    ZoomImageView ivPic;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.ll_billno)
    LinearLayout llBillno;
    @BindView(R.id.et_billno)
    EditText etBillno;
    @BindView(R.id.et_billmoney)
    EditText etBillmoney;
    @BindView(R.id.ll_selectbank)
    LinearLayout llSelectbank;
    @BindView(R.id.et_bankname)
    TextView etBankname;

    @BindView(R.id.et_zinumber)
    EditText etZinumber;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_selecttime)
    LinearLayout llSelecttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_searchprice)
    TextView tvSearchprice;
    @BindView(R.id.cardview2)
    CardView cardview2;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    /**
     * Created in onCreateView and released in onDestroyView so bound views are not held after the
     * view is gone.
     */
    Unbinder unbinder;
    /**
     * Built once by initTimePicker during onCreateView; the date row click handler calls it
     * without a null check, so that setup must run before any click.
     */
    private TimePickerView pvTime;


    /**
     * Shared with the picker: the date row click sets it from the shown expiry text so the wheels
     * open on the current value.
     */
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    /**
     * Camera output file; onActivityResult reads it back for request code 3.
     */
    private File mFile;
    private Uri mImageUri;
    /**
     * True once an image is shown, either from recognition or restored by reCover; reSet turns it
     * off.
     */
    private boolean hasPic = false;
    /**
     * True means the reset button shows 重置 and the next tap snapshots and blanks the form; false
     * means a snapshot is held and the next tap restores it.
     */
    private boolean isReset = true;//重置

    /**
     * Filled from an AccountData event or the first search hit. bankCode goes into the submitted
     * bean, and reSet blanks only the bank text, not these fields.
     */
    String bankname = "";
    String bankCode = "";
    /**
     * Link of the recognized image; commitRequest sends it as the bean's urlLink.
     */
    private String imgUrl = "";
    /**
     * Snapshot taken by reSet; null means there is nothing to restore.
     */
    HomeDataBean homeBean;
    List<BillTieBean> billTieBean;
    List<HomeBillRecommend> homeBill;
    HomeBillRecognizeBean info;
    /**
     * Parity bit flipped by TextWatcher1 on each non-empty edit, shared across all watched fields.
     */
    private Boolean flag = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before initView, initTimePicker and edittextListener, since all
        // three touch bound views.
        View view = inflater.inflate(R.layout.fragment_calculate, null);
        unbinder = ButterKnife.bind(this, view);
        homeBill = new ArrayList<>();
        billTieBean = new ArrayList<>();
        initView();
        initTimePicker();
        edittextListener();
        return view;
    }

    private void edittextListener() {
        // A single watcher instance serves all four fields, so edits in any of them advance the
        // same flag.
        TextWatcher1 textWatcher1 = new TextWatcher1();
        etBillno.addTextChangedListener(textWatcher1);
        etBillmoney.addTextChangedListener(textWatcher1);
        etZinumber.addTextChangedListener(textWatcher1);
        etBankname.addTextChangedListener(textWatcher1);


    }

    private void initView() {
        ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(String.valueOf(i));
        }

        // Each recognition result replaces info and refills the form; errors from the subscription
        // are ignored.
        doSubscribe(HomeBillRecognizeBean.class, new Consumer<HomeBillRecognizeBean>() {
            @Override
            public void accept(HomeBillRecognizeBean o) throws Exception {
                info = o;
                refreshData(info);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        // An AccountData event, for example from the bank selection screen, sets both the bank
        // name shown and the code later submitted.
        doSubscribe(AccountData.class, new Consumer<AccountData>() {
            @Override
            public void accept(AccountData o) throws Exception {
                bankname = o.getNodeName();
                bankCode = o.getNodeCode();
                etBankname.setText(bankname);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    private void refreshData(HomeBillRecognizeBean info) {
        ivFirst.setVisibility(View.VISIBLE);
        hasPic = true;
        llBillno.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        // Kept so commitRequest can send the same link the preview loads.
        imgUrl = info.getUrlLink();
        Glide.with(getActivity()).load(info.getUrlLink()).into(ivPic);
        etBillno.setText(info.getBillNo());
        // Concatenating with an empty string turns the amount into text whatever its numeric type.
        etBillmoney.setText(info.getBillMoney() + "");
        // Only a 10-character value, the length of a yyyy-MM-dd string, is shown; the date row
        // click later splits this text on hyphens into three integers.
        if (info.getExpiryDate().length() == 10) {
            tvEndtime.setText(info.getExpiryDate());
        }
        // A 12-character bank code triggers a lookup; any other length blanks the bank text but
        // leaves the earlier bankCode in place.
        if (info.getBankCode().length() == 12) {
            requestSearch(info.getBankCode());
        } else {
            etBankname.setText("");
        }
    }

    private void requestSearch(String bankcode1) {
        QueryAccountDTO doc = new QueryAccountDTO();
        // Asks for the first page of accounts matching the node code, with an empty keyword.
        doc.setPageNum("1")
                .setNodeCode(bankcode1)
                .setKeyWord("");
        HttpMethods.getInstance().queryAccountInfo(doc)
                .subscribe(new MyObserver<PageInfo<AccountData>>() {
                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes to the base fragment's disposable tracking.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PageInfo<AccountData> pageInfo) {
                        List<AccountData> data = pageInfo.getList();
                        // Only the first returned account is used; an empty or null list leaves
                        // the bank fields unchanged.
                        if (data != null && data.size() > 0) {
                            bankname = data.get(0).getNodeName();
                            bankCode = data.get(0).getNodeCode();
                            etBankname.setText(bankname);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @SingleClick
    @OnClick({R.id.iv_pic, R.id.ll_selecttime, R.id.tv_searchprice, R.id.tv_reset, R.id.ll_selectbank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                // Picking a photo, submitting and choosing a bank all require login, otherwise the
                // login screen opens instead.
                if (ConfigUtil.isLogin()) {
                    selectPhoto();
                } else {
                    toNewActivity(LoginActivity.class);

                }
                break;
            case R.id.ll_selecttime:
                if (tvEndtime.getText().toString().length() != 0) {
                    String st[] = tvEndtime.getText().toString().split("-");
                    // Calendar months are zero-based
                    selectedDate.set(Integer.parseInt(st[0]), Integer.parseInt(st[1]) - 1, Integer.parseInt(st[2]));
                    // Without a shown expiry the picker keeps whatever date selectedDate last
                    // held.
                    pvTime.setDate(selectedDate);
                }
                pvTime.show();
                break;
            case R.id.tv_searchprice:
                if (ConfigUtil.isLogin()) {
                    commitdata();
                } else {
                    toNewActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_reset:
                // Order matters: reSet runs while isReset is still true, and on restore isReset is
                // set back to true before reCover refills the fields, so TextWatcher1's clear
                // branch cannot discard the snapshot during either step.
                if (isReset) {
                    reSet();
                    isReset = false;
                    tvReset.setText("恢复");
                } else {
                    isReset = true;
                    tvReset.setText("重置");
                    reCover();
                }
                break;
            case R.id.ll_selectbank:
                if (ConfigUtil.isLogin()) {
                    // The current bank text is passed so the selection screen can start from it.
                    toNewActivity(BankSelectAccountActivity.class,etBankname.getText().toString());
                } else {
                    toNewActivity(LoginActivity.class);
                }

                break;

        }
    }

    /*提交到计算*/
    private void commitdata() {
        // Checks run in order and stop at the first failure: amount present, amount not the
        // literal text "0" (a string comparison, so "00" passes), bank present, expiry present,
        // then expiry later than today.
        if (StringUtil.isNull(etBillmoney.getText().toString())) {
            Toast.makeText(getActivity(), "请输入票面金额", Toast.LENGTH_SHORT).show();
        } else if (etBillmoney.getText().toString().equals("0")) {
            Toast.makeText(getActivity(), "请检查输入的票面金额是否正确", Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isNull(etBankname.getText().toString())) {
            Toast.makeText(getActivity(), "请选择承兑行", Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isNull(tvEndtime.getText().toString())) {
            Toast.makeText(getActivity(), "请选择到期日", Toast.LENGTH_SHORT).show();
        } else {
            String nowtime = TimeUtil.getDate("yyyy-MM-dd");
            // compareDate gets today's date in yyyy-MM-dd form and the chosen expiry; when it
            // returns false the request is not sent.
            if (!TimeUtil.compareDate(nowtime, tvEndtime.getText().toString())) {
                showToast("到期日必须大于当前时间");
            } else {
                commitRequest();
            }
        }
    }

    private void commitRequest() {
        // Builds a fresh bean rather than reusing the recognition result, so only what is on
        // screen now is submitted.
        info = new HomeBillRecognizeBean();
        // BillUtil.wanStrToFen turns the trimmed amount text into a long, stored with
        // setBillMoney1.
        long billmoney = BillUtil.wanStrToFen(etBillmoney.getText().toString().trim());
        // The bill number is optional and set only when typed.
        if (!StringUtil.isEmpty(etBillno.getText().toString())) {
            info.setBillNo(etBillno.getText().toString());
        }
        info.setExpiryDate(tvEndtime.getText().toString())
                .setBillMoney1(billmoney)
                .setUrlLink(imgUrl)
                .setFullName(etBankname.getText().toString())
                .setBankCode(bankCode)
                .setAppointCode(etZinumber.getText().toString());
        String endtime = tvEndtime.getText().toString();
        Intent intent = new Intent(getActivity(), BillTieCalculateResultActivity.class);
        // The result screen receives a constant 1 under intent_key_data2 and the bean as JSON
        // under intent_key_data.
        intent.putExtra("intent_key_data2", 1);
        intent.putExtra("intent_key_data", JsonUtils.serialize(info));
        startActivity(intent);
    }

    private void clear() {
        // Drops the snapshot and returns the reset button to its 重置 state, so a later tap blanks
        // the form again instead of restoring stale values.
        homeBean = null;
        isReset = true;
        tvReset.setText("重置");
    }

    private void reCover() {
        if (homeBean != null) {
            // Each field is restored only if the snapshot holds a non-empty value; a restored
            // image also disables ivPic so tapping it does not reopen the photo chooser.
            if (!StringUtil.isEmpty(homeBean.getUrlLink())) {
                imgUrl = homeBean.getUrlLink();
                Glide.with(getActivity()).load(imgUrl).into(ivPic);
                ivPic.setEnabled(false);
                hasPic = true;
            }
            if (!StringUtil.isEmpty(homeBean.getBillNo())) {
                llBillno.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                etBillno.setText(homeBean.getBillNo());
            }
            if (!StringUtil.isEmpty(homeBean.getBillMoney())) {
                etBillmoney.setText(homeBean.getBillMoney());
            }
            if (!StringUtil.isEmpty(homeBean.getBankName())) {
                etBankname.setText(homeBean.getBankName());
            }
            if (!StringUtil.isEmpty(homeBean.getAppointCode())) {
                etZinumber.setText(homeBean.getAppointCode());
            }
            if (!StringUtil.isEmpty(homeBean.getExpiryDate())) {
                tvEndtime.setText(homeBean.getExpiryDate());
            }
        }
    }

    private void reSet() {
        // The snapshot is taken before any field is blanked, and includes the image link and bill
        // number row state needed by reCover.
        homeBean = new HomeDataBean();
        homeBean.setUrlLink(imgUrl)
                .setBillNo(etBillno.getText().toString())
                .setBillMoney(etBillmoney.getText().toString())
                .setBankName(etBankname.getText().toString())
                .setExpiryDate(tvEndtime.getText().toString())
                .setAppointCode(etZinumber.getText().toString());
        imgUrl = "";
        hasPic = false;
        // Restores the upload placeholder and re-enables tapping, which reCover may have disabled.
        ivPic.setImageResource(R.mipmap.home_btn_upload);
        ivPic.setEnabled(true);
        llBillno.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        // Setting empty text passes through TextWatcher1, which ignores empty content, so these
        // calls do not move the flag.
        etBillno.setText("");
        etBillmoney.setText("");
        etBankname.setText("");
        etZinumber.setText("");
        tvEndtime.setText("");
    }

    /*照相部分*/
    private void selectPhoto() {
        ChoosePicDialog1 dialog = new ChoosePicDialog1(getActivity());
        dialog.setFunction(new Function<Integer, Void>() {
            @Override
            public Void apply(Integer integer) {
                // The dialog reports 0 for the album and 1 for the camera; other values do
                // nothing.
                if (integer == 0) {
                    showChoosePhotoAction();
                } else if (integer == 1) {
                    showCameraAction();
                }
                return null;
            }
        }).show();
    }


    /**
     * 打开相册
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1 is matched in onActivityResult to the album branch.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; code 3 uploads the camera file and code 1
        // resolves the picked Uri to a File first.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                //fileUpload
                Uri uri = Uri.fromFile(mFile);
                uploadMemberImg(mFile);
            } else if (requestCode == 1) {
                Uri imageUri = data.getData();
                // getFileFromUri can return null when the Uri has no usable path, and that value
                // is passed on to the upload unchanged.
                File file = getFileFromUri(imageUri, getActivity());
                uploadMemberImg(file);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 用户头像上传
     */
    private void uploadMemberImg(File file) {
        // The upload carries the logged-in member id and always declares the image type as
        // image/png whatever the file holds.
        FileUploadData.FileUploadDataBind bind = new FileUploadData.FileUploadDataBind()
                .setMemberId(ConfigUtil.getMemberId());
        FileUploadData fileUploadData = new FileUploadData(null, new FileUploadData.FileEntry("image/png", file)).setData(bind);
        HttpMethods.getInstance().memberIconUpload(fileUploadData)
                .subscribe(new Observer<FileUploadRData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.e("fileUpload", "onSubscribe");
                        addDisposable(d);
                        // The progress bar is shown on subscribe and hidden on either onNext or
                        // onError.
                        showProgressBar();
                    }

                    @Override
                    public void onNext(FileUploadRData s) {
                        LogUtil.e("fileUpload", "onNext: " + s);
                        hideProgressBar();
                        // The returned link is only shown in ivPic; imgUrl keeps its earlier
                        // value.
                        Glide.with(getActivity()).load(s.getFileLink()).into(ivPic);

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fileUpload", "onError");
                        hideProgressBar();
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("fileUpload", "onComplete");
                    }
                });
    }

    /*
        pickview
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // The selectable range spans the years 1970 through 2050.
        startDate.set(1970, 0, 1);
        endDate.set(2050, 11, 31);


        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.i("pvTime", "onTimeSelect");
                // The picked date is shown in TimeUtil.getTime's format, and clear() then drops
                // any snapshot because the form has been edited.
                tvEndtime.setText(TimeUtil.getTime(date));
                clear();
            }
        }
        )
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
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

        Dialog mDialog = pvTime.getDialog();

        // The picker's dialog is anchored full width at the bottom with a slide animation and a
        // light dim; if the builder made no dialog, the default layout stays.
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

    /*
        处理权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Granted only when the result array is non-empty and every entry is granted; the loop
        // stops at the first denial, so a granted then denied pair gives false.
        boolean granted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            } else {
                granted = false;
            }
            if (!granted) {
                break;
            }
        }
        if (granted) {
            // Code 90 retries the camera path and 91 the album path; on denial nothing happens.
            if (requestCode == 90) {
                showCameraAction();
            } else if (requestCode == 91) {
                showChoosePhotoAction();
            }
        }
    }

    /**
     * 显示拍照的动作表单
     */
    private void showCameraAction() {
        // Below Android 6.0 permissions are granted at install, so the recognition screen opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {   //如果在Android6.0以上,动态权限处理
            List<String> permissions = new ArrayList<>();

            // The camera path needs both storage write and camera; only the missing ones are
            // requested, under code 90.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            /*如果permissionList长度大于0,说明肯定有未赋予的权限*/
            if (permissions.size() > 0) {
                String[] permsArray = new String[permissions.size()];
                permissions.toArray(permsArray);
                requestPermissions(permsArray, 90);
            } else {
                // The string "2" is passed to the recognition screen for the camera path, while
                // the album path passes "1".
                toNewActivity(BillRecognizeActivity.class, "2");
            }
        } else {
            toNewActivity(BillRecognizeActivity.class, "2");
        }
    }

    /**
     * 显示选择图片的动作表单
     */
    private void showChoosePhotoAction() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {   //如果在Android6.0以上,动态权限处理
            List<String> permissions = new ArrayList<>();
            // The album path needs only storage write, requested under code 91 if missing.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            /*如果permissionList长度大于0,说明肯定有未赋予的权限*/
            if (permissions.size() > 0) {
                String[] permsArray = new String[permissions.size()];
                permissions.toArray(permsArray);
                requestPermissions(permsArray, 91);
            } else {
                toNewActivity(BillRecognizeActivity.class, "1");
            }
        } else {
            toNewActivity(BillRecognizeActivity.class, "1");
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        //创建File对象，用于存储拍照后的图片
        mFile = new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        if (!mFile.exists()) {
            try {
                mFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // From API 24 a plain file Uri cannot be shared with another app, so a FileProvider Uri is
        // used; its authority, package name plus .fileprovider, has to match a provider declared
        // in the manifest.
        if (Build.VERSION.SDK_INT < 24) {
            mImageUri = Uri.fromFile(mFile);
        } else {
            mImageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", mFile);
        }

        // 启动相机程序
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        // Request code 3 is matched in onActivityResult to upload mFile.
        startActivityForResult(intent, 3);
    }

    /*处理获取的图片*/


    public File getFileFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        File file = null;
        // Content Uris are resolved through the media store, file Uris use their path directly,
        // and any other scheme yields null.
        switch (uri.getScheme()) {
            case ContentResolver.SCHEME_CONTENT:
                file = getFileFromContentUri(uri, context);
                break;
            case ContentResolver.SCHEME_FILE:
                file = new File(uri.getPath());
                break;
            default:
                break;
        }
        return file;
    }

    /**
     * Uri转换为File
     * 根据Uri获取图片文件的绝对路径
     */
    private File getFileFromContentUri(Uri contentUri, Context context) {
        if (contentUri == null) {
            return null;
        }
        File file = null;
        // Reads the media store's DATA column of the first row for the file's absolute path.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(contentUri, filePathColumn,
                null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            String filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            // The cursor is closed before the path is used; an empty or missing path leaves the
            // result null.
            cursor.close();
            if (!TextUtils.isEmpty(filePath)) {
                file = new File(filePath);
            }
        }
        return file;
    }

    /*textwatcher*/
    class TextWatcher1 implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text, such as the blanking done by reSet, is ignored. Otherwise the flag
            // alternates: starting from false, one edit sets it true and the next sets it false
            // and, if a snapshot is held, discards it with clear().
            if (!TextUtils.isEmpty(editable.toString())) {
                if (flag) {
                    flag = false;
                    if (!isReset) {
                        clear();
                    }
                } else {
                    flag = true;
                }
            }
        }
    }

}
