/*
 * Fixed grade ladder in which next() climbs only from unflagged grades and previous() falls only
 * from flagged ones, with level 10 present both unflagged and flagged.
 */
package unnamed;

public class Grade {

    public static final Grade LEVEL0 = new Grade(0, false);
    public static final Grade LEVEL1 = new Grade(1, true);
    public static final Grade LEVEL2 = new Grade(2, false);
    public static final Grade LEVEL3 = new Grade(3, true);
    public static final Grade LEVEL4 = new Grade(4, false);
    public static final Grade LEVEL5 = new Grade(5, true);
    public static final Grade LEVEL6 = new Grade(6, false);
    public static final Grade LEVEL7 = new Grade(7, true);
    public static final Grade LEVEL8 = new Grade(8, false);
    public static final Grade LEVEL9 = new Grade(9, true);
    public static final Grade LEVEL10 = new Grade(10, false);
    public static final Grade LEVEL10_ALT = new Grade(10, true);
    /**
     * The array index equals the level for every entry except LEVEL10_ALT, which sits at index 11.
     */
    public static final Grade[] LEVELS = new Grade[]{
            LEVEL0,
            LEVEL1,
            LEVEL2,
            LEVEL3,
            LEVEL4,
            LEVEL5,
            LEVEL6,
            LEVEL7,
            LEVEL8,
            LEVEL9,
            LEVEL10,
            LEVEL10_ALT
    };

    public final int level;
    public final boolean flagged;

    public Grade(int level, boolean flagged) {
        this.level = level;
        this.flagged = flagged;
    }

    /**
     * Unflagged grades step to the following array entry, so LEVEL2 gives LEVEL3 and LEVEL10 gives
     * LEVEL10_ALT; flagged grades return themselves.
     */
    public Grade next() {
        return flagged ? this : LEVELS[level + 1];
    }

    /**
     * A flagged grade drops back one entry unless that entry is also flagged: LEVEL3 gives LEVEL2,
     * while LEVEL10_ALT reaches the flagged LEVEL9 and so gives LEVEL0.
     */
    public Grade previous() {
        if (flagged) {
            Grade prev = LEVELS[level - 1];
            return prev.flagged ? LEVEL0 : prev;
        } else {
            return this;
        }
    }

    /**
     * && binds before ||, so at equal levels only an unflagged grade or the LEVEL9 instance counts
     * as below; LEVEL10 is below LEVEL10_ALT, but not the reverse.
     */
    public boolean isBelow(Grade that) {
        return this.level < that.level || (!this.flagged || LEVEL9 == this) && this.level == that.level;
    }

}
