// Stand-in name from a minified build: androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

public final class dq implements sd0, td0, FunctionBase<Object> {
    private final ComposableLambda lambda;
    private final int arity;

    public dq(int key, boolean tracked, Object block) {
        lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
        arity = block instanceof Function3 ? 3 : 2;
    }

    /** Lets a cast to a composable function type see which of the two this lambda is. */
    @Override public int getArity() {
        return arity;
    }

    @Override public Object invoke(Object composer, Object changed) {
        return lambda.invoke((Composer) composer, (Integer) changed);
    }

    @Override public Object invoke(Object scope, Object composer, Object changed) {
        return lambda.invoke(scope, (Composer) composer, (Integer) changed);
    }
}
