/*
 * Scroll listener that asks its subclass for another page when the user nears the top of a list.
 * onScrolled reads the item count and the first visible position from the layout manager, then
 * tracks loading state for TOP. It requests a page once and requests no further page until the
 * item count grows, and it resets the page counter when the count shrinks. Subclasses implement
 * onLoadMore to fetch the page.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class PagingScrollListener extends
        RecyclerView.OnScrollListener {
    private RecyclerView.LayoutManager layoutManager;
    /**
     * How close to the top the first visible position must be before a page is requested. With 5,
     * a first visible position of 4 or less triggers a load.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousItemCount = 0;
    /**
     * True while a page is pending. It starts true, so no page is requested until the list has
     * held items at least once.
     */
    private boolean loading = true;
    public enum ScrollEdge {
        TOP, BOTTOM
    }

    private ScrollEdge scrollEdge;

    public PagingScrollListener(LinearLayoutManager layoutManager, ScrollEdge scrollEdge) {
        this.layoutManager = layoutManager;
        this.scrollEdge = scrollEdge;
    }

    /**
     * Called with the newly incremented page number (1 on the first request) and the item count at
     * that moment. After it returns, loading stays true until the count grows.
     */
    public abstract void onLoadMore(int page, int totalItemsCount);

    /**
     * Returns the largest entry, or 0 for an empty array; for {3, 7, 5} it returns 7.
     */
    private int findMaxValue(int[] positions) {
        int maxSize = 0;
        for (int i = 0; i < positions.length; i++) {
            if (i == 0) {
                maxSize = positions[i];
            } else if (positions[i] > maxSize) {
                maxSize = positions[i];
            }
        }
        return maxSize;
    }


    /**
     * Same scan as findMaxValue, applied here to the last visible positions.
     */
    private int findMaxValueOfArray(int[] positions) {
        int maxValue = 0;
        for (int i = 0; i < positions.length; i++) {
            if (i == 0) {
                maxValue = positions[i];
            } else if (positions[i] > maxValue) {
                maxValue = positions[i];
            }
        }
        return maxValue;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();

        // Staggered grids report one position per span, so the largest value in each array is
        // used.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager)
                    .findLastVisibleItemPositions(null);
            // get maximum element within the list
            int[] firstVisibleItemIndexes = ((StaggeredGridLayoutManager) layoutManager)
                    .findFirstVisibleItemPositions(null);
            int lastVisibleItem = findMaxValueOfArray(lastVisibleItemPositions);
            firstVisibleItemPosition = findMaxValue(firstVisibleItemIndexes);

        } else if (layoutManager instanceof LinearLayoutManager) {
            int lastVisibleItem = ((LinearLayoutManager) layoutManager)
                    .findLastVisibleItemPosition();
            firstVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                    .findFirstVisibleItemPosition();

        } else if (layoutManager instanceof GridLayoutManager) {
            int lastVisibleItem = ((GridLayoutManager) layoutManager)
                    .findLastVisibleItemPosition();
            firstVisibleItemPosition = ((GridLayoutManager) layoutManager)
                    .findFirstVisibleItemPosition();
        }

        switch (scrollEdge) {

            case TOP:
                // 1. reset the paging when the item count shrinks (e.g. the list was cleared)
                if(totalItemCount < previousItemCount) {
                    this.currentPage = 0;
                    this.previousItemCount = totalItemCount;
                    // With an empty list, loading is set true so that the next growth counts as a
                    // finished load. For example, the list is cleared to 0 and then 20 items
                    // arrive: step 2 sets loading false and previousItemCount to 20, and step 3
                    // may then request page 1.
                    if(totalItemCount == 0) { this.loading = true; }
                }

                // 2. loading has finished once the item count has grown
                if (loading && (totalItemCount > previousItemCount)) {
                    loading = false;
                    previousItemCount = totalItemCount;
                }
                // 3. request the next page once the tracked position falls below the threshold
                if (!loading
                        && (firstVisibleItemPosition
                        < visibleThreshold)) {
                    // Setting loading true after the call blocks repeat requests on later scroll
                    // events until step 2 sees more items.
                    currentPage++;
                    onLoadMore(currentPage, totalItemCount);
                    loading = true;
                }

                break;
            default:
                break;
        }
    }
}
