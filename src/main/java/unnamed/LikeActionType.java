/*
 * Gives the like and cancel actions their int codes, the same 1 and 2 that ApproveType uses.
 */
package unnamed;

/** Like actions sent with a like request: 1 like, 2 cancel. */
public enum LikeActionType {
    Za(1), Cancal(2);

    public final int type;

    LikeActionType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
