/*
 * Pairs a Name and a Context string set in the constructor; if Gson with default naming serializes
 * it, the capitalized field names become the keys as written.
 */
package com.smile.dayvideo.networds.requests;

public class EventBusRequest {
    public String Name;
    public String Context;

    public EventBusRequest(String name, String context) {
        Name = name;
        Context = context;
    }

    public String getContext() {
        return Context;
    }

    public String getName() {
        return Name;
    }

    public void setContext(String context) {
        Context = context;
    }

    public void setName(String name) {
        Name = name;
    }
}
