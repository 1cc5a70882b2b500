/*
 * Shows one line's numbers as a row of balls or tiles. The constructor flattens every pool of the
 * line into one list, and each bound position shows the number at that index. Styling depends on
 * whether the context is a PlayActivity: there, positions below the cap get a plain ball with
 * myBlack text and later positions a bonus ball with white text; anywhere else every number gets
 * the selected tile with white text.
 */
package app.lottery.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPlayLineBallBinding;
import app.binding.ItemTileBinding;

import international.gg.lottozambia.PlayActivity;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.Line;
import international.gg.lottozambia.boundary.protocol.Pool;

import java.util.ArrayList;

public class BallNumbersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Numbers of all pools in pool order, so positions count across pools: with pools of 5 and 1
   * numbers, position 5 is the first number of the second pool.
   */
  private final ArrayList<Integer> numbers = new ArrayList<>();
  private final Context context;
  private final Integer cap;

  public BallNumbersAdapter(Line numbers, Context context, Integer cap) {
    this.context = context;
    // A cap of 1 becomes 100, so no position of a line shorter than 100 is styled as bonus; any
    // other cap marks positions from cap onward as bonus, e.g. cap 5 with 6 numbers makes only
    // position 5 a bonus ball.
    this.cap = cap == 1 ? 100 : cap;

    for (Pool n : numbers) {
      this.numbers.addAll(n);
    }
  }

  @ColorInt
  private int getNumberColor(int pos) {
    return context instanceof PlayActivity && pos < cap ? context.getResources().getColor(R.color.myBlack) : Color.WHITE;
  }

  @DrawableRes
  private int getBallDrawable(int pos) {
    if (context instanceof PlayActivity) {
      return pos < cap ? R.drawable.ball_unselected : R.drawable.ball_selected_bonus;
    } else
      return R.drawable.tile_selected;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TextView numberView;
    // The holder type follows onCreateViewHolder, which picks it with the same context check that
    // the styling helpers use.
    if (holder instanceof BonusBallHolder) {
      BonusBallHolder bonusBallHolder = (BonusBallHolder) holder;
      numberView = bonusBallHolder.binding.getRoot();
    } else {
      BallHolder ballHolder = (BallHolder) holder;
      numberView = ballHolder.binding.getRoot();
    }
    numberView.setText(String.valueOf(this.numbers.get(position)));

    //Swap drawable to bonus number and change text color
    int drawableResId = getBallDrawable(position);
    numberView.setBackgroundResource(drawableResId);
    numberView.setTextColor(getNumberColor(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (context instanceof PlayActivity) {
      ItemPlayLineBallBinding binding = ItemPlayLineBallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new BonusBallHolder(binding);
    } else {
      ItemTileBinding binding = ItemTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new BallHolder(binding);
    }
  }

  @Override
  public int getItemCount() {
    return numbers.size();
  }


  static class BallHolder extends RecyclerView.ViewHolder {

    private final ItemTileBinding binding;

    BallHolder(ItemTileBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  static class BonusBallHolder extends RecyclerView.ViewHolder {

    private final ItemPlayLineBallBinding binding;

    BonusBallHolder(ItemPlayLineBallBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
