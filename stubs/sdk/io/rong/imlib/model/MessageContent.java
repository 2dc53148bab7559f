// Stand-in for the RongCloud IM SDK: the content of a message; encode() gives the bytes that a public (byte[]) constructor reads back.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();
}
