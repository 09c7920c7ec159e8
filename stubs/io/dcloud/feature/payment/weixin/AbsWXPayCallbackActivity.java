package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Billing stand-in for the DCloud WeChat-pay callback screen. No payment service stands behind
 * it: every pay result it is opened with is answered as unpaid, and the screen closes.
 */
public class AbsWXPayCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXPay", "payment not made: " + getIntent());
        finish();
    }
}
