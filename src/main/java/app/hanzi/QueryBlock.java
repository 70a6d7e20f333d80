/*
 * Turns a connection into the list of entities for one of HanziDao's lookups. h casts the
 * connection to a_2 and gets a statement from J with the stored SQL. It calls r with each argument
 * and a position counting from 1, then resolves each needed column position by name through
 * q0.g_2.f. It then loops while v returns true, adding one entity per row to an ArrayList that it
 * returns. Codes 0 to 3 have their own case, every other code runs the simplification mapping
 * after the switch, and each branch closes its statement in a finally block.
 */
package app.hanzi;

import java.util.ArrayList;
import java.util.List;

import s0.a_2;
import s0.c_2;
import v1.l_2;
import w1.g_2;

/**
 * Runs one of the DAO's queries on a connection. The query type selects the
 * table whose rows are read and the entity each row is mapped to.
 */
public final class QueryBlock implements l_2 {
    /**
     * Branch selector for h, as HanziDao sets it: 0 greedy_composition, 1 mnemonic, 2 hanzi, 3
     * variant, 4 simplification. Any value outside 0 to 3 gives the simplification mapping.
     */
    public final int queryType;

    /**
     * Used unchanged on each call of h; the chosen branch looks up its result columns by name, so
     * the SQL and the branch must refer to the same table.
     */
    public final String sql;

    /**
     * Raw list of the values to bind. h casts each element to String, so an element of any other
     * type throws ClassCastException before a row is read, and a null list throws
     * NullPointerException at the loop.
     */
    public final List args;

    /**
     * Stores the three values without any check, so problems with them surface only when h runs.
     */
    public QueryBlock(int queryType, String sql, List args) {
        this.queryType = queryType;
        this.sql = sql;
        this.args = args;
    }

    /**
     * Every case ends in a return from inside its try, so the code after the switch is reached
     * only through default.
     */
    @Override
    public final Object h(Object connection) {
        switch (this.queryType) {
            case 0: {
                List args = this.args;
                // A connection of any other type throws ClassCastException here, before a
                // statement exists, so there is nothing to close.
                a_2 _connection = (a_2) connection;
                g_2.e(_connection, "_connection");
                // J is called before the try, so if it throws there is no statement and close is
                // not reached.
                c_2 stmt = _connection.J(this.sql);
                try {
                    // Positions follow list order from 1: a list of two items calls r with the
                    // first item and 1, then the second item and 2. An empty list makes no calls.
                    int _argIndex = 1;
                    for (Object _item : args) {
                        stmt.r((String) _item, _argIndex);
                        _argIndex++;
                    }
                    // Positions are looked up once per query, outside the row loop, and reused for
                    // every row.
                    int _columnIndexOfCharacter = q0.g_2.f(stmt, "character");
                    int _columnIndexOfComponentsJson = q0.g_2.f(stmt, "componentsJson");
                    int _columnIndexOfIsPhoneticSemantic = q0.g_2.f(stmt, "isPhoneticSemantic");
                    int _columnIndexOfPhonetic = q0.g_2.f(stmt, "phonetic");
                    // Rows are added in the order v delivers them; with no rows, this empty list
                    // is returned rather than null.
                    ArrayList _result = new ArrayList();
                    while (stmt.v()) {
                        String _tmpCharacter;
                        _tmpCharacter = stmt.s(_columnIndexOfCharacter);
                        String _tmpComponentsJson;
                        _tmpComponentsJson = stmt.s(_columnIndexOfComponentsJson);
                        // The integer column is read with u, cast to int and compared with 0, so 1
                        // gives true, 0 gives false, and any other nonzero value also gives true.
                        boolean _tmpIsPhoneticSemantic = ((int) stmt.u(_columnIndexOfIsPhoneticSemantic)) != 0;
                        String _tmpPhonetic;
                        // phonetic is the only column in this branch checked with g first; when g
                        // returns true the value becomes null and s is not called.
                        if (stmt.g(_columnIndexOfPhonetic)) {
                            _tmpPhonetic = null;
                        } else {
                            _tmpPhonetic = stmt.s(_columnIndexOfPhonetic);
                        }
                        // Constructor order is character, componentsJson, the flag, then phonetic.
                        _result.add(new GreedyCompositionEntity(_tmpCharacter, _tmpComponentsJson, _tmpIsPhoneticSemantic, _tmpPhonetic));
                    }
                    return _result;
                } finally {
                    stmt.close();
                }
            }
            // Rows keep the order set by the ORDER BY in HanziDao.findMnemonics, since the loop
            // appends them as they are read.
            case 1: {
                List args = this.args;
                a_2 _connection_1 = (a_2) connection;
                g_2.e(_connection_1, "_connection");
                c_2 stmt_1 = _connection_1.J(this.sql);
                try {
                    int _argIndex_1 = 1;
                    for (Object _item_2 : args) {
                        stmt_1.r((String) _item_2, _argIndex_1);
                        _argIndex_1++;
                    }
                    // Twelve column positions for the mnemonic row, all resolved before the first
                    // row is read.
                    int _columnIndexOfId = q0.g_2.f(stmt_1, "id");
                    int _columnIndexOfCharacter_1 = q0.g_2.f(stmt_1, "character");
                    int _columnIndexOfStory = q0.g_2.f(stmt_1, "story");
                    int _columnIndexOfLanguage = q0.g_2.f(stmt_1, "language");
                    int _columnIndexOfRawScore = q0.g_2.f(stmt_1, "rawScore");
                    int _columnIndexOfNormalizedScore = q0.g_2.f(stmt_1, "normalizedScore");
                    int _columnIndexOfSourcePriority = q0.g_2.f(stmt_1, "sourcePriority");
                    int _columnIndexOfSource = q0.g_2.f(stmt_1, "source");
                    int _columnIndexOfSourceRecordId = q0.g_2.f(stmt_1, "sourceRecordId");
                    int _columnIndexOfAttribution = q0.g_2.f(stmt_1, "attribution");
                    int _columnIndexOfLicense = q0.g_2.f(stmt_1, "license");
                    int _columnIndexOfContentHash = q0.g_2.f(stmt_1, "contentHash");
                    ArrayList _result_1 = new ArrayList();
                    while (stmt_1.v()) {
                        long _tmpId;
                        // id stays a long, while sourcePriority below is the only whole-number
                        // column in this branch narrowed to int.
                        _tmpId = stmt_1.u(_columnIndexOfId);
                        String _tmpCharacter_1;
                        _tmpCharacter_1 = stmt_1.s(_columnIndexOfCharacter_1);
                        String _tmpStory;
                        _tmpStory = stmt_1.s(_columnIndexOfStory);
                        String _tmpLanguage;
                        _tmpLanguage = stmt_1.s(_columnIndexOfLanguage);
                        Double _tmpRawScore;
                        // rawScore is boxed so that it can hold null when g returns true;
                        // normalizedScore below has no such check and is read straight into a
                        // double.
                        if (stmt_1.g(_columnIndexOfRawScore)) {
                            _tmpRawScore = null;
                        } else {
                            _tmpRawScore = Double.valueOf(stmt_1.B(_columnIndexOfRawScore));
                        }
                        double _tmpNormalizedScore = stmt_1.B(_columnIndexOfNormalizedScore);
                        int _tmpSourcePriority = (int) stmt_1.u(_columnIndexOfSourcePriority);
                        String _tmpSource;
                        _tmpSource = stmt_1.s(_columnIndexOfSource);
                        String _tmpSourceRecordId;
                        _tmpSourceRecordId = stmt_1.s(_columnIndexOfSourceRecordId);
                        String _tmpAttribution;
                        _tmpAttribution = stmt_1.s(_columnIndexOfAttribution);
                        String _tmpLicense;
                        _tmpLicense = stmt_1.s(_columnIndexOfLicense);
                        String _tmpContentHash;
                        _tmpContentHash = stmt_1.s(_columnIndexOfContentHash);
                        // The twelve values go in the same order as the column lookups above.
                        _result_1.add(new MnemonicEntity(_tmpId, _tmpCharacter_1, _tmpStory, _tmpLanguage, _tmpRawScore, _tmpNormalizedScore, _tmpSourcePriority, _tmpSource, _tmpSourceRecordId, _tmpAttribution, _tmpLicense, _tmpContentHash));
                    }
                    return _result_1;
                } finally {
                    stmt_1.close();
                }
            }
            case 2: {
                List args = this.args;
                a_2 _connection_2 = (a_2) connection;
                g_2.e(_connection_2, "_connection");
                c_2 stmt_2 = _connection_2.J(this.sql);
                try {
                    int _argIndex_2 = 1;
                    for (Object _item_4 : args) {
                        stmt_2.r((String) _item_4, _argIndex_2);
                        _argIndex_2++;
                    }
                    int _columnIndexOfCharacter_2 = q0.g_2.f(stmt_2, "character");
                    int _columnIndexOfCodePoint = q0.g_2.f(stmt_2, "codePoint");
                    int _columnIndexOfDecomposition = q0.g_2.f(stmt_2, "decomposition");
                    int _columnIndexOfEtymologyType = q0.g_2.f(stmt_2, "etymologyType");
                    int _columnIndexOfEtymologyHint = q0.g_2.f(stmt_2, "etymologyHint");
                    int _columnIndexOfSemanticComponent = q0.g_2.f(stmt_2, "semanticComponent");
                    int _columnIndexOfPhoneticComponent = q0.g_2.f(stmt_2, "phoneticComponent");
                    int _columnIndexOfPrimarySource = q0.g_2.f(stmt_2, "primarySource");
                    int _columnIndexOfSourceRecordId = q0.g_2.f(stmt_2, "sourceRecordId");
                    ArrayList _result_2 = new ArrayList();
                    while (stmt_2.v()) {
                        String _tmpCharacter_2;
                        _tmpCharacter_2 = stmt_2.s(_columnIndexOfCharacter_2);
                        // The long from u is narrowed to int to fit HanziEntity.codePoint.
                        int _tmpCodePoint = (int) stmt_2.u(_columnIndexOfCodePoint);
                        // Five text columns, decomposition through phoneticComponent, each get a g
                        // check and may come out null. character, primarySource and sourceRecordId
                        // are read directly, matching the fields that HanziEntity.hashCode uses
                        // without a null guard.
                        String _tmpDecomposition;
                        if (stmt_2.g(_columnIndexOfDecomposition)) {
                            _tmpDecomposition = null;
                        } else {
                            _tmpDecomposition = stmt_2.s(_columnIndexOfDecomposition);
                        }
                        String _tmpEtymologyType;
                        if (stmt_2.g(_columnIndexOfEtymologyType)) {
                            _tmpEtymologyType = null;
                        } else {
                            _tmpEtymologyType = stmt_2.s(_columnIndexOfEtymologyType);
                        }
                        String _tmpEtymologyHint;
                        if (stmt_2.g(_columnIndexOfEtymologyHint)) {
                            _tmpEtymologyHint = null;
                        } else {
                            _tmpEtymologyHint = stmt_2.s(_columnIndexOfEtymologyHint);
                        }
                        String _tmpSemanticComponent;
                        if (stmt_2.g(_columnIndexOfSemanticComponent)) {
                            _tmpSemanticComponent = null;
                        } else {
                            _tmpSemanticComponent = stmt_2.s(_columnIndexOfSemanticComponent);
                        }
                        String _tmpPhoneticComponent;
                        if (stmt_2.g(_columnIndexOfPhoneticComponent)) {
                            _tmpPhoneticComponent = null;
                        } else {
                            _tmpPhoneticComponent = stmt_2.s(_columnIndexOfPhoneticComponent);
                        }
                        String _tmpPrimarySource;
                        _tmpPrimarySource = stmt_2.s(_columnIndexOfPrimarySource);
                        String _tmpSourceRecordId_1;
                        _tmpSourceRecordId_1 = stmt_2.s(_columnIndexOfSourceRecordId);
                        // Nine values, in the order of HanziEntity's constructor parameters.
                        _result_2.add(new HanziEntity(_tmpCharacter_2, _tmpCodePoint, _tmpDecomposition, _tmpEtymologyType, _tmpEtymologyHint, _tmpSemanticComponent, _tmpPhoneticComponent, _tmpPrimarySource, _tmpSourceRecordId_1));
                    }
                    return _result_2;
                } finally {
                    stmt_2.close();
                }
            }
            // Reads variant rows, where localeOrStandard is the only column that may become null.
            case 3: {
                List args = this.args;
                a_2 _connection_3 = (a_2) connection;
                g_2.e(_connection_3, "_connection");
                c_2 stmt_3 = _connection_3.J(this.sql);
                try {
                    int _argIndex_3 = 1;
                    for (Object _item_6 : args) {
                        stmt_3.r((String) _item_6, _argIndex_3);
                        _argIndex_3++;
                    }
                    int _columnIndexOfSourceCharacter = q0.g_2.f(stmt_3, "sourceCharacter");
                    int _columnIndexOfTargetCharacter = q0.g_2.f(stmt_3, "targetCharacter");
                    int _columnIndexOfDirection = q0.g_2.f(stmt_3, "direction");
                    int _columnIndexOfLocaleOrStandard = q0.g_2.f(stmt_3, "localeOrStandard");
                    int _columnIndexOfIsPreferred = q0.g_2.f(stmt_3, "isPreferred");
                    int _columnIndexOfIsAmbiguous = q0.g_2.f(stmt_3, "isAmbiguous");
                    int _columnIndexOfSource_1 = q0.g_2.f(stmt_3, "source");
                    int _columnIndexOfSourceRecordId_1 = q0.g_2.f(stmt_3, "sourceRecordId");
                    ArrayList _result_3 = new ArrayList();
                    while (stmt_3.v()) {
                        String _tmpSourceCharacter;
                        _tmpSourceCharacter = stmt_3.s(_columnIndexOfSourceCharacter);
                        String _tmpTargetCharacter;
                        _tmpTargetCharacter = stmt_3.s(_columnIndexOfTargetCharacter);
                        String _tmpDirection;
                        _tmpDirection = stmt_3.s(_columnIndexOfDirection);
                        String _tmpLocaleOrStandard;
                        if (stmt_3.g(_columnIndexOfLocaleOrStandard)) {
                            _tmpLocaleOrStandard = null;
                        } else {
                            _tmpLocaleOrStandard = stmt_3.s(_columnIndexOfLocaleOrStandard);
                        }
                        // Both flags follow the same rule as isPhoneticSemantic: the value is cast
                        // to int, and nonzero means true.
                        boolean _tmpIsPreferred = ((int) stmt_3.u(_columnIndexOfIsPreferred)) != 0;
                        boolean _tmpIsAmbiguous = ((int) stmt_3.u(_columnIndexOfIsAmbiguous)) != 0;
                        String _tmpSource_1;
                        _tmpSource_1 = stmt_3.s(_columnIndexOfSource_1);
                        String _tmpSourceRecordId_2;
                        _tmpSourceRecordId_2 = stmt_3.s(_columnIndexOfSourceRecordId_1);
                        // Eight values, in the order of the column lookups above.
                        _result_3.add(new VariantEntity(_tmpSourceCharacter, _tmpTargetCharacter, _tmpDirection, _tmpLocaleOrStandard, _tmpIsPreferred, _tmpIsAmbiguous, _tmpSource_1, _tmpSourceRecordId_2));
                    }
                    return _result_3;
                } finally {
                    stmt_3.close();
                }
            }
            // Reached for every code other than 0 to 3: the 4 that HanziDao uses for
            // simplification, but also 5 or -1.
            default:
                break;
        }
        // Same bind, lookup and close steps as the cases above, applied to simplification rows.
        List args = this.args;
        a_2 _connection_4 = (a_2) connection;
        g_2.e(_connection_4, "_connection");
        c_2 stmt_4 = _connection_4.J(this.sql);
        try {
            int _argIndex_4 = 1;
            for (Object _item_8 : args) {
                stmt_4.r((String) _item_8, _argIndex_4);
                _argIndex_4++;
            }
            int _columnIndexOfInputCharacter = q0.g_2.f(stmt_4, "inputCharacter");
            int _columnIndexOfSimplifiedCharacter = q0.g_2.f(stmt_4, "simplifiedCharacter");
            int _columnIndexOfTraditionalCharacter = q0.g_2.f(stmt_4, "traditionalCharacter");
            int _columnIndexOfClassification = q0.g_2.f(stmt_4, "classification");
            int _columnIndexOfExplanation = q0.g_2.f(stmt_4, "explanation");
            int _columnIndexOfChangedComponentsJson = q0.g_2.f(stmt_4, "changedComponentsJson");
            int _columnIndexOfEvidenceType = q0.g_2.f(stmt_4, "evidenceType");
            int _columnIndexOfConfidence = q0.g_2.f(stmt_4, "confidence");
            int _columnIndexOfSource_2 = q0.g_2.f(stmt_4, "source");
            int _columnIndexOfSourceRecordId_2 = q0.g_2.f(stmt_4, "sourceRecordId");
            ArrayList _result_4 = new ArrayList();
            while (stmt_4.v()) {
                String _tmpInputCharacter;
                _tmpInputCharacter = stmt_4.s(_columnIndexOfInputCharacter);
                String _tmpSimplifiedCharacter;
                _tmpSimplifiedCharacter = stmt_4.s(_columnIndexOfSimplifiedCharacter);
                String _tmpTraditionalCharacter;
                _tmpTraditionalCharacter = stmt_4.s(_columnIndexOfTraditionalCharacter);
                String _tmpClassification;
                _tmpClassification = stmt_4.s(_columnIndexOfClassification);
                String _tmpExplanation;
                _tmpExplanation = stmt_4.s(_columnIndexOfExplanation);
                String _tmpChangedComponentsJson;
                // changedComponentsJson is the only column here that may become null; the other
                // nine are read directly.
                if (stmt_4.g(_columnIndexOfChangedComponentsJson)) {
                    _tmpChangedComponentsJson = null;
                } else {
                    _tmpChangedComponentsJson = stmt_4.s(_columnIndexOfChangedComponentsJson);
                }
                String _tmpEvidenceType;
                _tmpEvidenceType = stmt_4.s(_columnIndexOfEvidenceType);
                // confidence is read into a primitive double with no null check.
                double _tmpConfidence = stmt_4.B(_columnIndexOfConfidence);
                String _tmpSource_2;
                _tmpSource_2 = stmt_4.s(_columnIndexOfSource_2);
                String _tmpSourceRecordId_3;
                _tmpSourceRecordId_3 = stmt_4.s(_columnIndexOfSourceRecordId_2);
                _result_4.add(new SimplificationEntity(_tmpInputCharacter, _tmpSimplifiedCharacter, _tmpTraditionalCharacter, _tmpClassification, _tmpExplanation, _tmpChangedComponentsJson, _tmpEvidenceType, _tmpConfidence, _tmpSource_2, _tmpSourceRecordId_3));
            }
            return _result_4;
        } finally {
            // Runs whether the branch returns or throws from binding or mapping, so close is
            // called on the statement either way.
            stmt_4.close();
        }
    }
}
