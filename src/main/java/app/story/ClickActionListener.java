/*
 * Handles two kinds of click, chosen by variant: 0 toggles the like on a text chunk, and any other
 * value deletes an entry row on the settings screen. For variant 0, source is a TextChunk and
 * target is a TextChunkViewHolder; otherwise, source is the SettingsActivity and target is the
 * row's EntryRowBinding.
 */
package app.story;

import android.view.View;

import com.lanvitor.ankientertainer.ui.SettingsActivity;

import com.lanvitor.ankientertainer.databinding.EntryRowBinding;
import com.lanvitor.ankientertainer.databinding.ActivitySettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    public final int variant;
    public final Object source;
    public final Object target;

    public ClickActionListener(Object source, int variant, Object target) {
        this.variant = variant;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (this.variant != 0) {
            SettingsActivity settingsActivity = (SettingsActivity) this.source;
            int size = settingsActivity.rows.size();
            EntryRowBinding row = (EntryRowBinding) this.target;
            // The last remaining row is never removed; its four inputs are cleared instead, so the
            // screen always keeps at least one row.
            if (size <= 1) {
                row.hanziInput.setText("");
                row.tonesInput.setText("");
                row.meaningInput.setText("");
                row.pinyinInput.setText("");
            } else {
                ActivitySettingsBinding binding = settingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                binding.entryContainer.removeView(row.root);
                settingsActivity.rows.remove(row);
                // Renumbering runs after the row has left the list, so the numbers close the gap.
                settingsActivity.renumberRows();
            }

        } else {
            TextChunk chunk = (TextChunk) this.source;
            // Clicks on chunks that are not likeable do nothing.
            if (chunk.likeable) {
                TextChunkViewHolder holder = (TextChunkViewHolder) this.target;
                String id = chunk.id;
                holder.onToggleLike.h(id);
            }
        }
    }
}
