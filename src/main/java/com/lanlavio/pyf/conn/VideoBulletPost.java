/*
 * Holds a video_manag_id and maps the JSON passed to parserData into a VideoBulletBean. Its empty
 * parserHeaders override replaces the base header handling without calling super.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.VideoBulletBean;
import com.lanlavio.pyf.utils.JsonUtil;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(Conn.VIDEOBULLET)
public class VideoBulletPost extends BaseAsyPostForm<VideoBulletBean> {


    public String video_manag_id;

    public VideoBulletPost(AsyCallBack<VideoBulletBean> callback) {
        super(callback);
    }

    @Override
    protected VideoBulletBean parserData(JSONObject object) throws Exception {
        VideoBulletBean data = null;
        try {
            // A mapping exception is printed and the method returns null rather than throwing.
            data = JsonUtil.parseJsonToBean(object.toString(), VideoBulletBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void parserHeaders(Headers headers) {
        // response headers are ignored for this request
    }
}
