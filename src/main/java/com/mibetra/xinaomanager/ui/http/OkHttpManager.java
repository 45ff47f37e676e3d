/*
 * Lazily created singleton wrapping one OkHttpClient with a 15-second connect and 30-second read
 * timeout. Each post method builds a request body and passes it to request, which adds a token
 * header and enqueues the call. OkHttp's worker thread hands the outcome to onMainThread, which
 * calls the caller's onSucceed with the action code or onError with a message on the main looper.
 */
package com.mibetra.xinaomanager.ui.http;

import android.os.Handler;
import android.os.Looper;

import com.mibetra.xinaomanager.ui.MyApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求: 异步 POST, 结果在主线程回调, 每个请求都带上登录后的 token
 */
public class OkHttpManager {
    private static OkHttpManager okHttpManager;
    private OkHttpClient okHttpClient;

    /**
     * One implementer can tell replies apart by action, which comes back as the same code it
     * passed to post.
     */
    public interface HttpPostCallBack {
        void onSucceed(int action, String result);

        void onError(String errorStr);
    }

    private OkHttpManager() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpManager getInstance() {
        if (okHttpManager == null) {
            okHttpManager = new OkHttpManager();
        }
        return okHttpManager;
    }

    // 表单提交
    public void post(String url, FormBody.Builder params, int action, HttpPostCallBack callBack) {
        request(url, params.build(), action, callBack);
    }

    // 上传图片
    public void postImg(String url, MultipartBody.Builder params, int action, HttpPostCallBack callBack) {
        // The multipart form type is set here, so callers only add parts.
        request(url, params.setType(MultipartBody.FORM).build(), action, callBack);
    }

    // 多个同名参数的表单
    public void postMulti(String url, MultipartBody.Builder params, int action, HttpPostCallBack callBack) {
        request(url, params.setType(MultipartBody.FORM).build(), action, callBack);
    }

    private void request(String url, RequestBody body, final int action, final HttpPostCallBack callBack) {
        // A null token is sent as an empty header value rather than left out.
        Request request = new Request.Builder()
                .url(url)
                .header("token", MyApplication.token == null ? "" : MyApplication.token)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null message into the text "null", keeping error non-null
                // so onMainThread routes the failure to onError.
                onMainThread(callBack, action, null, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so error replies are consumed as well;
                // string() reads it fully on OkHttp's thread, not the main one.
                String result = response.body().string();
                if (response.isSuccessful()) {
                    onMainThread(callBack, action, result, null);
                } else {
                    // A non-2xx reply becomes an error such as "500 Internal Server Error", and
                    // its body is dropped.
                    onMainThread(callBack, action, null, response.code() + " " + response.message());
                }
            }
        });
    }

    private void onMainThread(final HttpPostCallBack callBack, final int action, final String result, final String error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // onSucceed is chosen only when error is null, so any non-null message, even an
                // empty one, counts as a failure.
                if (error == null) {
                    callBack.onSucceed(action, result);
                } else {
                    callBack.onError(error);
                }
            }
        });
    }
}
