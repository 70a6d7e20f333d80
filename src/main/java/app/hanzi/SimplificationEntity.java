/*
 * One simplification row as a plain immutable holder. The query keys these rows by inputCharacter,
 * keeping the last one per character. It builds its text from traditionalCharacter,
 * simplifiedCharacter, classification and explanation. confidence is a primitive double and is
 * never null.
 */
package app.hanzi;

/**
 * One row of the simplification table: how inputCharacter's simplified and traditional forms differ.
 */
public final class SimplificationEntity {
    public final String inputCharacter;
    public final String simplifiedCharacter;
    public final String traditionalCharacter;
    public final String classification;
    public final String explanation;
    public final String changedComponentsJson;
    public final String evidenceType;
    public final double confidence;
    public final String source;
    public final String sourceRecordId;

    public SimplificationEntity(String inputCharacter, String simplifiedCharacter, String traditionalCharacter, String classification, String explanation, String changedComponentsJson, String evidenceType, double confidence, String source, String sourceRecordId) {
        this.inputCharacter = inputCharacter;
        this.simplifiedCharacter = simplifiedCharacter;
        this.traditionalCharacter = traditionalCharacter;
        this.classification = classification;
        this.explanation = explanation;
        this.changedComponentsJson = changedComponentsJson;
        this.evidenceType = evidenceType;
        this.confidence = confidence;
        this.source = source;
        this.sourceRecordId = sourceRecordId;
    }
}
