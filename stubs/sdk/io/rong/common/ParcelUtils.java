// Stand-in for the RongCloud IM SDK: writes and reads message fields in a Parcel, nulls included.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }
}
