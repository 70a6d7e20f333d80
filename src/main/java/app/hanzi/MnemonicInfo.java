/*
 * Immutable value for one mnemonic story with its score, priority, source and record id; the
 * constructor passes each string to w1.g_2.e before storing it, and equals and hashCode cover all
 * five fields.
 */
package app.hanzi;

import w1.g_2;

public final class MnemonicInfo {
    public final String story;
    public final double normalizedScore;
    public final int sourcePriority;
    public final String source;
    public final String sourceRecordId;

    public MnemonicInfo(String story, double normalizedScore, int sourcePriority, String source, String sourceRecordId) {
        g_2.e(story, "story");
        g_2.e(source, "source");
        g_2.e(sourceRecordId, "sourceRecordId");
        this.story = story;
        this.normalizedScore = normalizedScore;
        this.sourcePriority = sourcePriority;
        this.source = source;
        this.sourceRecordId = sourceRecordId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MnemonicInfo)) {
            return false;
        }
        MnemonicInfo info = (MnemonicInfo) obj;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Double.hashCode.
        return g_2.a(this.story, info.story) && Double.compare(this.normalizedScore, info.normalizedScore) == 0 && this.sourcePriority == info.sourcePriority && g_2.a(this.source, info.source) && g_2.a(this.sourceRecordId, info.sourceRecordId);
    }

    @Override
    public final int hashCode() {
        int result = this.story.hashCode();
        // Folds the fields in declaration order with multiplier 31: story, then normalizedScore
        // and sourcePriority, then N.p_2.f receives source, the running value and 31, and
        // sourceRecordId's hash is added last.
        return this.sourceRecordId.hashCode() + N.p_2.f(this.source, (Integer.hashCode(this.sourcePriority) + (Double.hashCode(this.normalizedScore) + (result * 31)) * 31) * 31, 31);
    }

    @Override
    public final String toString() {
        return "MnemonicInfo(story=" + this.story + ", normalizedScore=" + this.normalizedScore + ", sourcePriority=" + this.sourcePriority + ", source=" + this.source + ", sourceRecordId=" + this.sourceRecordId + ')';
    }
}
