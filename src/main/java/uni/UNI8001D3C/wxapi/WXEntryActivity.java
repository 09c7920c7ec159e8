package uni.UNI8001D3C.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * 微信支付界面
 */
public class WXEntryActivity extends AbsWXPayCallbackActivity {
}
