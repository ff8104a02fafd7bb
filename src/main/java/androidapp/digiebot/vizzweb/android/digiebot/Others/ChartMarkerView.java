/*
 * Supplies MPAndroidChart tooltip text for a highlighted entry, chosen by the chartType code. Code
 * 9001 shows a trade price from combinedModel, 9003 shows open, close, low, high and volume from
 * the candles list, and any other code shows a market value from the dashboard chart data. In each
 * case the entry's x value is used as the list index. Any exception during the update is printed
 * and swallowed, so a bad index leaves the previous text in place.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.content.Context;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Models.CandelsDataModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LineCandleCombineModel;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

public class ChartMarkerView extends MarkerView {

    private final TextView contentView;
    int chartType;

    /**
     * combinedModel and candles are read only when a point is highlighted, so later changes to
     * them show up in the next tooltip.
     */
    LineCandleCombineModel combinedModel;

    List<CandelsDataModel.Data> candles;

    public ChartMarkerView(Context context, LineCandleCombineModel combinedData, List<CandelsDataModel.Data> list, int selectedChartType) {
        super(context, R.layout.customtooltip);
        contentView = findViewById(R.id.tvContent);
        combinedModel = combinedData;
        candles = list;
        chartType = selectedChartType;
    }

    @Override
    public MPPointF getOffset() {
        // A negative width and height place the marker's bottom-right corner at the touch. For a
        // 200×80 marker touched at (500, 300), it is drawn from (300, 220).
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try{

            // (int) e.getX() truncates, so an entry at x = 3.7 reads index 3; entries are expected
            // to sit at whole-number x values matching list positions.
            if(chartType == 9001){ // recent trades

                contentView.setText(combinedModel.getTradesDataModel().getData().get((int) e.getX()).getPrice());

            }else if(chartType == 9003){ // candles

                // This pattern keeps up to eight fraction digits and drops trailing zeros, so
                // 1.50000000 prints as 1.5 and 2.0 prints as 2.
                DecimalFormat decimalFormat = new DecimalFormat("#.########");

                String open = decimalFormat.format(candles.get((int) e.getX()).getOpen());
                String close = decimalFormat.format(candles.get((int) e.getX()).getClose());
                String low = decimalFormat.format(candles.get((int) e.getX()).getLow());
                String high = decimalFormat.format(candles.get((int) e.getX()).getHigh());
                String volume = decimalFormat.format(candles.get((int) e.getX()).getVolume());

                // On Android the line.separator property is "\n", so the five values appear on
                // separate lines.
                contentView.setText("Open " + open + System.getProperty("line.separator")
                        + "Close " + close + System.getProperty("line.separator")
                        + "Low " + low + System.getProperty("line.separator")
                        + "High " + high+ System.getProperty("line.separator")
                        + "Vol " + volume);

            }else{

                contentView.setText(combinedModel.getDashBoardModel().getData().getChartData().get((int) e.getX()).getMarket_value());

            }
            // This runs only if setText succeeded; after an exception the marker's layout is not
            // refreshed.
            super.refreshContent(e, highlight);
        }catch (Exception e1){
            e1.printStackTrace();
        }

    }


}
