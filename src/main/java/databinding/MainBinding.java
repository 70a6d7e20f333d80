/*
 * Holds the main screen's views. The root and list come first, then the empty text, progress bar
 * and status text, then the two buttons, the toolbar and the word text. Every view is passed to
 * the constructor and kept as is. No lookups happen here, so each argument must already be the
 * matching view from activity_main.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** View binding of activity_main. */
public final class MainBinding {
    public final CoordinatorLayout root;
    public final RecyclerView recycler;
    public final TextView emptyText;
    public final ProgressBar progress;
    public final MaterialButton tapButton;
    public final TextView statusText;
    public final MaterialButton waitButton;
    public final MaterialToolbar toolbar;
    public final TextView wordText;

    public MainBinding(CoordinatorLayout root, RecyclerView recycler, TextView emptyText, ProgressBar progress,
            MaterialButton tapButton, TextView statusText, MaterialButton waitButton, MaterialToolbar toolbar,
            TextView wordText) {
        this.root = root;
        this.recycler = recycler;
        this.emptyText = emptyText;
        this.progress = progress;
        this.tapButton = tapButton;
        this.statusText = statusText;
        this.waitButton = waitButton;
        this.toolbar = toolbar;
        this.wordText = wordText;
    }
}
