/*
 * Turns a Line, a list of Pools of numbers, into a flat list of ball or raffle-tile cells, sized
 * so that up to ten fit across the screen width. Each constructor fills cells, either through
 * setLine or by pairing each row with a row of winning numbers, and then runs computeLayout, which
 * sets columnCount, tileSize and margin. At bind time, applyMargins writes per-position margins
 * into the single shared tileParams object before it is set on the cell. Bonus cells use the bonus
 * drawable, and cells that did not match a winning number are drawn faded.
 */
package app.lottery.ui;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import international.gg.lottozambia.GratefulActivity;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.Line;
import international.gg.lottozambia.boundary.protocol.Pool;

import app.binding.ItemBallBinding;
import app.binding.ItemTileBinding;

import java.util.ArrayList;
import java.util.List;

public class LineAdapter extends RecyclerView.Adapter<LineAdapter.CellHolder> {
    private final Activity activity;
    private final ArrayList<Cell> cells = new ArrayList<>();
    int columnCount;

    int tileSize;
    private int margin;
    private boolean showLetters = false;
    private boolean useSingleList = false;
    private boolean compact = false;
    private String gameType = "lottery";
    private LinearLayout.LayoutParams tileParams;
    public LineAdapter(Line line, Activity activity, boolean compact, String gameType) {
        this.activity = activity;
        this.compact = compact;
        this.gameType = gameType;
        setLine(line);
        computeLayout();
    }

    public LineAdapter(Line line, Activity activity, String gameType) {
        this.gameType = gameType;
        this.activity = activity;
        setLine(line);
        computeLayout();
    }

    /**
     * Builds a placeholder line from the pool and labels cells X or Y instead of numbers. The
     * delegated constructor already laid out with compact false, so layout runs again once compact
     * is set.
     */
    public LineAdapter(Pool line, boolean compact, Activity activity, String gameType){
        this(buildLineFromPool(line), activity, gameType);
        this.showLetters = true;
        this.compact = compact;
        this.computeLayout();
    }


    /**
     * When winningNumbers is null, the line is compared with itself and useSingleList is set.
     * isWinningCell then returns false, so every cell is faded unless the activity is a
     * GratefulActivity.
     */
    public LineAdapter(Line line, List<Pool> winningNumbers, Activity activity, String gameType) {
        this.activity = activity;
        this.gameType = gameType;

        if (winningNumbers == null) {
            this.useSingleList = true;
            winningNumbers = line;
        }

        if (line != null) {
            boolean isBonus = false;
            for (int row = 0; row < line.size(); ++row) {
                // The inner loop acts only when drawn equals row. Row r of the line is therefore
                // paired with winning row r, and rows beyond the winning list's size add no cells.
                for (int drawn = 0; drawn < winningNumbers.size(); ++drawn) {
                    if (row == drawn) {
                        this.addCells(line.get(row), winningNumbers.get(row), isBonus);
                    }
                }

                // Same main/bonus toggle as in setLine: a row holding more than one number flips
                // the flag for the rows after it.
                isBonus = line.get(row).size() > 1 != isBonus;
            }
        }

        this.computeLayout();
    }

    /**
     * Returns the screen width in pixels minus two horizontal activity margins, or minus four in
     * compact mode.
     */
    private int computeTileWidth(final Activity activity) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        final int multiplier = this.compact ? 4 : 2;
        width -= multiplier * activity.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        return width;
    }

    private void addCells(final Pool drawings, final Pool winning, final boolean bonus) {
        for (int i = 0; i < drawings.size(); ++i) {
            this.cells.add(new Cell(drawings.get(i), bonus, this.isWinningCell(drawings, winning, i)));
        }
    }

    // each number in the pool becomes a pool of that many ones
    private static Line buildLineFromPool(Pool pool){
        // Example: pool [2, 1] yields [[1, 1], [1]]. setLine then makes two main cells and one
        // bonus cell, which letter mode shows as X, X, Y.
        Line ticket = new Line();

        for (Integer i : pool) {
            Pool line = new Pool();
            for (int j = 0; j < i; j++) line.add(1);
            ticket.add(line);
        }

        return ticket;
    }

    private int getTileDrawable(int i) {
        // Raffle games use one drawable for every cell, whatever the bonus flag.
        if (isRaffle()) return R.drawable.raffle;
        return this.cells.get(i).bonus ? R.drawable.ball_bonus : R.drawable.ball;
    }

    private void computeLayout(){
        // With no cells, nothing is computed and the layout fields keep their earlier values. No
        // cell is bound in that case, since getItemCount is zero.
        if (cells.size() == 0) return;
        columnCount = Math.min(cells.size(), 10);
        tileParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int totalWidth = computeTileWidth(activity);
        // Caps a tile at totalWidth / 6.8, so fewer than about seven columns cannot stretch tiles
        // across the whole width.
        int maxTileWidth = (int) (totalWidth / 6.8);

        margin = totalWidth / 150;

        // Example: totalWidth 1000 with 6 cells gives columnCount 6, margin 6, totalGap 1000 - 60
        // = 940 and tileSize 156. That exceeds the cap of 147, so tileSize becomes 147, and the
        // leftover 118 is spread as margin 118 / 10 = 11.
        int totalGap = totalWidth - (margin * (columnCount * 2 - 2));
        tileSize = totalGap / columnCount;

        if (tileSize > maxTileWidth) {
            tileSize = maxTileWidth;
            int totalRemaining = totalWidth - (tileSize * columnCount);

            // A single column splits the leftover evenly on both sides. Five or fewer columns
            // divide by a fixed 10 rather than by the number of gaps.
            if (columnCount == 1) {
                margin = totalRemaining / 2;
            } else {
                margin = columnCount > 5 ? totalRemaining / (columnCount * 2 - 2) : totalRemaining / 10;
            }
        }
    }

    /**
     * GratefulActivity marks every cell as winning and single-list mode marks none. Otherwise the
     * number at index is searched for in the winning row with equals.
     */
    private boolean isWinningCell(final Pool drawings, final Pool winning, int index) {
        if (activity instanceof GratefulActivity) return true;
        if (useSingleList) return false;

        for (int i = 0; i < winning.size(); ++i)
            if (drawings.get(index).equals(winning.get(i)))
                return true;

        return false;
    }

    /**
     * One column gets no side margins. With more than five columns, the first cell keeps only a
     * right margin and the cell at columnCount - 1 only a left one. Every other case gets margin
     * on both sides.
     */
    private void applyMargins(final int i) {
        final int rowGap = this.getRowGap(i);
        if (columnCount == 1) tileParams.setMargins(0, 0, 0, rowGap);
        else if (columnCount > 5) {
            // With more than ten cells, position 1 is also treated as a leading cell with no left
            // margin.
            if (i == 0 || (cells.size() > 10 && i == 1)) {
                tileParams.setMargins(0, 0, margin, rowGap);
            } else if (i == columnCount - 1) {
                tileParams.setMargins(margin, 0, 0, rowGap);
            } else tileParams.setMargins(margin, 0, margin, rowGap);
        } else tileParams.setMargins(margin, 0, margin, rowGap);

        // Raffle tiles keep the WRAP_CONTENT size from computeLayout, because only ball cells get
        // the fixed square size.
        if (isRaffle()) return;
        tileParams.width = tileSize;
        tileParams.height = tileSize;
    }

    @Override
    public void onBindViewHolder(final CellHolder vh, final int i) {
        TextView cell = (TextView) vh.binding.getRoot();
        if (i < getItemCount()) {
            cell.setText(String.valueOf(this.cells.get(i).number));
            cell.setBackgroundResource(this.getTileDrawable(i));
                cell.setAlpha(cells.get(i).enabled ? 1f : 0.3f);
            this.applyMargins(i);
            // Letter mode overwrites the number text set above.
            if (showLetters) cell.setText(cells.get(i).bonus ? "Y" : "X");
            cell.setLayoutParams(tileParams);
        }
    }

    @Override
    public CellHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // The holder type depends only on gameType, and the viewType argument is not consulted.
        if (this.isRaffle()) {
            final ItemTileBinding view = ItemTileBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new RaffleHolder(view);
        }
        final ItemBallBinding view = ItemBallBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new BallHolder(view);
    }

    /**
     * Rebuilds cells from scratch, and null leaves the list empty. Example: [[3, 7], [5]] gives
     * main cells 3 and 7; that first row has two numbers, so 5 becomes a bonus cell.
     */
    public void setLine(final Line drawings) {
        this.cells.clear();
        if (drawings != null) {
            boolean isBonus = false;
            for (Pool drawing : drawings) {
                for (Integer integer : drawing) {
                    this.cells.add(new Cell(integer, isBonus));
                }
                // a pool with more than one number switches between main and bonus cells
                isBonus = drawing.size() > 1 != isBonus;
            }
        }
    }

    private int getRowGap(final int i) {
        // With more than ten cells, odd positions get a bottom gap of twice the margin. With
        // margin 11, positions 1, 3, 5 and so on get 22 px beneath them.
        return (this.cells.size() > 10 && i % 2 == 1) ? (this.margin * 2) : 0;
    }

    private boolean isRaffle() {
        return gameType.equals("raffle-open") || this.gameType.equals("raffle-closed");
    }

    @Override
    public int getItemCount() {
        return this.cells.size();
    }

    static class BallHolder extends CellHolder {
        public final ItemBallBinding ballBinding;

        BallHolder(final ItemBallBinding binding) {
            super(binding);
            this.ballBinding = binding;
        }
    }

    static class RaffleHolder extends CellHolder {
        public final ItemTileBinding raffleBinding;

        RaffleHolder(ItemTileBinding binding) {
            super(binding);
            this.raffleBinding = binding;
        }
    }

    abstract static class CellHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        CellHolder(final ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * One displayed number with its bonus flag. enabled selects full or 0.3 opacity, and the
     * two-argument constructor leaves it true.
     */
    private static class Cell {
        int number;
        boolean bonus, enabled = true;

        public Cell(final int n, final boolean b) {
            this.bonus = b;
            this.number = n;
        }
        public Cell(final int n, final boolean b, boolean enabled) {
            this.bonus = b;
            this.number = n;
            this.enabled = enabled;
        }
    }
}
