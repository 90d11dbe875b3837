/*
 * Lists club gifts with their name, description, score text and image, plus the date each was
 * earned when one is present. The date goes through JalaliCalendar.getDate, and if parsing fails
 * the raw text is shown instead. Taps reach onItemClicked, which does nothing unless a subclass
 * overrides it.
 */
package ir.lanmerel.capoot.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.model.ClubGiftsItem;
import ir.lanmerel.capoot.utils.JalaliCalendar;

import java.text.ParseException;
import java.util.ArrayList;

public class ClubAdapter extends RecyclerView.Adapter<ClubAdapter.ClubViewHolder> {
    private ArrayList<ClubGiftsItem> clubGiftsItems = new ArrayList<>();


    public ClubAdapter(ArrayList<ClubGiftsItem> clubGiftsItems) {
        this.clubGiftsItems = clubGiftsItems;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClubViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_club_gift_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, int position) {
        final ClubGiftsItem clubGiftsItem = clubGiftsItems.get(position);
        holder.title.setText(clubGiftsItem.getName());
        holder.desc.setText(clubGiftsItem.getDesc());
        holder.score.setText(clubGiftsItem.getScoresStr());
        // A null or empty date hides the date view; otherwise the view is made visible again,
        // because a recycled holder may have had it hidden.
        if (clubGiftsItem.getDate() != null && !clubGiftsItem.getDate().isEmpty()) {
            holder.date.setVisibility(View.VISIBLE);
            try {
                holder.date.setText("کسب شده در تاریخ  : " + JalaliCalendar.getDate(clubGiftsItem.getDate()));
            } catch (ParseException e) {
                // fall back to the raw date when it can't be converted
                holder.date.setText("کسب شده در تاریخ  : " + clubGiftsItem.getDate());
            }

        } else
            holder.date.setVisibility(View.GONE);
        // Loaded on every bind, replacing whatever the recycled holder showed; centerInside scales
        // the image to fit without cropping it.
        Glide.with(holder.itemView.getContext()).load(clubGiftsItem.getImage()).placeholder(R.drawable.placeholder).centerInside().into(holder.img);
    }

    /**
     * Empty hook; override it to react to a tapped gift.
     */
    public void onItemClicked(ClubGiftsItem clubGiftsItem) {
    }

    @Override
    public int getItemCount() {
        return clubGiftsItems.size();
    }

    class ClubViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title, desc, score, date;

        ClubViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.club_title);
            desc = itemView.findViewById(R.id.club_desc);
            date = itemView.findViewById(R.id.club_date);
            score = itemView.findViewById(R.id.club_goal_score);
            img = itemView.findViewById(R.id.club_img);
            // Set once per holder, so the gift is looked up by the holder's position at the time
            // of the tap rather than captured at bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicked(clubGiftsItems.get(getAdapterPosition()));
                }
            });
        }

    }
}
