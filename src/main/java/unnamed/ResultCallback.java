/*
 * Reports an async call's outcome: data on success, a code and a message on failure.
 */
package unnamed;

public interface ResultCallback<T> {

    void success(T data, String msg);

    void failed(String code, String msg);
}
