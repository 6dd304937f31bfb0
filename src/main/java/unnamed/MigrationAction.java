/*
 * Adapts DatabaseHelper.migrate to the DatabaseCallback interface, capturing the helper, config
 * and registry at construction; lambdaFactory$ just builds one.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class MigrationAction implements DatabaseHelper.DatabaseCallback {

    public final DatabaseHelper helper;
    public final DatabaseConfig config;
    public final SchemaRegistry registry;

    public MigrationAction(DatabaseHelper helper, DatabaseConfig config,
                    SchemaRegistry registry) {
        this.helper = helper;
        this.config = config;
        this.registry = registry;
    }

    public static DatabaseHelper.DatabaseCallback lambdaFactory$(DatabaseHelper helper, DatabaseConfig config,
                    SchemaRegistry registry) {
        return new MigrationAction(helper, config, registry);
    }

    @Override
    public Object apply(Object database) {
        // The argument is cast to SQLiteDatabase, so any other type throws ClassCastException;
        // migrate's result is returned unchanged.
        return DatabaseHelper.migrate(helper, config, registry, (SQLiteDatabase) database);
    }
}
