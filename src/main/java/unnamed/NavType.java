/*
 * Pairs each nav section with the numeric type id sent when its tabs are fetched; the only section
 * defined is short video, 2.
 */
package unnamed;

/**
 * Sections whose tab lists fetchNavContent returns, by the section's type id.
 */
public enum NavType {
    ShoreVideo(2);

    private final int type;

    NavType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
