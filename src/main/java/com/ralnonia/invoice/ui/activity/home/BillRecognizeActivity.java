/*
 * Lets the user take or pick a photo of an invoice, uploads it, sends the returned link for
 * recognition, and passes a non-empty result to other screens through RxBus before closing.
 * initView chooses the album or the camera from the intent string. The picker's result comes back
 * in onActivityResult, which compresses the image and calls uploadMemberImg; a successful upload
 * then calls updateMemberImg. Every path sets the shared isFinish flag and then calls refrashView,
 * which shows either the scanning state or the failure state with a retry button. imgurl and
 * mUploadFile keep the last link and image so that retry can resume from the step that failed.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melneria.mcompressor.CompressUnit;
import com.melneria.mcompressor.MCompressor;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.file.FileUploadData;
import com.ralnonia.invoice.entity.bean.file.FileUploadRData;
import com.ralnonia.invoice.entity.doc.HomeRecognizeDoc;
import com.ralnonia.invoice.entity.doc.home.HomeBillRecognizeBean;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.LogUtil;
import com.ralnonia.invoice.util.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

/**
 * 拍发票识别
 */

public class BillRecognizeActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife in onCreate; they stay null until bind runs.
     */
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ageen)
    TextView tvAgeen;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Camera output file, created in openCamera and read again in onActivityResult under request
     * code 3, so it must keep its value while the camera activity runs.
     */
    private File mFile;
    /**
     * Last image handed to uploadMemberImg, kept so that the retry button can upload it again
     * while imgurl is still empty.
     */
    private File mUploadFile;
    /**
     * URI given to the camera as EXTRA_OUTPUT so that the photo is written into mFile.
     */
    private Uri mImageUri;
    /**
     * "1" opens the album and "2" opens the camera; any other value opens neither, and the screen
     * keeps its layout's initial state.
     */
    String imgcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billrecognize);
        // Binding must come before initView so that the views exist when picker results later call
        // refrashView.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        imgcode = getIntentString();
        if (imgcode.equals("1")) {
            openAlbum();
        } else if (imgcode.equals("2")) {
            openCamera();
        }
    }

    /**
     * True means a request is in progress (scanning display); false means the last step failed.
     * Every caller sets it before calling refrashView.
     */
    private boolean isFinish = true;

    /**
     * Maps isFinish to one of two displays; the retry text tvAgeen is visible only in the failure
     * display.
     */
    private void refrashView() {
        if (isFinish) {
            ivImg.setImageResource(R.mipmap.icon_scaning);
            tvStatus.setText("票面上传识别中");
            tvContent.setText("请稍等片刻哟 : )");
            tvAgeen.setVisibility(View.GONE);
        } else {
            ivImg.setImageResource(R.mipmap.icon_fail);
            tvStatus.setText("识别失败");
            tvContent.setText("请检查上传票面是否清晰完整\n确认网络是否畅通");
            tvAgeen.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_ageen, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ageen:
                // The view is reset to the scanning state before the new request starts, so that
                // the user sees progress rather than the old failure.
                isFinish = true;
                refrashView();
                // Retry re-runs recognition on the stored link. If no upload has succeeded yet,
                // the last image is uploaded again.
                if (TextUtils.isEmpty(imgurl) && mUploadFile != null) {
                    uploadMemberImg(mUploadFile);
                } else {
                    updateMemberImg(imgurl);
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 上传图片，成功后识别票面，失败时 refreshView 显示失败状态
     */
    private void uploadMemberImg(File file) {
        // Stored before the request so that a failed upload can be retried with the same file.
        mUploadFile = file;
        FileUploadData.FileUploadDataBind bind = new FileUploadData.FileUploadDataBind()
                .setMemberId(ConfigUtil.getMemberId());
        // The image is sent as one file entry declared "image/png", with the member id bound as
        // extra data.
        FileUploadData fileUploadData = new FileUploadData(null, new FileUploadData.FileEntry(
                "image/png", file)).setData(bind);
        HttpMethods.getInstance().memberIconUpload(fileUploadData)
                .subscribe(new Observer<FileUploadRData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FileUploadRData response) {
                        LogUtil.e("fileUpload", "onNext: " + response);
                        // The link is saved before recognition starts, so that if recognition
                        // fails, a retry reuses this link and skips the upload.
                        imgurl = response.getFileLink();
                        updateMemberImg(response.getFileLink());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed upload imgurl stays empty, so the next retry uploads
                        // mUploadFile again.
                        isFinish = false;
                        refrashView();
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("fileUpload", "onComplete");
                    }
                });
    }

    /**
     * Link returned by the last successful upload, empty until then; it is also attached to the
     * posted recognition result.
     */
    String imgurl = "";

    /**
     * 识别票面
     */
    private void updateMemberImg(String fileLink) {
        HomeRecognizeDoc config = new HomeRecognizeDoc();
        config.setMemberId(ConfigUtil.getMemberId()).setImageUrl(fileLink);
        HttpMethods.getInstance().homeRecognize(config)
                .subscribe(new MyObserver<HomeBillRecognizeBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // A toast with the server's message is shown unless the error code equals
                        // "000000"; the failure state is shown in both cases.
                        if (!ex.getCode().equals("000000")) {
                            showToast(ex.getShowMsg());
                        }
                        isFinish = false;
                        refrashView();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeBillRecognizeBean BillRecognizeBean) {
                        // A response counts as a failure when every text field is empty and the
                        // amount is zero. For example, a result with only billNo "123" filled in
                        // passes, and it is posted.
                        if (BillRecognizeBean.getExpiryDate().length() == 0 && BillRecognizeBean.getBankCode().length() == 0
                                && BillRecognizeBean.getBankName().length() == 0 && BillRecognizeBean.getBillNo().length() == 0
                                && BillRecognizeBean.getFullName().length() == 0 && BillRecognizeBean.getBillMoney().doubleValue() == 0) {
                            isFinish = false;
                            refrashView();
                        } else {
                            // The upload link is attached before posting so that subscribers get
                            // both the parsed fields and the image. finish then closes this
                            // screen.
                            BillRecognizeBean.setUrlLink(imgurl);
                            RxBus.getInstance().post(BillRecognizeBean);
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera (any result other than RESULT_OK) leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) { // 获取拍照文件并压缩
                Uri.fromFile(mFile);
                // The compressor is set with an 800 KB threshold and quality 60, and the file it
                // returns is the one uploaded.
                File file = MCompressor.from().greaterThan(800, CompressUnit.KB).quality(60).fromFilePath(mFile.getPath()).compress();
                uploadMemberImg(file);
            } else if (requestCode == 1) { // 获取相册文件并压缩
                // The album returns a URI, which is resolved to a local file; if no file can be
                // found, the failure state is shown and nothing is uploaded.
                Uri imageUri = data.getData();
                File file = getFileFromUri(imageUri, this);
                if (file == null) {
                    isFinish = false;
                    refrashView();
                    return;
                }
                File smallFile = MCompressor.from().greaterThan(800, CompressUnit.KB).quality(60).fromFilePath(file.getPath()).compress();
                uploadMemberImg(smallFile);
            }
        }
    }


    private void openCamera() {
        // The file name is the current time in milliseconds inside the external cache directory,
        // so each shot gets a new file.
        mFile = new File(getExternalCacheDir(),
                System.currentTimeMillis() + ".jpg");
        if (!mFile.exists()) {
            try {
                mFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Below API 24 a plain file URI is passed. From API 24 on, a content URI from FileProvider
        // is used, with the authority set to the package name plus ".fileprovider", because the
        // platform forbids exposing file URIs to other apps.
        if (Build.VERSION.SDK_INT < 24) {
            mImageUri = Uri.fromFile(mFile);
        } else {
            mImageUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", mFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        // Request code 3 selects the camera branch in onActivityResult.
        startActivityForResult(intent, 3);
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1 selects the album branch in onActivityResult.
        startActivityForResult(intent, 1);
    }

    /**
     * A "content" URI is resolved through the content resolver and a "file" URI is used directly
     * from its path; a null URI or any other scheme returns null.
     */
    public File getFileFromUri(Uri uri, Context context) {
        File file = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            switch (scheme) {
                case "content":
                    file = getFileFromContentUri(uri, context);
                    break;
                case "file":
                    file = new File(uri.getPath());
                    break;
            }
        }
        return file;
    }

    private File getFileFromContentUri(Uri contentUri, Context context) {
        if (contentUri != null) {
            File file = null;
            // Queries the media DATA column for the image's path on disk. The result is null when
            // the cursor is null or the path is empty, and the cursor is always closed in finally.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(contentUri, filePathColumn, null, null, null);

            if (cursor != null) {
                try {
                    cursor.moveToFirst();

                    String imageFilePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                    if (!TextUtils.isEmpty(imageFilePath)) {
                        file = new File(imageFilePath);
                    }
                } finally {
                    cursor.close();
                }
            }
            return file;
        } else {
            return null;
        }
    }
}
