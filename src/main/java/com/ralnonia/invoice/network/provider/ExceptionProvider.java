/*
 * Turns any Throwable from a network call into an ApiException that carries a numeric code and a
 * message to show the user. The type checks run in order and the first match wins. An ApiException
 * passes through unchanged. A ServerException keeps the server's own code, data and message. All
 * other errors get one of the fixed codes 1000 to 1003.
 */
package com.ralnonia.invoice.network.provider;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.network.exceptions.ServerException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionProvider {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * 异常处理
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // Returning the same instance means handling an error twice never wraps it a second time.
        if (e instanceof ApiException) {
            ex = ((ApiException) e);
        } else if (e instanceof HttpException) {
            Log.i("wang", "e instanceof HttpException");
            HttpException httpException = (HttpException) e;
            // Every HTTP error status maps to code 1003 with the same no-response message,
            // whatever the status value is.
            ex = new ApiException(e, 1003);
            httpException.code();
            ex.setDisplayMessage("服务器无响应");
        } else if (e instanceof ServerException) {//服务器返回的错误
            Log.i("wang", "e instanceof ServerException");
            ServerException resultException = (ServerException) e;
            // The server's code and extra data are carried into the ApiException, and the server's
            // own message becomes the display text.
            ex = new ApiException(resultException, resultException.getCode(), resultException.getExcpData());
            ex.setDisplayMessage(resultException.getMsg());
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Parse failures from Gson, org.json and java.text all share code 1001.
            ex = new ApiException(e, 1001);
            ex.setDisplayMessage("解析错误");
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, 1002);
            ex.setDisplayMessage("连接失败");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, 1002);
            ex.setDisplayMessage("连接服务器失败");
        } else if (e instanceof IOException) {
            e.printStackTrace();
            ex = new ApiException(e, 1000);
            ex.setDisplayMessage("未知错误");
        } else {
            Log.i("wang", "e instanceof 未知错误");
            ex = new ApiException(e, 1000);
            ex.setDisplayMessage("未知错误");
        }
        return ex;
    }
}
