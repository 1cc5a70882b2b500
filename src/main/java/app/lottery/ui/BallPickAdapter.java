/*
 * Shows a grid of number balls backed by a NumberSelector and lets the user toggle picks up to the
 * selector's limit. Taps and binds read and change selection state only through the selector. They
 * restyle the tapped view in place and tell the VisibilityListener whether the selection is full.
 * clearSelection and fillSelection change the selector in bulk and then rebind every row.
 */
package app.lottery.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import international.gg.lottozambia.R;

import app.account.NumberSelector;
import app.account.VisibilityListener;

public class BallPickAdapter extends RecyclerView.Adapter<BallPickAdapter.PickHolder> {

    private final Context context;
    private final VisibilityListener listener;
    private final int poolPosition;
    private final NumberSelector selection;

    private int maxPicks = 6;
   private boolean bonusMode = false;

    public BallPickAdapter(FragmentActivity activity, boolean bonusMode, int poolPosition, VisibilityListener listener, NumberSelector selection) {
        this.context = activity.getBaseContext();
        this.bonusMode = bonusMode;
        this.poolPosition = poolPosition;
        this.listener = listener;
        this.selection = selection;
    }

    /**
     * Toggles the ball at numberIndex. A selected ball is released, and an unselected one is taken
     * only while the count is below the limit. A tap when the count equals the limit shakes the
     * view instead. The view is restyled directly rather than through a notify call.
     */
    private void onBallClicked(final int numberIndex, final View v) {
        if (selection.isSelected(numberIndex)) {
            selection.deselect(numberIndex);
            styleBall(numberIndex, v);
        } else if (selection.getSelectedCount() < selection.getLimit()) {
            selection.select(numberIndex);
            styleBall(numberIndex, v);
        } else if (selection.getSelectedCount() == selection.getLimit()) {
            v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
        }

        // This runs after every tap, including a rejected one, so the listener always receives the
        // current full state.
        listener.onVisibilityChanged(selection.isFull());
    }

    /**
     * Selected balls get white text over a selected drawable, the bonus variant in bonus mode.
     * Unselected balls get the unselected drawable and the myBlack colour.
     */
    private void styleBall(int numberIndex, View v) {
        // Selected balls use the bonus drawable in bonus mode.
        v.setBackgroundResource(selection.isSelected(numberIndex) ? bonusMode ? R.drawable.ball_selected_bonus : R.drawable.ball_selected : R.drawable.ball_unselected);
        ((TextView) v).setTextColor(selection.isSelected(numberIndex) ? Color.WHITE : context.getResources().getColor(R.color.myBlack));
    }

    public void clearSelection() {
        selection.reset(null);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final PickHolder vh, final int i) {
        vh.selected = selection.isSelected(i);
        // Position i indexes the selector, and the label is the value keyAt returns for that
        // index, not i itself.
        vh.ball.setText(String.valueOf(selection.keyAt(i)));
        styleBall(i, vh.ball);
        vh.ball.setOnClickListener(v -> BallPickAdapter.this.onBallClicked(i, v));
        // The listener is told only when the last position binds, so it gets one update per pass
        // over the list rather than one per row.
        if (i == getItemCount() - 1) {
            listener.onVisibilityChanged(selection.isFull());
        }
    }

    @Override
    public PickHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        final TextView ball = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_play_line_ball, viewGroup, false);

        return new PickHolder(ball);
    }

    public void fillSelection() {
       // Asks the selector for as many random picks as its limit, then rebinds all rows so every
       // ball shows its new style.
       selection.randomize(selection.getLimit());
        notifyDataSetChanged();
    }

    /**
     * True only strictly between empty and full. With a limit of 6, counts 1 to 5 give true, while
     * 0 and 6 give false.
     */
    public boolean hasPartialSelection() {
        return selection.getSelectedCount() > 0 && selection.getSelectedCount() < selection.getLimit();
    }

    public int getMaxPicks() {
        return this.maxPicks;
    }

    public static class PickHolder extends RecyclerView.ViewHolder {
        public final TextView ball;
        public Boolean selected;

        PickHolder(final TextView view) {
            super(view);
            ButterKnife.bind(this, view);
            this.ball = view;
        }
    }

    @Override
    public int getItemCount() {
        return selection.size();
    }

}
