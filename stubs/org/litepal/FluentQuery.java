// Stand-in for LitePal's FluentQuery (not served): a chained SELECT on a class's table.
package org.litepal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String where;
    private List<String> args = new ArrayList<>();
    private String order;
    private int offset;
    private int limit = -1;

    public FluentQuery where(String... conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = new ArrayList<>(Arrays.asList(conditions).subList(Math.min(1, conditions.length), conditions.length));
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery offset(int offset) {
        this.offset = offset;
        return this;
    }

    public FluentQuery limit(int limit) {
        this.limit = limit;
        return this;
    }

    public <T> List<T> find(Class<T> c) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(LitePal.table(c));
        List<String> params = new ArrayList<>(args);
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        // With no order set, this stub sorts by id, whereas LitePal adds no ORDER BY clause then,
        // so SQLite returns rows in its own order.
        sql.append(" ORDER BY ").append(order != null ? order : "id");
        if (limit >= 0 || offset > 0) {
            sql.append(" LIMIT ? OFFSET ?");
            params.add(String.valueOf(limit));
            params.add(String.valueOf(offset));
        }
        return LitePal.query(c, sql.toString(), params.toArray(new String[0]));
    }
}
