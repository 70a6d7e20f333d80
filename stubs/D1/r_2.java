// Stand-in for Kotlin's two-argument function type (Function2) under the made-up name D1.r_2.
package D1;

public interface r_2 {
    Object e(Object first, Object second);
}
