/*
 * Downloads an installer package with OkHttp and hands it to the system installer. start enqueues
 * an asynchronous GET for data's packageUrl and writes the body to a file under the app's files
 * directory on the OkHttp thread. It then posts install to the main looper through handler.
 * install notifies the single Callback set by setOnDownloadListener and opens an ACTION_VIEW
 * intent for a FileProvider content URI. A failed request, a non-2xx status or a write error is
 * only logged, and then the callback is never called.
 */
package app.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.core.util.Logger;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

import org.json.JSONObject;

/**
 * 下载新版本安装包并打开安装界面（单例）
 */
public class DownloadAdManager {

    /**
     * Request code passed to startActivityForResult for the installer, so the launching Activity
     * can recognise that result in onActivityResult.
     */
    public static final int REQUEST_INSTALL = 1001;

    public static DownloadAdManager instance;

    public Callback callback;
    public OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so install and the callback run on the UI thread rather than on
     * OkHttp's callback thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback {
        /** 安装包已下载完成 */
        void onAdLoaded();
    }

    public static DownloadAdManager getInstance() {
        if (instance == null) {
            instance = new DownloadAdManager();
        }
        return instance;
    }

    public void setOnDownloadListener(Callback callback) {
        this.callback = callback;
    }

    /**
     * 下载 data 中的 packageUrl 到 files/name，完成后打开安装界面；失败只记录日志
     */
    public void start(final Context context, JSONObject data, String name) {
        final File file = new File(context.getFilesDir(), name);
        Request request = new Request.Builder().url(data.optString("packageUrl")).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.log("安装包下载失败 " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response in try-with-resources releases the connection on every
                // path, including the HTTP error thrown just below.
                try (Response closed = response) {
                    if (!response.isSuccessful()) {
                        // Routes a bad status into the same logged failure as a write error. For
                        // example, a 404 logs "HTTP 404" and install is never posted.
                        throw new IOException("HTTP " + response.code());
                    }
                    // The sink is closed before install is posted, so the file is complete and
                    // flushed when the installer reads it.
                    try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                        sink.writeAll(response.body().source());
                    }
                } catch (IOException e) {
                    Logger.log("安装包下载失败 " + e);
                    // Leaves before the post, so after any failure neither the callback nor the
                    // installer runs.
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        install(context, file);
                    }
                });
            }
        });
    }

    public void install(Context context, File file) {
        Logger.log("安装包已下载 " + file.length() + " 字节，打开安装界面");
        if (callback != null) {
            callback.onAdLoaded();
        }
        // The authority is the package name plus ".fileprovider", which SplashTest expects as
        // "uni.UNI8001D3C.fileprovider". It has to match the provider the app declares, or no URI
        // can be built for the file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The installer reads the private file only through this grant on the content URI. context
        // must be an Activity, because the installer is started for a result.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, REQUEST_INSTALL);
    }
}
