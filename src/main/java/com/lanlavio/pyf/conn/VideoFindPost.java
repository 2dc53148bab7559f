/*
 * Holds a video_manag_id and maps the JSON passed to parserData into a VideoFind, returning null
 * if mapping fails. Header handling is inherited unchanged from BaseAsyPost.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.VideoFind;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.VIDEOFIND)
public class VideoFindPost extends BaseAsyPost<VideoFind> {


    public String video_manag_id;

    public VideoFindPost(AsyCallBack<VideoFind> callback) {
        super(callback);
    }

    @Override
    protected VideoFind parserData(JSONObject object) throws Exception {
        VideoFind data = null;
        try {
            // The object is re-serialized with toString because JsonUtil parses from a string.
            data = JsonUtil.parseJsonToBean(object.toString(), VideoFind.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
