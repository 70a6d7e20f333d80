package app.wrapper

import O1.l_2
import O1.q_2
import O1.r_2
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import androidx.profileinstaller.ProfileInstallReceiver
import app.settings.DEFAULT_TEMPLATE
import c0.S_2
import c0.s_2
import com.lanvitor.ankientertainer.AnkiEntertainerApp
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.first
import llm.MODELS_KEY
import llm.PROVIDERS_KEY
import llm.ProviderCall
import llm.ProviderConfig
import llm.ProviderResponse
import llm.dataStore
import llm.parseModels
import llm.parseProviders

open class MultiHandler :
    I0.a_2,
    I1.f_2,
    T.h_2,
    Y.h_2,
    J.b_2,
    i0.e {
    /** Selects which behaviour this instance provides. */
    @JvmField
    val kind: Int

    /** Object the selected behaviour works on. */
    @JvmField
    var target: Any? = null

    /**
     * Creates an instance for the given branch that works on an existing object.
     * @param kind Branch selector.
     * @param target Object the branch works on.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Creates an instance for the given branch and builds the object it works on.
     * @param kind Branch selector.
     */
    constructor(kind: Int) {
        this.kind = kind
        // Kinds without a branch here leave target null, so later calls that cast it fail.
        when (kind) {
            7 ->
                target = O.e(this)

            8 ->
                target = S1.m_2(R1.d_2.h)

            9 ->
                target = ArrayList<String>(20)

            13 ->
                target = LinkedHashSet<Any?>()

            14 ->
                target = AtomicInteger(0)

            18 -> {
                target = Handler(Looper.getMainLooper(), Z0.e(this))
            }

            27 ->
                target =
                    q_2().let { builder ->
                        builder.r = P1.b_2.b(60L, TimeUnit.SECONDS)
                        builder.s = P1.b_2.b(5L, TimeUnit.MINUTES)
                        builder.t = P1.b_2.b(60L, TimeUnit.SECONDS)
                        r_2(builder)
                    }
        }
    }

    /**
     * Creates an instance bound to a text view helper.
     * @param view Text view the helper is attached to.
     */
    constructor(view: TextView) : this(20, a0.g_2(view))

    /**
     * Creates an instance bound to an edit text helper.
     * @param text Edit text the helper is attached to.
     */
    constructor(text: EditText) : this(19, E.i(text))

    /**
     * Creates an instance holding the application context.
     * @param source Context whose application context is kept.
     */
    constructor(source: Context) : this(17, source.applicationContext)

    /**
     * Creates an instance that runs the given block when collected.
     * @param p Block invoked on collection.
     */
    constructor(p: v1.p_2) : this(5, p as o1.h_2)

    /**
     * Creates an instance holding a cached thread pool.
     * @param a Thread factory for the pool.
     */
    constructor(a: P1.a_2) : this(
        12,
        ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            a,
        ),
    )

    /**
     * Starts loading on a single background thread that may time out when idle.
     * @param callback Callback notified by the loader.
     */
    public override fun f(callback: W1.c_2) {
        // With zero core threads and an unbounded queue, tasks queue and at most one worker runs
        // them in order. The worker exits after 15 idle seconds.
        val executorService =
            ThreadPoolExecutor(
                0,
                1,
                15L,
                TimeUnit.SECONDS,
                LinkedBlockingDeque<Runnable>(),
                Y.a_2("EmojiCompatInitializer"),
            ).also { it.allowCoreThreadTimeOut(true) }

        // The executor is handed to the task together with the callback.
        executorService.execute(
            Y.k_2(
                this,
                callback,
                executorService,
            ),
        )
    }

    /** Logs that the profile is compressed. */
    public override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Logs a profile installer result and passes its code to the receiver.
     * @param code Result code.
     * @param data Error for failure codes.
     */
    public override fun c(
        code: Int,
        data: Serializable?,
    ) {
        var str = ""
        // Codes without a name, such as 9, are logged with an empty message.
        when (code) {
            1 -> str = "RESULT_INSTALL_SUCCESS"
            2 -> str = "RESULT_ALREADY_INSTALLED"
            3 -> str = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> str = "RESULT_NOT_WRITABLE"
            5 -> str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> str = "RESULT_IO_EXCEPTION"
            8 -> str = "RESULT_PARSE_EXCEPTION"
            10 -> str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        when (code) {
            // For codes 6, 7 and 8, data must be a Throwable or null, otherwise the cast throws
            // before resultCode is set.
            6, 7, 8 ->
                Log.e(
                    "ProfileInstaller",
                    str,
                    data as Throwable?,
                )
            else -> Log.d("ProfileInstaller", str)
        }
        (target as ProfileInstallReceiver).resultCode = code
    }

    /** Returns the data flow of the wrapped store. */
    public override fun h(): I1.f_2 =
        (target as T.h_2).h()

    /**
     * Updates the wrapped store with the given transform.
     * @param p Transform applied to the stored data.
     * @return The updated data.
     */
    public override suspend fun i(p: v1.p_2): Any? =
        (target as T.h_2).i(
            X.c_2(p, null),
        )

    /** Forwards cancellation to the target. */
    public override fun d() {
        (target as S_2).a()
    }

    /** Forwards to the target's held object. */
    fun release() {
        (target as s_2).e.L()
    }

    /**
     * Always declines the action.
     * @return False.
     */
    open fun onExtraCommand(
        virtualViewId: Int,
        action: Int,
        extras: Bundle?,
    ): Boolean =
        false

    /**
     * Collects into the given collector.
     * @param collector Receiver of the emitted values.
     */
    public override suspend fun j(collector: I1.g_2) {
        when (kind) {
            5 -> {
                // Runs the stored block against a context-checking collector and releases it afterwards.
                val safeCollector = J1.u_2(collector, coroutineContext)
                // The finally releases the safe collector even when the block throws or is
                // cancelled.
                try {
                    @Suppress("UNCHECKED_CAST")
                    (target as suspend I1.g_2.() -> Unit)(safeCollector)
                } finally {
                    safeCollector.p()
                }
            }

            else ->
                (target as I1.f_2).j(T.x_2(collector, 1))
        }
    }

    /**
     * Adds a header as a flattened name-value pair.
     * @param name Header field name.
     * @param value Header field value, stored trimmed.
     */
    public open fun addHeader(
        name: String,
        value: String,
    ) {
        @Suppress("UNCHECKED_CAST")
        (target as MutableList<String>).apply {
            // Names sit at even indexes and values at odd ones. removeHeader and buildHeaders rely
            // on this pairing.
            add(name)
            add(value.trim())
        }
    }

    /** Builds a header set from the collected pairs. */
    public open fun buildHeaders(): l_2 =
        @Suppress("UNCHECKED_CAST")
        (target as ArrayList<String>).toTypedArray().let { nameAndValues -> l_2(nameAndValues) }

    /**
     * Removes every pair whose name matches, ignoring case.
     * @param name Header field name.
     */
    public open fun removeHeader(name: String) {
        @Suppress("UNCHECKED_CAST")
        val namesAndValues = target as ArrayList<String>
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                // The first removal drops the name. The value then shifts down to i, so the same
                // index removes it too.
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                // Net step is zero after a removal, so index i is checked again, because the next
                // pair has shifted into it. For example, removing "a" from [a, 1, b, 2] leaves [b,
                // 2] with i still 0.
                i -= 2
            }
            i += 2
        }
    }

    /**
     * Always returns null.
     * @param index Virtual view id.
     */
    public open fun getTabOrNull(index: Int): O.d_2? = null

    /**
     * Always returns null.
     * @param index Focus type.
     */
    open fun getFallbackTab(index: Int): O.d_2? = null

    /**
     * Queries configured LLM providers in order until one returns a response.
     * @param providers Providers to try; those without a name or models are skipped.
     * @param prompt Input text sent to the provider.
     * @param selectModel Picks the model to use from a provider's models.
     * @return The first successful response.
     */
    public open suspend fun queryProviders(
        providers: List<ProviderConfig>,
        prompt: String,
        selectModel: (List<String>) -> String,
    ): ProviderResponse {
        // Blank-named and model-less providers are dropped before the check. A non-empty list
        // where none qualify still fails with IllegalArgumentException.
        val enabled =
            providers
                .filterNot { it.name.isBlank() }
                .filter { it.models.isNotEmpty() }
                .also { configured ->
                    require(configured.isNotEmpty()) { "No LLM providers configured" }
                }

        var lastError: Exception? = null
        for (provider in enabled) {
            try {
                val model = selectModel(provider.models)
                val response =
                    F1.z_2.u(M1.d_2.d, ProviderCall(provider, prompt, model, this, null)) as String
                return ProviderResponse(response, model, provider.name)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Only the most recent failure is kept. Errors from earlier providers are
                // discarded.
                lastError = e
            }
        }
        // enabled is never empty here, so every pass either returns or records an error. The
        // fallback exception only guards a null lastError.
        throw lastError ?: IllegalStateException("All LLM providers failed")
    }

    /**
     * Returns the stored models for a provider.
     * @param providerId Key of the provider in the stored map.
     * @return Model names, or an empty list when none are stored.
     */
    open suspend fun getModelsFor(providerId: String): List<String> {
        @Suppress("UNCHECKED_CAST")
        val models = loadStoredModels() as Map<String, List<String>>
        // A provider id that is not in the stored map yields an empty list rather than null.
        return models[providerId] ?: emptyList()
    }

    /** Reads the stored models entry from the app's preferences and parses it. */
    open suspend fun loadStoredModels(): Serializable {
        val app = target as AnkiEntertainerApp
        val data = app.dataStore.data
        val preferences = data.first()
        // When no models entry is stored, parseModels receives null.
        return parseModels(preferences[MODELS_KEY])
    }

    /**
     * Generates one story: the saved template (the default when blank) rendered for the topic,
     * followed by the words, asked of the configured providers in order. Each provider uses its
     * first stored model, or else the first of its own models.
     * @param words Vocabulary words the story should use.
     * @param topic Word the story is about.
     * @param onProgress Receives the template's warnings and the progress of the request.
     * @return The first successful response.
     */
    suspend fun generateStory(
        words: List<String>,
        topic: String,
        onProgress: (String) -> Unit,
    ): ProviderResponse {
        val app = target as AnkiEntertainerApp
        val template = app.appContainer.settingsFlow.first().title.ifBlank { DEFAULT_TEMPLATE }
        val rendered = app.hanziLookupStore.render(template, topic)
        rendered.hints.forEach(onProgress)
        val prompt = rendered.text + "\nVocabulary: " + words.joinToString(", ")
        val providers =
            parseProviders(app.dataStore.data.first()[PROVIDERS_KEY])
                .map { it.copy(models = getModelsFor(it.name).ifEmpty { it.models }) }
        onProgress("Asking ${providers.size} LLM provider(s) for a story about $topic")
        return queryProviders(providers, prompt) { models -> models.first() }
    }

    /**
     * Logs a progress message of story generation.
     * @param message Progress text.
     */
    fun onProgress(message: String) {
        Log.d("LLM", message)
    }

    companion object {
        @JvmField
        var instance: MultiHandler? = null
    }
}
