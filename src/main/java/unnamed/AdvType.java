/*
 * Each constant carries a fixed int code from getValue, so reordering or inserting constants
 * leaves the codes unchanged, which ordinal() would not.
 */
package unnamed;

/**
 * Content types a Ks page is asked for: feed styles, horizontal feed styles; any other value is
 * the content page.
 */
public enum AdvType {
    BigMangFeed(1),
    DoubleFeed(2),
    SmallManyFeed(3),
    SingleFeed(4),
    SmallDoubleFeed(5),
    BigImage(6),
    BigHorizontal(7),
    HorizontalImage(8),
    HorizontalVideo(9);

    private final int value;

    AdvType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
