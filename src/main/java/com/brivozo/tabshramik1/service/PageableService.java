package com.brivozo.tabshramik1.service;

import android.util.Log;

import com.brivozo.tabshramik1.network.Page;
import com.brivozo.tabshramik1.network.Result;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Generic class that provides ability to call a paging-style web service and store
 * the response in database. The web service takes pagination parameters as part
 * of input and returns output in the form of {@link Page} that holds one page of data
 * consisting of multiple items and some pagination-related data like totalPages, totalElements,
 * currentPageNumber etc. This class maintains the state of the pagination data and triggers fetch
 * transparently if consumer is nearing the end of current page. As vertical scrolling is the most
 * common use pattern in paging data, this class is also implemented for vertical scrolling; which
 * means it's assumed that till end of the screen, information is always being appended to the bottom
 * part of the current page.
 *
 * @param <T> type of items that this service works on
 *
 */
public final class PageableService<T> {

    // Managed service that fetches items from network
    private NetworkFetchable<T> networkAPI;

    // Managed service that persists items into the database
    private DBPersistable<T> persistanceAPI;

    // Keep track of the total number of pages available
    private int totalPages;

    // Keep track of the total number of items/elements
    private int totalElements;

    // Maintain current page number which is returned by the web service
    private int currentPage;

    // The number of elements on current page
    private int elementsOnCurrentPage;

    // Maintain the accumulated count of elements, based on all pages that have been added till now
    private int currentCumulativeCount;

    // If the fetch of first page or next page is ongoing.
    private boolean fetchInProgress;

    // Keep track if the current page is the last page
    private boolean isLastPage;

    // Thread pool used to fetch data in background
    private ExecutorService executorService;

    // Keeps track of the args (if any) passed to the first API call
    private String[] args;

    /**
     * Constructor that takes the managed services.
     * @param networkAPI Managed service for fetching items from network
     * @param persistanceAPI Managed service for persisting items in database
     */
    public PageableService(NetworkFetchable<T> networkAPI, DBPersistable<T> persistanceAPI) {
        // The service object is kept without null checks; a null one is only caught later, when a
        // fetch or insert is due.
        this.networkAPI = networkAPI;
        this.persistanceAPI = persistanceAPI;
        // Fetch tasks run here, so the caller's thread never waits on the network or the database.
        executorService = Executors.newCachedThreadPool();
    }

    // Internal method that fetches the content using the supplied network API
    private Result<Page<T>> fetchPage(int page) {
        Result<Page<T>> result;
        try {
            // Without a network API every fetch fails with code 0, and the paging state stays as
            // it was.
            if(networkAPI != null)
                result = networkAPI.fetchPageFromNetwork(args, page);
            else
                result = Result.failure(0);
        } catch (IOException e) {
            // An IOException becomes a failed Result, so Future.get never throws for network
            // errors.
            result = Result.failure(Result.RESULT_IOEXCEPTION);
        }
        // Only a successful page moves the paging state forward. After a failure the next trigger
        // asks for the same page number again.
        if(result.isSuccessful()) {
            Page<T> resultPage = result.getPayload();
            savePageInfo(resultPage);
            return Result.success(resultPage);
        } else {
            return Result.failure(result.getCode());
        }
    }

    // Internal method that fetches the page using the network API Async
    private Future<Result<Page<T>>> fetchPageAsync(int page) {
        return executorService.submit(() -> {
            // The flag covers both the fetch and the database insert, so no new page is started
            // until this one has been stored.
            fetchInProgress = true;
            Result<Page<T>> result = fetchPage(page);
            // Failed pages are never persisted, and a missing persistence API skips storage
            // completely.
            if (result.isSuccessful() && persistanceAPI != null) {
                persistanceAPI.insert(result.getPayload());
            }
            fetchInProgress = false;
            return result;
        });
    }

    /**
     * Method that fetches the first page of data Async from the underlying network service.
     * @param args Supply these arguments as needed by the managed NetworkFetchable instance
     * @return Future that will hold the result of the fetch.
     */
    public Future<Result<Page<T>>> fetchFirstPageAsync(String[] args) {
        // The args are kept so that every later page fetch sends the same arguments.
        this.args = args;
        currentCumulativeCount = 0;
        // Setting the last-page flag blocks markCurrentItemPosition until the first response sets
        // the real value.
        isLastPage = true;
        return fetchPageAsync(0);
    }

    /**
     * Method that fetches the first page of data Async from the underlying network service.
     * This overload keeps the previously supplied args.
     * @return Future that will hold the result of the fetch.
     */
    public Future<Result<Page<T>>> fetchFirstPageAsync() {
        // The count restarts at zero because savePageInfo adds each page's element count on top of
        // it.
        currentCumulativeCount = 0;
        isLastPage = true;
        return fetchPageAsync(0);
    }

    /**
     * Method that returns true if more pages are left to be fetched, false otherwise
     * @return true if more pages are left to be fetched, false otherwise
     */
    public boolean morePagesToFetch() {
        return !isLastPage;
    }

    /**
     * Check on whether we need to fetch the next page. This works only in case
     * the UI is being scrolled in the vertical direction.
     * Currently the code assumes that browsing is starting from the first page.
     * @param currentItemPosition the current position of the item that is being displayed
     */
    public void markCurrentItemPosition(int currentItemPosition) {
        // With 20 items loaded, positions 18 and 19 give a gap of 2 and 1 and start a fetch.
        // Position 17 gives a gap of 3 and does not.
        if((currentCumulativeCount - currentItemPosition < 3)
                && morePagesToFetch()) {
            // Time to fetch more data
            // If there is already one instance of fetch that is going on,
            // then we should not start this one.
            if(fetchInProgress) return;
            // Set here as well as in the task, so the next position bound before the task starts
            // does not fetch the same page again.
            fetchInProgress = true;
            Log.d("MyPageFetchService", "Will trigger a fetch of page=" + (currentPage + 1) + " with args=" + args);
            // The returned Future is dropped, so the page reaches consumers only through the
            // persistence API.
            fetchPageAsync(currentPage + 1);
        }
    }

    // Save page info in our member variables
    private void savePageInfo(Page<T> resultPage) {
        totalPages = resultPage.totalPages;
        totalElements = resultPage.totalElements;
        // The page number comes from the server response, not from the index that was requested.
        currentPage = resultPage.number;
        elementsOnCurrentPage = resultPage.numberOfElements;
        isLastPage = resultPage.last;
        // The count grows with every page received. Pages of 20, 20 and 7 items give 47.
        currentCumulativeCount += elementsOnCurrentPage;
    }

    /**
     * This interface helps in abstracting out the actual implementation details that
     * need to be supplied that are used by the underlying algorithm.
     * @param <T> type of items on a page
     */
    public interface NetworkFetchable<T> {

        /**
         * Fetches one page of a paging-style API and returns the aggregated result.
         * @param args arguments supplied with the first page fetch
         * @param page index of the page (0-based)
         * @return The response is a Result type in which the payload can be retrieved
         *          if result is successful. This method should return appropriate failure
         *          code in case of failure (e.g. API not found on the server, exceptions like
         *          connection-not-available etc.). Users of this API can display appropriate
         *          message on the UI.
         * @throws IOException if the network call fails
         */
        public Result<Page<T>> fetchPageFromNetwork(String[] args, int page) throws IOException;
    }

    /**
     * This interface provides abstraction for saving items in the database.
     * @param <T> type of items on a page
     */
    public interface DBPersistable<T> {

        /**
         * Insert one page of data in the database.
         * @param pageData the page to store
         */
        void insert(Page<T> pageData);
    }
}
