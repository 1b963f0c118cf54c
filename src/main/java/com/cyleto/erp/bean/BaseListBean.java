/*
 * Adds a paging block to BaseBean's fields, and a hasMore check that reads that block's isMore
 * value.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class BaseListBean extends BaseBean implements Serializable {

    /**
     * The type PaginatedBean here resolves to the nested class below, because a member type
     * shadows the package-level class of the same name.
     */
    private PaginatedBean paginated;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    /**
     * Only an isMore of exactly 1 counts. A null paging block, a 0 or any other number gives
     * false.
     */
    public boolean hasMore() {
        return paginated != null && paginated.isMore == 1;
    }

    /**
     * Reaches the package-level class by its full name to inherit its fields, then adds getters
     * for three of them.
     */
    public static class PaginatedBean extends com.cyleto.erp.bean.PaginatedBean implements Serializable {

        public int getIsMore() {
            return isMore;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getTotalRow() {
            return totalRow;
        }
    }
}
