/*
 * Binds a list of GroupsModel.Group entries to rows that show each group's name and its image,
 * which Glide loads into a circular view. A tap on a row's container is forwarded to the
 * ViewScrollListener. The list reference is stored as given, and a null list yields zero rows.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Models.GroupsModel;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewScrollListener;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * One tappable row per group. Taps go to the listener's onItemAction with the row position and 0.
 */
public class GroupsAdapter extends RecyclerView.Adapter<GroupsAdapter.GroupViewHolder> {
    private List<GroupsModel.Group> groups;
    ViewScrollListener listener;
    Context context;

    public GroupsAdapter(Context context, List<GroupsModel.Group> items, ViewScrollListener viewScrollListener) {
        this.groups = items;
        this.listener = viewScrollListener;
        this.context=context;

    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, final int position) {


        // item and groups.get(position) are the same entry. Both come from the list stored by the
        // constructor, so a caller's later changes to that list appear once the adapter is
        // notified.
        final GroupsModel.Group item = groups.get(position);


        holder.nameText.setText(groups.get(position).getName());

       // The request is tied to the context passed to the constructor. Loading into the recycled
       // view replaces whatever image that view showed before.
       Glide.with(context).load(item.getImage()).into(holder.groupImage);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound, and the third argument
                // is always 0.
                listener.onItemAction(v, position, 0);
            }
        });

    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_group, parent, false);
        return new GroupViewHolder(view);

    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between rows, even
        // though every row uses the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }


    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView groupImage;
        public TextView nameText;
        public RelativeLayout container;


        public GroupViewHolder(View view) {
            super(view);
            groupImage = view.findViewById(R.id.grupimage);
            nameText = view.findViewById(R.id.tv_groupname);
            container = view.findViewById(R.id.relativeLayout);

        }
    }


}
