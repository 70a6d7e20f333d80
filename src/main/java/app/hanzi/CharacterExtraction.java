/*
 * Immutable pairing of a character list with a truncated flag and value equality: equals compares
 * the lists through w1.g_2.a together with the flag, and hashCode mixes both with a multiplier of
 * 31.
 */
package app.hanzi;

import java.util.List;

import w1.g_2;

public final class CharacterExtraction {
    public final List<String> characters;
    public final boolean truncated;

    /**
     * A null list is stored as is, and hashCode then throws NullPointerException.
     */
    public CharacterExtraction(List characters, boolean truncated) {
        this.characters = characters;
        this.truncated = truncated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CharacterExtraction)) {
            return false;
        }
        CharacterExtraction extraction = (CharacterExtraction) obj;
        return g_2.a(this.characters, extraction.characters) && this.truncated == extraction.truncated;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.truncated) + (this.characters.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Extraction(characters=" + this.characters + ", truncated=" + this.truncated + ')';
    }
}
