// Stand-in for kotlinx.coroutines' SafeCollector under the made-up name J1.u_2; hands on to the real (Kotlin-internal) SafeCollector: p = releaseIntercepted.
package J1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class u_2 implements FlowCollector<Object> {
    private final SafeCollector<Object> collector;

    public u_2(FlowCollector<Object> collector, CoroutineContext context) {
        this.collector = new SafeCollector<>(collector, context);
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return collector.emit(value, continuation);
    }

    public void p() {
        collector.releaseIntercepted();
    }
}
