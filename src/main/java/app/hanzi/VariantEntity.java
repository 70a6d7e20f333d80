/*
 * One variant row as a plain immutable holder. The query groups these rows by sourceCharacter,
 * keeping all rows per character. Each row becomes a VariantInfo made of targetCharacter and
 * isPreferred. The boolean flags are primitives, so they always have a value.
 */
package app.hanzi;

/**
 * One row of the variant table: targetCharacter is a variant of sourceCharacter in the given direction
 * (for example its traditional form).
 */
public final class VariantEntity {
    public final String sourceCharacter;
    public final String targetCharacter;
    public final String direction;
    public final String localeOrStandard;
    public final boolean isPreferred;
    public final boolean isAmbiguous;
    public final String source;
    public final String sourceRecordId;

    public VariantEntity(String sourceCharacter, String targetCharacter, String direction, String localeOrStandard, boolean isPreferred, boolean isAmbiguous, String source, String sourceRecordId) {
        this.sourceCharacter = sourceCharacter;
        this.targetCharacter = targetCharacter;
        this.direction = direction;
        this.localeOrStandard = localeOrStandard;
        this.isPreferred = isPreferred;
        this.isAmbiguous = isAmbiguous;
        this.source = source;
        this.sourceRecordId = sourceRecordId;
    }
}
