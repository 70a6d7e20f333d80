/*
 * One row of greedy composition data as a plain immutable holder; the query keys these rows by
 * character and reads all four fields.
 */
package app.hanzi;

/**
 * One row of the greedy_composition table: a character's components as a JSON array, whether it is a
 * phonetic-semantic compound, and its phonetic component.
 */
public final class GreedyCompositionEntity {
    public final String character;
    /**
     * Parsed with JSONArray into a list of strings, e.g. ["女","子"] gives 女 and 子.
     */
    public final String componentsJson;
    public final boolean isPhoneticSemantic;
    public final String phonetic;

    public GreedyCompositionEntity(String character, String componentsJson, boolean isPhoneticSemantic, String phonetic) {
        this.character = character;
        this.componentsJson = componentsJson;
        this.isPhoneticSemantic = isPhoneticSemantic;
        this.phonetic = phonetic;
    }
}
