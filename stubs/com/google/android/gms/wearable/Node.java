// Stand-in for Google Play services' Node (no Play services here): the "phone" or "watch" end of the link.
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();

    boolean isNearby();
}
