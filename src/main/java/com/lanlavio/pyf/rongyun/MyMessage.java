/*
 * Custom RongCloud message content, tagged "app:GoodMsg", that carries a title, a picture, a house
 * id and a price. encode writes the four fields as a UTF-8 JSON object for sending, and the byte[]
 * constructor reads that JSON back. The Parcel constructor and writeToParcel move the same four
 * strings in the same order, and CREATOR uses them to rebuild instances from a Parcel.
 */
package com.lanlavio.pyf.rongyun;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:GoodMsg", flag = 3)
public class MyMessage extends MessageContent {
    public String title;
    public String pic;
    public String house_id;
    public String price;

    public MyMessage(byte[] data) {

        String jsonStr = null;

        try {
            // Java platforms must support UTF-8, so this catch is not expected to run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A field is set only when its key exists, so a missing key leaves that field null.
            // Malformed JSON is logged and leaves all four fields null, because parsing fails
            // before any field is set.
            if (jsonObj.has("title"))
                title = jsonObj.optString("title");
            if (jsonObj.has("pic"))
                pic = jsonObj.optString("pic");
            if (jsonObj.has("house_id"))
                house_id = jsonObj.optString("house_id");
            if (jsonObj.has("price"))
                price = jsonObj.optString("price");

        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            // In org.json, putting a null value removes the key. Null fields are therefore absent
            // from the JSON and decode back as null.
            jsonObj.put("title", title);
            jsonObj.put("pic", pic);
            jsonObj.put("house_id", house_id);
            jsonObj.put("price", price);

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if encoding to UTF-8 throws, in which case encode returns null.
        return null;
    }

    public MyMessage(Parcel in) {
        // Must read in the order writeToParcel writes: title, pic, house_id, price. Changing one
        // order without the other would swap the fields.
        title = ParcelUtils.readFromParcel(in);
        pic = ParcelUtils.readFromParcel(in);
        house_id=ParcelUtils.readFromParcel(in);
        price=ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<MyMessage> CREATOR = new Parcelable.Creator<MyMessage>() {

        @Override public MyMessage createFromParcel(Parcel source) {
            return new MyMessage(source);
        }

        @Override public MyMessage[] newArray(int size) {
            return new MyMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, pic);
        ParcelUtils.writeToParcel(dest, house_id);
        ParcelUtils.writeToParcel(dest, price);

    }

    @Override
    public int describeContents() {
        return 0;
    }

}
