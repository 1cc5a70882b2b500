/*
 * Shows news items in a RecyclerView and passes a tap on a row to a listener. The constructor gets
 * the image loader from the app's injection component. onCreateViewHolder inflates a row.
 * onBindViewHolder fills that row from the list entry at its position: it loads the thumbnail,
 * sets the title and renders the short text as HTML. The adapter keeps the caller's list by
 * reference, so getItemCount follows whatever that list holds.
 */
package international.gg.lottozambia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.App;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.News;
import international.gg.lottozambia.fragments.NewsListFragment;

import java.util.List;

import app.account.PicassoProvider;

public class NewsRecyclerViewAdapter extends RecyclerView.Adapter<NewsRecyclerViewAdapter.ViewHolder> {

    private final List<News> newsList;
    private final NewsListFragment.NewsClickListener listener;
    private androidx.fragment.app.FragmentActivity fragmentManager;
    /**
     * Set by injectNewsAdapter in the constructor; onBindViewHolder uses it without a null check,
     * so injection must have filled it.
     */
    @Inject
    PicassoProvider imageLoader;

    public NewsRecyclerViewAdapter(List<News> newsList, NewsListFragment.NewsClickListener listener, androidx.fragment.app.FragmentActivity fragmentManager) {
        App.getAppComponent().injectNewsAdapter(this);
        this.newsList = newsList;
        this.listener = listener;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Passes the news item last bound to this holder rather than a position; with a null listener
     * a tap does nothing.
     */
    private void dispatchClick(ViewHolder holder, View view) {
        if (null != listener) {
            listener.onNewsSelected(holder.news);
        }
    }

    /**
     * ButterKnife.bind fills the annotated views once per holder; news is replaced on every bind
     * because RecyclerView reuses holders for other positions.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) TextView title;
        @BindView(R.id.text) TextView text;
        @BindView(R.id.image) ImageView image;

        public News news;
        public final View rootView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.news = newsList.get(position);

        // Picasso loads the thumbnail URL into this holder's image view.
        imageLoader.getPicasso()
                .load(holder.news.getImageThumbnailUrl())
                .into(holder.image);

        holder.title.setText(holder.news.getTitle());
        // FROM_HTML_MODE_LEGACY turns the short text's markup into styled text instead of showing
        // raw tags.
        holder.text.setText(HtmlCompat.fromHtml(holder.news.getShortText(), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // A new click listener is set on each bind, replacing the one left over from the holder's
        // previous item.
        holder.rootView.setOnClickListener(view -> dispatchClick(holder, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }
}
