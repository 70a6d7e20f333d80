// Stand-in for RecyclerView.ViewHolder under the made-up name k0.k0_2.
package k0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class k0_2 extends RecyclerView.ViewHolder {
    public k0_2(View itemView) {
        super(itemView);
    }
}
