// Stand-in for DSBridge's CompletionHandler: how an async JS-bridge method hands its answer back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();
}
