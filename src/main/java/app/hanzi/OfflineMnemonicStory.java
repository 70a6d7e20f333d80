/*
 * Immutable pairing of a character with its story text; both strings go through w1.g_2.e in the
 * constructor, and equality and hashing use both fields.
 */
package app.hanzi;

import w1.g_2;

public final class OfflineMnemonicStory {
    public final String character;
    public final String text;

    public OfflineMnemonicStory(String character, String text) {
        g_2.e(character, "character");
        g_2.e(text, "text");
        this.character = character;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineMnemonicStory)) {
            return false;
        }
        OfflineMnemonicStory story = (OfflineMnemonicStory) obj;
        return g_2.a(this.character, story.character) && g_2.a(this.text, story.text);
    }

    @Override
    public final int hashCode() {
        // The character's hash times 31 plus the text's hash; for example, hashes 2 and 5 give 67,
        // so swapping the two strings usually changes the result.
        return this.text.hashCode() + (this.character.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OfflineMnemonicStory(character=" + this.character + ", text=" + this.text + ')';
    }
}
