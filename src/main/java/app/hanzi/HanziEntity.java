/*
 * Holds one hanzi row as a fixed value whose equals and hashCode cover all nine fields. QueryBlock
 * creates one per hanzi row and may pass null for decomposition, the two etymology fields and the
 * two component fields.
 */
package app.hanzi;

import w1.g_2;

public final class HanziEntity {
    public final String character;

    /**
     * Kept as an int apart from character; QueryBlock narrows the long it reads to int before
     * storing it here.
     */
    public final int codePoint;

    /**
     * This field and the four after it may be null, and hashCode counts a null among them as 0.
     */
    public final String decomposition;

    public final String etymologyType;

    public final String etymologyHint;

    public final String semanticComponent;

    public final String phoneticComponent;

    /**
     * This field, sourceRecordId and character must not be null, because hashCode calls hashCode
     * on them with no guard and a null there throws NullPointerException.
     */
    public final String primarySource;

    public final String sourceRecordId;

    /**
     * Each argument goes into the field of the same name; character, primarySource and
     * sourceRecordId are first passed to g_2.e together with their names.
     */
    public HanziEntity(String character, int codePoint, String decomposition, String etymologyType, String etymologyHint, String semanticComponent, String phoneticComponent, String primarySource, String sourceRecordId) {
        g_2.e(character, "character");
        g_2.e(primarySource, "primarySource");
        g_2.e(sourceRecordId, "sourceRecordId");
        this.character = character;
        this.codePoint = codePoint;
        this.decomposition = decomposition;
        this.etymologyType = etymologyType;
        this.etymologyHint = etymologyHint;
        this.semanticComponent = semanticComponent;
        this.phoneticComponent = phoneticComponent;
        this.primarySource = primarySource;
        this.sourceRecordId = sourceRecordId;
    }

    /**
     * Returns true for the same instance and false for anything that is not a HanziEntity, null
     * included. It then compares fields in declaration order, using g_2.a for text and != for
     * codePoint, and returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HanziEntity)) {
            return false;
        }
        HanziEntity that = (HanziEntity) other;
        if (!g_2.a(this.character, that.character)) {
            return false;
        }
        if (this.codePoint != that.codePoint) {
            return false;
        }
        if (!g_2.a(this.decomposition, that.decomposition)) {
            return false;
        }
        if (!g_2.a(this.etymologyType, that.etymologyType)) {
            return false;
        }
        if (!g_2.a(this.etymologyHint, that.etymologyHint)) {
            return false;
        }
        if (!g_2.a(this.semanticComponent, that.semanticComponent)) {
            return false;
        }
        if (!g_2.a(this.phoneticComponent, that.phoneticComponent)) {
            return false;
        }
        if (!g_2.a(this.primarySource, that.primarySource)) {
            return false;
        }
        if (!g_2.a(this.sourceRecordId, that.sourceRecordId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + fieldHash. Integer.hashCode
     * returns the int itself, so with a character hash h and a codePoint of 100 the second step
     * gives 31 * h + 100.
     */
    @Override
    public final int hashCode() {
        int result = this.character.hashCode();
        result = (31 * result) + Integer.hashCode(this.codePoint);
        result = (31 * result) + (this.decomposition == null ? 0 : this.decomposition.hashCode());
        result = (31 * result) + (this.etymologyType == null ? 0 : this.etymologyType.hashCode());
        result = (31 * result) + (this.etymologyHint == null ? 0 : this.etymologyHint.hashCode());
        result = (31 * result) + (this.semanticComponent == null ? 0 : this.semanticComponent.hashCode());
        result = (31 * result) + (this.phoneticComponent == null ? 0 : this.phoneticComponent.hashCode());
        result = (31 * result) + this.primarySource.hashCode();
        result = (31 * result) + this.sourceRecordId.hashCode();
        return result;
    }

    /**
     * Null fields print as the text null, since StringBuilder.append writes that for a null
     * String.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("HanziEntity(character=").append(this.character).append(", codePoint=").append(this.codePoint).append(", decomposition=").append(this.decomposition).append(", etymologyType=").append(this.etymologyType).append(", etymologyHint=").append(this.etymologyHint).append(", semanticComponent=").append(this.semanticComponent).append(", phoneticComponent=").append(this.phoneticComponent).append(", primarySource=").append(this.primarySource).append(", sourceRecordId=").append(this.sourceRecordId).append(")");
        return stringBuilder.toString();
    }
}
