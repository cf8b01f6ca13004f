/*
 * Builds POST requests against CoreConfig.SERVER from form maps, JSON maps, caller-built bodies or
 * a multipart file, runs them on one shared OkHttp client, and turns each reply into a view
 * callback. send adds the optional token header and enqueues the call. Its callback parses the
 * body with Gson into the caller's Type and moves to the main thread through the shared Handler,
 * where deliver picks the callback from the parsed object's class and code. The client, Handler
 * and Gson are static, so all presenters share them; the id is only echoed back so one view can
 * tell its requests apart.
 */
package com.ailen.core;

import android.os.Handler;
import android.os.Looper;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's calls to the server off the main thread and answers the view on the main
 * thread: a success code goes to onSuccess / onFileSuccess, anything else to onError.
 */
public class BasePresenter {

    /**
     * One client for every presenter, so all calls share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper; every view callback in this class goes through post, so views are
     * touched only on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    protected static final Gson gson = new Gson();

    /**
     * The view answered by doPost, doJsonPost and doPostConfirmOrder; the file calls take their
     * own view instead.
     */
    protected BaseView baseView;

    public BasePresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    /**
     * Sends map as form fields; form drops entries whose value is null, e.g. {a=1, b=null} sends
     * only a=1.
     */
    protected void doPost(Type type, String url, Map<String, String> map, int id, String token) {
        send(type, url, form(map), id, token, baseView, false);
    }

    /** The same call as doPost; a BaseListModel type sends the answer to onSuccess(BaseListModel). */
    protected void doPostList(Type type, String url, Map<String, String> map, int id, String token) {
        doPost(type, url, map, id, token);
    }

    /**
     * Same as doPost, but jsonBody turns the map into a JSON object instead of form fields.
     */
    protected void doJsonPost(Type type, String url, Map<String, String> map, int id, String token) {
        send(type, url, jsonBody(map), id, token, baseView, false);
    }

    /**
     * For bodies the caller builds itself, for example with jsonBody on an object rather than a
     * map.
     */
    protected void doPostConfirmOrder(Type type, String url, RequestBody body, int id, String token) {
        send(type, url, body, id, token, baseView, false);
    }

    /**
     * Uploads one file as the multipart part named file to the fixed upload path, with no token;
     * the final true sends a success to onFileSuccess instead of onSuccess.
     */
    protected void doPostFile(Type type, File file, BaseView view, int id) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        send(type, "app/file/upload.do", body, id, null, view, true);
    }

    /**
     * Fetches url into dir/name; onFileSuccess gets the saved file's path as data.
     */
    protected void doFileDownload(String url, String dir, String name, BaseView view, int id) {
        // The url is used as given, without the CoreConfig.SERVER prefix, and nothing is parsed
        // with Gson: the body bytes are written out unchanged.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // -1 marks a failure that happened before any HTTP status existed.
                post(() -> view.onError(-1, "下载失败", id));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A status outside 200-299 ends here, with that status as the error code, and
                // nothing is written to disk.
                if (!response.isSuccessful()) {
                    response.close();
                    post(() -> view.onError(response.code(), "下载失败", id));
                    return;
                }
                File file = new File(dir, name);
                // Creates any missing folders of dir so the FileOutputStream below can open the
                // file.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Reads the whole body into memory and then writes it; try-with-resources
                    // closes the stream even when the write throws, and a thrown IOException
                    // leaves onResponse before any callback is posted.
                    out.write(response.body().bytes());
                }
                // Wraps the path in a BaseModel so downloads reach the view through the same
                // onFileSuccess as uploads; its code stays 0 because nothing sets it.
                BaseModel<String> model = new BaseModel<>();
                model.setData(file.getPath());
                post(() -> view.onFileSuccess(model, id));
            }
        });
    }

    protected RequestBody jsonBody(Object object) {
        return RequestBody.create(JSON, gson.toJson(object));
    }

    private static RequestBody form(Map<String, String> map) {
        FormBody.Builder builder = new FormBody.Builder();
        // Null values are left out, so optional parameters can be passed as null; an empty map
        // gives an empty form.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private void send(Type type, String url, RequestBody body, int id, String token, BaseView view, boolean file) {
        // url is relative and is appended to CoreConfig.SERVER, whose default ends in a slash, so
        // callers pass paths such as app/file/upload.do without a leading slash.
        Request.Builder request = new Request.Builder().url(CoreConfig.SERVER + url).post(body);
        // A null or empty token sends no header, as with the upload.
        if (token != null && !token.isEmpty()) {
            request.header("token", token);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> view.onError(-1, "网络连接失败，请稍后重试", id));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Object result;
                try {
                    // The body is parsed whatever the HTTP status, so a non-JSON error page can
                    // end in the parse-failure branch below.
                    result = gson.fromJson(response.body().string(), type);
                } catch (RuntimeException e) {
                    post(() -> view.onError(-1, "数据解析失败", id));
                    return;
                }
                post(() -> deliver(result, id, view, file));
            }
        });
    }

    private static void deliver(Object result, int id, BaseView view, boolean file) {
        // The Type given by the caller fixes the runtime class: a BaseListModel goes to the list
        // onSuccess, and anything else is cast to BaseModel.
        if (result instanceof BaseListModel) {
            BaseListModel list = (BaseListModel) result;
            if (list.getCode() == CoreConfig.SUCCESS_CODE) {
                view.onSuccess(list, id);
            } else {
                view.onError(list.getCode(), list.getMessage(), id);
            }
            return;
        }
        BaseModel model = (BaseModel) result;
        // Any code other than SUCCESS_CODE goes to onError with the server's message, file calls
        // included; e.g. code 10086 becomes onError(10086, message, id).
        if (model.getCode() != CoreConfig.SUCCESS_CODE) {
            view.onError(model.getCode(), model.getMessage(), id);
        } else if (file) {
            view.onFileSuccess(model, id);
        } else {
            view.onSuccess(model, id);
        }
    }

    private static void post(Runnable runnable) {
        // Always queues; the runnable runs after the current main-thread work, never inside this
        // call.
        handler.post(runnable);
    }
}
