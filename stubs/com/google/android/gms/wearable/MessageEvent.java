// Stand-in for Google Play services' MessageEvent (no Play services here): a message delivered over the link.
package com.google.android.gms.wearable;

public interface MessageEvent {
    int getRequestId();

    String getPath();

    byte[] getData();

    String getSourceNodeId();
}
