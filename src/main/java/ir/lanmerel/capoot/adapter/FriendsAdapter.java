/*
 * Lists the caller's friends with name, date and a status that tells whether each one only signed
 * up or also made a purchase. Views are reached through the generated binding for the row layout.
 */
package ir.lanmerel.capoot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.databinding.ListFriendItemBinding;
import ir.lanmerel.capoot.model.FriendItem;

import java.util.List;

public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.MyViewHolder> {
    private List<FriendItem> data;
    private LayoutInflater inflater;

    public FriendsAdapter(Context context, List<FriendItem> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * Removes the entry from the shared list and notifies just that row; the position must be in
     * range.
     */
    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_friend_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        FriendItem current = data.get(position);
        holder.binding.friendName.setText(current.getName());
        holder.binding.friendDate.setText(current.getDate());
        // A true status shows the icon and the purchase label; false hides the icon and shows the
        // signup label.
        holder.binding.friendStatusIcon.setVisibility(current.isStatus() ? View.VISIBLE : View.GONE);
        holder.binding.friendStatus.setText((current.isStatus()) ? "خرید ثبت شده" : "ثبت نام شده");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ListFriendItemBinding binding;

        /**
         * The binding is built once per holder, so each bind reads its views from it without
         * searching the row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            // Getting the bindings to perform view data binding
            binding = ListFriendItemBinding.bind(itemView);

        }
    }

}
