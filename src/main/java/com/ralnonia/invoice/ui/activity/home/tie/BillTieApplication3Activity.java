/*
 * Collects three document images for an account-opening application step, uploads each one, and
 * forwards their links to BillTieApplication1Activity. Tapping an image slot records it in
 * position and offers album or camera through ChoosePicDialog. On API 23+ it first requests the
 * storage permission, plus the camera permission for photos, and then starts a picker for a
 * result. onActivityResult compresses the returned file and uploads it. The upload callback stores
 * the link in url1, url2 or url3 by position and displays it, and only the first slot's link is
 * also sent for OCR. In edit mode, a BillTieCheckBean from the intent prefills the slots and the
 * channel code and name.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.Manifest;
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
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melneria.mcompressor.CompressUnit;
import com.melneria.mcompressor.MCompressor;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.ChoosePicDialog;
import com.ralnonia.invoice.entity.bean.bill.OcrImgBean;
import com.ralnonia.invoice.entity.bean.file.FileUploadData;
import com.ralnonia.invoice.entity.bean.file.FileUploadRData;
import com.ralnonia.invoice.entity.bean.miaotie.BillTieCheckBean;
import com.ralnonia.invoice.entity.bean.miaotie.SaveBillTieBean;
import com.ralnonia.invoice.entity.doc.miaotie.OcrImgDoc;
import com.ralnonia.invoice.entity.doc.miaotie.SaveBilltie2Doc;
import com.ralnonia.invoice.entity.doc.miaotie.SaveBilltieDoc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.DownloadImageTask;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.LogUtil;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.aop.SingleClick;
import com.ralnonia.invoice.util.function.Function;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 开户申请页面3
 */
public class BillTieApplication3Activity extends BaseActivity {

    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.iv_uppic1)
    ImageView ivUppic1;
    @BindView(R.id.iv_uppic2)
    ImageView ivUppic2;
    @BindView(R.id.iv_uppic3)
    ImageView ivUppic3;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Slot (1 to 3) that the current pick belongs to; it is set before selectPhoto and read when
     * the upload response arrives to choose which URL field and ImageView receive the link.
     */
    private int position = 0;
    /**
     * Uploaded links per slot; an empty string means not uploaded yet, which the Next check tests.
     * url2 maps to fileUrl4 and url3 to fileUrl2, both in bindData and in the outgoing
     * SaveBilltieDoc.
     */
    private String url1 = "";
    private String url2 = "";
    private String url3 = "";
    /**
     * Camera output file created in openCamera and read back in onActivityResult for request code
     * 3, so it must be set before the camera result arrives.
     */
    private File mFile;
    private Uri mImageUri;
    /**
     * Channel code and name passed on to the next page; in edit mode they are overwritten from the
     * bean.
     */
    private Integer sdCode = 0;
    private String sdName = "";
    /**
     * Latest successful OCR result for slot 1; it stays null if OCR never succeeds and is
     * forwarded as it is.
     */
    OcrImgBean mOcrImgBean;
    private Uri imageUri;
    private Uri cropImageUri;

    /**
     * Non-null only when an edit payload was supplied; its presence switches the Next branch and
     * the extras that are sent.
     */
    BillTieCheckBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billtie_application3);
        ButterKnife.bind(this);
        tvHeadTitle.setText("开户申请1/3");
        // Falls back to 0 when the intent yields no code.
        sdCode = getIntentInt(0);
        if (sdCode == null) {
            sdCode = 0;
        }
        sdName = getIntent().getStringExtra("intent_key_data2");
        //编辑
        if (getIntentString() != null && !getIntentString().equals("")) {
            // Channel values from the deserialized bean replace those read from the extras above.
            bean = JsonUtils.deserialize(getIntentString(), BillTieCheckBean.class);
            sdCode = bean.getSdChannelCode();
            sdName = bean.getSdChannelName();
            bindData(bean);
        }

    }

    /**
     * Prefills only slots whose URLs are non-empty, so blank slots keep empty strings and still
     * fail the Next check. For example, fileUrl4 set with fileUrl2 empty gives url2 a link and
     * leaves url3 empty.
     */
    private void bindData(BillTieCheckBean bean) {

        if (!StringUtil.isEmpty(bean.getFileUrl1())) {
            this.url1 = bean.getFileUrl1();
            Glide.with(mContext).load(url1).into(ivUppic1);
        }
        if (!StringUtil.isEmpty(bean.getFileUrl4())) {
            this.url2 = bean.getFileUrl4();
            Glide.with(mContext).load(url2).into(ivUppic2);
        }

        if (!StringUtil.isEmpty(bean.getFileUrl2())) {
            this.url3 = bean.getFileUrl2();
            Glide.with(mContext).load(url3).into(ivUppic3);
        }
    }

    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.iv_uppic1, R.id.iv_uppic2, R.id.iv_uppic3, R.id.tv_download, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.iv_uppic1:
                position = 1;
                selectPhoto();
                break;
            case R.id.iv_uppic2:
                position = 2;
                selectPhoto();
                break;
            case R.id.iv_uppic3:
                position = 3;
                selectPhoto();
                break;
            case R.id.tv_download:
                downloadphoto();
                break;
            case R.id.tv_next:
                // Checks the slots in order 1, 2, 3 and toasts only the first missing one; with
                // only url1 set, for example, the toast asks for the agreement signature page.
                if (url1.equals("")) {
                    showToast("请上传营业执照");
                } else if (url2.equals("")) {
                    showToast("请上协议签署页");
                } else if (url3.equals("")) {
                    showToast("法定代表人身份证");
                } else {
                    // Edit mode sends the original bean under intent_key_data, the new document
                    // under intent_key_data3, and flag "1". A new application sends only the
                    // document, under intent_key_data, with flag "2".
                    if (bean != null) {
                        SaveBilltieDoc billtie1 = new SaveBilltieDoc();
                        billtie1.setFileUrl1(url1).setFileUrl2(url3).setFileUrl4(url2)
                                .setOcrImgBean(mOcrImgBean).setSdName(sdName).setSdCode(sdCode);
                        Intent intent = new Intent(mContext, BillTieApplication1Activity.class);
                        intent.putExtra("intent_key_data", JsonUtils.serialize(bean));//编辑
                        intent.putExtra("intent_key_data3", JsonUtils.serialize(billtie1));
                        intent.putExtra("intent_key_data2", "1");
                        startActivity(intent);
                    } else {
                        SaveBilltieDoc billtie1 = new SaveBilltieDoc();
                        billtie1.setFileUrl1(url1).setFileUrl2(url3).setFileUrl4(url2)
                                .setOcrImgBean(mOcrImgBean).setSdName(sdName).setSdCode(sdCode);
                        Intent intent = new Intent(mContext, BillTieApplication1Activity.class);
                        intent.putExtra("intent_key_data", JsonUtils.serialize(billtie1));
                        intent.putExtra("intent_key_data2", "2");
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    private void downloadphoto() {
        //模板下载
        String mPdfUrl = "https://www.portal.example/platform/pdf/%E7%94%B5%E5%AD%90%E5%95%86%E4%B8%9A%E6%B1%87%E7%A5%A"
                + "8%E6%9E%81%E9%80%9F%E8%B4%B4%E7%8E%B0%E5%8D%8F%E8%AE%AE%EF%BC%882020%E5%B9%B4%E7%89%88%EF%BC%89.jpg";
        // Hands the fixed template URL to DownloadImageTask through execute.
        DownloadImageTask task = new DownloadImageTask(mContext);
        task.execute(mPdfUrl);
    }


    /**
     * Sends the three links as SaveBilltie2Doc, keeping the same url2 to fileUrl4 and url3 to
     * fileUrl2 mapping. On success it opens BillTieApplication4Activity with the returned account
     * id and the channel name; on error it hides the progress bar and toasts the message.
     */
    private void commitData() {
        SaveBilltie2Doc billtie2 = new SaveBilltie2Doc();
        billtie2.setFileUrl1(url1).setFileUrl2(url3).setFileUrl4(url2);
        HttpMethods.getInstance().SavebillTiedate2(billtie2)
                .subscribe(new Observer<SaveBillTieBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress is shown on subscribe and hidden in onNext or onError; the
                        // disposable is handed to addDisposable so the activity can release it.
                        showProgressBar();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SaveBillTieBean s) {
                        hideProgressBar();
                        Intent intent = new Intent(mContext, BillTieApplication4Activity.class);
                        intent.putExtra("intent_key_data", s.getSdAccountId());
                        intent.putExtra("intent_key_data2",sdName);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressBar();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void selectPhoto() {
        new ChoosePicDialog(this).setFunction(new Function<Integer, Void>() {
            @Override
            public Void apply(Integer index) {
                // Dialog index 0 is the album and 1 is the camera; any other value does nothing.
                if (index == 0) {
                    showChoosePhotoAction();
                } else if (index == 1) {
                    showCameraAction();
                }
                return null;
            }
        }).show();
    }


    private void showChoosePhotoAction() {
        // Below API 23 the album opens directly. Otherwise a missing storage permission is
        // requested with code 91, and onRequestPermissionsResult reruns this method once it is
        // granted.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.size() > 0) {
                String[] permsArray = new String[permissions.size()];
                permissions.toArray(permsArray);
                requestPermissions(permsArray, 91);
            } else {
                openAlbum();
            }
        } else {
            openAlbum();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Request code 3 is the camera and 1 is the album, matching
        // openCamera and openAlbum.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                // Reads the photo from mFile, which the camera app wrote through mImageUri; a 1000
                // KB threshold and quality 60 are passed to MCompressor.
                File file = MCompressor.from()
                        .greaterThan(1000, CompressUnit.KB)
                        .quality(60)
                        .fromFilePath(mFile.getPath())
                        .compress();
                uploadMemberImg(file);

            } else if (requestCode == 1) {
                // An album result arrives as a URI that must be resolved to a real file path; if
                // that fails, the user is told and nothing is uploaded.
                Uri uri = data.getData();
                File file = getFileFromUri(uri, this);
                if (file == null) {
                    showToast("无法读取所选图片");
                    return;
                }
                File compressFile = MCompressor.from()
                        .greaterThan(1000, CompressUnit.KB)
                        .quality(60)
                        .fromFilePath(file.getPath())
                        .compress();
                uploadMemberImg(compressFile);


            }
        }
    }

    private void uploadMemberImg(File file) {
        // Uploads under the current member id with content type image/png, whatever format was
        // picked.
        FileUploadData.FileUploadDataBind dataBind = new FileUploadData.FileUploadDataBind()
                .setMemberId(ConfigUtil.getMemberId());
        FileUploadData fileUploadData = new FileUploadData(null,
                new FileUploadData.FileEntry("image/png", file))
                .setData(dataBind);

        HttpMethods.getInstance()
                .memberIconUpload(fileUploadData)
                .subscribe(new Observer<FileUploadRData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.e("fileUpload", "onSubscribe");
                        addDisposable(d);
                        showProgressBar();
                    }

                    @Override
                    public void onNext(FileUploadRData s) {
                        LogUtil.e("fileUpload", "onNext: " + s);
                        hideProgressBar();
                        // Routes the link by position, and only slot 1 triggers OCR. A position of
                        // 0 matches no branch, so the link is not stored.
                        if (position == 1) {
                            url1 = s.getFileLink();
                            Glide.with(mContext).load(url1).into(ivUppic1);
                            OCRImg(url1);
                        } else if (position == 2) {
                            hideProgressBar();
                            url2 = s.getFileLink();
                            Glide.with(mContext).load(url2).into(ivUppic2);
                        } else if (position == 3) {
                            hideProgressBar();
                            url3 = s.getFileLink();
                            Glide.with(mContext).load(url3).into(ivUppic3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fileUpload", "onError");
                        hideProgressBar();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("fileUpload", "onComplete");
                    }
                });
    }


    /**
     * Requests OCR for the slot-1 image by its uploaded URL and the member id. No progress bar is
     * shown on subscribe here, though it is hidden when a result comes back.
     */
    private void OCRImg(String url) {
        OcrImgDoc doc = new OcrImgDoc();
        doc.setImageUrl(url).setMemberId(ConfigUtil.getMemberId());
        HttpMethods.getInstance()
                .OcrImg(doc)
                .subscribe(new MyObserver<OcrImgBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OcrImgBean s) {
                        hideProgressBar();
                        if (s != null) {//OCR识别成功
                            // A null result leaves any earlier OCR result in place.
                            mOcrImgBean = s;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    protected void onError(ApiException ex) {

                        hideProgressBar();
                        // Only unsuccessful ApiExceptions are toasted, and mOcrImgBean is not
                        // changed on failure.
                        if (!ex.isSuccess()) {
                            showToast(ex.getShowMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Starts true and ANDs in each result, so a single denial makes it false. An empty
        // grantResults leaves it true, and the action below runs again and rechecks the
        // permissions.
        boolean hasAllPermission = true;
        for (int i = 0; i < grantResults.length; i++) {
            int grantResult = grantResults[i];
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                hasAllPermission &= true;
            } else {
                hasAllPermission &= false;
            }
        }

        if (hasAllPermission) {
            // Code 90 comes from showCameraAction and 91 from showChoosePhotoAction. Rerunning
            // them rechecks the permissions and then opens the camera or the album.
            if (requestCode == 90) {
                showCameraAction();
            } else if (requestCode == 91) {
                showChoosePhotoAction();
            }
        }
    }

    private void showCameraAction() {
        // On API 23+ the camera needs both the storage and the camera permission; the missing ones
        // are requested together with code 90.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (permissions.size() > 0) {
                String[] permsArray = new String[permissions.size()];
                permissions.toArray(permsArray);
                requestPermissions(permsArray, 90);
            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    private void openCamera() {
        // A timestamped name in the external cache gives each capture its own file.
        mFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        if (!mFile.exists()) {
            try {
                mFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT < 24) {
            mImageUri = Uri.fromFile(mFile);
        } else {
            mImageUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".fileprovider", mFile);
        }
        // EXTRA_OUTPUT makes the camera write the full image to mFile rather than returning a
        // thumbnail in the result intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(intent, 3);
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Picks from external media images; the result arrives with request code 1 and carries the
        // chosen URI in data.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, 1);
    }


    /**
     * Resolves content URIs through the media DATA column and file URIs directly from their path.
     * A null URI or any other scheme returns null, which onActivityResult reports to the user.
     */
    public File getFileFromUri(Uri uri, Context context) {

        File destFile = null;
        if (uri == null) {
            return destFile;
        }
        switch (uri.getScheme()) {
            case "content":
                destFile = getFileFromContentUri(uri, context);
                break;
            case "file":
                destFile = new File(uri.getPath());
                break;
            default:
                break;
        }
        return destFile;
    }

    private File getFileFromContentUri(Uri contentUri, Context context) {
        if (contentUri == null) {
            return null;
        }
        File file = null;
        String filePath;
        // Queries only the DATA column, which holds the stored file path. The cursor is closed
        // before the path is used, and an empty path yields null.
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(contentUri, filePathColumn, null,
                null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            filePath = cursor.getString(columnIndex);
            cursor.close();
            if (!TextUtils.isEmpty(filePath)) {
                file = new File(filePath);
            }
        }
        return file;
    }

}
