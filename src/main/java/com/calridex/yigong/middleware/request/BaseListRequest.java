package com.calridex.yigong.middleware.request;

/**
 * Paging of a list request. page is 1-based, size is the page size; totalSize and totalPage are
 * filled from the first page's totalCount (setTotalSize, then setTotalPage()). Gson sends all four.
 */
public class BaseListRequest {
    private int page = 1;
    private int size = 10;
    private int totalSize;
    private int totalPage;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Derives the page count from totalSize and size (at least 1, so page 1 of an empty list is
     * also the last).
     */
    public void setTotalPage() {
        int pages = size > 0 ? (totalSize + size - 1) / size : 1;
        this.totalPage = Math.max(pages, 1);
    }
}
