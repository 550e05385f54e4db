package com.dorsarex.listener;

import android.util.Log;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.dorsarex.common.PhoneCommonManager;

import java.util.ArrayList;

/**
 * Listener for Data Layer and RPC response.
 */
public class MessageListenerService extends WearableListenerService {

    /** mDataItemListener contains list with all implemented interface for Data */
    private ArrayList<DataItemListener> mDataItemListener;

    /** mMessageListener contains list with all implemented interface for RPC. */
    private ArrayList<MessageListener> mMessageListener;

    /** The User Defined Tag to determine log on which class */
    private final String TAG = "MessageListenerService";

    private PhoneCommonManager mManager;

    @Override
    public void onCreate() {
        mManager = new PhoneCommonManager(this);
        if (!mManager.isConnected() && !mManager.isConnecting()) {
            mManager.connectGoogleApiClient();
        }
        super.onCreate();
        // Must run after mManager is assigned, because every listener keeps the manager reference
        // passed to it here.
        registerMessageListener();
        registerDataItemListener();
    }

    private void registerDataItemListener() {
        // Starts empty; data items reach only listeners that are added to this list.
        mDataItemListener = new ArrayList<DataItemListener>();
        Log.d(TAG, "registered " + mDataItemListener.size() + " listeners");
    }

    /**
     * Register implemented RPC listener in mMessageListener arrayList
     */
    private void registerMessageListener() {
        // Order matters: dispatch stops at the first listener whose matchPath accepts the path.
        mMessageListener = new ArrayList<MessageListener>();
        mMessageListener.add(new MessageDashboardListener(mManager, this));
        mMessageListener.add(new MessageFavListener(mManager, this));
        mMessageListener.add(new MessageWsListener(mManager, this));
        mMessageListener.add(new MessageSleepListener(mManager, this));
        mMessageListener.add(new MessageUserLoginListener(mManager, this));
        mMessageListener.add(new DrinkFavoriteListener(mManager, this));
        Log.d(TAG, "registered " + mMessageListener.size() + " listeners");
    }

    /**
     * performs opration on message received.
     * 
     * @param messageEvent
     *            for RPC
     */
    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        String path = messageEvent.getPath();
        Log.d("MessageListenerService", "Path is MessageListenerService ->" + path);
        // A path that no listener matches is dropped without a reply. The payload bytes are
        // decoded with the platform default charset.
        if (mMessageListener != null && mMessageListener.size() > 0) {
            for (MessageListener listener : mMessageListener) {
                if (listener.matchPath(path)) {
                    listener.handleMessage(new String(messageEvent.getData()));
                    break;
                }
            }
        }
    }

    /**
     * performs operation on DataMap received.
     * 
     * @param dataEvents
     *            DataMap
     */
    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        Log.d(TAG, "Data is data ->");
        for (DataEvent event : dataEvents) {
            // Only TYPE_CHANGED events are dispatched; deleted items are ignored.
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                DataItem item = event.getDataItem();
                Log.v("myTag", "DataMap received on watch: " + item);

                // dispatch to the listener registered for the item's path
                sendPerticularRecevier(item.getUri().getPath(), DataMapItem.fromDataItem(item).getDataMap());
            }
        }
    }

    /**
     * To get the Receiver on base of path
     * 
     * @param path
     *            contain path of registered listener
     * @param block
     *            to perform corresponding operation to perticular path
     */
    private void sendPerticularRecevier(String path, DataMap block) {
        // First match wins, the same as message dispatch; later listeners for the same path are
        // never called.
        for (DataItemListener listener : mDataItemListener) {
            if (listener.matchPath(path)) {
                listener.syncDataMap(block);
                break;
            }
        }
    }

}
