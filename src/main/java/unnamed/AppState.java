/*
 * Holds one static int that screens share to mark which content page is open.
 */
package unnamed;

/**
 * Which content page is open: KsHotActivity sets 4 while it shows, the Ks pages read it to tell the
 * feed (1, 4) from the content page (0).
 */
public class AppState {
    public static int pageMode;
}
