/*
 * Looks up the views of one vocabulary entry row: its index label, the hanzi, pinyin, meaning and
 * tones inputs, and the remove button. bind does not inflate anything; it wraps a row view the
 * caller has already inflated.
 */
package com.lanvitor.ankientertainer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvitor.ankientertainer.R;

/** View binding of entry_row. */
public final class EntryRowBinding {
    public final LinearLayout root;
    public final TextView indexLabel;
    public final EditText hanziInput;
    public final EditText pinyinInput;
    public final EditText meaningInput;
    public final EditText tonesInput;
    public final Button removeButton;

    /**
     * The root must be a LinearLayout, or the cast throws, and a view id missing from the row
     * leaves its field null.
     */
    private EntryRowBinding(View root) {
        this.root = (LinearLayout) root;
        indexLabel = root.findViewById(R.id.index_label);
        hanziInput = root.findViewById(R.id.hanzi_input);
        pinyinInput = root.findViewById(R.id.pinyin_input);
        meaningInput = root.findViewById(R.id.meaning_input);
        tonesInput = root.findViewById(R.id.tones_input);
        removeButton = root.findViewById(R.id.remove_button);
    }

    public static EntryRowBinding bind(View root) {
        return new EntryRowBinding(root);
    }
}
