// Stand-in for Room's RoomOpenDelegate under the made-up name Y.f_2.
package Y;

import storage.OpenDelegate;

/** a = createAllTables, c = dropAllTables, r = onCreate, s = onOpen, t = onPreMigrate, u = onPostMigrate, v = onValidateSchema. */
public abstract class f_2 implements OpenDelegate {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public f_2(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void a(s0.a_2 connection);

    public abstract void c(s0.a_2 connection);

    public abstract void r(s0.a_2 connection);

    public abstract void s(s0.a_2 connection);

    public abstract void t(s0.a_2 connection);

    public abstract void u(s0.a_2 connection);

    public abstract H0.c_2 v(s0.a_2 connection);
}
