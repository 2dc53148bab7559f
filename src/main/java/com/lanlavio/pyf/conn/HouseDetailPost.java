/*
 * A request tied to Conn.HOUSEDETAIL for the house named by house_id. The response JSON is mapped
 * into a HouseDetail.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.HouseDetail;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.HOUSEDETAIL)
public class HouseDetailPost extends BaseAsyPost<HouseDetail> {

    public String house_id;

    public HouseDetailPost(AsyCallBack<HouseDetail> callBack) {
        super(callBack);
    }

    @Override
    protected HouseDetail parserData(JSONObject jsonObject) throws Exception {
        // A body that JsonUtil cannot map is printed and gives null instead of throwing.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), HouseDetail.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
