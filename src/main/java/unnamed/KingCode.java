/*
 * Maps each entry-grid kind to the code string that the server sends for it.
 */
package unnamed;

/** Kinds of the Mine tab's entry grid (AdKingResponse.code). */
public enum KingCode {
    Invite_friend("InviteFriend"),
    Activity("Activity"),
    Ad("Ad"),
    App("App");

    private final String code;

    KingCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
