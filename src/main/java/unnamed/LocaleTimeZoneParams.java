/*
 * Adds the device's language, region and time-zone details to a JSON request body. It writes both
 * a clamped whole-hour offset and the exact current offset in seconds.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class LocaleTimeZoneParams extends BaseParams {
    public final Context context;

    public LocaleTimeZoneParams(Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    public boolean fill(JSONObject data) throws JSONException {
        JsonHelper.putString(data, "language", context.getResources().getConfiguration().locale.getLanguage());
        // Integer division truncates toward zero. A +5:30 zone (19,800,000 ms) gives 5, and -3:30
        // gives -3.
        int timeZone = ((TimeZone.getDefault().getRawOffset()))/ (1000 * 3600);
        // Clamps to the range -12..12, so a +13 or +14 zone is sent as 12.
        if (timeZone < -12) {
            timeZone = -12;
        }
        if (timeZone > 12) {
            timeZone = 12;
        }
        data.put("timezone", timeZone);
        JsonHelper.putString(data, "region", Locale.getDefault().getCountry());

        Calendar calendar = Calendar.getInstance();
        TimeZone zone = calendar.getTimeZone();
        JsonHelper.putString(data, "tz_name", zone.getID());
        // Unlike "timezone", this offset includes daylight saving. A +1h zone in summer gives 7200
        // rather than 3600.
        data.put("tz_offset", zone.getOffset(System.currentTimeMillis()) / 1000);

        return true;
    }
}
