/*
 * A callback that receives the lotteries as an ArrayList of LotteryResponse items.
 */
package ui;

import java.util.ArrayList;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;

public interface LotteriesListView extends ActivityView {
    void onLotteriesLoaded(ArrayList<LotteryResponse> lotteries);
}
