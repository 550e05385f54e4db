// Stand-in for Google Play services' DataItem (no Play services here): a path (wear://<node><path>) and its bytes.
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {
    Uri getUri();

    byte[] getData();
}
