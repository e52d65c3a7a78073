/*
 * Retrofit response converter: the raw body text is passed through Signature.rsaDecrypt, logged,
 * and parsed into a Result. When the Result has data, the whole Result is serialized again and
 * read back with the adapter for the method's declared type; otherwise the Result itself is
 * returned. A parse failure after a Result exists becomes a ServerException carrying its code,
 * desc and data. Other failures become IOException, and the body is closed in every case.
 */
package com.ralnonia.invoice.network.converts;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.ralnonia.invoice.network.RetCode;
import com.ralnonia.invoice.network.cons.Result;
import com.ralnonia.invoice.network.exceptions.ServerException;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.security.rsa.Signature;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * <p>
 * 执行返回json  大致过程:
 * 先解密返回数据并解析为Result,data不为空时再把整个Result转为Json字符串,最后转为实际类型
 * </p>
 */

public final class Response2Convert<T> implements Converter<ResponseBody, T> {

    public static class Response2ConvertFactory extends Converter.Factory {


        private Gson gson;

        public static Response2ConvertFactory create() {
            // Date fields in responses are parsed using the pattern yyyy-MM-dd HH:mm:ss.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            return create(gson);
        }

        public static Response2ConvertFactory create(Gson gson) {
            return new Response2ConvertFactory(gson);
        }

        private Response2ConvertFactory(Gson gson) {
            if (gson == null) throw new NullPointerException("gson == null");
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                Retrofit retrofit) {
            // The adapter matches the Retrofit method's return type, so T is that type.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new Response2Convert<>(gson, adapter);
        }
    }

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    Response2Convert(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String data = value.string();

            String dde = data;
            dde = Signature.rsaDecrypt(dde);

            Logger.t("response").i(dde);
            Log.e("requestdata", dde);
            // 1、解析Result
            Result resultNew = null;
            try {
                resultNew = JsonUtils.deserialize(dde, Result.class);
                try {
                    // A null code throws here and is only printed, so parsing carries on with the
                    // original desc.
                    if (resultNew.getCode().equals(RetCode.RETCODE_400001.getCode())) {
                        resultNew.setDesc("登录已失效，请重新登录");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 2、data不为空时按实际类型解析
                if (resultNew.getData() != null && !StringUtil.isNull(String.valueOf(resultNew.getData()))) {
                    // The round trip through JSON lets the adapter turn the untyped data field
                    // into the concrete type declared by T.
                    String serialize = gson.toJson(resultNew);
                    return adapter.fromJson(serialize);
                }
                return (T) resultNew;
            } catch (Exception jsonExcption) {
                // This ServerException is thrown from inside the catch clause, so that clause does
                // not catch it again and it reaches the outer ServerException clause.
                if (resultNew != null) {
                    ServerException exception = new ServerException(resultNew.getCode(), resultNew.getDesc(), JsonUtils.serialize(resultNew.getData()));
                    Log.e("jsonErro", jsonExcption.toString());
                    throw exception;
                } else {
                    throw jsonExcption;
                }
            }
        } catch (ServerException sE) {
            throw sE;
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            value.close();
        }
    }
}
