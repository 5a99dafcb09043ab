/*
 * Turns a JSON ad response into a CampaignUnit and reports the outcome through three abstract
 * callbacks that a subclass fills in. A response reaches a(k) from the base class, a status of 1
 * counts as success, and any other status goes to b(int, String) together with the server's "msg".
 * The unit id set through a(String) is passed to both parsers, so it should be set before a
 * response comes in. Network errors arrive in a(a_2) and end in the same b(int, String) path, so b
 * is the single place where failures are reported.
 */
package com.mbridge.msdk.splash.f;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.f_2;
import com.mbridge.msdk.foundation.same.net.k;
import com.mbridge.msdk.foundation.tools.v;
import com.mbridge.msdk.out.Frame;

import java.util.List;

import org.json.JSONObject;

public abstract class c extends f_2<JSONObject> {
    private static final String TAG = c.class.getSimpleName();
    /**
     * Starts at 0, which selects the executor-based parsing path in a(k).
     */
    private int mode;
    /**
     * Passed to both CampaignUnit parsers. It stays null until a(String) is called.
     */
    private String unitId;

    public final void a(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public final void a() {
        // Only delegates to the base class, and it is final so subclasses cannot override it.
        super.a();
    }

    @Override
    public final void a(k<JSONObject> response) {
        // The base class handling runs first, before any status check, so it also runs for failed
        // statuses.
        super.a(response);
        // A null response, or one without a c part, reaches no callback at all, so no success or
        // failure is reported.
        if (response != null && response.c != null) {
            int status;
            List<com.mbridge.msdk.foundation.same.net.c.b> headers;
            String value;
            JSONObject json;
            // The mode picks the parsing: 0 parses on the executor and hands headers and unit
            // over; 1 parses inline and needs frames. Any other value calls nothing.
            if (this.mode == 0) {
                headers = response.c.d;
                json = response.a;
                // optInt gives 0 when "status" is missing, so such a response takes the failure
                // branch and reports status 0.
                status = json.optInt("status");
                if (1 == status) {
                    // On success, the current time in milliseconds is passed to the inherited
                    // a(long) before any parsing starts.
                    this.a(System.currentTimeMillis());
                    value = json.optString("version");


                    // value is assigned again in mode 1, so the anonymous Runnable captures a
                    // final copy.
                    final String version = value;

                    // parse off the main thread, then hand the result back on the main thread
                    com.mbridge.msdk.foundation.same.f.b.a().execute(new Runnable() {
                        public final void run() {
                            final CampaignUnit unit;
                            // "v5" selects parseV5CampaignUnit. Any other version, or none at all,
                            // uses parseCampaignUnit.
                            if ("v5".equals(version)) {
                                unit = CampaignUnit.parseV5CampaignUnit(json.optJSONObject("data"), unitId);
                            } else {
                                unit = CampaignUnit.parseCampaignUnit(json.optJSONObject("data"), unitId);
                            }

                            // The parsed unit goes to a(headers, unit) through the handler from
                            // b.d(). Unlike mode 1, this path does no frame check, so the subclass
                            // gets whatever the parser returned.
                            com.mbridge.msdk.foundation.same.f.b.d().post(new Runnable() {
                                public final void run() {
                                    a(headers, unit);
                                }
                            });

                        }
                    });
                } else {
                    // On a failed status, the server message is forwarded with the same status
                    // code.
                    this.b(status, json.optString("msg"));
                }
            } else if (this.mode == 1) {
                headers = response.c.d;
                json = response.a;
                status = json.optInt("status");
                if (1 == status) {
                    this.a(System.currentTimeMillis());
                    JSONObject data = json.optJSONObject("data");
                    CampaignUnit unit = null;
                    if ("v5".equals(json.optString("version"))) {
                        unit = CampaignUnit.parseV5CampaignUnit(data, this.unitId);
                    } else {
                        unit = CampaignUnit.parseCampaignUnit(data, this.unitId);
                    }

                    // A status of 1 alone is not enough here: the unit must also hold at least one
                    // frame, or the response counts as a failure.
                    if (unit != null && unit.getListFrames() != null && unit.getListFrames().size() > 0) {
                        List<Frame> frames = unit.getListFrames();
                        // The frame list is reported first, then its size through a(int). For
                        // example, three frames give a(frames) and then a(3).
                        this.a(frames);
                        this.a(frames.size());
                    } else {
                        value = null;
                        if (unit != null) {
                            value = unit.getMsg();
                        }

                        // The unit's own message wins, and the top-level "msg" is only a fallback.
                        // For example, no frames, an empty unit message and msg "no fill" lead to
                        // b(1, "no fill").
                        if (TextUtils.isEmpty(value)) {
                            value = json.optString("msg");
                        }

                        this.b(status, value);
                    }
                } else {
                    this.b(status, json.optString("msg"));
                }
            }

        }
    }

    /**
     * Receives the non-empty frame list in mode 1.
     */
    public abstract void a(List<Frame> frames);

    /**
     * Receives the parsed unit and the response headers in mode 0, on the thread behind b.d().
     */
    public abstract void a(List<com.mbridge.msdk.foundation.same.net.c.b> headers, CampaignUnit unit);

    /**
     * The one failure sink for bad statuses, frame-less units and network errors alike.
     */
    public abstract void b(int code, String message);

    @Override
    public final void a(com.mbridge.msdk.foundation.same.net.a.a_2 error) {
        // The error code is logged, then forwarded as the failure status along with a message
        // built from the error by a_2.a.
        v.d(TAG, "errorCode = " + error.a);
        this.b(error.a, com.mbridge.msdk.foundation.same.net.f.a_2.a(error));
    }
}
