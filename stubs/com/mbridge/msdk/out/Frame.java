// Stand-in for the Mintegral SDK: one frame of ads for a unit.
package com.mbridge.msdk.out;

import org.json.JSONObject;

public class Frame {
    private final String unitId;
    private final JSONObject content;

    public Frame(String unitId, JSONObject content) {
        this.unitId = unitId;
        this.content = content;
    }
}
