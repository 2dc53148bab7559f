/*
 * A request tied to Conn.HOMEHOUSEINDEX that carries a page and a house_classify_id. The response
 * JSON is mapped into a HomeHouse.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.HomeHouse;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.HOMEHOUSEINDEX)
public class HomeHousePost extends BaseAsyPost<HomeHouse> {

    /**
     * Starts at 1 and stays there until the caller changes it.
     */
    public int page = 1;
    public String house_classify_id;

    public HomeHousePost(AsyCallBack<HomeHouse> callBack) {
        super(callBack);
    }

    @Override
    protected HomeHouse parserData(JSONObject jsonObject) throws Exception {
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), HomeHouse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
