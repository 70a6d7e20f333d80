/*
 * Renders the prompt template with a sample word through the hanzi lookup store and shows the
 * result in the preview field. A blank template or sample word is replaced by a built-in default.
 * Any hints are placed above the rendered text.
 */
@file:JvmName("GeneratePreviewCoroutine")

package app.story

import com.lanvitor.ankientertainer.R
import com.lanvitor.ankientertainer.ui.SettingsActivity

/**
 * Coroutine body: builds the preview text.
 */
internal suspend fun GeneratePreviewCoroutine(activity: SettingsActivity) {
    val template = activity.binding.promptTemplateInput.getText()?.toString().orEmpty()
    // A blank or whitespace-only template falls back to this default, which keeps the {QUERY}
    // placeholder that render fills in.
    val effectiveTemplate = if (template.isBlank()) {
        "You write short, entertaining text snippets for language learners. " +
            "Each snippet should naturally use or relate to this vocabulary word: " +
            "{QUERY}. Keep each snippet under about 80 words. Output plain text only."
    } else {
        template
    }

    val input = activity.binding.sampleWordInput.getText()?.toString().orEmpty()
    // A blank sample falls back to the same fixed word that LoadSettingsCoroutine puts into this
    // field.
    val sample = if (input.isBlank()) "\u4f60\u597d" else input

    val app = activity.app
    val preview = app.hanziLookupStore.render(effectiveTemplate, sample)

    // With no hints, no header or blank-line gap is added, so the preview starts straight with the
    // rendered text.
    val hintText = if (preview.hints.isEmpty()) {
        ""
    } else {
        val header = activity.getString(R.string.preview_hanzi_hints, preview.hints.joinToString("\n"))
        header + "\n\n"
    }

    activity.binding.previewText.setText(hintText + preview.text)
}
