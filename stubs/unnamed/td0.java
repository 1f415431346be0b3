// Stand-in name from a minified build: a composable lambda with a scope, kotlin.jvm.functions.Function3<Scope, Composer, Int, Unit>.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface td0 extends Function3<Object, Object, Object, Object> {}
