/*
 * Screen where the user types a code that goes back to the mini-program. onCreate inflates the
 * layout and appends a confirm button to ll_code. onClick trims the text and ignores empty input.
 * Otherwise it posts the JSON string {"result": code} on the default EventBus and finishes.
 */
package uni.UNI8001D3C.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import uni.UNI8001D3C.R;
import uni.UNI8001D3C.widget.ClickButtonView;

/**
 * 验证码界面：输入的验证码经 EventBus 回传给小程序
 */
public class VerificationCodeActivity extends Activity implements View.OnClickListener {

    public EditText codeView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        codeView = findViewById(R.id.et_code);
        // The button is built in code and added last, so it ends up as the last child of ll_code;
        // MiniProgramBridgeTest clicks child 1.
        ClickButtonView confirmView = new ClickButtonView(this);
        confirmView.setText("确定");
        confirmView.setOnClickListener(this);
        LinearLayout layout = findViewById(R.id.ll_code);
        layout.addView(confirmView);
    }

    @Override
    public void onClick(View v) {
        String code = codeView.getText().toString().trim();
        // Whitespace-only input trims to empty, so nothing is posted and the screen stays open.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("result", code);
            // The event is posted as a String, not a JSONObject, so subscribers must take String
            // events.
            EventBus.getDefault().post(data.toString());
            // The screen finishes only after a successful post; on JSONException it stays open.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
