/*
 * Maps the two like actions to the int codes that the like request sends.
 */
package unnamed;

/** The like call's action: 1 likes, 2 takes the like back. */
public enum ApproveType {
    Za(1),
    Cancal(2);

    private final int type;

    ApproveType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
