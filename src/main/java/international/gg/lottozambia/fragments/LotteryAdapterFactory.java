/*
 * Chooses the RecyclerView adapter that renders a list of lotteries from an integer row type.
 * Every adapter it builds gets the same three inputs: the lottery list, the selection listener and
 * the activity.
 */
package international.gg.lottozambia.fragments;

import androidx.recyclerview.widget.RecyclerView;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;

import java.util.List;

import app.lottery.ui.LotteryGridAdapter;
import app.lottery.ui.RaffleAdapter;
import app.lottery.ui.LotteryRowAdapter;

public class LotteryAdapterFactory {
    public RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(int rowType, androidx.fragment.app.FragmentActivity activity, LotteriesListFragment.LotterySelectedListener selectedListener, List<LotteryResponse> lotteryResponseList) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        // Only the codes 1, 2 and 5 are mapped: 1 gives a grid adapter, 2 a row adapter and 5 a
        // raffle adapter. Any other value, such as 0 or 3, throws IllegalStateException with that
        // value in the message, so callers must pass one of these three codes.
        switch (rowType) {
            case 1:
                adapter = new LotteryGridAdapter(lotteryResponseList, selectedListener, activity);
                break;
            case 2:
                adapter = new LotteryRowAdapter(lotteryResponseList, selectedListener, activity);
                break;
            case 5:
                adapter = new RaffleAdapter(lotteryResponseList, selectedListener, activity);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + rowType);
        }
        return adapter;
    }
}
