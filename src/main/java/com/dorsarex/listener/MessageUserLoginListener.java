/*
 * Replies to the watch's login check by building a login-status JSON and sending it on the
 * check-login path through SenderMessage. It also holds a channel-based sender that looks up
 * connected nodes and opens a channel on the given path to the first nearby one. That sender
 * writes the JSON bytes to the channel's output stream and then closes the stream and the channel.
 * Each step of that sender starts inside the previous step's result callback.
 */
package com.dorsarex.listener;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.dorsarex.common.ModelCreator;
import com.dorsarex.common.PhoneCommonManager;
import com.dorsarex.common.SenderMessage;
import com.dorsarex.utils.CV;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class MessageUserLoginListener implements MessageListener {
    /**
     * Tag for the log lines of the channel-based sender.
     */
    private String TAG = "MessageUserLoginListener";
    private Context mContext;
    private PhoneCommonManager mManager;

    public MessageUserLoginListener(PhoneCommonManager manager, Context context) {
        mContext = context;
        mManager = manager;
    }

    @Override
    public void handleMessage(String message) {

        // The incoming message content is never read, so any message on this path triggers a fresh
        // status reply.
        sendLogInStatus();
    }

    private void sendLogInStatus() {
        ModelCreator creator = new ModelCreator(mContext);
        String json = creator.getLoginStatus();
        SenderMessage sender = new SenderMessage(mManager);
        sender.processRequest(CV.PATH_CHECK_LOGIN, json);
    }

    /**
     * To send the data on to the first nearby node
     * 
     * @param json
     *            the json
     * @param Path
     *            the path
     */
    private void sendMessageToDevice(final String json, final String Path) {
        // The callbacks below capture this reference and run after this method has returned, once
        // the API client delivers each result.
        final String message = json;
        Log.d(TAG, "sendMessageToDevice");
        // Three asynchronous steps chain from here: connected nodes, then open channel, then
        // output stream. Each step starts only inside the previous callback, so the caller gets no
        // signal of completion or failure.
        Wearable.NodeApi.getConnectedNodes(mManager.getGoogleApiClient()).setResultCallback(
                new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                    @Override
                    public void onResult(NodeApi.GetConnectedNodesResult getConnectedNodesResult) {
                        Log.d(TAG, "sendMessageToDevice: onResult");
                        // An empty node list leaves the loop with nothing to do, so nothing is
                        // sent and nothing is logged.
                        final List<Node> nodes = getConnectedNodesResult.getNodes();
                        for (Node connectedNode : nodes) {
                            // Nodes not marked nearby are skipped, so a channel is only opened to
                            // a nearby node.
                            if (connectedNode.isNearby()) {
                                // Create a Channel
                                PendingResult<ChannelApi.OpenChannelResult> result = Wearable.ChannelApi
                                        .openChannel(mManager.getGoogleApiClient(),
                                                connectedNode.getId(), Path);
                                // This callback fires later, after the loop has already reached
                                // its break.
                                result.setResultCallback(new ResultCallback<ChannelApi.OpenChannelResult>() {
                                    @Override
                                    public void onResult(ChannelApi.OpenChannelResult openChannelResult) {
                                        Log.d(TAG, "sendMessageToDevice: onResult: onResult");
                                        final Channel channel = openChannelResult.getChannel();
                                        // After creating the channel, get Output
                                        // Stream
                                        PendingResult<Channel.GetOutputStreamResult> getOutputStreamResult = channel
                                                .getOutputStream(mManager.getGoogleApiClient());
                                        // The stream is requested with the same API client. The
                                        // write, the close and the channel teardown all happen in
                                        // its callback.
                                        getOutputStreamResult
                                                .setResultCallback(new ResultCallback<Channel.GetOutputStreamResult>() {
                                                    @Override
                                                    public void onResult(
                                                            Channel.GetOutputStreamResult getOutputStreamResult) {
                                                        Log.d(TAG,
                                                                "sendMessageToDevice: onResult: onResult: onResult");
                                                        OutputStream outputStream = null;
                                                        try {
                                                            outputStream = getOutputStreamResult
                                                                    .getOutputStream();
                                                            // getBytes() with no argument uses the platform
                                                            // default charset, which is UTF-8 on Android. The
                                                            // whole message goes out in one write.
                                                            outputStream
                                                                    .write(message.getBytes());
                                                            Log.d(TAG,
                                                                    "sendMessageToDevice: onResult: onResult: onResult: Message sent: "
                                                                            + message);
                                                        } catch (IOException e) {
                                                            // A failed write is only logged with the channel's
                                                            // node id and path. The finally block below still
                                                            // closes the stream and the channel.
                                                            Log.w(TAG,
                                                                    "sendMessageToDevice: onResult: onResult: onResult: Could not send message from smartwatch to given node.\nNode ID: "
                                                                            + channel
                                                                                    .getNodeId()
                                                                            + "\nPath: "
                                                                            + channel.getPath()
                                                                            + "\nError message: "
                                                                            + e.getMessage()
                                                                            + "\nError cause: "
                                                                            + e.getCause());
                                                        } finally {
                                                            // Closes the stream first and then the channel. The
                                                            // inner finally closes the channel even when closing
                                                            // the stream throws.
                                                            try {
                                                                if (outputStream != null) {
                                                                    outputStream.close();
                                                                }
                                                            } catch (IOException e) {
                                                                Log.w(TAG,
                                                                        "sendMessageToDevice: onResult: onResult: onResult: Could not close Output Stream from smartwatch to given node.\nNode ID: "
                                                                                + channel
                                                                                        .getNodeId()
                                                                                + "\nPath: "
                                                                                + channel
                                                                                        .getPath()
                                                                                + "\nError message: "
                                                                                + e.getMessage()
                                                                                + "\nError cause: "
                                                                                + e.getCause());
                                                            } finally {
                                                                channel.close(mManager
                                                                        .getGoogleApiClient());
                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                });
                                // Stops after the first nearby node, so at most one channel is
                                // opened per call. The break runs as soon as the open request is
                                // queued, not after the write completes.
                                break;
                            }
                        }
                    }
                });
    }

    @Override
    public boolean matchPath(String path) {
        // Exact, case-sensitive match on the check-login path.
        return path.equals(CV.PATH_CHECK_LOGIN);
    }
}
