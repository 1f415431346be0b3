// Stand-in name from a minified build: the lazily built icon field of one material-icons file.
package unnamed;

public final class d92 {
    public static hj0 x;
}
