// Stand-in for Kotlin's one-argument function type (Function1, invoke named h) under the made-up name v1.l_2, as Room's query blocks use it.
package v1;

public interface l_2 {
    Object h(Object argument);
}
