/*
 * Looks up the settings screen's views once, right after inflation. It covers the entry list with
 * its add and clear buttons, the template input with its warning text, the count and sample-word
 * inputs, preview and save, and the dataset metadata with its refresh button.
 */
package com.lanvitor.ankientertainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanvitor.ankientertainer.R;

/** View binding of activity_settings. */
public final class ActivitySettingsBinding {
    public final ScrollView root;
    public final LinearLayout entryContainer;
    public final Button addButton;
    public final Button clearButton;
    public final EditText promptTemplateInput;
    public final TextView unsupportedText;
    public final EditText countInput;
    public final EditText sampleWordInput;
    public final Button previewButton;
    public final Button saveButton;
    public final TextView previewText;
    public final TextView metadataText;
    public final Button refreshButton;

    /**
     * Reachable only through inflate. The root must be a ScrollView, or the cast throws, and a
     * view id missing from the layout leaves its field null.
     */
    private ActivitySettingsBinding(View root) {
        this.root = (ScrollView) root;
        entryContainer = root.findViewById(R.id.entry_container);
        addButton = root.findViewById(R.id.add_button);
        clearButton = root.findViewById(R.id.clear_button);
        promptTemplateInput = root.findViewById(R.id.prompt_template_input);
        unsupportedText = root.findViewById(R.id.unsupported_text);
        countInput = root.findViewById(R.id.count_input);
        sampleWordInput = root.findViewById(R.id.sample_word_input);
        previewButton = root.findViewById(R.id.preview_button);
        saveButton = root.findViewById(R.id.save_button);
        previewText = root.findViewById(R.id.preview_text);
        metadataText = root.findViewById(R.id.metadata_text);
        refreshButton = root.findViewById(R.id.refresh_button);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller still has to set binding.root as
        // the content view.
        return new ActivitySettingsBinding(inflater.inflate(R.layout.activity_settings, null, false));
    }
}
