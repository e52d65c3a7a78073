/*
 * OkHttp interceptor that logs each request's url, method and body, with the token masked. It then
 * forwards a copy of the request carrying a client header of "2", the current token from
 * HttpConfigUtil and a platform header of "6".
 */
package com.ralnonia.invoice.network.interceptors;

import com.orhanobut.logger.Logger;
import com.ralnonia.invoice.network.HttpConfigUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class MyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // Logging errors are swallowed, so a failure to read the body never blocks the request.
        try {
            String output="  request==>>url   "+originalRequest.url().toString()+"\n"+
                    "  request==>>header  client:"+2+"\n"+
                    "  request==>>header  token:"+"***"+"\n"+
                    "  request==>>header  platform:"+6+"\n"+
                    "  request==>>method  "+originalRequest.method() + "   body:  " +getParamContent(originalRequest.body());

            Logger.i(output);

        } catch (Exception e) {

        }

        // header() replaces any existing value of the same name rather than adding a second one.
        Request request = originalRequest.newBuilder()
                .header("client", "2")
                .header("token", HttpConfigUtil.getToken())
                .header("platform", "6")
                .method(originalRequest.method(), originalRequest.body())
                .build();
        return chain.proceed(request);
    }


    private String getParamContent(RequestBody requestBody) throws IOException {
        String logText = "null";

        if (requestBody!=null){
            Buffer buffer = new Buffer();
            // The whole body is written into memory and decoded as UTF-8 just for the log line,
            // including any file parts of a multipart body.
            requestBody.writeTo(buffer);
            logText = buffer.readUtf8();
        }

        return logText;
    }
}
