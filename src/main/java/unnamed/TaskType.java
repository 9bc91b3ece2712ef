/*
 * Pairs each task kind with the string code and the integer value that requests send for it.
 * LookCircle is the only kind with value 1; the rest use 0.
 */
package unnamed;

/**
 * Task kinds: the bean-tree tasks by code, and the watch task fetched by type.
 */
public enum TaskType {
    AutoReceive("AutoReceive", 0),
    UpgradeBean("UpgradeBean", 0),
    SpeedBean("SpeedBean", 0),
    LookCircle("LookCircle", 1);

    private final String code;
    private final int value;

    TaskType(String code, int value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public int getValue() {
        return value;
    }
}
