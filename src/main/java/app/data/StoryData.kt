/*
 * Keeps what belongs to one word on screen: its chosen vocabulary entries, the prompt lines naming
 * them, and the stories liked for it. Liked stories are stored in a Preferences DataStore under
 * one key per word, as a JSON list of objects with "id", "text" and "model". likedStoriesFor reads
 * that list. The two edit classes are DataStore edit transforms that read the list, change it and
 * write it back through putLiked. putLiked removes the key when the list becomes empty.
 */
package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.story.Word
import org.json.JSONArray
import org.json.JSONObject
import vocab.VocabEntry

/** The vocabulary entries chosen for a word, and the stories liked for it. */
data class WordSelection(val topic: String, val entries: List<VocabEntry>, val liked: List<LikedStory>) {
    /** The word's cards: each matching entry, or the word alone; the liked stories go with the first. */
    val words: List<Word>
        get() = entries.ifEmpty { listOf(VocabEntry(topic)) }.mapIndexed { i, e ->
            Word(e.hanzi, e.pinyin, e.meaning, e.tones, if (i == 0) liked else emptyList())
        }
}

/** The words the prompt names: each entry as "hanzi (pinyin): meaning", or the topic alone. */
fun collectWords(selection: WordSelection): List<String> =
    selection.entries.ifEmpty { listOf(VocabEntry(selection.topic)) }.map { e ->
        buildString {
            // For example "好 (hǎo): good"; an entry with blank pinyin and meaning yields only its
            // hanzi.
            append(e.hanzi)
            if (e.pinyin.isNotBlank()) append(" (").append(e.pinyin).append(')')
            if (e.meaning.isNotBlank()) append(": ").append(e.meaning)
        }
    }

/** What a word's cards are built from before its stories arrive. */
data class StoryRequest(val topic: String, val words: List<Word>, val mnemonics: List<String>, val images: List<String>)

/**
 * A liked story as stored; modelName is null when no model is recorded.
 */
data class LikedStory(val id: String, val text: String, val modelName: String?)

/** Liked stories, one JSON list per word. */
val Context.likedStoriesDataStore: DataStore<Preferences> by preferencesDataStore(name = "liked_stories")

/**
 * For example the word 好 is stored under "liked:好".
 */
private fun likedKey(word: String) = stringPreferencesKey("liked:$word")

/**
 * A missing key returns an empty list before any parsing; a stored JSON null under "model" is read
 * back as a null modelName.
 */
fun likedStoriesFor(preferences: Preferences, word: String): List<LikedStory> {
    val array = JSONArray(preferences[likedKey(word)] ?: return emptyList())
    return (0 until array.length()).map { i ->
        val o = array.getJSONObject(i)
        LikedStory(o.getString("id"), o.getString("text"), if (o.isNull("model")) null else o.getString("model"))
    }
}

/**
 * An empty list removes the key rather than storing "[]", so both cases read back as an empty
 * list.
 */
private fun MutablePreferences.putLiked(word: String, stories: List<LikedStory>) {
    if (stories.isEmpty()) {
        remove(likedKey(word))
    } else {
        this[likedKey(word)] = JSONArray(stories.map {
            JSONObject().put("id", it.id).put("text", it.text).put("model", it.modelName ?: JSONObject.NULL)
        }).toString()
    }
}

/**
 * A DataStore edit transform that appends the story at the end. A story whose id is already stored
 * is skipped, so liking twice keeps one copy.
 */
class AddLikedStoryEdit(private val word: String, private val story: LikedStory) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val stories = likedStoriesFor(preferences, word)
        if (stories.none { it.id == story.id }) preferences.putLiked(word, stories + story)
    }
}

/**
 * Rewrites the list without that id. An unknown id writes the same list back, and removing the
 * last story drops the key.
 */
class RemoveLikedStoryEdit(private val word: String, private val storyId: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.putLiked(word, likedStoriesFor(preferences, word).filterNot { it.id == storyId })
    }
}
