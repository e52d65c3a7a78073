/*
 * Full-screen upload screen for a bill's front image and up to ten back images. It reads a
 * PricecommitBean from the starting intent's JSON, lets the user pick images with
 * MultiImageSelectorActivity, then compresses and uploads each one. The local back paths in paths
 * and their uploaded links in mUrls are kept aligned by index. The front image lives in path, and
 * infoUrl holds its uploaded link. Removals arrive through the adapter listener, PicDoc events and
 * viewer results, and each one changes both back lists together. Commit copies the links into the
 * bean and forwards it as JSON to MyDialogOrcReusltActivity.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.ralnonia.invoice.adapter.ImgRecyclerAdapter;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.OcrXiaciBean;
import com.ralnonia.invoice.entity.bean.PricecommitBean;
import com.ralnonia.invoice.entity.bean.file.FileUploadData;
import com.ralnonia.invoice.entity.bean.file.FileUploadRData;
import com.ralnonia.invoice.entity.bean.home.OcrBackBillBean;
import com.ralnonia.invoice.entity.doc.HomeRecognizeDoc;
import com.ralnonia.invoice.entity.doc.PicDoc;
import com.ralnonia.invoice.entity.doc.home.HomeBillRecognizeBean;
import com.ralnonia.invoice.entity.doc.home.OcrBackBillDoc;
import com.ralnonia.invoice.entity.doc.home.OcrBillXiaciDoc;
import com.ralnonia.invoice.interfate.ListenerDeleteItem;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.PicView1Activity;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.LogUtil;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.aop.SingleClick;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Implements ListenerDeleteItem so the image adapter can report a removed back image by its
 * position.
 */
public class MyDialogUpPicActivity extends BaseActivity implements ListenerDeleteItem {
    @BindView(R.id.iv_billfront)
    ImageView ivBillfront;
    @BindView(R.id.iv_billfrontdel)
    ImageView ivBillfrontdel;
    @BindView(R.id.iv_billfrontadd)
    ImageView ivBillfrontadd;
    @BindView(R.id.iv_billbackadd)
    ImageView ivBillbackadd;
    @BindView(R.id.rl_front)
    RelativeLayout rlFront;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_top)
    TextView tv_top;

    private LinearLayoutManager mLayoutManager;
    private ImgRecyclerAdapter mAdapter;
    /**
     * Local file paths of the chosen back images. The adapter shows this same list, and it is kept
     * index-aligned with mUrls.
     */
    private List<String> paths;
    /**
     * Uploaded links of the back images, one per entry of paths at the same index. An entry is an
     * empty placeholder while its upload is in flight.
     */
    private List<String> mUrls;
    private static final int REQUEST_PERMISSION = 0;
    /**
     * The front image: first the local file path after picking, then the uploaded link once its
     * upload succeeds. Entry 0 is the one shown and passed on.
     */
    private List<String> path;
    private String billFronturl = "";
    /**
     * Bill data parsed from the starting intent. The null checks below allow it to be absent.
     */
    PricecommitBean bean;
    /**
     * Link of the uploaded or received front image, empty when there is none. uploadsDone compares
     * path's first entry with it to tell whether the front upload has finished.
     */
    String infoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_upload_pics);
        // The lists must exist before init, which hands paths to the adapter and may add the
        // received front link to path.
        path = new ArrayList<>();
        paths = new ArrayList<>();
        mUrls = new ArrayList<>();
        ButterKnife.bind(this);
        // Parsed before init, because init reads the bill detail link from it.
        bean = JsonUtils.deserialize(getIntentString(), PricecommitBean.class);
        init();
        // PicDoc events use the same rules as the viewer results in onActivityResult. Status "111"
        // clears the front image, and any other status removes the back image at the given
        // position from both lists.
        doSubscribe(PicDoc.class, new Consumer<PicDoc>() {
            @Override
            public void accept(PicDoc o) throws Exception {
                if (o != null) {
                    if (o.getStatus().equals("111")) {
                        rlFront.setVisibility(View.GONE);
                        ivBillfrontadd.setVisibility(View.VISIBLE);
                        path.clear();
                        tvCommit.setEnabled(false);
                    } else {
                        int code = o.getPersition();
                        // Removal is by int index, and paths and mUrls must lose the same index to
                        // stay aligned. A position outside the lists throws
                        // IndexOutOfBoundsException.
                        paths.remove(code);
                        mUrls.remove(code);
                        if (mUrls.size() == 0) {
                            tvCommit.setEnabled(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Runs for every event, including a null one, so the add button and commit state
                // always follow the lists.
                refreshButton();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    private void init() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        // Makes the window fill the screen in both directions.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // Runtime permission checks exist only from API 23. Only the missing storage permissions
        // are requested, with request code 91.
        if (Build.VERSION.SDK_INT >= 23) {
            int hasWriteStoragePermission = this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasCamereStoragePermission = this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            //检查写入权限
            List<String> permissions = new ArrayList<String>();


            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (hasCamereStoragePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissions.size() > 0) {
                String[] mPermissionList = new String[permissions.size()];
                permissions.toArray(mPermissionList);
                this.requestPermissions(mPermissionList, 91);
            }
        }

        mLayoutManager = new LinearLayoutManager(mContext);
        // Back images scroll horizontally. The adapter holds the same paths list, so changes made
        // here show after notifyDataSetChanged.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(mLayoutManager);
        mAdapter = new ImgRecyclerAdapter(mContext, paths);
        rvList.setAdapter(mAdapter);
        mAdapter.setListener(this);

        // A bill that already carries a link shows it as the front image. Because path[0] then
        // equals infoUrl, uploadsDone treats the front as already uploaded.
        if (bean != null && bean.getBilldetail() != null && !StringUtil.isEmpty(bean.getBilldetail().getUrlLink())) {
            infoUrl = bean.getBilldetail().getUrlLink();
            Glide.with(mContext).load(infoUrl).into(ivBillfront);
            rlFront.setVisibility(View.VISIBLE);
            ivBillfrontadd.setVisibility(View.GONE);
            path.add(bean.getBilldetail().getUrlLink());
        }
    }

    @SingleClick
    @OnClick({R.id.iv_billfront, R.id.iv_billfrontdel, R.id.iv_billfrontadd, R.id.iv_billbackadd, R.id.tv_commit, R.id.tv_top})
    public void onViewClicked(View view) {
        // One handler serves all six bound views, dispatched by view id.
        switch (view.getId()) {
            case R.id.iv_billfront:
                Intent intent = new Intent(mContext, PicView1Activity.class);
                // Passes the front image, a local path or an uploaded link, to the viewer. Results
                // with code 111 or 112 from any started activity are handled after the request
                // switch in onActivityResult.
                intent.putExtra("intent_key_data", path.get(0));
                intent.putExtra("intent_key_data1", 11);
                startActivityForResult(intent, 10002);
                break;
            case R.id.iv_billfrontdel:
                // Removes the front image from path only. infoUrl keeps its last value.
                path.remove(0);
                rlFront.setVisibility(View.GONE);
                ivBillfrontadd.setVisibility(View.VISIBLE);
                tvCommit.setEnabled(false);
                break;
            case R.id.iv_billfrontadd:
                Intent intent_camera = new Intent(mContext, MultiImageSelectorActivity.class);
                intent_camera.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                // The front picker allows one image, with the current front preselected. The cast
                // works because path is created as an ArrayList in onCreate.
                intent_camera.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                intent_camera.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                intent_camera.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, (ArrayList<String>) path);
                startActivityForResult(intent_camera, 10001);
                break;
            case R.id.iv_billbackadd:
                Intent intent1 = new Intent(mContext, MultiImageSelectorActivity.class);
                intent1.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                // The back picker allows up to 10 images with the current ones preselected,
                // matching the limit refreshButton enforces on the add button.
                intent1.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 10);
                intent1.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);

                intent1.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, (ArrayList<String>) paths);
                startActivityForResult(intent1, 10002);
                break;

            case R.id.tv_commit:
                Intent intent2 = new Intent(mContext, MyDialogOrcReusltActivity.class);
                // Uploaded back links and the front link are copied into the bean only when back
                // images are present and a bean was received. Otherwise the bean is forwarded as it
                // was received.
                if (mUrls.size()>0 && bean != null){
                    bean.setMUrls(mUrls);
                    bean.setZhengUrl(infoUrl);

                }
                // The bean is sent as JSON, and finish removes this screen once the result screen
                // has been started.
                intent2.putExtra("intent_key_data", JsonUtils.serialize(bean));
                startActivity(intent2);
                finish();
                break;
            case R.id.tv_top:
                finish();
                break;
            default:
                break;
        }
    }

    private void OcrBack() {
        // Sends the uploaded back links for recognition and passes the returned list to
        // ocrCheckXiaci. The progress bar shown on subscribe is hidden either by ocrCheckXiaci's
        // handlers or by an error here.
        OcrBackBillDoc doc = new OcrBackBillDoc().setImageUrls(mUrls);
        HttpMethods.getInstance().ocrBackBills(doc).subscribe(new MyObserver<List<OcrBackBillBean>>() {
            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                // Only a non-success ApiException shows its message, and it also closes the
                // screen.
                if (!ex.isSuccess()) {
                    showToast(ex.getShowMsg());
                    finish();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                showProgressBar();
                addDisposable(d);
            }

            @Override
            public void onNext(List<OcrBackBillBean> o) {
                ocrCheckXiaci(o);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void ocrCheckXiaci(List<OcrBackBillBean> o) {
        // Builds the check request from the recognized back-side data. When a bean exists, it also
        // adds the bean's bill detail, flaw data and transferee name.
        OcrBillXiaciDoc dco = new OcrBillXiaciDoc().setOcrReverseSideInfos(o);
        if (bean != null) {
            dco.setOcrInfoVo(bean.getBilldetail()).setFlawDate(bean.getFlawData()).setEndorseName(bean.getTransfereeEntName());
        }
        HttpMethods.getInstance().checkXiaci(dco).subscribe(new MyObserver<OcrXiaciBean>() {
            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                if (!ex.isSuccess()) {
                    showToast(ex.getShowMsg());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OcrXiaciBean ocr) {
                // The progress bar started in OcrBack is hidden once the check answers.
                hideProgressBar();
                if (ocr.getIsFlaw() == 2) {

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 10001 and 10002 belong to the front and back pickers. Result codes 111 and
        // 112 are checked after this switch, whatever the request code.
        switch (requestCode) {
            case 10001:
                if (resultCode == RESULT_OK) {
                    path.clear();
                    // The picker's selection replaces the whole front list.
                    path.addAll(data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT));
                    for (String s : path) {
                        Log.d("TAG", s);
                    }

                    if (path.size() > 0) {
                        Glide.with(mContext).load(path.get(0)).into(ivBillfront);
                        rlFront.setVisibility(View.VISIBLE);
                        ivBillfrontadd.setVisibility(View.GONE);
                        // The front file is compressed with an 800 KB threshold at quality 60, the
                        // same settings used for back images.
                        File file = MCompressor.from().greaterThan(800, CompressUnit.KB).quality(60).fromFilePath(path.get(0)).compress();
                        // On success, the upload replaces path[0] with the returned link and sets
                        // infoUrl, which is what uploadsDone waits for.
                        uploadMemberImg(file);
                        // Commit stays off until this upload returns, and is then enabled only when
                        // back images have also been chosen.
                        tvCommit.setEnabled(false);


                    }
                }

                break;
            case 10002:
                if (resultCode == RESULT_OK) {
                    // paths and mUrls are both replaced by the new selection. Each pick uploads
                    // every selected file again.
                    paths.clear();
                    mUrls.clear();
                    paths.addAll(data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT));
                    for (String s : paths) {
                        Log.d("TAG", s);
                        // Each back image is compressed and uploaded on its own. Its link is kept
                        // at the image's position in mUrls.
                        File file = MCompressor.from().greaterThan(800, CompressUnit.KB).quality(60).fromFilePath(s).compress();
                        uploadMemberImg1(file);
                    }
                    // The loop has just appended one placeholder per image, so mUrls contains ""
                    // and uploadsDone is false. With three images, for example, mUrls is ["", "",
                    // ""] and commit stays off until all three links arrive.
                    refreshButton();
                    mAdapter.notifyDataSetChanged();
                }


                break;
            default:
                break;
        }
        // Result code 111 clears the front image, the same as a PicDoc event with status "111".
        if (resultCode == 111) {
            rlFront.setVisibility(View.GONE);
            ivBillfrontadd.setVisibility(View.VISIBLE);
            path.clear();
            tvCommit.setEnabled(false);
        } else if (resultCode == 112) {
            // The position of the back image to remove comes in the result extra, with a default
            // of 0. data must be non-null on this path.
            int  code = data.getIntExtra("intent_key_data", 0);
            paths.remove(code);
            mUrls.remove(code);
            if (mUrls.size() == 0) {
                tvCommit.setEnabled(false);
            }
            mAdapter.notifyDataSetChanged();
            refreshButton();
        }
    }

    private void refreshButton() {
        // Traced cases: with 10 back images the add button hides, and commit follows uploadsDone.
        // With 3, the add button shows and commit again follows uploadsDone. With 0, the list
        // hides and commit is off.
        if (paths.size() != 0 && paths.size() > 10) {
            ivBillbackadd.setVisibility(View.GONE);
        } else {
            if (paths.size() == 10) {
                ivBillbackadd.setVisibility(View.GONE);
            } else {
                ivBillbackadd.setVisibility(View.VISIBLE);
            }
            if (paths.size() == 0) {
                rvList.setVisibility(View.GONE);
                tvCommit.setEnabled(false);
            } else {
                if (paths.size() > 0) {
                    // Commit is enabled once every pending upload has returned, whether or not a
                    // front image exists.
                    tvCommit.setEnabled(uploadsDone());
                }
                rvList.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean uploadsDone() {
        // Needs two conditions: no back placeholder is pending, and the front is either absent or
        // already uploaded. Example: while the front upload is running, path[0] is a local path
        // that differs from infoUrl, so the result is false.
        return !mUrls.contains("") && (path.isEmpty() || path.get(0).equals(infoUrl));
    }

    /**
     * Compares by reference rather than with equals. That way each upload finds its own
     * placeholder even though every placeholder is an equal empty string, which is why
     * uploadMemberImg1 creates each one with new String(). Returns -1 once the placeholder is
     * gone.
     */
    private int indexOfSlot(String slot) {
        for (int i = 0; i < mUrls.size(); i++) {
            if (mUrls.get(i) == slot) {
                return i;
            }
        }
        return -1;
    }

    //删除接口
    @Override
    public void listener(int position, String content) {
        // The entry is trimmed from both paths and mUrls.
        paths.remove(position);
        mUrls.remove(position);
        mAdapter.notifyDataSetChanged();
        // If the removed entry was a pending placeholder, that upload's later callback finds no
        // slot. It then only refreshes the button state.
        refreshButton();
    }

    private void uploadMemberImg(File iconFile) {
        // Uploads the front file as image/png, tagged with the member id. On success, the returned
        // link becomes path's only entry and the value of infoUrl.
        FileUploadData.FileUploadDataBind bind = new FileUploadData.FileUploadDataBind().setMemberId(ConfigUtil.getMemberId());
        FileUploadData param = new FileUploadData(null,
                new FileUploadData.FileEntry("image/png", iconFile)).setData(bind);
        HttpMethods.getInstance().memberIconUpload(param)
                .subscribe(new Observer<FileUploadRData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FileUploadRData s) {
                        LogUtil.e("fileUpload", "onNext: " + s);
                        path.clear();
                        path.add(s.getFileLink());
                        infoUrl = s.getFileLink();
                        refreshButton();
                    }

                    // A failed upload clears the front image so that it can be picked again.
                    @Override
                    public void onError(Throwable e) {
                        // Resetting infoUrl as well keeps a stale link from matching path later.
                        path.clear();
                        infoUrl = "";
                        rlFront.setVisibility(View.GONE);
                        ivBillfrontadd.setVisibility(View.VISIBLE);
                        tvCommit.setEnabled(false);
                        showToast("正面图片上传失败，请重新上传");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("fileUpload", "onComplete");
                    }
                });
    }
    private void uploadMemberImg1(File iconFile) {
        // Sends the same request as uploadMemberImg, but for a single back image.
        FileUploadData.FileUploadDataBind bind = new FileUploadData.FileUploadDataBind().setMemberId(ConfigUtil.getMemberId());
        FileUploadData param = new FileUploadData(null,
                new FileUploadData.FileEntry("image/png", iconFile)).setData(bind);
        // An empty placeholder keeps this image's position in mUrls until its link arrives.
        final String slot = new String();
        // The placeholder is appended before subscribing, so call order fixes each image's index.
        // After the loop in onActivityResult, mUrls has one entry for each entry of paths.
        mUrls.add(slot);
        HttpMethods.getInstance().memberIconUpload(param)
                .subscribe(new Observer<FileUploadRData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FileUploadRData s) {
                        LogUtil.e("fileUpload", "onNext: " + s);
                        // The link replaces this image's placeholder. A failed upload drops the
                        // image from both paths and mUrls.
                        int i = indexOfSlot(slot);
                        // A newer selection clears mUrls, so a late answer for an old placeholder
                        // gets -1 and is dropped.
                        if (i >= 0) {
                            mUrls.set(i, s.getFileLink());
                        }
                        refreshButton();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Removing the same index from both lists keeps them aligned. This runs
                        // only if the placeholder is still present.
                        int i = indexOfSlot(slot);
                        if (i >= 0) {
                            paths.remove(i);
                            mUrls.remove(i);
                            mAdapter.notifyDataSetChanged();
                        }
                        refreshButton();
                        showToast("背面图片上传失败，请重新上传");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("fileUpload", "onComplete");
                    }
                });
    }

    private void updateMemberImg(String imgUrl) {
        // Asks the server to recognize the front image at imgUrl. The returned bill number is
        // written into the bean's bill detail, and an empty number shows a failure message
        // instead.
        HomeRecognizeDoc doc = new HomeRecognizeDoc();
        doc.setMemberId(ConfigUtil.getMemberId())
                .setImageUrl(imgUrl);

        HttpMethods.getInstance().homeRecognize(doc)
                .subscribe(new MyObserver<HomeBillRecognizeBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // An error whose code is "000000" shows no message.
                        if (!ex.getCode().equals("000000")) {
                            showToast(ex.getShowMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeBillRecognizeBean home) {
                        if (home != null && home.getBillNo() != null && !home.getBillNo().equals("")) {
                        }
                        if (home.getBillNo().length() == 0) {
                            showToast("正面票面识别失败，请重新上传票面");
                        } else {
                            // bean and its bill detail must be non-null at this point.
                            bean.getBilldetail().setBillNo(home.getBillNo());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
