/*
 * One mnemonic story row as a plain immutable holder. The query groups these rows by character and
 * copies story, normalizedScore, sourcePriority, source and sourceRecordId into MnemonicInfo.
 * rawScore is a boxed Double and may be null, while normalizedScore is a primitive and always has
 * a value.
 */
package app.hanzi;

/**
 * One row of the mnemonic table: a story for a character with its scores, source and license.
 */
public final class MnemonicEntity {
    public final long id;
    public final String character;
    public final String story;
    public final String language;
    public final Double rawScore;
    public final double normalizedScore;
    public final int sourcePriority;
    public final String source;
    public final String sourceRecordId;
    public final String attribution;
    public final String license;
    public final String contentHash;

    public MnemonicEntity(long id, String character, String story, String language, Double rawScore, double normalizedScore, int sourcePriority, String source, String sourceRecordId, String attribution, String license, String contentHash) {
        this.id = id;
        this.character = character;
        this.story = story;
        this.language = language;
        this.rawScore = rawScore;
        this.normalizedScore = normalizedScore;
        this.sourcePriority = sourcePriority;
        this.source = source;
        this.sourceRecordId = sourceRecordId;
        this.attribution = attribution;
        this.license = license;
        this.contentHash = contentHash;
    }
}
