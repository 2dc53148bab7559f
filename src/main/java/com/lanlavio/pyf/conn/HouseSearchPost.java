/*
 * A request tied to Conn.HOUSESEARCH that carries a price range, area, house type and
 * inter_tag_id, all as strings. The response JSON is mapped into a HouseList.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.HouseList;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.HOUSESEARCH)
public class HouseSearchPost extends BaseAsyPost<HouseList> {

    public String price_min;
    public String price_max;
    public String area;
    public String house_type;
    public String inter_tag_id;

    public HouseSearchPost(AsyCallBack<HouseList> callBack) {
        super(callBack);
    }

    @Override
    protected HouseList parserData(JSONObject jsonObject) throws Exception {
        // A body that JsonUtil cannot map is printed and gives null, so callers must accept a null
        // result.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), HouseList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
