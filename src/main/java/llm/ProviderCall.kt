/*
 * Sends one prompt to one configured provider and suspends until the reply text arrives. invoke
 * builds the JSON body and the optional bearer header, then enqueues the request on the shared,
 * lazily made client. The OkHttp callback is bridged into the coroutine, and read turns the
 * finished response into either the answer text or an exception for the coroutine to resume with.
 */
package llm

import app.wrapper.MultiHandler
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/** The app's one OkHttp client: MultiHandler kind 27, with its timeouts. */
private val httpClient by lazy { MultiHandler(27).target as OkHttpClient }

/**
 * The HTTP call for one provider and model, run by MultiHandler.queryProviders as
 * `F1.z_2.u(M1.d_2.d, ProviderCall(provider, prompt, model, this, null))`. [owner] and
 * [continuation] are the captured handler and completion slot of that call form; the call needs
 * neither.
 *
 * Format (OpenAI-style chat completions): `POST <baseUrl>/chat/completions` with
 * `{"model": model, "messages": [{"role": "user", "content": prompt}]}` and, when the provider has
 * an API key, the header `Authorization: Bearer <key>`; the answer's text is
 * `choices[0].message.content`. A non-success status or an unreadable body throws, so
 * queryProviders tries the next provider. Cancelling the coroutine cancels the OkHttp call, so a
 * stopped generation ends its request and nothing of it resumes later.
 */
class ProviderCall(
    private val provider: ProviderConfig,
    private val prompt: String,
    private val model: String,
    owner: MultiHandler,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val headers = MultiHandler(9)
        // A blank or whitespace-only key adds no header at all, rather than an empty Bearer value.
        if (provider.apiKey.isNotBlank()) headers.addHeader("Authorization", "Bearer ${provider.apiKey}")
        val message = JSONObject().put("role", "user").put("content", prompt)
        val body = JSONObject().put("model", model).put("messages", JSONArray().put(message))
        val request =
            Request.Builder()
                .url(provider.baseUrl.trimEnd('/') + "/chat/completions")
                .headers(headers.buildHeaders().headers)
                .post(body.toString().toRequestBody("application/json".toMediaType()))
                .build()
        val call = httpClient.newCall(request)
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)

                // runCatching keeps anything read throws inside the Result (a bad status,
                // malformed JSON or a missing key), so the coroutine resumes with it as an
                // exception instead of it escaping on OkHttp's callback thread. use closes the
                // response either way.
                override fun onResponse(call: Call, response: Response) =
                    continuation.resumeWith(runCatching { response.use { read(it) } })
            })
        }
    }

    private fun read(response: Response): String {
        // The body is read before the status check so that a failed call's server text goes into
        // the message. trim removes the trailing space when that text is empty, e.g. "local: HTTP
        // 500".
        val text = response.body!!.string()
        if (!response.isSuccessful) throw IOException("${provider.name}: HTTP ${response.code} $text".trim())
        // Only the first choice is used. An empty choices array or any missing key makes org.json
        // throw a JSONException, which reaches the caller as a failure.
        return JSONObject(text).getJSONArray("choices").getJSONObject(0).getJSONObject("message").getString("content")
    }
}
