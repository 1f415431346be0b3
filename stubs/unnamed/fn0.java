// Stand-in name from a minified build: the lazily built icon field of one material-icons file.
package unnamed;

public final class fn0 {
    public static hj0 o;
}
