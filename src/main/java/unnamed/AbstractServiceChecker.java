/*
 * Decides whether a given service can be reached from an app and which package provides it.
 * Subclasses supply the intent and the resolver, and resolve runs them through IntentQuery to get
 * a package name. isAvailable checks the service name separately through the replaceable
 * installChecker callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class AbstractServiceChecker<SERVICE> implements AppChecker {
    public final String serviceName;

    public AbstractServiceChecker(String serviceName) {
        this.serviceName = serviceName;
    }


    @Override
    public CheckResult resolve(Context context) {
        Intent intent = createIntent(context);
        IntentQuery.Resolver<SERVICE, String> resolver = createResolver();
        IntentQuery<SERVICE, String> query = new IntentQuery<>(context, intent, resolver);
        String packageName = query.query();
        // Stays null when the query returns null or an empty string, so callers must treat a null
        // result as "not resolved" rather than expect an empty CheckResult.
        CheckResult result = null;
        if (!TextUtils.isEmpty(packageName)) {
            result = new AppChecker.CheckResult();
            result.value = packageName;
        }
        return result;
    }

    @Override
    public boolean isAvailable(Context context) {
        if (context == null) return false;
        return installChecker.invoke(context);
    }

    /**
     * Public and non-final, so it can be swapped out. The default expects the Context as args[0]
     * and passes it with serviceName to PackageChecker.check.
     */
    public Callback<Boolean> installChecker = new Callback<Boolean>() {
        @Override
        public Boolean call(Object... args) {
            return PackageChecker.check((Context) args[0], serviceName);
        }
    };

    public abstract Intent createIntent(Context context);

    public abstract IntentQuery.Resolver<SERVICE, String> createResolver();

}
