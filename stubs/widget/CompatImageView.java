// Stand-in for appcompat's AppCompatImageView under the made-up name widget.CompatImageView.
package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CompatImageView extends AppCompatImageView {
    public CompatImageView(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
    }
}
