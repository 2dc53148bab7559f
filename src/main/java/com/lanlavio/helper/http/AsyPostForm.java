package com.lanlavio.helper.http;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * An {@link AsyPost} whose parameters go as multipart/form-data: a File field as a file part
 * under the file's name, every other field as a text part.
 */
public class AsyPostForm<T> extends AsyPost<T> {

    public AsyPostForm(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    RequestBody body() throws Exception {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Field field : params()) {
            Object value = field.get(this);
            if (value instanceof File) {
                File file = (File) value;
                String type = URLConnection.guessContentTypeFromName(file.getName());
                builder.addFormDataPart(field.getName(), file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            } else {
                builder.addFormDataPart(field.getName(), String.valueOf(value));
            }
        }
        return builder.build();
    }
}
