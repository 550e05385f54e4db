// Stand-in for Google Play services' DataApi (no Play services here): an item put by the watch reaches the
// phone's services declared for com.google.android.gms.wearable.DATA_CHANGED over the in-process link (see
// Wearable) as a changed item. The watch side registers no data listeners, so an item put by the phone
// reaches no one.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

public class DataApi {
    public interface DataItemResult extends Result {
        DataItem getDataItem();
    }

    DataApi() {
    }

    public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        String source = Wearable.bind(client);
        final Uri uri = Uri.parse("wear://" + source + request.getUri().getPath());
        final byte[] data = request.getData();
        final DataItem item = new DataItem() {
            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public byte[] getData() {
                return data;
            }
        };
        if (Wearable.PHONE.equals(Wearable.otherSide(source))) {
            Wearable.post(() -> {
                DataEvent changed = new DataEvent() {
                    @Override
                    public int getType() {
                        return TYPE_CHANGED;
                    }

                    @Override
                    public DataItem getDataItem() {
                        return item;
                    }
                };
                for (WearableListenerService service : Wearable.phoneServices("com.google.android.gms.wearable.DATA_CHANGED", uri)) {
                    service.onDataChanged(new DataEventBuffer(Collections.singletonList(changed)));
                }
            });
        }
        return new PendingResult<DataItemResult>(new DataItemResult() {
            @Override
            public DataItem getDataItem() {
                return item;
            }

            @Override
            public Status getStatus() {
                return new Status(0);
            }
        });
    }
}
