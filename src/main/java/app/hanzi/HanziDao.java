/*
 * Looks up rows of five tables (hanzi, variant, simplification, greedy_composition and mnemonic)
 * by a list of characters. Each method writes a SELECT with an IN clause. It passes the list size
 * and the builder to f_2.a before the closing parenthesis. It then hands the database, the SQL and
 * a QueryBlock to a_2.W with the caller's HanziQueryCoroutine; the QueryBlock holds a type code
 * and the same list. The type code picks the branch of QueryBlock.h that reads that table's
 * columns, so each code must stay paired with its table.
 */
package app.hanzi;

import java.util.List;

import a.a_2;
import l0.w_2;
import q0.f_2;
import w1.g_2;

public final class HanziDao {
    /**
     * Shared by all five methods, each of which passes it to a_2.W unchanged.
     */
    public final w_2 database;

    public HanziDao(w_2 database) {
        this.database = database;
    }

    public final Object findHanzi(List characters, HanziQueryCoroutine hanziQueryCoroutine) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM hanzi WHERE character IN (");
        int _size = characters.size();
        f_2.a(_size, _stringBuilder);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        g_2.d(_sql, "toString(...)");
        // Code 2 selects the branch of QueryBlock.h that maps hanzi rows to HanziEntity.
        return a_2.W(this.database, true, new QueryBlock(2, _sql, characters), hanziQueryCoroutine);
    }

    public final Object findVariants(List characters, HanziQueryCoroutine hanziQueryCoroutine) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM variant WHERE sourceCharacter IN (");
        int _size = characters.size();
        f_2.a(_size, _stringBuilder);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        g_2.d(_sql, "toString(...)");
        return a_2.W(this.database, true, new QueryBlock(3, _sql, characters), hanziQueryCoroutine);
    }

    public final Object findSimplifications(List characters, HanziQueryCoroutine hanziQueryCoroutine) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM simplification WHERE inputCharacter IN (");
        int _size = characters.size();
        f_2.a(_size, _stringBuilder);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        g_2.d(_sql, "toString(...)");
        // Code 4 has no case of its own in QueryBlock.h and reaches the simplification mapping
        // that follows the switch.
        return a_2.W(this.database, true, new QueryBlock(4, _sql, characters), hanziQueryCoroutine);
    }

    public final Object findGreedyCompositions(List characters, HanziQueryCoroutine hanziQueryCoroutine) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM greedy_composition WHERE character IN (");
        int _size = characters.size();
        f_2.a(_size, _stringBuilder);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        g_2.d(_sql, "toString(...)");
        return a_2.W(this.database, true, new QueryBlock(0, _sql, characters), hanziQueryCoroutine);
    }

    public final Object findMnemonics(List characters, HanziQueryCoroutine hanziQueryCoroutine) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n").append("        SELECT * FROM mnemonic\n").append("        WHERE character IN (");
        int _size = characters.size();
        f_2.a(_size, _stringBuilder);
        // Rows come back grouped by character. Within one character, the highest normalizedScore
        // comes first, ties go to the higher sourcePriority, and then source and sourceRecordId
        // break ties in ascending order. The newlines and indentation are whitespace only.
        _stringBuilder.append(")").append("\n").append("        ORDER BY character ASC, normalizedScore DESC, sourcePriority DESC, source ASC, sourceRecordId ASC").append("\n").append("        ");
        String _sql = _stringBuilder.toString();
        g_2.d(_sql, "toString(...)");
        return a_2.W(this.database, true, new QueryBlock(1, _sql, characters), hanziQueryCoroutine);
    }
}
