/*
 * Sends a key and a string message to every connected Wearable node. The constructor starts
 * connecting the manager's GoogleApiClient if it is not connected. processRequest then works on an
 * AsyncTask background thread: it waits up to 30 seconds for the connection and, on success, asks
 * the Node API for connected nodes and sends the message bytes to each. Each per-node result is
 * logged. A failed connection sends nothing.
 */
package com.dorsarex.common;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SenderMessage {
	
	private final String TAG = "MessageListenerService";
	private PhoneCommonManager mManager;
	
	public SenderMessage(final PhoneCommonManager manager) {
		this.mManager = manager;
		// This only starts connecting; processRequest still waits for the connection itself
		// through blockingConnect.
		if( !mManager.isConnected())
		mManager.connectGoogleApiClient();
	}
	
	public void processRequest(final String key, final String message) {
		
		Log.e(TAG, "Manager connected is->"+mManager.isConnected());
		new AsyncTask<Void, Void, Void>(){

			@Override
			protected Void doInBackground(Void... params) {
		    	// blockingConnect may not run on the main thread, which is why an AsyncTask is
		    	// used. It returns at once if the client is already connected, and otherwise waits
		    	// up to 30 seconds.
		    	ConnectionResult connectionResult =
			            mManager.getGoogleApiClient().blockingConnect(30, TimeUnit.SECONDS);
			
			    if (connectionResult.isSuccess()) {
			    	sendMessage(key, message);
			    }
			    else {
				    Log.d(TAG, "processRequest Failed case: "
				    		+connectionResult.isSuccess());
			    }
				return null;
			}
		}.execute();
		
	}
	
	/**
	 * Runs as two chained asynchronous steps: first fetch the connected nodes, then send to each
	 * one from the nodes callback.
	 */
	private void sendMessage(final String key, final String message) {

        final ResultCallback<MessageApi.SendMessageResult> sendMessageCallback = 
    		new ResultCallback<MessageApi.SendMessageResult>() {
		    	
	        @Override
	        public void onResult(MessageApi.SendMessageResult sendMessageResult) {
	        	Status status = sendMessageResult.getStatus();
	            if (!status.isSuccess()) {
	                Log.d(TAG, "Sending Failed to Mobile device->"+status
	                		+ " key >"+key +" message "+message);
	            }
	            else {
	            	 Log.d(TAG, "Sending Success Mobile device->"+status
	            			 + " key >"+key +" message "+message);
	            }
	        }
		};
		final GoogleApiClient mGoogleApiClient = mManager.getGoogleApiClient();
	    final ResultCallback<NodeApi.GetConnectedNodesResult> nodesCallback =
	    	new  ResultCallback<NodeApi.GetConnectedNodesResult>() {
	    	   @Override
	           public void onResult(NodeApi.GetConnectedNodesResult result) {
	               List<Node> nodes = result.getNodes();
	               // A null or empty node list sends nothing and logs nothing.
	               if (nodes != null && nodes.size() > 0) {
	                	
	            	   for (Node node : nodes) {
	            		   // Each node gets its own send with the shared callback, so two nodes
	            		   // give two log lines. getBytes() uses the platform default charset,
	            		   // which is UTF-8 on Android.
	            		   Wearable.MessageApi.sendMessage(
	            				   mGoogleApiClient, node.getId(), key, message.getBytes())
	                           .setResultCallback(sendMessageCallback);
	            	   }
	                }
	           }
	    	};
	    
	    Wearable.NodeApi.getConnectedNodes(mGoogleApiClient)
	       .setResultCallback(nodesCallback);
	}
}
