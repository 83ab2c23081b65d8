package com.belrelia.sdk.core.database;

/**
 * One table of the local FlashSeats cache: its name, its primary key column, every column with its
 * SQLite type, and the statement that creates it.
 */
public abstract class BaseDBObject {
    public abstract String getTableName();

    public abstract String getPrimaryKey();

    /** Column name and SQLite type, in table order. */
    protected abstract String[][] getColumns();

    public String getCreateStatement() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(getTableName()).append(" (");
        String[][] columns = getColumns();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(columns[i][0]).append(' ').append(columns[i][1]);
            if (columns[i][0].equals(getPrimaryKey())) {
                sql.append(" PRIMARY KEY");
            }
        }
        return sql.append(')').toString();
    }

    public String getDropStatement() {
        return "DROP TABLE IF EXISTS " + getTableName();
    }

    static String[] names(String[][] columns) {
        String[] names = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            names[i] = columns[i][0];
        }
        return names;
    }
}
