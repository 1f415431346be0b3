// Stand-in name from a minified build: a composable lambda of no arguments, kotlin.jvm.functions.Function2<Composer, Int, Unit>.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface sd0 extends Function2<Object, Object, Object> {}
