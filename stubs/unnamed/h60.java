// Stand-in name from a minified build: the lazily built icon field of one material-icons file.
package unnamed;

public final class h60 {
    public static hj0 a;
}
