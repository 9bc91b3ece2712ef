package unnamed;

/** Collect actions sent with a collect request: 1 collect, 2 cancel. */
public enum VideoActionType {
    Za(1), Cancal(2);

    public final int type;

    VideoActionType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
