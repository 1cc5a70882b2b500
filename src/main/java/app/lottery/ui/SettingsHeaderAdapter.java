/*
 * Turns preference headers into list rows for a settings screen. Each header is classed by
 * getHeaderType: a header with neither fragment nor intent becomes a category title in the
 * platform category layout, any other becomes a row with a vector icon and a title. Two rows get
 * special handling, chosen by the fragment class name the header points to: the about row opens an
 * article page on click, and the notification row is hidden.
 */
package app.lottery.ui;

import android.content.Context;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import international.gg.lottozambia.ArticleActivity;
import international.gg.lottozambia.R;

import java.util.List;

import app.ticket.CountryRules;

public class SettingsHeaderAdapter extends ArrayAdapter<PreferenceActivity.Header> {
    /**
     * Fetched once from the context's system service and used for every row this adapter inflates.
     */
    private LayoutInflater inflater;

    public SettingsHeaderAdapter(Context context, List<PreferenceActivity.Header> objects) {
        super(context, 0, objects);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Populate new items in the list.
     */
    @Override
    public @NonNull
    View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {

        PreferenceActivity.Header header = getItem(position);
        // 0 selects the category layout and 1 the item layout; getHeaderType returns no other
        // value.
        int headerType = getHeaderType(header);
        // A new view is inflated on every call; the view passed in for reuse is not read.
        View result = null;

        switch (headerType) {
            case 0: {
                // Uses the platform category layout, whose title view has the platform id
                // android.R.id.title.
                result = inflater.inflate(android.R.layout.preference_category,
                        parent, false);
                TextView title = result.findViewById(android.R.id.title);
                title.setText(header.getTitle(getContext().getResources()));
            }
            break;
            case 1: {
                result = inflater.inflate(R.layout.preference_header_item, parent, false);

                // set icon for header
                ImageView iconView = result.findViewById(R.id.img);
                // Loads the header's icon resource as a vector drawable, so it must point to a
                // vector resource.
                iconView.setImageDrawable(VectorDrawableCompat.create(getContext().getResources(), header.iconRes, null));

                // set text for the header
                TextView mTextView = result.findViewById(R.id.go);
                mTextView.setText(header.getTitle(getContext().getResources()));

                // open the about page on click
                if (header.fragment.equals("international.gg.lottozambia.SettingsActivity$AboutPreferenceFragment")) {
                    // Only the header for the about fragment gets this click handler; other rows
                    // keep the default behaviour.
                    result.setOnClickListener(this::openAbout);
                }

                if (header.fragment.equals("international.gg.lottozambia.SettingsActivity$NotificationPreferenceFragment")) {

                    // The row is still returned and keeps its position in the list; it is only
                    // made invisible and takes no space.
                    result.setVisibility(View.GONE);
                }
            }
            break;
        }
        return result;
    }

    /**
     * A header with fragment and intent both null gives 0; one with a fragment set, an intent set
     * or both gives 1.
     */
    public static int getHeaderType(PreferenceActivity.Header header) {
        return header.fragment == null && header.intent == null ? 0 : 1;
    }

    private void openAbout(View v) {
        // Opens the article screen with the page named by CountryRules.aboutPage.
        ArticleActivity.start(getContext(), CountryRules.aboutPage);
    }
}
