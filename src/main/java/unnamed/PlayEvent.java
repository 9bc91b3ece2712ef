/*
 * Pairs each playback report kind with the integer code sent for it.
 */
package unnamed;

/** Watch and play reports: a video began or ended. */
public enum PlayEvent {
    Begin(1),
    End(2);

    private final int type;

    PlayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
