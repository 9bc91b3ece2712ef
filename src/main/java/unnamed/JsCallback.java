package unnamed;

import wendu.dsbridge.CompletionHandler;

/** The JS bridge methods' handler: DSBridge's CompletionHandler under the name the code uses. */
public interface JsCallback<T> extends CompletionHandler<T> {
}
