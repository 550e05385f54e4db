// Stand-in for Google Play services' ChannelApi (no Play services here): opens a Channel to a connected node
// of the in-process link (see Wearable); an unconnected node gives TARGET_NODE_NOT_CONNECTED and no channel.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class ChannelApi {
    public interface OpenChannelResult extends Result {
        Channel getChannel();
    }

    ChannelApi() {
    }

    public PendingResult<OpenChannelResult> openChannel(GoogleApiClient client, String nodeId, String path) {
        Wearable.bind(client);
        final Channel channel = Wearable.connected(nodeId) ? new Channel(nodeId, path) : null;
        final Status status = channel != null ? new Status(0) : new Status(Wearable.TARGET_NODE_NOT_CONNECTED, "node " + nodeId + " is not connected");
        return new PendingResult<OpenChannelResult>(new OpenChannelResult() {
            @Override
            public Channel getChannel() {
                return channel;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        });
    }
}
