// Stand-in for Kotlin's one-argument function type (Function1) under the made-up name F1.b0_2.
package F1;

public interface b0_2 {
    Object h(Object value);
}
