/*
 * Form request tagged with Conn.CHEAPGROUP that carries a page number and group_classify_id, and
 * maps a code-0 response to CheapGroup.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheapGroup;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.CHEAPGROUP)
public class CheapGroupPost extends BaseAsyPostForm<CheapGroup> {

    /**
     * Starts at 1; a caller raises it to ask for later pages.
     */
    public int page = 1;
    public String group_classify_id;

    public CheapGroupPost(AsyCallBack<CheapGroup> callBack) {
        super(callBack);
    }

    @Override
    protected CheapGroup parserData(JSONObject jsonObject) throws Exception {
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), CheapGroup.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
