/*
 * Pairs each reported video source with the string type sent in the report.
 */
package unnamed;

/**
 * Where a reported video comes from; sent as the report's content type.
 */
public enum VideoSource {
    KsVideo("ks_video");

    private final String type;

    VideoSource(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
