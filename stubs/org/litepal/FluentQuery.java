/*
 * Stand-in for LitePal's query (see LitePal): where with ? values bound as parameters, order, find.
 */
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String selection;
    private String[] selectionArgs;
    private String orderBy;

    public FluentQuery where(String... conditions) {
        selection = conditions[0];
        selectionArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePal.database(modelClass).query(LitePal.table(modelClass), null, selection, selectionArgs,
                null, null, orderBy)) {
            while (cursor.moveToNext()) {
                models.add(LitePal.read(cursor, modelClass));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
