// Stand-in for LitePal's query builder, returned by org.litepal.crud.DataSupport.where(...), which
// no registry serves. Only find(Class), which the app calls.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** Reads the rows of the class's table that match the conditions given to where(). */
    public <T> List<T> find(Class<T> modelClass) {
        if (conditions == null || conditions.length == 0) {
            return DataSupport.findAll(modelClass);
        }
        return DataSupport.query(modelClass, conditions[0], DataSupport.arguments(conditions));
    }
}
