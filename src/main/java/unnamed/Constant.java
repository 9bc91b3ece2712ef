/*
 * Re-exports the first page number under a second name.
 */
package unnamed;

/** Paging start under the name PraiseActivity reads. */
public class Constant {
    public static final int PAGE_SIZE_BEFORE = Dimens.FIRST_PAGE;
}
