// Stand-in for AndroidX core's platform node provider that wraps an AccessibilityNodeProviderCompat, under the made-up name O.e.
package O

import android.view.accessibility.AccessibilityNodeProvider

/**
 * compat is ignored, so every call gets the base provider's null or false, unlike AndroidX, which
 * forwards calls to the compat provider.
 */
class e(compat: Any) : AccessibilityNodeProvider()
