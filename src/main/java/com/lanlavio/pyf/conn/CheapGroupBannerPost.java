/*
 * JSON request tagged with Conn.CHEAPGROUPBANNER that sends no extra fields and maps a code-0
 * response to CheapGroupBanner.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheapGroupBanner;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.CHEAPGROUPBANNER)
public class CheapGroupBannerPost extends BaseAsyPost<CheapGroupBanner> {

    public CheapGroupBannerPost(AsyCallBack<CheapGroupBanner> callBack) {
        super(callBack);
    }

    @Override
    protected CheapGroupBanner parserData(JSONObject jsonObject) throws Exception {
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), CheapGroupBanner.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
