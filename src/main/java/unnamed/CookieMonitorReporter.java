/*
 * A Runnable that checks one request's cookie header against the cookie set in
 * CookieMonitorManager's config. When that cookie is missing from the header, it commits a
 * CookieMonitorStat with missType 1.
 */
package unnamed;

import android.text.TextUtils;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.CookieMonitorStat;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import java.net.HttpCookie;

public final class CookieMonitorReporter implements Runnable {

    public final String url;
    public final String cookieHeader;

    public CookieMonitorReporter(String url, String cookieHeader) {
        this.url = url;
        this.cookieHeader = cookieHeader;
    }

    /**
     * Reports a missing monitored cookie when the request host matches the monitored domain
     * and the cookie header lacks that cookie.
     */
    @Override
    public void run() {
        // With no config there is no cookie to look for.
        if (CookieMonitorManager.getConfig() == null) {
            return;
        }
        try {
            // All four conditions must hold: the cookie name is non-empty, the request host
            // domain-matches the configured domain, the header is non-empty, and the header has no
            // "name=" substring. A missing or empty header is never reported.
            if (!TextUtils.isEmpty(CookieMonitorManager.getConfig().cookieName)
                    && HttpCookie.domainMatches(CookieMonitorManager.getConfig().domain, HttpUrl.parse(url).host())
                    && !TextUtils.isEmpty(cookieHeader)
                    && !cookieHeader.contains(CookieMonitorManager.getConfig().cookieName + "=")) {
                CookieMonitorStat stat = new CookieMonitorStat(url);
                stat.cookieName = CookieMonitorManager.getConfig().cookieName;
                stat.cookieText = CookieMonitorManager.getConfig().cookieText;
                stat.setCookie = CookieMonitorManager.getConfig().setCookie;
                stat.missType = 1;
                AppMonitor.getInstance().commitStat(stat);
            }
        } catch (Exception e) {
            ALog.e("anet.CookieManager", "cookieMonitorReport error.", null, e, new Object[0]);
        }
    }
}
