/*
 * Adapts a CallAdapter that produces an Observable into one that produces a Single. It keeps the
 * same response type.
 */
package unnamed;

import java.lang.reflect.Type;

import rx.Observable;
import rx.Single;

public final class SingleCallAdapterFactory {

    public static CallAdapter<Single<?>> adapt(final CallAdapter<Observable<?>> callAdapter) {
        return new CallAdapter<Single<?>>() {

            @Override
            public Type responseType() {
                return callAdapter.responseType();
            }

            @Override
            public <R> Single<?> adapt(Call<R> call) {
                // RxJava's toSingle signals an error unless the Observable emits exactly one item.
                return ((Observable<?>)callAdapter.adapt(call)).toSingle();
            }

        };
    }

}
