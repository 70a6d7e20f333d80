/*
 * Runs the per-table finders of HanziDao for a list of characters and merges their rows into one
 * result per character. Each requested table is read once for all characters through a suspending
 * bridge. The rows are keyed or grouped by character and folded into HanziMetadata. The request
 * flags decide which tables are read at all. The result keeps the callers' order and drops
 * characters no table knows.
 */
package app.hanzi

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONArray

/**
 * The continuation that HanziDao's finders take: they are suspend functions in their compiled form, and
 * when the query block they hand to a.a_2.W suspends, this carries its rows back to the waiting query.
 */
class HanziQueryCoroutine(caller: Continuation<Any?>) : Continuation<Any?> by caller

/** The characters found in the dataset, by character and in the order they were asked for. */
class HanziQueryResult(val characters: Map<String, HanziMetadata>, val order: List<String>, val truncated: Boolean)

/** What the dataset knows of one character; parts that were not requested are empty. */
class HanziMetadata(
    val structure: String?,
    val semanticName: String?,
    val phoneticName: String?,
    val isPhonetic: Boolean?,
    val phoneticLabel: String?,
    val components: List<String>,
    val compositionText: String?,
    val variants: List<VariantInfo>,
    val simplifiedTraditional: SimplifiedTraditional?,
    val mnemonics: List<MnemonicInfo>,
)

/**
 * One variant target of a character and whether it is the preferred form.
 */
class VariantInfo(val character: String, val preferred: Boolean)

/**
 * The display text built from a simplification row.
 */
class SimplifiedTraditional(val text: String)

/**
 * Looks the characters up in client's dataset, reading only the requested tables: semantic (hanzi and
 * greedy_composition), opposite (variant), simplHistory (simplification), mnemoExamples (mnemonic, best
 * first). Characters without any row are left out.
 */
suspend fun HanziQueryCoroutine(
    characters: List<String>,
    queryTruncated: Boolean,
    client: StoryEntry,
    requestSemantic: Boolean,
    requestOpposite: Boolean,
    requestSimplHistory: Boolean,
    requestMnemoExamples: Boolean,
): HanziQueryResult {
    /**
     * Fetched once and shared by all five finder calls.
     */
    val dao = client.dao()

    /**
     * Runs a finder with a continuation built on the intercepted caller. A value returned directly
     * is used at once; when the finder returns the suspension marker, the caller resumes with the
     * rows later. An unrequested table is skipped and gives an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> rows(requested: Boolean, find: HanziDao.(List<String>, HanziQueryCoroutine) -> Any?): List<T> =
        if (!requested) emptyList() else suspendCoroutineUninterceptedOrReturn<Any?> {
            dao.find(characters, HanziQueryCoroutine(it.intercepted()))
        } as List<T>

    /**
     * associateBy keeps the last row for a character when several share it.
     */
    val hanzi = rows<HanziEntity>(requestSemantic, HanziDao::findHanzi).associateBy { it.character }
    val greedy = rows<GreedyCompositionEntity>(requestSemantic, HanziDao::findGreedyCompositions).associateBy { it.character }
    /**
     * groupBy keeps every variant row, in the order the finder returned them.
     */
    val variants = rows<VariantEntity>(requestOpposite, HanziDao::findVariants).groupBy { it.sourceCharacter }
    val simplifications = rows<SimplificationEntity>(requestSimplHistory, HanziDao::findSimplifications).associateBy { it.inputCharacter }
    val mnemonics = rows<MnemonicEntity>(requestMnemoExamples, HanziDao::findMnemonics).groupBy { it.character }

    /**
     * Filtering the requested list keeps its order: for [好, x] where only 好 has rows, found is
     * [好]. When no table was requested, found is empty.
     */
    val found = characters.filter { it in hanzi || it in greedy || it in variants || it in simplifications || it in mnemonics }
    val metadata = found.associateWith { char ->
        val entry = hanzi[char]
        val composition = greedy[char]
        // Fields from a table that was not requested, or that has no row for the character, stay
        // null or empty.
        HanziMetadata(
            structure = entry?.etymologyType,
            semanticName = entry?.semanticComponent,
            phoneticName = entry?.phoneticComponent,
            isPhonetic = composition?.isPhoneticSemantic,
            phoneticLabel = composition?.phonetic,
            components = composition?.let { JSONArray(it.componentsJson) }?.let { json -> List(json.length()) { json.getString(it) } }.orEmpty(),
            compositionText = entry?.decomposition,
            variants = variants[char].orEmpty().map { VariantInfo(it.targetCharacter, it.isPreferred) },
            simplifiedTraditional = simplifications[char]?.let {
                // For example "馬 → 马 (classification)" with the explanation on the next line.
                SimplifiedTraditional("${it.traditionalCharacter} → ${it.simplifiedCharacter} (${it.classification})\n${it.explanation}")
            },
            mnemonics = mnemonics[char].orEmpty().map { MnemonicInfo(it.story, it.normalizedScore, it.sourcePriority, it.source, it.sourceRecordId) },
        )
    }
    /**
     * The truncation flag is passed through unchanged from the caller.
     */
    return HanziQueryResult(metadata, found, queryTruncated)
}
