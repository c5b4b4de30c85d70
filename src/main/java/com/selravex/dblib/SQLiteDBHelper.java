package com.selravex.dblib;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

// Helper around a single SQLite data base file.
public final class SQLiteDBHelper {
    // Tag for logging.
    private static final String LOG_TAG = "SQLiteDBHelper";

    // Data base instance.
    private SQLiteDatabase mDataBase;

    // Path to data base file.
    private String mPathToDataBase;

    
    /**
     * Constructor.
     * 
     * @param pathToDataBase
     *            - Path to data base file.
     */
    public SQLiteDBHelper(String pathToDataBase) {
        mPathToDataBase = pathToDataBase;
    }

    /**
     * Checks whether the data base is opened.
     * 
     * @return true if database created and ready to use, otherwise false.
     */
    public synchronized boolean databaseIsCreatedAndOpened() {
        return mDataBase != null && mDataBase.isOpen();
    }

    /**
     * Opens an existing DB if it is not opened yet.
     * 
     * @throws SQLiteException
     *             - if data base can not be opened.
     */
    public synchronized void openDataBase() throws SQLiteException {
        // Repeated calls keep the existing connection instead of opening a second one.
        if (databaseIsCreatedAndOpened()) {
            return;
        }

        // OPEN_READWRITE without CREATE_IF_NECESSARY means the file must already exist, or
        // SQLiteException is thrown.
        mDataBase = SQLiteDatabase.openDatabase(mPathToDataBase, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Executes query on data base and not return any result. Use this function for queries like insert, update, delete etc.
     * 
     * @param query
     *            - query string to be executed.
     * @throws Throwable
     */
    public synchronized void executeNonQuery(String query) throws Throwable {
        mDataBase.execSQL(query);
    }

    /**
     * Executes query on data base and returns any result. Use this function for queries like select with sub queries, functions etc.
     * 
     * @param query
     *            - query string to be executed.
     * @throws Throwable
     */
    public synchronized Object executeQuery(String query) throws Throwable {
        Cursor cursor = mDataBase.rawQuery(query, null);

        // If were not able to get data object or cursor don't have any columns - return null result.
        if (cursor == null || cursor.getColumnCount() < 1) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            return null;
        }

        // The returned QueryResult owns the cursor. It is closed once all rows are fetched, or on
        // finalization.
        return new QueryResult(cursor);
    }

    /**
     * Closes data base connection and release all resources.
     * 
     * @throws Throwable
     */
    public synchronized void closeDataBase() throws Throwable {
        if (mDataBase != null) {
            if (mDataBase.isOpen()) {
                mDataBase.close();
            }

            // Cleared so databaseIsCreatedAndOpened reports false and openDataBase can open the
            // file again.
            mDataBase = null;
        }
    }

    public final class QueryResult {
        private Cursor mCursor;
        private String[] mColumnNames;
        private int mColumnCount;
        private int mRowsFetched;
        private int mTotalRowsCount;

        /**
         * Example: 1000 rows come back as parts of 450, 450 and 100, then null.
         */
        public static final int MAX_ROWS_PER_PART = 450;

        private QueryResult(Cursor cursor) {
            mCursor = cursor;
            mColumnCount = mCursor.getColumnCount();
            mColumnNames = mCursor.getColumnNames();
            mTotalRowsCount = mCursor.getCount();
            mRowsFetched = 0;

            // With no rows the cursor is closed at once. fetchNextRows then returns null on the
            // first call, since 0 >= 0.
            if (mTotalRowsCount < 1) {
                if (!mCursor.isClosed()) {
                    mCursor.close();
                }

                mCursor = null;
            }
        }

        /**
         * Returns query result's column names. Needs to determine each column position in each fetched row.
         * 
         * @return query result's column names.
         */
        public String[] getColumnNames() {
            return mColumnNames;
        }

        /**
         * Fetches next part of rows limited to MAX_ROWS_PER_PART.
         * 
         * The first char of each value of returned matrix represents data type of the original value from cursor and rest of it
         * represents the value itself. You can get it by taking substring(1).
         * 
         * @return matrix of fetched rows - [MAX_ROWS_PER_PART x QueryResult.getColumnNames().length] max size or null if there are no
         *         more rows to fetch.
         */
        public String[][] fetchNextRows() {
            // Nothing more to fetch - return null.
            if (mRowsFetched >= mTotalRowsCount) {
                return null;
            }

            // Never exceeds the rows left, so the last part is shorter rather than padded.
            int nextPartRowsCount = Math.min(MAX_ROWS_PER_PART, mTotalRowsCount - mRowsFetched);
            String[][] partRows = new String[nextPartRowsCount][mColumnCount];

            // For each row in this part (max by [MAX_ROWS_PER_PART] rows) go through returned columns and build a matrix.
            // Then if we will obtain all rows set cursor to null.
            for (int partRowIdx = 0; partRowIdx < nextPartRowsCount; partRowIdx++) {
                // Get next row of data from data base.
                mCursor.move(1);

                // For each column in current row from data base add value to resulted matrix on current position
                // currentPartRowPosition, rowIdx.
                for (int columnIdx = 0; columnIdx < mColumnCount; columnIdx++) {
                    // Add row values with it's type in to result[][] matrix.
                    // First char of each value represents data type and rest of it represents value itself. You
                    // can get it by taking substring(1).
                    if (mCursor.getType(columnIdx) == Cursor.FIELD_TYPE_NULL || mCursor.isNull(columnIdx)) {
                        // Codes follow Cursor.getType: 0 null, 1 integer, 2 float, 3 string, 4
                        // blob. A null cell becomes "0", leaving an empty value after
                        // substring(1); an integer 42 becomes "142".
                        partRows[partRowIdx][columnIdx] = String.valueOf(Cursor.FIELD_TYPE_NULL);
                    } else {
                        // Put as first char - value's type, other string to be parsed.
                        partRows[partRowIdx][columnIdx] = String.valueOf(mCursor.getType(columnIdx)) + mCursor.getString(columnIdx);
                    }
                }

                // Counts rows across calls, so the next call continues after this part.
                ++mRowsFetched;
            }

            // If we fetch all rows - close cursor.
            if (mRowsFetched >= mTotalRowsCount) {
                // The cursor is released as soon as the last row is read, and later calls return
                // null without touching it.
                mCursor.close();
                mCursor = null;
            }

            return partRows;
        }

        @Override
        protected void finalize() throws Throwable {
            mColumnNames = null;

            // Covers results abandoned before the last part, whose cursor would otherwise stay
            // open.
            if (mCursor != null) {
                if (!mCursor.isClosed()) {
                    mCursor.close();
                }

                mCursor = null;
            }

            super.finalize();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        mPathToDataBase = null;
        // Closes the connection if the caller never called closeDataBase.
        closeDataBase();
        super.finalize();
    }
}
