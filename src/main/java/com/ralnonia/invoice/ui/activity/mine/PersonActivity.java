/*
 * Profile screen showing the member's name, ID number, mobile and avatar from the cached login
 * info, and letting the user replace the avatar. Choosing the album or the camera (request codes 1
 * and 3) first asks for storage permission on Android 6 and later. The picture then goes to a crop
 * step writing into a fresh temp file (request code 4). The cropped file is uploaded, its returned
 * link is saved to the member profile, and the refreshed cached member info lets showMemberImg
 * reload the avatar.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.ChoosePicDialog;
import com.ralnonia.invoice.entity.bean.file.FileUploadData;
import com.ralnonia.invoice.entity.bean.file.FileUploadRData;
import com.ralnonia.invoice.entity.bean.login.LoginRData;
import com.ralnonia.invoice.entity.bean.login.WebMemberBaseInfoVO;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.FileUtils;
import com.ralnonia.invoice.util.LogUtil;
import com.ralnonia.invoice.util.PhotoUtils;
import com.ralnonia.invoice.util.function.Function;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PersonActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_idCardNum)
    TextView tv_idCardNum;

    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @BindView(R.id.tv_myRole)
    TextView tv_myRole;

    @BindView(R.id.iv_memberImg)
    ImageView iv_memberImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The verify button appears only for members not yet real-name verified; in that state it and
     * the name row both open the audit screen.
     */
    private void init() {
        initHeader();
        tv_headTitle.setText("个人资料");
        showMemberImg();
        if (!ConfigUtil.realNameVrfy()) {
            findViewById(R.id.bt_identify).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Falls back to the bundled default avatar when not logged in or when ConfigUtil.showMemberImg
     * is false, so getMemberInfo is only dereferenced for a logged-in member.
     */
    private void showMemberImg() {
        if (ConfigUtil.isLogin()) {
            if(ConfigUtil.showMemberImg()) {
                Glide.with(mContext).load(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getProfilePath())
                        .into(iv_memberImg);
            } else {
                iv_memberImg.setImageResource(R.mipmap.avatar_default);
            }
        } else {
            iv_memberImg.setImageResource(R.mipmap.avatar_default);
        }
    }
    /**拍照后保存在的临时文件*/
    private File mTmpFile;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if(requestCode == 3){
                recreateTmpFile();
                cropImageUri = Uri.fromFile(mTmpFile);
                PhotoUtils.cropImageUri(PersonActivity.this, imageUri, cropImageUri, 1, 1,
                        OUTPUT_X, OUTPUT_Y, 4);
            }else if(requestCode == 1){
                recreateTmpFile();
                cropImageUri = Uri.fromFile(mTmpFile);
                //check if sdk is at least 7.0
                Uri tempUri = Uri.parse(PhotoUtils.getPath(PersonActivity.this, data.getData()));
                // From Android 7 on, the album path is wrapped in a content URI from the app's
                // .fileprovider authority before it is handed to the crop step.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tempUri = FileProvider.getUriForFile(PersonActivity.this, getPackageName() + ".fileprovider", new File(tempUri.getPath()));
                }
                PhotoUtils.cropImageUri(PersonActivity.this, tempUri, cropImageUri, 1, 1,
                        OUTPUT_X, OUTPUT_Y, 4);
            }else if(requestCode == 4){
                uploadMemberImg();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initMemberInfo();
    }

    /**
     * A verified member sees the real name and the ID number from ConfigUtil.getStartedIdNum;
     * otherwise the name view is left as it is and the raw idCard value is shown.
     */
    private void initMemberInfo() {
        if (ConfigUtil.realNameVrfy()) {
            tv_name.setText(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getRealName());
            tv_idCardNum.setText(ConfigUtil.getStartedIdNum());
        } else {
            tv_idCardNum.setText(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getIdCard());
        }
        tv_mobile.setText(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMobile());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Every result must be granted, and the loop stops at the first denial; an empty results
        // array counts as granted. On a grant the request code resumes the action that asked,
        // which now finds the permission and proceeds. A denial does nothing.
        boolean granded = true;
        for (int i = 0; i < grantResults.length; i++) {
            granded = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granded) {break;}
        }
        if (granded) {
            if (requestCode == CAMERA_PERM) {
                showCameraAction();
            } else if (requestCode == CHOOSE_PERM) {
                showChoosePhotoAction();
            }
        }
    }

    /*************************************
     * 拍照获取图片
     ************************************/
    private void showCameraAction() {
        // 跳转到系统照相机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //校验是否已具有存储权限
            List<String> permissions = new ArrayList<>();
            // Only WRITE_EXTERNAL_STORAGE is checked. When it is missing, the request goes out
            // under CAMERA_PERM and the camera is started later from onRequestPermissionsResult.
            int permission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!(permission == PackageManager.PERMISSION_GRANTED)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.size() > 0) {
                String[] permsArray = new String[permissions.size()];
                permissions.toArray(permsArray);
                requestPermissions(permsArray, CAMERA_PERM);
            } else {
                startCamera();
            }
        } else {
            startCamera();
        }
    }

    /**
     * 从相册选择图片
     */
    private void showChoosePhotoAction() {
        // Same check as the camera path, but tagged CHOOSE_PERM so that a grant resumes the album
        // picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //校验是否已具有存储权限
            List<String> permissions = new ArrayList<>();
            int permission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!(permission == PackageManager.PERMISSION_GRANTED)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.size() > 0) {
                String[] permsArray = new String[permissions.size()];
                permissions.toArray(permsArray);
                requestPermissions(permsArray, CHOOSE_PERM);
            } else {
                startChoosePhoto();
            }
        } else {
            startChoosePhoto();
        }
    }

    /**
     * Request code 1 routes the picked image to the album branch of onActivityResult.
     */
    private void startChoosePhoto() {
        //open system album
        PhotoUtils.openPic(this, 1);
    }

    /**
     * Camera output location, set in startCamera and read when request code 3 returns;
     * cropImageUri is the crop target that the upload later reads.
     */
    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * Permission request codes kept apart from the activity request codes 1, 3 and 4, so
     * onRequestPermissionsResult can tell which action to resume.
     */
    private static final int CAMERA_PERM   = 90;
    private static final int CHOOSE_PERM   = 91;
    private static final int OUTPUT_X      = 480;
    private static final int OUTPUT_Y      = 480;

    /**
     * On IOException only the stack trace is printed, and mTmpFile keeps its previous value.
     */
    private void recreateTmpFile() {
        try {
            mTmpFile = FileUtils.createTmpFile(PersonActivity.this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Uploads the cropped file as image/png bound to the member id, and success passes the
     * returned file link to updateMemberImg. An upload error only hides the progress bar, with no
     * message.
     */
    private void uploadMemberImg() {
        File file  = new File(cropImageUri.getPath());
        FileUploadData.FileUploadDataBind bindData = new FileUploadData.FileUploadDataBind().setMemberId(ConfigUtil.getMemberId());
        FileUploadData fileUploadData = new FileUploadData(null,
                                            new FileUploadData.FileEntry("image/png", file))
                                                .setData(bindData);

        HttpMethods.getInstance().memberIconUpload(fileUploadData).subscribe(
                new Observer<FileUploadRData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.e("fileUpload", "onSubscribe");
                        addDisposable(d);
                        showProgressBar();
                    }

                    @Override
                    public void onNext(FileUploadRData s) {
                        LogUtil.e("fileUpload", "onNext: "+s);
                        hideProgressBar();
                        updateMemberImg(s.getFileLink());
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
                }
        );
    }

    /**
     * On success the returned profile replaces the one in the cached member info before
     * showMemberImg reloads from that cache. An ApiException reporting isSuccess also shows the
     * success toast and reloads, but leaves the cache unchanged.
     */
    private void updateMemberImg(String filePath) {
        WebMemberBaseInfoVO memberInfo = new WebMemberBaseInfoVO()
                                                .setMemberId(ConfigUtil.getMemberId())
                                                .setProfilePath(filePath);
        HttpMethods.getInstance().modifyMemberInfo(memberInfo).subscribe(
                new MyObserver<WebMemberBaseInfoVO>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressBar();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WebMemberBaseInfoVO s) {
                        hideProgressBar();
                        showToast("修改成功");
                        LoginRData loginRData = ConfigUtil.getMemberInfo();
                        loginRData.setTxAppMemberBaseInfoVO(s);
                        ConfigUtil.setMemberInfo(loginRData);
                        showMemberImg();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        if (ex.isSuccess()) {
                            showToast("修改成功");
                            showMemberImg();
                        } else {
                            showToast(ex.getShowMsg());
                        }
                    }
                }
        );
    }


    private void startCamera() {
        //open system camera
        //old file can't reuse, create a new temporary file
        if (mTmpFile != null && mTmpFile.exists()) {
            mTmpFile.delete();
        }
        recreateTmpFile();
        // Below Android 7 a plain file URI is used; from 7 on the same temp file is exposed
        // through the FileProvider authority. The camera result comes back with request code 3.
        imageUri = Uri.fromFile(mTmpFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(PersonActivity.this, getPackageName() + ".fileprovider", mTmpFile);
        }
        PhotoUtils.takePicture(this, imageUri, 3);
    }

    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.bt_identify, R.id.ll_name, R.id.ll_photo, R.id.ll_sex, R.id.ll_email})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.bt_identify:
            case R.id.ll_name:
                // Once the member is verified, the name row and the verify button do nothing.
                if (!ConfigUtil.realNameVrfy()) {
                    toNewActivity(PersonAuditActivity.class);
                }
                break;
            case R.id.ll_photo:
                ChoosePicDialog mChoosePicDialog = new ChoosePicDialog(this);
                // The dialog reports 0 for the album and 1 for the camera; any other value does
                // nothing.
                mChoosePicDialog.setFunction(new Function<Integer, Void>() {
                    @Override
                    public Void apply(Integer integer) {
                        if (integer == 0) {
                            showChoosePhotoAction();
                        } else if (integer == 1) {
                            showCameraAction();
                        }
                        return null;
                    }
                }).show();
                break;
            default:
                break;
        }
    }

}
