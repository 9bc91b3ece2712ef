/*
 * Loads a native library by name and reports failure through the declared errors.
 */
package unnamed;

public interface NativeLibraryLoader {
    void loadLibrary(String libraryName) throws UnsatisfiedLinkError, SecurityException;
}
