/*
 * Callback that may be invoked on any thread with an Event; the Event constructor stores nothing.
 */
package unnamed;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface EventListener {

    @AnyThread
    void onEvent(@NonNull Event event);

    final class Event {
        public Event(@Nullable String name) {

        }
    }

}
