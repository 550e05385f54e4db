// Stand-in for Google Play services' NodeApi (no Play services here): the connected node is the other side
// of the in-process link when it is there (see Wearable).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class NodeApi {
    public interface GetConnectedNodesResult extends Result {
        List<Node> getNodes();
    }

    NodeApi() {
    }

    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        String other = Wearable.otherSide(Wearable.bind(client));
        final List<Node> nodes = new ArrayList<>();
        if (Wearable.connected(other)) {
            nodes.add(Wearable.node(other));
        }
        return new PendingResult<GetConnectedNodesResult>(new GetConnectedNodesResult() {
            @Override
            public List<Node> getNodes() {
                return nodes;
            }

            @Override
            public Status getStatus() {
                return new Status(0);
            }
        });
    }
}
