// Stand-in for Crashlytics (not served; its crash-report host is not here): a kit that Fabric accepts.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
