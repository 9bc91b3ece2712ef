/*
 * Turns a ResultCallback into an RxJava Subscriber for ResponseParent results. It maps server
 * response codes to success or failure and raises app-wide side effects for some codes.
 */
package unnamed;

import com.smile.dayvideo.networds.ResponseParent;
import com.smile.dayvideo.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ResponseSubscriber<T> {

    public Subscriber toSubscriber(final ResultCallback<T> callback) {
        return new Subscriber<ResponseParent<T>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport or parse errors report an empty code and the exception message.
                callback.failed("", e.getMessage());
            }

            @Override
            public void onNext(ResponseParent<T> responseParent) {
                // respCode must be non-null, since equals is called on it directly.
                if (responseParent.respCode.equals("00")) {
                    callback.success(responseParent.data, responseParent.respMsg);
                } else {
                    // 401 and 403 broadcast UNAUTHORIZED without a toast. 300 fails silently, and
                    // any other code shows respMsg as a toast. Every non-"00" code still reaches
                    // callback.failed.
                    if (responseParent.respCode.equals("401") || responseParent.respCode.equals("403")) {
                        EventBus.getDefault().post(EventNames.UNAUTHORIZED);
                    } else if(!responseParent.respCode.equals("300")){
                        ToastUtils.show(responseParent.respMsg);
                    }
                    callback.failed(responseParent.respCode, responseParent.respMsg);
                }
            }
        };
    }

}
