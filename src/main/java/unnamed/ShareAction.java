/*
 * Gives each non-share button of ShareDialog a string code; the collect button sends Like's code.
 */
package unnamed;

/** The share popup's actions other than sharing; the popup hands getCode() to its listener. */
public enum ShareAction {
    Report("report"),
    ZA("za"),
    Like("like"),
    NO_LIKE("no_like");

    private final String code;

    ShareAction(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
