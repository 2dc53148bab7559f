/*
 * Holds a video_classify_id and a page number, and maps the JSON passed to parserData into a
 * VideoList. It returns null if mapping throws.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.VideoList;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.ROBVIDEOLIST)
public class RobVideoListPost extends BaseAsyPost<VideoList> {


    public String video_classify_id;
    /**
     * An int, so it is 0 when the caller never sets it.
     */
    public int page;

    public RobVideoListPost(AsyCallBack<VideoList> callback) {
        super(callback);

    }

    @Override
    protected VideoList parserData(JSONObject object) throws Exception {
        VideoList data = null;
        try {
            // The object is re-serialized with toString because JsonUtil parses from a string.
            data = JsonUtil.parseJsonToBean(object.toString(), VideoList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
