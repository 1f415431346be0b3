// Stand-in name from a minified build: kotlin.Unit, the value a composable content method returns.
package unnamed;

public final class ea2 {
    public static final ea2 a = new ea2();

    private ea2() {}
}
