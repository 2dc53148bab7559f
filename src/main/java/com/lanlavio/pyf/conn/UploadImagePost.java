/*
 * Carries a File and a type string that defaults to "certifi", and maps the full JSON response
 * into a CheckVerBean. The header override is empty and skips super, so response headers are not
 * processed.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import java.io.File;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(Conn.UPLOADIMAGE)
public class UploadImagePost extends BaseAsyPostForm<CheckVerBean> {

    public String type = "certifi";
    /**
     * Stays null until the caller assigns a file.
     */
    public File image;

    public UploadImagePost(AsyCallBack<CheckVerBean> callback) {
        super(callback);
    }

    @Override
    protected CheckVerBean parser(JSONObject object) throws Exception {
        // Runs outside the try, so its exceptions propagate. Only JsonUtil failures are caught and
        // returned as null.
        super.parser(object);
        CheckVerBean bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(object.toString(), CheckVerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    public void parserHeaders(Headers headers) {
        // response headers are ignored for this request
    }

}
