/*
 * An Android settings screen for editing vocabulary rows, a prompt template and a story count,
 * which also shows dictionary metadata. onCreate inflates the layout and takes the app container,
 * then starts two coroutines on lifecycleScope and wires the buttons to listener objects that
 * receive the activity. Each row lives in the rows list and as a child view of entryContainer, so
 * adding, clearing and removing rows must keep the two in step. writeSettings copies the edited
 * screen state into a MutablePreferences.
 */
package com.lanvitor.ankientertainer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.MutablePreferences
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.lanvitor.ankientertainer.AnkiEntertainerApp
import com.lanvitor.ankientertainer.R
import com.lanvitor.ankientertainer.databinding.ActivitySettingsBinding
import com.lanvitor.ankientertainer.databinding.EntryRowBinding
import com.lanvitor.ankientertainer.util.extractHanzi
import app.hanzi.DictionaryClient
import app.hanzi.PlaceholderKeys
import kotlinx.coroutines.launch
import container.AppContainer
import vocab.VocabEntry
import vocab.formatTones
import vocab.parseTones
import app.callback.ChangeCallback
import app.settings.COUNT_KEY
import app.settings.ENTRIES_KEY
import app.settings.TEMPLATE_KEY
import app.settings.entriesToJson
import app.story.CallbackTextWatcher
import app.story.ClickActionListener
import app.story.LoadSettingsCoroutine
import app.story.SettingsClickListener

class SettingsActivity : AppCompatActivity() {
  lateinit var binding: ActivitySettingsBinding
  lateinit var app: AnkiEntertainerApp
  lateinit var prefs: AppContainer
  /**
   * Order matches the child order in entryContainer, and renumberRows derives each row's label
   * from its position here.
   */
  @JvmField val rows = mutableListOf<EntryRowBinding>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivitySettingsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    app = application as AnkiEntertainerApp
    prefs = app.appContainer

    // showMetadata reads app and binding, so both must be assigned above before this launch.
    lifecycleScope.launch { showMetadata(this@SettingsActivity) }
    lifecycleScope.launch { LoadSettingsCoroutine(this@SettingsActivity) }

    binding.promptTemplateInput.addTextChangedListener(CallbackTextWatcher(ChangeCallback { updateUnsupportedList() }))
    binding.addButton.setOnClickListener(SettingsClickListener(this, 0))
    binding.previewButton.setOnClickListener(SettingsClickListener(this, 1))
    binding.saveButton.setOnClickListener(SettingsClickListener(this, 2))
    binding.refreshButton.setOnClickListener {
      lifecycleScope.launch { showMetadata(this@SettingsActivity) }
    }
    // The list and container are emptied together, then one blank row is added so the editor is
    // never left with no rows; renumbering labels that row as entry 1.
    binding.clearButton.setOnClickListener {
      rows.forEach { binding.entryContainer.removeView(it.root) }
      rows.clear()
      addEntryRow(VocabEntry("", "", emptyList(), ""))
      renumberRows()
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    finish()
    return true
  }

  /**
   * Nothing is renumbered here, so callers must call renumberRows after adding.
   */
  fun addEntryRow(entry: VocabEntry) {
    val inflater = LayoutInflater.from(this)
    // Inflating with attachToRoot false gives the row the container's layout params without
    // attaching it, so the explicit addView below adds it exactly once.
    val row = EntryRowBinding.bind(inflater.inflate(R.layout.entry_row, binding.entryContainer, false))
    row.hanziInput.setText(entry.hanzi)
    row.pinyinInput.setText(entry.pinyin)
    row.meaningInput.setText(entry.meaning)
    row.tonesInput.setText(formatTones(entry.tones))
    row.removeButton.setOnClickListener(ClickActionListener(this, 1, row))
    rows.add(row)
    binding.entryContainer.addView(row.root)
  }

  /**
   * Matches from extractHanzi are kept only if absent from SUPPORTED, with duplicates dropped;
   * e.g. matches x, y, x with only y supported show "{x}" once, and braces are added back for
   * display.
   */
  fun updateUnsupportedList() {
    val text = binding.promptTemplateInput.text?.toString().orEmpty()
    val unsupported = DictionaryClient.PLACEHOLDER_PATTERN
      .extractHanzi(text)
      .filter { it !in PlaceholderKeys.SUPPORTED }
      .distinct()

    if (unsupported.isEmpty()) {
      binding.unsupportedText.visibility = View.GONE
      binding.unsupportedText.text = ""
    } else {
      binding.unsupportedText.visibility = View.VISIBLE
      binding.unsupportedText.text = getString(
        R.string.unsupported_placeholders,
        unsupported.joinToString(", ") { "{$it}" }
      )
    }
  }

  fun renumberRows() {
    rows.forEachIndexed { index, row ->
      row.indexLabel.text = getString(R.string.entry_index, index + 1)
    }
  }

  /** Stores the rows (blank ones left out), the template and, when it is a number, the story count. */
  fun writeSettings(preferences: MutablePreferences) {
    // Hanzi, pinyin and meaning are trimmed, so whitespace-only fields count as empty, but the
    // tones text goes to parseTones untrimmed.
    preferences[ENTRIES_KEY] = entriesToJson(rows.map { row ->
      VocabEntry(row.hanziInput.text.toString().trim(), row.pinyinInput.text.toString().trim(),
        parseTones(row.tonesInput.text.toString()), row.meaningInput.text.toString().trim())
    }.filter { it != VocabEntry() })
    preferences[TEMPLATE_KEY] = binding.promptTemplateInput.text.toString()
    // A blank or non-numeric count writes nothing and keeps any stored count; "12 " stores 12,
    // "abc" is skipped.
    binding.countInput.text.toString().trim().toIntOrNull()?.let { preferences[COUNT_KEY] = it }
  }

  companion object {
    @JvmStatic
    suspend fun showMetadata(activity: SettingsActivity) {
      // The suspending load finishes before the text is set, so the view only ever shows complete
      // metadata.
      val metadata = activity.app.hanziMetadataRepository.load()
      activity.binding.metadataText.text = buildString {
        append(metadata.version)
        // The build line appears only when built is non-null; the supported list always follows.
        metadata.built?.let { append("\nBuilt: ").append(it) }
        append("\nSupported: ")
        append(PlaceholderKeys.SUPPORTED.joinToString(", ") { "{$it}" })
      }
    }
  }
}
