// Stand-in for the Mintegral SDK: a unit's campaigns as a response's data object gives them, its
// message and its frames. The default format lists frames under "frames"; the V5 format lists ads
// under "ads", one frame each. Null data gives null.
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Frame;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CampaignUnit {
    private final String msg;
    private final List<Frame> listFrames = new ArrayList<>();

    private CampaignUnit(String msg) {
        this.msg = msg;
    }

    public static CampaignUnit parseCampaignUnit(JSONObject data, String unitId) {
        return parse(data, unitId, "frames");
    }

    public static CampaignUnit parseV5CampaignUnit(JSONObject data, String unitId) {
        return parse(data, unitId, "ads");
    }

    private static CampaignUnit parse(JSONObject data, String unitId, String listKey) {
        if (data == null) {
            return null;
        }
        CampaignUnit unit = new CampaignUnit(data.optString("msg"));
        JSONArray list = data.optJSONArray(listKey);
        for (int i = 0; list != null && i < list.length(); i++) {
            unit.listFrames.add(new Frame(unitId, list.optJSONObject(i)));
        }
        return unit;
    }

    public String getMsg() {
        return msg;
    }

    public List<Frame> getListFrames() {
        return listFrames;
    }
}
