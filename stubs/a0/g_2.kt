// Stand-in for AppCompat's text helper under the made-up name a0.g_2; it holds the TextView it helps.
package a0

import android.widget.TextView

class g_2(val view: TextView)
