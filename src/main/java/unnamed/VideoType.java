/*
 * Pairs each video kind with the integer code the server uses for it.
 */
package unnamed;

/** Video kinds as the server numbers them (nav sections, feeds). */
public enum VideoType {
    LongVideo(1);

    private final int type;

    VideoType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
