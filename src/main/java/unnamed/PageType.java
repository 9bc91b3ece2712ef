/*
 * Pairs each task destination kind with the integer code read through getType.
 */
package unnamed;

/** Where a task leads (the task's pageType): a main tab (page = its index), an app screen, an app in a market, a WeChat mini program. */
public enum PageType {
    Fragment(1),
    Activity(2),
    Apply(3),
    smallRoutine(4);

    private final int type;

    PageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
