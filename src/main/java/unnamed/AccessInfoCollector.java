/*
 * Supplies the network access type for outgoing parameters: fillParams asks NetworkUtils for it
 * with the stored context and writes it under the "access" key.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理网络接入信息
 */
public class AccessInfoCollector extends BaseParams {
    private final Context context;

    public AccessInfoCollector(Context context) {
        super(true, true);
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean fillParams(JSONObject params) throws JSONException {
        String access = NetworkUtils.getAccessType(this.context);
        JsonUtils.put(params, "access", access);
        // The result is true in every case, so callers never see this collector fail.
        return true;
    }
}
