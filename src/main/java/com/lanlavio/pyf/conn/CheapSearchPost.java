/*
 * Builds the search request for the house-saving list. The public fields carry the filters and the
 * page number. The endpoint comes from Conn.CHEAPSEARCH through the HttpInlet annotation, and
 * parserData maps the reply to a CheapHouse.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheapHouse;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.CHEAPSEARCH)
public class CheapSearchPost extends BaseAsyPostForm<CheapHouse> {
    public String speed;
    /**
     * Defaults to 1, while the other paged requests here leave page at the int default of 0.
     */
    public int page = 1;
    /**
     * 0为租 1为买
     */
    public String sales;
    public String area;
    public String house_type;
    public String measure_min;
    public String measure_max;
    public String floor;
    /**
     * 0：刚需
     * 1：改善
     * 2：投资
     */
    public String inter_tag_id;
    public String keyword;

    @Override
    protected CheapHouse parserData(JSONObject json) throws Exception {
        CheapHouse bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(json.toString(), CheapHouse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public CheapSearchPost(AsyCallBack<CheapHouse> call) {
        super(call);
    }
}
