package com.lanvitor.ankientertainer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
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
import prefs.AppContainer
import vocab.VocabEntry
import vocab.formatTones

class SettingsActivity : AppCompatActivity() {
  private lateinit var binding: ActivitySettingsBinding
  private lateinit var app: AnkiEntertainerApp
  private lateinit var preferences: AppContainer
  private val rows = mutableListOf<EntryRowBinding>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivitySettingsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    app = application as AnkiEntertainerApp
    preferences = app.preferences

    // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed before it
    // finishes.
    lifecycleScope.launch { showMetadata(this@SettingsActivity) }

    binding.hanziInput.doAfterTextChanged { updateUnsupportedList() }
    binding.addButton.setOnClickListener {
      addEntryRow(VocabEntry("", "", emptyList(), ""))
    }
    binding.refreshButton.setOnClickListener {
      lifecycleScope.launch { showMetadata(this@SettingsActivity) }
    }
    binding.clearButton.setOnClickListener {
      // Views and the rows list are cleared together so they stay in step, and one blank row is
      // added back.
      rows.forEach { binding.entryContainer.removeView(it.root) }
      rows.clear()
      addEntryRow(VocabEntry("", "", emptyList(), ""))
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    finish()
    return true
  }

  private fun addEntryRow(entry: VocabEntry) {
    val inflater = LayoutInflater.from(this)
    // Passing false takes the container's layout params without attaching; the row is attached
    // once by addView below.
    val row = EntryRowBinding.bind(inflater.inflate(R.layout.entry_row, binding.entryContainer, false))
    row.hanziInput.setText(entry.hanzi)
    row.pinyinInput.setText(entry.pinyin)
    row.meaningInput.setText(entry.meaning)
    row.tonesInput.setText(formatTones(entry.tones))
    row.removeButton.setOnClickListener {
      binding.entryContainer.removeView(row.root)
      // After a removal the remaining rows are renumbered, so labels stay a gapless sequence.
      rows.remove(row)
      renumberRows()
    }
    rows.add(row)
    binding.entryContainer.addView(row.root)
  }

  private fun updateUnsupportedList() {
    val text = binding.hanziInput.text?.toString().orEmpty()
    // An empty input yields no keys and hides the notice; distinct lists each repeated unsupported
    // key once.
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

  private fun renumberRows() {
    rows.forEachIndexed { index, row ->
      row.indexLabel.text = getString(R.string.entry_index, index + 1)
    }
  }

  companion object {
    suspend fun showMetadata(activity: SettingsActivity) {
      val metadata = activity.app.hanziMetadataRepository.load()
      activity.binding.metadataText.text = buildString {
        append(metadata.version)
        // The built line is left out when built is null.
        metadata.built?.let { append("\nBuilt: ").append(it) }
        append("\nSupported: ")
        append(PlaceholderKeys.SUPPORTED.joinToString(", ") { "{$it}" })
      }
    }
  }
}
