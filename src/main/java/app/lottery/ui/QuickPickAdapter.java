/*
 * Shows a grid of number tiles from which the user picks up to pickLimit numbers, by tapping or by
 * random quick pick, optionally filtered to even or odd values. The drawn numbers, bonus numbers,
 * chosen numbers and filter mode are static, so every instance shares them. setDrawnNumbers must
 * run before any show method, refresh or quick pick, since all of them read drawnNumbers. Each
 * show method clears and refills the caller's ballItems list in place, sorted by value: unchosen
 * drawn numbers become free tiles, bonus numbers taken tiles, and chosen numbers selected tiles.
 * pickedCount belongs to each instance and is checked against pickLimit.
 */
package app.lottery.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import international.gg.lottozambia.R;

import app.account.VisibilityListener;
import app.binding.ItemTileBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuickPickAdapter extends RecyclerView.Adapter<QuickPickAdapter.QuickPickHolder> {
    private final FragmentActivity activity;
    private final Context context;
    private final VisibilityListener listener;
    /**
     * Shared by all instances and returned as the live list by getChosenNumbers.
     */
    private static final List<Integer> chosenNumbers = new ArrayList<>();
    private static List<Integer> drawnNumbers, bonusNumbers;
    private static int eoa = -1; // 0 ==> even, 1 ==> odd , -1 ==> all
    private final ArrayList<BallItem> ballItems;
    private int pickLimit = 2;
    private int ballCount = 6;
    /**
     * Selections made through this instance. Only resetChosen sets it back to zero.
     */
    private int pickedCount = 0;
    private boolean shouldHideBonus = false;

    public QuickPickAdapter(FragmentActivity activity, VisibilityListener listener, ArrayList<BallItem> ballItems, int pickLimit) {
        this.activity = activity;
        this.context = activity.getBaseContext();
        this.listener = listener;
        this.ballItems = ballItems;
        this.pickLimit = pickLimit;
    }

    /**
     * Taken tiles always shake. Otherwise a tap releases a selected tile, selects a tile while
     * pickedCount is below pickLimit, or shakes once the limit is reached. numberIndex is the
     * position captured when the row was bound.
     */
    private void onBallClicked(final QuickPickHolder vh, final int numberIndex, final View v) {

        if (vh.ballItem.isTaken()){
            v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
            return;
        }

        if (vh.ballItem.isSelected()) {
            vh.ballItem.setSelected(false);
            notifyItemChanged(numberIndex);
            pickedCount--;

            // getNumber returns Integer, so this calls remove(Object) and drops that value, not
            // the element at that index.
            chosenNumbers.remove(vh.ballItem.getNumber());
        } else if (canPickMore()) {
            vh.ballItem.setSelected(true);
            notifyItemChanged(numberIndex);
            pickedCount++;
            chosenNumbers.add(vh.ballItem.getNumber());

        } else {
            v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
        }

        // The listener receives true while at least one pick is held, whatever the tap did.
        listener.onVisibilityChanged(pickedCount > 0);
    }

    private void styleBall( BallItem ballItem, View v) {
        if (ballItem.isTaken()) {
            v.setBackgroundResource(R.drawable.tile_taken);
            ((TextView) v).setTextColor(context.getResources().getColor(R.color.divider_color));
        } else if (ballItem.isSelected()) {
            v.setBackgroundResource(R.drawable.tile_selected);
            ((TextView) v).setTextColor(Color.WHITE);
        } else {
            v.setBackgroundResource(R.drawable.tile_unselected);
            ((TextView) v).setTextColor(context.getResources().getColor(R.color.myBlack));
        }
    }

    private static List<Integer> oddNumbers(List<Integer> list) {
        List<Integer> filtered = new ArrayList<>();
        // Java's % keeps the sign (-3 % 2 is -1), so only non-negative odd values pass this
        // filter.
        for (Integer i : list) if (i % 2 == 1) filtered.add(i);

        return filtered;
    }

    private static List<Integer> evenNumbers(List<Integer> list) {
        List<Integer> filtered = new ArrayList<>();
        for (Integer i : list) if (i % 2 == 0) filtered.add(i);

        return filtered;
    }

    @Override
    public void onBindViewHolder(final QuickPickHolder vh, final int i) {
        vh.ballItem = ballItems.get(i);
        vh.numberText.setText(String.valueOf(ballItems.get(i).getNumber()));
        styleBall(vh.ballItem, vh.numberText);
        vh.numberText.setOnClickListener(v -> QuickPickAdapter.this.onBallClicked(vh, i, v));
        // Reported once per pass over the list, when the last position binds.
        if (i == getItemCount() - 1) {
            listener.onVisibilityChanged(pickedCount > 0);
        }
    }

    @Override
    public QuickPickHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        ItemTileBinding binding = ItemTileBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new QuickPickHolder(binding);
    }

    /**
     * Candidates are the drawn numbers allowed by the current filter, minus the chosen ones; bonus
     * numbers are never candidates. Example: drawn 1 to 6, eoa 0 and chosen [4] leave [2, 6], and
     * one is picked uniformly. Returns -1 when nothing is left, and also for an eoa outside -1 to
     * 1.
     */
    private Integer pickRandom(){
        ArrayList<Integer> remainingNumbers = new ArrayList<>();

        switch (eoa) {
            case -1:
                remainingNumbers.addAll(drawnNumbers);
                break;

            case 0:
                remainingNumbers.addAll(evenNumbers(drawnNumbers));
                break;

            case 1:
                remainingNumbers.addAll(oddNumbers(drawnNumbers));
                break;
        }

        remainingNumbers.removeAll(chosenNumbers);

        if (remainingNumbers.isEmpty()) return -1;

        int selectedBallIndex = new Random().nextInt(remainingNumbers.size());


        return remainingNumbers.get(selectedBallIndex);
    }

    private void refreshItems(){
        switch (eoa) {
            case -1 ->  showAll();
            case 0 ->  showEven();
            case 1 -> showOdd();
        }
    }

    public void setBonusHidden(boolean isHidden) {
        this.shouldHideBonus = !isHidden;
        refreshItems();
    }

    public void resetChosen() {
        // Clears the shared list, so picks held by every instance are dropped, not only this
        // one's.
        chosenNumbers.clear();
        pickedCount = 0;
        refreshItems();
    }

    public void quickPick(){
        Integer pick = pickRandom();
        if (pick == -1) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, "All numbers taken", 0).show();
        }else markPicked(pick);
    }

    /**
     * Selects every item whose number equals num, then records num once and counts one pick.
     * indexOf finds the item by identity, because BallItem does not override equals.
     */
    void markPicked(Integer num){
        for (BallItem b : ballItems) {
            if (b.getNumber().equals(num)) {
                b.setSelected(true);
                int pos = ballItems.indexOf(b);
                notifyItemChanged(pos);
            }
        }
        chosenNumbers.add(num);
        pickedCount++;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showAll() {
        // Example: drawn [1, 2, 3, 4], chosen [3] and bonus [5] with shouldHideBonus true give
        // tiles 1, 2 and 4 free, 3 selected and 5 taken, in order 1 to 5.
        eoa = -1;

        ballItems.clear();
        // Copies drawnNumbers so that removeAll leaves the shared list unchanged.
        var d = new ArrayList<>(drawnNumbers);
        d.removeAll(chosenNumbers);
        var b = shouldHideBonus ? bonusNumbers : new ArrayList<Integer>();
        ballItems.addAll(buildItems(d, b));

        // Chosen numbers come back as selected tiles, including ones not present in drawnNumbers.
        for (Integer i : chosenNumbers) ballItems.add(new BallItem(i, false, true));

        sortItems(ballItems);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showEven(){
        // Works like showAll, but applies the even filter to drawn, bonus and chosen numbers.
        // Chosen odd numbers get no tile here but stay in chosenNumbers.
        eoa = 0;

        ballItems.clear();
        var d = new ArrayList<>(drawnNumbers);
        d.removeAll(chosenNumbers);
        var b = shouldHideBonus ? evenNumbers(bonusNumbers) : new ArrayList<Integer>();
        ballItems.addAll(buildItems(evenNumbers(d), b));

        for (Integer i : evenNumbers(chosenNumbers))
            ballItems.add(new BallItem(i, false, true));

        sortItems(ballItems);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showOdd(){
        // Mirror of showEven for odd values.
        eoa = 1;

        ballItems.clear();
        var d = new ArrayList<>(drawnNumbers);
        d.removeAll(chosenNumbers);
        var b = shouldHideBonus ? oddNumbers(bonusNumbers) : new ArrayList<Integer>();
        ballItems.addAll(buildItems(oddNumbers(d), b));

        for (Integer i : oddNumbers(chosenNumbers))
            ballItems.add(new BallItem(i, false, true));

        sortItems(ballItems);
        notifyDataSetChanged();
    }

    private static int compareItems(BallItem one, BallItem two){
        return one.getNumber().compareTo(two.getNumber());
    }

    public static void setDrawnNumbers(List<Integer> draw) {
        drawnNumbers = draw;
    }

    public static void setBonusNumbers(List<Integer> b) {
        bonusNumbers = b;
    }

    private static void sortItems(ArrayList<BallItem> items) {
        // Sorts in place, ascending by number. Collections.sort is stable, so tiles with equal
        // numbers keep their insertion order.
        Collections.sort(items, (one, two) -> compareItems(one, two));
    }

    /**
     * Drawn numbers become free tiles and bonus numbers taken tiles, all unselected, in ascending
     * order.
     */
    public static ArrayList<BallItem> buildItems(List<Integer> drawnNumbers, List<Integer> bonusNumbers) {
        ArrayList<BallItem> list = new ArrayList<>();
        for (Integer i : drawnNumbers) list.add(new BallItem(i, false));
        for (Integer i : bonusNumbers) list.add(new BallItem(i, true));

        sortItems(list);
        return list;
    }

    public boolean canPickMore(){
        return pickedCount < pickLimit;
    }

    public List<Integer> getChosenNumbers() {
        return this.chosenNumbers;
    }

    @Override
    public int getItemCount() {
        return ballItems.size();
    }

   public static class QuickPickHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public BallItem ballItem;
        ItemTileBinding binding;

        QuickPickHolder(final ItemTileBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            this.numberText = binding.getRoot();
        }
    }

    public static class BallItem {
        /**
         * Stored as int and boxed again by getNumber.
         */
        private int number;
        private boolean selected;
        private final boolean taken;

        /**
         * The third argument sets the initial selection; the two-argument form starts unselected.
         */
        public BallItem(Integer number, boolean taken, boolean chosen) {
            this.number = number;
            this.taken = taken;
            this.selected = chosen;
        }

        public BallItem(Integer number, boolean taken) {
            this.number = number;
            this.taken = taken;
        }

        public Integer getNumber() {
            return this.number;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public boolean isTaken() {
            return this.taken;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
