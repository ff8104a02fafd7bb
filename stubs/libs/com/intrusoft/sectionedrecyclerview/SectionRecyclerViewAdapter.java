// Stand-in for the SectionedRecyclerView library (com.intrusoft, not served by the registry):
// a RecyclerView adapter that lists each section's header followed by its children.
package com.intrusoft.sectionedrecyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SectionRecyclerViewAdapter<S extends Section<C>, C, SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_CHILD = 1;

    private final List<S> sections;

    public SectionRecyclerViewAdapter(Context context, List<S> sections) {
        this.sections = sections;
    }

    public abstract SVH onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindSectionViewHolder(SVH sectionViewHolder, int sectionPosition, S section);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int sectionPosition, int childPosition, C child);

    /** Section index and child index (-1 for the header) of an adapter position. */
    private int[] locate(int position) {
        for (int s = 0; s < sections.size(); s++) {
            int children = sections.get(s).getChildItems().size();
            if (position <= children) return new int[]{s, position - 1};
            position -= children + 1;
        }
        throw new IndexOutOfBoundsException("No item at position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (S section : sections) count += 1 + section.getChildItems().size();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? VIEW_TYPE_SECTION : VIEW_TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_SECTION ? onCreateSectionViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        S section = sections.get(at[0]);
        if (at[1] < 0) onBindSectionViewHolder((SVH) holder, at[0], section);
        else onBindChildViewHolder((CVH) holder, at[0], at[1], section.getChildItems().get(at[1]));
    }
}
