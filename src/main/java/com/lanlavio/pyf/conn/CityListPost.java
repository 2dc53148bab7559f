/*
 * Fetches the child areas of area_id and builds the result by hand rather than through JsonUtil.
 * The reply's code is copied into Info. Only when that code is 0 does each element of the data
 * array become a City tagged with the request's type.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.City;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(Conn.CITY)
public class CityListPost extends BaseAsyPost<CityListPost.Info> {
    public String area_id;
    /**
     * Copied into Info.type and into every City, so each parsed entry records which area level was
     * asked for.
     */
    public int type;

    @Override
    protected Info parser(JSONObject json) throws Exception {
        Info info = new Info();
        info.type = type;
        // TOAST is assigned before the code check, so a failing reply still passes on its message.
        TOAST = json.optString("message");
        info.code = json.optInt("code");
        // For example, code 0 with a two-element data array gives a list of two Cities. A nonzero
        // code, or a missing data array, leaves the list empty but not null.
        if (info.code == 0) {
            JSONArray jArray = json.optJSONArray("data");
            if (jArray != null) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jo = jArray.optJSONObject(i);
                    City city = new City();
                    city.type = type;
                    city.id = jo.optString("area_id");
                    city.name = jo.optString("area_name");
                    city.parent_id = jo.optString("parent_id");
                    info.list.add(city);
                }
            }
        }
        return info;
    }

    public CityListPost(AsyCallBack<Info> call) {
        super(call);
    }

    /**
     * Declared as an inner (non-static) class, so an Info can only be created through an enclosing
     * CityListPost instance.
     */
    public class Info {
        /**
         * 市 区 街道
         * 0 1 2
         */
        public int type;
        public int code;
        public String message;
        public List<City> list = new ArrayList<City>();
    }
}
