/*
 * Talks to the app server over HTTP for two things: whether ads should run, and whether a newer
 * app package exists. A shared instance holds one listener of each kind. Callers set a listener
 * and start a request, and the response becomes exactly one callback on that listener, or none if
 * the listener is null at that moment. Both requests follow the same pattern: a body is parsed
 * only when it contains the text success, and only a true success field leads to the positive
 * callback. Any other body, a JSON error or a transport error ends in the failure callback.
 */
package app.ads;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App 更新检查与广告状态获取工具类（单例）
 */
public class AppUpdateChecker {

    /**
     * Created lazily on the first getInstance call and then shared by every caller, so a listener
     * set by one screen replaces the one set by another.
     */
    public static AppUpdateChecker instance;

    public CheckListener checkListener;
    public StatusListener statusListener;

    public interface CheckListener {
        /** 检查到新版本时回调 */
        void onUpdateFound(JSONObject data);

        /** 已是最新版本 */
        void onNoUpdate();

        /** 请求新版本发生错误 */
        void onCheckFailed();
    }

    public interface StatusListener {
        /** 接受到广告状态 */
        void onStatusReceived(String status);

        /** 请求状态发生错误 */
        void onStatusFailed();
    }

    public AppUpdateChecker() {
    }

    /** 服务器地址：系统属性 app.server，默认 https://www.appserver.example */
    public static String serverUrl() {
        // The system property is read on every call, so changing it affects later requests without
        // a restart.
        return System.getProperty("app.server", "https://www.appserver.example");
    }

    // ---------------------------------------------------------
    // Singleton
    public static AppUpdateChecker getInstance() {
        if (instance == null) {
            instance = new AppUpdateChecker();
        }
        return instance;
    }

    /**
     * 获取广告状态
     * 成功回调：{@link StatusListener#onStatusReceived(String)}
     * 失败回调：{@link StatusListener#onStatusFailed()}
     */
    public void fetchStatus() {
        String url = serverUrl() + "/server/applet/advertising/getStatus";
        // A POST with no parameters. The listener field is read only when the response arrives,
        // which is why callers may set it right after this call.
        OkGo.<String>post(url)
                .headers("Content-Type", "application/json")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (statusListener != null) {
                            statusListener.onStatusFailed();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            // The text check is a filter before parsing. A body that contains
                            // success but is not valid JSON still ends in onStatusFailed through
                            // the catch.
                            if (body.contains("success")) {
                                JSONObject bodyJson = new JSONObject(body);
                                boolean success = bodyJson.getBoolean("success");
                                // data is read before success is checked, so a reply without a
                                // data field reports failure even when success is true.
                                String data = bodyJson.getString("data");
                                if (success) {
                                    if (statusListener != null) {
                                        // Returns after the positive callback so the failure call
                                        // below is not made as well.
                                        statusListener.onStatusReceived(data);
                                    }
                                    return;
                                }
                            }
                            if (statusListener != null) {
                                statusListener.onStatusFailed();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (statusListener != null) {
                                statusListener.onStatusFailed();
                            }
                        }
                    }
                });
    }

    /**
     * 检查 App 包体版本。
     * 成功回调：{@link CheckListener#onUpdateFound(JSONObject)} 或 {@link CheckListener#onNoUpdate()}
     * 失败回调：{@link CheckListener#onCheckFailed()}
     * @param currentVersion 当前 App 版本号
     */
    public void checkPackage(String currentVersion) {

        HttpParams params = new HttpParams();
        // appId, agentId and os are fixed values; only packageVersion comes from the caller.
        params.put("appId", "YOUR_UNI_APP_ID");
        params.put("agentId", "1");
        params.put("packageVersion", currentVersion);
        params.put("os", "1");

        String url = serverUrl() + "/server/applet/packageManage/checkPackage";
        OkGo.<String>post(url)
                .headers("Content-Type", "application/json")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (checkListener != null) {
                            checkListener.onCheckFailed();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            if (body.contains("success")) {
                                JSONObject bodyJson = new JSONObject(body);
                                boolean success = bodyJson.getBoolean("success");
                                if (success) {
                                    String data = bodyJson.getString("data");
                                    // data holds a JSON object encoded as a string, so it is
                                    // parsed a second time. A data value that is not such a string
                                    // ends in onCheckFailed.
                                    JSONObject dataJson = new JSONObject(data);

                                    // updated is true when there is nothing to download. An empty
                                    // packageUrl, as in data {"packageUrl":""}, calls onNoUpdate.
                                    // Any non-empty URL passes the whole data object on as the
                                    // update.
                                    boolean updated = TextUtils.isEmpty(
                                            dataJson.getString("packageUrl"));

                                    if (updated) {
                                        if (checkListener != null) {
                                            checkListener.onNoUpdate();
                                        }
                                        return;
                                    } else {
                                        if (checkListener != null) {
                                            // The return sits inside the null check, so with no
                                            // listener set, control falls through to the failure
                                            // branch, which also finds no listener and does
                                            // nothing.
                                            checkListener.onUpdateFound(dataJson);
                                            return;
                                        }
                                    }
                                }
                            }
                            if (checkListener != null) {
                                checkListener.onCheckFailed();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (checkListener != null) {
                                checkListener.onCheckFailed();
                            }
                        }
                    }
                });
    }

    /**
     * 设置状态监听器
     *
     * @param listener 监听器
     */
    public void setStatusListener(StatusListener listener) {
        // Passing null detaches the listener, so a late response makes no call.
        statusListener = listener;
    }

    /**
     * 设置检查监听器
     *
     * @param listener 监听器
     */
    public void setCheckListener(CheckListener listener) {
        checkListener = listener;
    }
}
