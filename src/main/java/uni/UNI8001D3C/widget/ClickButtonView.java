/*
 * A button that can only be built in code, since the only constructor takes just a Context and no
 * attribute set.
 */
package uni.UNI8001D3C.widget;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public class ClickButtonView extends AppCompatButton {
    public ClickButtonView(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Passes touches to the parent unchanged, so touch handling is the same as a normal
        // button.
        return super.dispatchTouchEvent(event);
    }

}
