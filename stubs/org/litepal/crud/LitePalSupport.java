// Stand-in for LitePal's LitePalSupport (not served): base class whose save() inserts the object as a row.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    public boolean save() {
        Class<?> c = getClass();
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field f : LitePal.fields(c)) {
                if (f.getName().equals("id")) {
                    idField = f;
                } else {
                    LitePal.put(values, f.getName(), f.get(this));
                }
            }
            // This always inserts a new row, even for an object that was already saved, whereas
            // real LitePal updates that object's existing row.
            long id = LitePal.db(c).insert(LitePal.table(c), "id", values);
            if (id == -1) {
                return false;
            }
            if (idField != null) {
                Class<?> t = idField.getType();
                idField.set(this, t == long.class || t == Long.class ? (Object) id : (Object) (int) id);
            }
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
