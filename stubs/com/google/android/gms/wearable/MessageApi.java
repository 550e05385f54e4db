// Stand-in for Google Play services' MessageApi (no Play services here): sends a message over the in-process
// link of Wearable (see there) and keeps the listeners that hear the messages sent to their side.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicInteger;

public class MessageApi {
    public interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    public interface SendMessageResult extends Result {
        int getRequestId();
    }

    private final AtomicInteger requestIds = new AtomicInteger();

    MessageApi() {
    }

    /** Fails with TARGET_NODE_NOT_CONNECTED when the node is not connected; otherwise delivers later on the main looper. */
    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, final String nodeId, final String path, final byte[] data) {
        final String source = Wearable.bind(client);
        final boolean connected = Wearable.connected(nodeId);
        final int requestId = connected ? requestIds.incrementAndGet() : -1;
        if (connected) {
            final MessageEvent event = new MessageEvent() {
                @Override
                public int getRequestId() {
                    return requestId;
                }

                @Override
                public String getPath() {
                    return path;
                }

                @Override
                public byte[] getData() {
                    // Hands the listener the sender's own array, where the library's delivery
                    // between processes gives it a copy, so later changes by the sender show up
                    // here.
                    return data;
                }

                @Override
                public String getSourceNodeId() {
                    return source;
                }
            };
            Wearable.post(() -> Wearable.deliverMessage(nodeId, event));
        }
        final Status status = connected ? new Status(0) : new Status(Wearable.TARGET_NODE_NOT_CONNECTED, "node " + nodeId + " is not connected");
        return new PendingResult<SendMessageResult>(new SendMessageResult() {
            @Override
            public int getRequestId() {
                return requestId;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    public PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener) {
        Wearable.addListener(client, listener);
        return new PendingResult<>(new Status(0));
    }

    public PendingResult<Status> removeListener(GoogleApiClient client, MessageListener listener) {
        Wearable.removeListener(listener);
        return new PendingResult<>(new Status(0));
    }
}
