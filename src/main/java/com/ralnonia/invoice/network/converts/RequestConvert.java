/*
 * Retrofit request converter that wraps every request object in a signed envelope. A
 * FileUploadData value becomes a multipart form with text fields plus one "file" part per entry.
 * Any other value is serialized with Gson and placed in a ZiyingRequest, which is then sent as
 * JSON. Both paths read the token from HttpConfigUtil, stamp the current time and a generated
 * request number, and sign the same five values in the same order.
 */
package com.ralnonia.invoice.network.converts;

import com.google.gson.Gson;
import com.ralnonia.invoice.entity.bean.file.FileUploadData;
import com.ralnonia.invoice.entity.doc.ZiyingRequest;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.util.StringUtil;

import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * <p>
 * 请求数据转换
 * </p>
 */

public final class RequestConvert implements Converter<Object, RequestBody> {

    /**
     * Hands Retrofit a new RequestConvert for every body parameter, whatever its declared type,
     * sharing the Gson instance and predicate given at creation.
     */
    public static class RequestConvertFactory extends Converter.Factory {

        private Gson gson;
        private Predicate<Object> shoudNoToken;

        public static RequestConvertFactory create(Predicate<Object> shoudNoToken) {
            // Uses a default Gson, with no date format or other settings.
            return create(new Gson(), shoudNoToken);
        }

        public static RequestConvertFactory create(Gson gson, Predicate<Object> shoudNoToken) {
            return new RequestConvertFactory(gson, shoudNoToken);
        }

        private RequestConvertFactory(Gson gson, Predicate<Object> shoudNoToken) {
            this.gson = gson;
            this.shoudNoToken = shoudNoToken;
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            return new RequestConvert(gson, shoudNoToken);
        }
    }

    private final Gson gson;
    private final Predicate<Object> shouldNoToken;

    private RequestConvert(Gson gson, Predicate<Object> shoudNoToken) {
        this.gson = gson;
        this.shouldNoToken = shoudNoToken;

    }

    @Override
    public RequestBody convert(Object value) throws IOException {
        RequestBody mRequestBody;

        /**
         * 1.上传文件时用表单提交,否则用json提交
         */
        boolean isUploadImg = value instanceof FileUploadData;

        // In the multipart branch the signed and sent payload is the data inside FileUploadData,
        // not the wrapper itself.
        if (isUploadImg) {
            FileUploadData mFileUploadData = (FileUploadData) value;
            /**
             * 2.封装参数数据
             */
            final String client = "Android";
            final String token = HttpConfigUtil.getToken();
            // reqtime is the epoch time in milliseconds as decimal text.
            final String reqtime = System.currentTimeMillis() + "";

            String data = gson.toJson(mFileUploadData.getData());
            // Emoji filtering runs before signing, so the signature covers the filtered text that
            // is actually sent; a result that StringUtil.isNull rejects is replaced by an empty
            // string.
            data = StringUtil.doEmojiCharInterceptor(data);
            if (StringUtil.isNull(data)) {
                data = "";
            }

            final String reqno = StringUtil.generateId();
            // The signature is built from client, token, reqtime, data and reqno in that order, so
            // any change to these values after this line leaves sign describing different data.
            final String sign = StringUtil.getMd5(client,
                    token,
                    reqtime,
                    data,
                    reqno);

            /**
             * 3.1设置格式
             */
            MultipartBody.Builder mBuilder = new MultipartBody.Builder();
            // FORM sets the multipart/form-data content type.
            mBuilder.setType(MultipartBody.FORM);

            /**
             * 3.2.1设置文本数据
             */
            mBuilder.addFormDataPart("client", client)
                    .addFormDataPart("token", token)
                    .addFormDataPart("reqtime", reqtime)
                    .addFormDataPart("data", data)
                    .addFormDataPart("type", mFileUploadData.getType())
                    .addFormDataPart("reqno", reqno)
                    .addFormDataPart("sign", sign);

            /**
             * 3.2.2设置文件数据
             */
            if (mFileUploadData.getFileEntries() != null) {
                //获取文件数据,准备迭代
                for (FileUploadData.FileEntry entry : mFileUploadData.getFileEntries()) {
                    //根据格式 以及文件来创建请求消息体
                    RequestBody fileBoyd = RequestBody.create(MediaType.parse(entry.mediaType), entry.file);
                    // Every file is added under the same part name "file", with its own file name
                    // and media type; with a null entry list only the text fields are sent.
                    mBuilder.addFormDataPart("file", entry.file.getName(), fileBoyd);
                }
            }

            mRequestBody = mBuilder.build();


        } else {

            /**
             * 2.封装参数数据
             */
            final String client = "Android";
            final String token = HttpConfigUtil.getToken();
            final String reqtime = System.currentTimeMillis() + "";

            // In the JSON branch the whole value is serialized, then filtered and signed in the
            // same way as the multipart data field.
            String dataJson = gson.toJson(value);
            dataJson = StringUtil.doEmojiCharInterceptor(dataJson);
            String data = dataJson;
            if (StringUtil.isNull(data)) {
                data = "";
            }

            final String reqno = StringUtil.generateId();
            final String sign = StringUtil.getMd5(client,
                    token,
                    reqtime,
                    data,
                    reqno);

            /**
             * 3.创建请求封装类
             */
            ZiyingRequest ziyingRequest = new ZiyingRequest();
            // The envelope carries data as a JSON string, so the payload ends up encoded a second
            // time inside the outer JSON body.
            ziyingRequest.setClient(client)
                    .setToken(token)
                    .setReqtime(reqtime)
                    .setData(data)
                    .setReqno(reqno)
                    .setSign(sign);

            /**
             * 4.创建json请求消息体
             */
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            String json = gson.toJson(ziyingRequest);
            // Builds a UTF-8 JSON body from the serialized envelope.
            mRequestBody = RequestBody.create(JSON, json);
        }


        return mRequestBody;
    }
}
