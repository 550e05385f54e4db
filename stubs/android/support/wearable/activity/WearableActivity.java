// Stand-in for the watch support library's WearableActivity (android.support.wearable, not served):
// a plain Activity; the app uses none of its ambient-mode calls.
package android.support.wearable.activity;

import android.app.Activity;

public class WearableActivity extends Activity {
}
