// Stand-in for the watch support library's ConfirmationActivity (not served): shows the message extra
// for a second, then finishes. There is no success animation.
package android.support.wearable.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

public class ConfirmationActivity extends Activity {
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_ANIMATION_TYPE = "animation_type";
    public static final int SUCCESS_ANIMATION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        setContentView(message);
        new Handler(getMainLooper()).postDelayed(this::finish, 1000);
    }
}
