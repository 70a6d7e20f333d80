// Stand-in for AndroidX core's AccessibilityNodeInfoCompat under the made-up name O.d_2.
package O

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

typealias d_2 = AccessibilityNodeInfoCompat
