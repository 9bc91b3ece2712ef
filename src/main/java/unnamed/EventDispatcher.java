/*
 * Forwards every incoming event to all registered EventObserver listeners, each of which handles
 * both event interfaces. The CopyOnWriteArraySet ignores duplicates and lets listeners be added or
 * removed while a dispatch is iterating.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class EventDispatcher implements EventV3Listener, JsonEventObserver {
    public final CopyOnWriteArraySet<EventObserver> listeners = new CopyOnWriteArraySet<EventObserver>();

    /**
     * A null listener is ignored rather than stored; removal treats null the same way.
     */
    public void addListener(@Nullable EventObserver listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(@Nullable EventObserver listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Each callback iterates over a snapshot of the set, so a listener added during a dispatch is
     * only called from the next event on.
     */
    @Override
    public void onEventData(JSONObject params) {
        for (JsonEventObserver e : listeners) {
            e.onEventData(params);
        }
    }

    @Override
    public void onEventV3(@NonNull String event, @Nullable JSONObject params) {
        for (EventV3Listener e : listeners) {
            e.onEventV3(event, params);
        }
    }

    @Override
    public void onEventParams(JSONObject eventParams) {
        for (JsonEventObserver e : listeners) {
            e.onEventParams(eventParams);
        }
    }

    @Override
    public void onEventExtra(JSONObject eventParams) {
        for (JsonEventObserver e : listeners) {
            e.onEventExtra(eventParams);
        }
    }
}
