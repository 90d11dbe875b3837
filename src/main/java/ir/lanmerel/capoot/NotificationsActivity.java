/*
 * Shows the newest posts in a pull-to-refresh list and opens a tapped post in PostDetailsActivity.
 * onCreate connects the list to the posts field through the inner adapter and sends the first
 * posts request, and a pull on the list sends the same request again. Each response replaces the
 * whole list, so the adapter and the click handler read the posts of the last response. An empty
 * result shows the not-found view, and request errors go to the shared no-connection handler.
 */
package ir.lanmerel.capoot;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import ir.lanmerel.capoot.activity.PostDetailsActivity;
import ir.lanmerel.capoot.apis.ApiUtilities;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.databinding.ActivityRecyclerBinding;
import ir.lanmerel.capoot.databinding.ListPostRowBinding;
import ir.lanmerel.capoot.model.PostItem;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The shop's news posts; a tapped post opens in full in PostDetailsActivity.
 */
public class NotificationsActivity extends FullAppCompatActivity implements RequestListener, SwipeRefreshLayout.OnRefreshListener {

    // the newest posts only: the list has no paging; getPostsList's third argument is the
    // category, 0 for all of them
    private static final int PAGE = 1, PPP = 20, ALL_CATEGORIES = 0;

    private ActivityRecyclerBinding binding;
    private RequestManager requestManager;
    /**
     * The activity and its inner adapter share this list: the adapter binds and counts rows
     * straight from it, so it must change only together with notifyDataSetChanged.
     */
    private final ArrayList<PostItem> posts = new ArrayList<>();
    private PostsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "اطلاعیه ها"));

        requestManager = new RequestManager(this);

        binding.text.setText("اطلاعیه ای وجود ندارد.");
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PostsAdapter();
        binding.recycleView.setAdapter(adapter);
        binding.swipRefresh.setOnRefreshListener(this);

        // The reply arrives in onResponseReceived, the only place this list is filled.
        requestManager.getPostsList(PAGE, PPP, ALL_CATEGORIES);
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        // The request id is not checked, because the only request this screen sends is the posts
        // list.
        try {
            binding.loader.setVisibility(View.GONE);
            binding.swipRefresh.setRefreshing(false);
            // The list is cleared before parsing, so a response that fails to parse leaves an
            // empty list. The lines after the catch then show the not-found view rather than old
            // posts.
            posts.clear();
            posts.addAll(ApiUtilities.parsePosts(new JSONArray(response[0].toString())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is outside the try, so the list is redrawn even when parsing failed.
        adapter.notifyDataSetChanged();
        binding.notFound.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onErrorReceived(Throwable t) {
        ApiUtilities.noConnection(this);
    }

    @Override
    public void onRefresh() {
        requestManager.getPostsList(PAGE, PPP, ALL_CATEGORIES);
    }

    /**
     * The adapter binds rows from the activity's posts list. As an inner class it reads that list
     * and starts activities through the outer instance.
     */
    private class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.PostViewHolder> {

        @NonNull
        @Override
        public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PostViewHolder(ListPostRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
            PostItem post = posts.get(position);
            holder.binding.listPostTitle.setText(post.getTitle());
            // The content is HTML; the row shows its text only
            holder.binding.listPostContent.setText(Utilities.removeHtmlTags(post.getContent()).trim());
            // The placeholder shows while the image loads; Glide loads into the row's image view,
            // which a recycled row reuses.
            Glide.with(holder.itemView.getContext()).load(post.getImageAddress()).placeholder(R.drawable.placeholder).into(holder.binding.listPostImage);
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }

        class PostViewHolder extends RecyclerView.ViewHolder {
            final ListPostRowBinding binding;

            PostViewHolder(ListPostRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the row is tapped, not when it is bound, so it
                        // still matches the row after the list is reloaded.
                        PostItem post = posts.get(getAdapterPosition());
                        Intent intent = new Intent(NotificationsActivity.this, PostDetailsActivity.class);
                        // The details screen receives the post's id and title as extras under
                        // these keys.
                        intent.putExtra("id", post.getId());
                        intent.putExtra("title", post.getTitle());
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
