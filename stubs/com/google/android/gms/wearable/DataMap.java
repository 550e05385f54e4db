// Stand-in for Google Play services' DataMap (no Play services here): a Bundle carried as the bytes of a data item.
package com.google.android.gms.wearable;

import android.os.Bundle;
import android.os.Parcel;

public class DataMap {
    private final Bundle bundle;

    public DataMap() {
        this(new Bundle());
    }

    private DataMap(Bundle bundle) {
        this.bundle = bundle;
    }

    public static DataMap fromByteArray(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return new DataMap(parcel.readBundle(DataMap.class.getClassLoader()));
        } finally {
            parcel.recycle();
        }
    }

    public byte[] toByteArray() {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
