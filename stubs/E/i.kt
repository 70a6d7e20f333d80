// Stand-in for AppCompat's edit-text helper under the made-up name E.i; it holds the EditText it helps.
package E

import android.widget.EditText

class i(val text: EditText)
