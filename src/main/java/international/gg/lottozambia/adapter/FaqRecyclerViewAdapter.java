/*
 * Shows a list of FAQ entries whose answers open and close with a height animation when the row or
 * its toggle is tapped. The open state lives on each Faq object, not on the view, so toggleAnswer
 * flips it and onBindViewHolder restores it without animation when a row is rebound. Opening an
 * entry also reports it to the activity. Row 0 gets extra top padding, and the base padding read
 * from it is reused for later rows.
 */
package international.gg.lottozambia.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import logging.Logger2;

import international.gg.lottozambia.App;
import international.gg.lottozambia.FaqActivity;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.Faq;

import java.util.List;

public class FaqRecyclerViewAdapter extends RecyclerView.Adapter<FaqRecyclerViewAdapter.ViewHolder> {

    private final List<Faq> faqs;
    /**
     * Base top padding taken from the holder bound at position 0 and applied to every other row;
     * it stays 0 until that row has been bound.
     */
    private int paddingTop;

    private FaqActivity activity;

    public FaqRecyclerViewAdapter(List<Faq> faqs,
                                  FaqActivity activity) {
        App.getAppComponent().injectFaqAdapter(this);
        this.faqs = faqs;
        this.activity = activity;
    }

    /**
     * Screen width in pixels minus three horizontal activity margins, used as the line width when
     * estimating how many lines an answer needs.
     */
    private int getAvailableWidth(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels
                - activity.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 3;
    }

    /**
     * Shrinks the view linearly from its measured height to 0, and marks it GONE on the last frame
     * instead of leaving a zero-height view.
     */
    private static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Duration is 5 ms per whole dp of height. For example, 300 px at density 2 is 150 dp,
        // giving 750 ms.
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density) * 5);
        view.startAnimation(a);
    }

    /**
     * Grows the answer from 1 px toward an estimated height, then switches to WRAP_CONTENT on the
     * last frame so the final size is the text's real height.
     */
    private void expand(final TextView textView) {

        int availableWidth = getAvailableWidth(activity);
        // Estimated lines are one more than the single-line text width divided by the available
        // width, rounded up. For example, 2500 px of text in 1000 px gives 3 + 1 = 4.
        int textHeight = 1 + countLines(availableWidth, textView.getText(), textView.getTextSize());

        textView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Target height is the line count times the measured height, halved; 4 lines with a
        // measured height of 60 px give 120 px.
        final int targetHeight = textHeight * textView.getMeasuredHeight() / 2;

        // Height is set to 1 before the view is shown, so the animation starts from almost
        // nothing.
        textView.getLayoutParams().height = 1;
        textView.setVisibility(View.VISIBLE);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                Logger2.debug("applyTransformation() called with: interpolatedTime = [" + interpolatedTime + "], t = [" + t + "]");
                textView.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                textView.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(300);
        textView.startAnimation(a);
    }

    /**
     * Measures the whole text laid out on one line with a Paint of the given size, then divides
     * its pixel width by the available width and rounds up; empty text gives 0.
     */
    private int countLines(int width, CharSequence text, float textSize) {
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(String.valueOf(text),
                0,
                text.length(),
                bounds);
        int textWidth = bounds.width();
        return (int) Math.ceil(((float) textWidth) / width);
    }

    /**
     * Flips the toggle and the entry's visible flag together, using the position captured at bind
     * time. The activity is told which entry was clicked only when it opens, and then the answer
     * expands; on closing it collapses.
     */
    private void toggleAnswer(final ViewHolder holder,
                              final int position,
                              final View v) {
        holder.toggle.setChecked(!faqs.get(position).getVisible());
        faqs.get(position).setVisible(!faqs.get(position).getVisible());
        if (faqs.get(position).getVisible()) {
            if (activity != null) {
                activity.onFaqClicked(holder.faq);
            }
            expand(holder.answer);
        } else {
            collapse(holder.answer);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                 final int position) {
        // Row 0 adds 5 dp to its own base top padding, so 16 px at density 2 becomes 26 px, and
        // records the base for the other rows.
        if (position == 0) {
            paddingTop = holder.basePaddingTop;
            int firstPaddingTop = (int) (paddingTop + (5 * activity.getResources().getDisplayMetrics().density));
            holder.rootView.setPadding(holder.rootView.getPaddingLeft(),
                                       firstPaddingTop,
                                       holder.rootView.getPaddingRight(),
                                       holder.rootView.getPaddingBottom());
        } else {
            holder.rootView.setPadding(holder.rootView.getPaddingLeft(),
                                       paddingTop,
                                       holder.rootView.getPaddingRight(),
                                       holder.rootView.getPaddingBottom());
        }
        holder.faq = faqs.get(position);
        holder.question.setText(faqs.get(position).getQuestion());
        // The answer text is HTML. The flags add line breaks after headings, list items, lists,
        // divs, blockquotes and paragraphs, and no image getter or tag handler is given.
        holder.answer.setText(HtmlCompat.fromHtml(faqs.get(position).getAnswer(),
                                                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                                                                | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                                                                | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                                                                | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                                                                | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                                                                | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH,
                                                        null,
                                                        null));

        holder.toggle.setChecked(faqs.get(position).getVisible());
        // The row and the toggle get the same handler, so tapping either flips the entry.
        holder.rootView.setOnClickListener(createToggleListener(holder, position));
        // A rebound row shows its saved state directly, without animating.
        if (faqs.get(position).getVisible()) {
            holder.answer.setVisibility(View.VISIBLE);
            holder.answer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            holder.answer.setVisibility(View.GONE);
        }
        holder.toggle.setOnClickListener(createToggleListener(holder, position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_faq, parent, false);
        return new ViewHolder(view);
    }

    private View.OnClickListener createToggleListener(final ViewHolder holder,
                                                      final int position) {
        return v -> toggleAnswer(holder, position, v);
    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        /**
         * Top padding is read once at creation, before any bind changes it, so repeated binds
         * never stack padding.
         */
        private final int basePaddingTop;

        @BindView(R.id.question)
        TextView question;
        @BindView(R.id.answer)
        TextView answer;
        @BindView(R.id.toggle)
        ToggleButton toggle;

        public Faq faq;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
            this.basePaddingTop = view.getPaddingTop();
            // Makes links in the HTML answer respond to taps.
            answer.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
