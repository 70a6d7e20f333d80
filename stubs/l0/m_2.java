// Stand-in for Room's MultiInstanceInvalidationClient under the made-up name l0.m_2: a = start(serviceIntent).
package l0;

import android.content.Intent;

public interface m_2 {
    void a(Intent serviceIntent);
}
