// Stand-in for Google Play services' Channel (no Play services here). The other side registers no channel
// listener (the app has none), so what is written to the channel stays in its buffer.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public final class Channel {
    public interface GetOutputStreamResult extends Result {
        OutputStream getOutputStream();
    }

    private final String nodeId;
    private final String path;
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();

    Channel(String nodeId, String path) {
        this.nodeId = nodeId;
        this.path = path;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getPath() {
        return path;
    }

    public PendingResult<GetOutputStreamResult> getOutputStream(GoogleApiClient client) {
        return new PendingResult<GetOutputStreamResult>(new GetOutputStreamResult() {
            @Override
            public OutputStream getOutputStream() {
                return written;
            }

            @Override
            public Status getStatus() {
                return new Status(0);
            }
        });
    }

    public PendingResult<Status> close(GoogleApiClient client) {
        return new PendingResult<>(new Status(0));
    }
}
