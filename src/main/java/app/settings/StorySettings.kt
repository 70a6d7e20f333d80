/*
 * Maps the saved Preferences to StorySettings, filling in defaults for missing keys. Vocabulary
 * entries are stored as a JSON array of objects holding hanzi, pinyin, tones and meaning.
 * parseEntries and entriesToJson convert between that string and the entry list.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import org.json.JSONArray
import org.json.JSONObject
import vocab.VocabEntry

/**
 * The settings use the vocabulary entry type itself.
 */
typealias SettingsEntry = VocabEntry

/** The saved settings: the vocabulary rows, the prompt template (title) and the story count. */
data class StorySettings(val entries: List<SettingsEntry>, val title: String, val count: Int)

val ENTRIES_KEY = stringPreferencesKey("vocab_entries")
val TEMPLATE_KEY = stringPreferencesKey("prompt_template")
val COUNT_KEY = intPreferencesKey("story_count")
const val DEFAULT_COUNT = 3
/**
 * Uses only the {QUERY} placeholder.
 */
const val DEFAULT_TEMPLATE = "You write short, entertaining text snippets for language learners. " +
    "Each snippet should naturally use or relate to this vocabulary word: " +
    "{QUERY}. Keep each snippet under about 80 words. Output plain text only."

/**
 * Missing keys fall back independently: no template gives DEFAULT_TEMPLATE, and no count gives 3.
 */
fun Preferences.toStorySettings(): StorySettings =
    StorySettings(parseEntries(this[ENTRIES_KEY]), this[TEMPLATE_KEY] ?: DEFAULT_TEMPLATE, this[COUNT_KEY] ?: DEFAULT_COUNT)

/**
 * A null or blank string gives an empty list without parsing.
 */
fun parseEntries(json: String?): List<SettingsEntry> {
    if (json.isNullOrBlank()) return emptyList()
    val array = JSONArray(json)
    return (0 until array.length()).map { i ->
        val o = array.getJSONObject(i)
        val tones = o.optJSONArray("tones") ?: JSONArray()
        // optString returns "" for a missing field, and a missing "tones" array gives no tones.
        VocabEntry(o.optString("hanzi"), o.optString("pinyin"), (0 until tones.length()).map { tones.getInt(it) }, o.optString("meaning"))
    }
}

/**
 * The inverse of parseEntries: an entry written here parses back to the same values.
 */
fun entriesToJson(entries: List<SettingsEntry>): String = JSONArray(entries.map { e ->
    JSONObject().put("hanzi", e.hanzi).put("pinyin", e.pinyin).put("tones", JSONArray(e.tones)).put("meaning", e.meaning)
}).toString()
