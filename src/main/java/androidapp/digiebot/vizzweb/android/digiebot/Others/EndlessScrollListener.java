package androidapp.digiebot.vizzweb.android.digiebot.Others;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number while scrolling down, keeping only one request
 * pending at a time.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    int visibleItemCount, firstVisibleItem;
    int totalItemCount;
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    /**
     * This starts at 1, so the first onLoadMore call receives 2.
     */
    private int currentPage = 1;
    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager){
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Positions are read only on downward scrolls. Upward scrolls leave them stale but trigger
        // nothing.
        if(dy>0){
            visibleItemCount = layoutManager.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        }
        // now check if user has scrolled down
        if (dy > 0){

            // The loading flag clears only once totalItemCount passes the value recorded at the
            // previous load.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            if (!loading && (totalItemCount - visibleItemCount) <= (visibleItemCount + firstVisibleItem)) {
                currentPage++;
                onLoadMore(currentPage);
                // Setting this stops further scroll events from requesting another page until the
                // flag clears again.
                loading = true;
            }
        }
    }

    public abstract void onLoadMore(int current_page);
}
