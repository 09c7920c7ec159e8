/*
 * Builds ad-request slot objects for the ad SDK and hands out one lazily created ad-loading
 * client. buildAdSlot turns a caller's JSON into a slot: randomInt supplies a number, md5 hashes
 * it into the user ID, and the enriched JSON becomes the slot's extra data. The last built slot is
 * also kept in the adSlot field. getAdNative caches its client, so later calls reuse the first
 * one.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import app.core.sdk.TTAdManagerHolder;
import app.core.util.Logger;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSlotBuilder {
    public AdSlot adSlot;
    public Random random;
    public TTAdNative adNative;

    public AdSlotBuilder() {
    }


    /**
     * Returns the 32-character lowercase hex MD5 of the string's bytes in the platform default
     * charset. It returns an empty string for null or empty input, or when MD5 is unavailable.
     */
    public static String md5(String plainText) {
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }
        //定义一个字节数组
        byte[] secretBytes;
        try {
            // 获取MD5摘要算法
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes());
            //获得摘要数据
            secretBytes = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        //将摘要数据转换为16进制字符串
        String md5code = "";
        for (byte secretByte : secretBytes) {
            // Masking with 0xff turns a signed byte into 0..255, so byte -1 becomes 255 and prints
            // as ff instead of a negative value.
            String md5res = Integer.toHexString(secretByte & 0xff);
            // 不足两位时前面补0
            if (md5res.length() == 1) {
                md5res = "0" + md5res;
            }
            md5code += md5res;
        }
        return md5code;
    }

    public AdSlot buildAdSlot(JSONObject adIdJson) {
        // randomInt(99999999, 0) draws a value from 0 to 99999998, so each call hashes a new
        // random number into the user ID.
        String userId = md5(String.valueOf(randomInt(99999999, 0)));
        try {
            // A missing adId throws here, before the JSON is changed, and the method then returns
            // null.
            String adId = adIdJson.getString("adId");

            // The caller's object is changed in place: id is copied into count as a string, and
            // osType and the current time in milliseconds are added. All of these travel in the
            // media extra.
            if (adIdJson.has("id")) {
                adIdJson.put("count", adIdJson.getString("id"));
            }
            adIdJson.put("osType", "2");
            adIdJson.put("time", System.currentTimeMillis());

            Logger.log("发送数据 = " + adIdJson.toString());

            adSlot = new AdSlot.Builder()
                    //广告位ID
                    .setCodeId(adId)
                    //支持DeepLink
                    .setSupportDeepLink(true)
                    //期望模板广告view的尺寸
                    .setExpressViewAcceptedSize(1080.0F, 1920.0F)
                    //奖励的名称
                    .setRewardName("金币")
                    //广告个数
                    .setAdCount(3)
                    //奖励的数量
                    .setRewardAmount(3)
                    //用户id
                    .setUserID(userId)
                    //透传的json数据
                    .setMediaExtra(adIdJson.toString())
                    //视频播放方向
                    .setOrientation(2)
                    .build();
            return adSlot;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public AdSlot buildDefaultAdSlot() {
        adSlot = new AdSlot.Builder()
                //广告位ID
                .setCodeId("YOUR_CSJ_CODE_ID")
                //支持DeepLink
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        return adSlot;
    }


    public final int randomInt(int max, int min) {
        if (this.random == null) {
            this.random = new Random();
        }
        // Returns a value in [min, max). max must exceed min, because nextInt throws for a bound
        // of zero or less.
        return this.random.nextInt(max - min) + min;
    }

    public TTAdNative getAdNative(Context context) {
        // Only the first call asks for permissions and creates the client with its context. Later
        // calls return the cached client whatever context they pass.
        if (adNative == null) {
            TTAdManager ttAdManager = TTAdManagerHolder.get();
            //申请权限
            TTAdManagerHolder.get().requestPermissionIfNecessary(context);
            //创建TTAdNative对象
            adNative = ttAdManager.createAdNative(context);
        }
        return adNative;
    }


}
