/*
 * Turns the two JSON preference strings, the provider list and the per-provider models map, into
 * Kotlin values. A shared helper reads each optional JSON array as a list of strings.
 */
package llm

import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

/**
 * One LLM provider from the providers setting: its name, the base URL of its OpenAI-style API
 * (ProviderCall posts to `<baseUrl>/chat/completions`), an API key (blank for none) and the models
 * it offers.
 */
data class ProviderConfig(val name: String, val baseUrl: String, val apiKey: String, val models: List<String>)

/** A provider's answer: the generated text, the model that wrote it and the provider's name. */
data class ProviderResponse(val text: String, val model: String, val provider: String)

/**
 * The providers setting, tried in order: a JSON list such as
 * `[{"name": "local", "baseUrl": "<base URL>", "apiKey": "", "models": ["m1"]}]` (apiKey optional).
 */
val PROVIDERS_KEY = stringPreferencesKey("llm_providers")

/** The stored models map, a JSON object of provider name to model list: `{"local": ["m1", "m2"]}`. */
val MODELS_KEY = stringPreferencesKey("llm_models")

/** Reads the providers setting; none when it is not stored. */
fun parseProviders(json: String?): List<ProviderConfig> {
    /**
     * A null setting parses as an empty array, but a stored string that is not a JSON array still
     * makes JSONArray throw.
     */
    val array = JSONArray(json ?: "[]")
    return (0 until array.length()).map { i ->
        val o = array.getJSONObject(i)
        // optString gives an empty string for a missing name, base URL or key. A missing apiKey
        // therefore reads as blank, and ProviderCall sends no Authorization header for it.
        ProviderConfig(o.optString("name"), o.optString("baseUrl"), o.optString("apiKey"), strings(o.optJSONArray("models")))
    }
}

/** Reads the stored models map (provider name to models); empty when it is not stored. */
fun parseModels(json: String?): Serializable {
    val o = JSONObject(json ?: "{}")
    // Every key of the object is kept; a key whose value is not an array maps to an empty list.
    return o.keys().asSequence().associateWithTo(HashMap<String, List<String>>()) { strings(o.optJSONArray(it)) }
}

/**
 * For a null array the range is empty, so the !! is never evaluated.
 */
private fun strings(array: JSONArray?): List<String> = (0 until (array?.length() ?: 0)).map { array!!.getString(it) }
