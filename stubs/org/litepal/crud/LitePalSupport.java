/*
 * Stand-in for LitePal's model base (see org.litepal.LitePal): save() inserts the model's fields and
 * sets its id.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : LitePal.columns(getClass())) {
                if (field.getName().equals("id")) {
                    idField = field;
                } else {
                    LitePal.put(values, field.getName(), field.get(this));
                }
            }
            // This always inserts a new row, unlike LitePal, whose save() updates a model saved
            // before.
            long id = LitePal.database(getClass()).insert(LitePal.table(getClass()), null, values);
            if (id == -1) {
                return false;
            }
            if (idField != null) {
                idField.set(this, idField.getType() == int.class ? (Object) (int) id : (Object) id);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
