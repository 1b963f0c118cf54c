package com.cyleto.erp.bean;

public class BaseListBean extends BaseBean {

    private PaginatedBean paginated;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public boolean hasMore() {
        return paginated != null && paginated.isMore == 1;
    }

    public static class PaginatedBean extends com.cyleto.erp.bean.PaginatedBean {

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
