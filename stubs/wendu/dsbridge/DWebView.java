// Stand-in for DSBridge's DWebView: a WebView that keeps the JS objects it is given, lets the page's side call
// their @JavascriptInterface methods (callJava) and records the native-to-page callHandler calls.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptObjects = new HashMap<>();
    private final List<HandlerCall> handlerCalls = Collections.synchronizedList(new ArrayList<HandlerCall>());

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps object under namespace (null = the default namespace ""). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javaScriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    /** Calls the page's handler: recorded, since no page runs here. */
    public void callHandler(String method, Object[] args) {
        handlerCalls.add(new HandlerCall(method, args));
    }

    /** The native-to-page calls made so far, in order. */
    public List<HandlerCall> getHandlerCalls() {
        synchronized (handlerCalls) {
            return new ArrayList<>(handlerCalls);
        }
    }

    /**
     * What the page does: calls "method" or "namespace.method" of an added object with arg; an async
     * method (Object, handler) gets handler, a sync one (Object) is answered by its return value.
     */
    public Object callJava(String namespaceAndMethod, Object arg, CompletionHandler<?> handler) {
        int dot = namespaceAndMethod.lastIndexOf('.');
        String namespace = dot < 0 ? "" : namespaceAndMethod.substring(0, dot);
        String name = namespaceAndMethod.substring(dot + 1);
        Object target = javaScriptObjects.get(namespace);
        if (target == null) {
            throw new IllegalArgumentException("No JavaScript object in namespace \"" + namespace + "\"");
        }
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            // Either a one-parameter method or a two-parameter method ending in a
            // CompletionHandler type matches, whatever the first parameter's type, and when both
            // exist the first one getMethods returns wins, in no set order. DSBridge instead looks
            // up exactly (Object, CompletionHandler) first and (Object) only after, so the async
            // form always wins there.
            boolean async = types.length == 2 && CompletionHandler.class.isAssignableFrom(types[1]);
            if (!async && types.length != 1) {
                continue;
            }
            try {
                method.setAccessible(true);
                return async ? method.invoke(target, arg, asType(types[1], handler)) : method.invoke(target, arg);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
        }
        throw new IllegalArgumentException("No @JavascriptInterface method " + namespaceAndMethod);
    }

    // The method may declare a sub-interface of CompletionHandler: hand it a view of handler of that type.
    private static Object asType(Class<?> type, final CompletionHandler<?> handler) {
        if (handler == null || type.isInstance(handler)) {
            return handler;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.invoke(handler, args));
    }

    /** One callHandler call: the page handler's name and its arguments. */
    public static final class HandlerCall {
        public final String name;
        public final Object[] args;

        HandlerCall(String name, Object[] args) {
            this.name = name;
            this.args = args;
        }
    }
}
