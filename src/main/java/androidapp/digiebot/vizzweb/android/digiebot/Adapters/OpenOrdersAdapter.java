/*
 * Displays a list of open orders in a RecyclerView, in one of two modes (111 or 112) fixed when
 * the adapter is built. onCreateViewHolder inflates the order row layout for either mode, and
 * onBindViewHolder sends every row to bindOrder. bindOrder fills the texts and images, picks which
 * sell controls are visible for the mode, wires each click to the ViewScrollListener with code
 * 102, and ends with bindProfitIndicators for the profit icon and colours. Row expansion is kept
 * in a static per-position map plus the position of the last row expanded by a click, and a full
 * refresh applies it to every row. Failures while binding are caught and logged, leaving that row
 * partly filled.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidapp.digiebot.vizzweb.android.digiebot.Models.OrdersModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.OpenOrderListViewHolder;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewScrollListener;
import app.api2.ApiServices;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

public class OpenOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Expanded state per adapter position
    private static SparseBooleanArray expandedStates;
    Context context;
    List<OrdersModelDatum> orders;
    /**
     * Mode chosen at construction; only 111 and 112 create and bind rows, and onBindViewHolder
     * passes it on to bindOrder.
     */
    int viewType;
    /**
     * Receives every row action with code 102; it must be non-null, or a click throws
     * NullPointerException.
     */
    private ViewScrollListener actionListener;

    public OpenOrdersAdapter(Context context, List<OrdersModelDatum> orders, int viewType, ViewScrollListener actionListener) {
        this.context = context;
        this.viewType = viewType;
        this.orders = orders;
        this.actionListener = actionListener;
        // expandedStates is static, so every instance shares it, and building a new adapter
        // discards the expansion state of any earlier one.
        expandedStates = new SparseBooleanArray();
    }


    /**
     * Sets the profit or loss icon from profitdata and colours the percentage and USD texts red or
     * green. A null or empty value becomes "Nil", which colours red. Non-numeric text makes
     * Float.parseFloat throw, and bindOrder catches it. Example: a null profit gives the profit
     * icon but red text; "-2.5" gives the loss icon and red; "3" gives the profit icon and green.
     */
    private void bindProfitIndicators(OpenOrderListViewHolder holder, int position) {

        String profitdata = "Nil";

        if (!TextUtils.isEmpty(orders.get(position).getProfitdata()) && orders.get(position).getProfitdata() != null) {

            profitdata = (orders.get(position).getProfitdata());

        }
        String saveProfit = "Nil";

        if (!TextUtils.isEmpty(orders.get(position).getPriceInUSD()) && orders.get(position).getPriceInUSD() != null) {

            saveProfit = (orders.get(position).getPriceInUSD());

        }

        // The icon tests the raw value: "nan" or "nilnilnil", in any case, choose the profit icon
        // before any parsing happens.
        if (orders.get(position).getProfitdata() != null && !orders.get(position).getProfitdata().equalsIgnoreCase("nan")
                && !orders.get(position).getProfitdata().equalsIgnoreCase("nilnilnil") && Float.parseFloat(orders.get(position).getProfitdata()) < 0f) {
            holder.hImageview_ProfitIndicator.setImageResource(R.drawable.icon_loss);
        } else {
            holder.hImageview_ProfitIndicator.setImageResource(R.drawable.icon_profit);
        }

        if (profitdata.matches("Nil") || Float.parseFloat(profitdata) < 0f) {
            holder.hTextview_AveragePrice.setTextColor(ContextCompat.getColor(context, R.color.Red));
        } else {
            holder.hTextview_AveragePrice.setTextColor(ContextCompat.getColor(context, R.color.Green));
        }
        // saveProfit comes from the USD price, the same value bindOrder shows after "$ ".
        if (saveProfit.matches("Nil") || Float.parseFloat(saveProfit) < 0f) {
            holder.hTextview_Profit.setTextColor(ContextCompat.getColor(context, R.color.Red));
        } else {
            holder.hTextview_Profit.setTextColor(ContextCompat.getColor(context, R.color.Green));

        }
    }

    /**
     * Fills one row from orders.get(position), and the viewType argument selects which
     * sell-control rules apply. The whole body runs in one try, so the first exception stops every
     * later step, including the listener wiring and bindProfitIndicators.
     */
    private void bindOrder(OpenOrderListViewHolder holder, int position, int viewType) {
        try {
            // The stored state is applied on every bind, which is how the notifyDataSetChanged in
            // the row click collapses the earlier row and expands the new one. A rotation of 180
            // turns the indicator around; 360 looks the same as no rotation.
            if (expandedStates.get(position)) {
                holder.hExpandable_Layout.expand();
                holder.hImageview_Indicator.setRotation(180f);
            } else {
                holder.hExpandable_Layout.collapse();
                holder.hImageview_Indicator.setRotation(360f);
            }


            // Shown by default. In mode 111, rows that match neither visibility rule below keep it
            // visible.
            holder.hTextview_SellOrder.setVisibility(View.VISIBLE);
            holder.hTextview_CA.setText(orders.get(position).getOrderlabel());
            // The logo URL is ApiServices.baseUrl applied to the coin-logo path, followed by the
            // order's image name.
            Glide.with(context).load(ApiServices.baseUrl("http://app.example/assets/coin_logo/") + orders.get(position).getImage()).into(holder.hImageview_Coin);
            holder.hTextview_Coinname.setText(Html.fromHtml(orders.get(position).getSymbol()));
            // A null time leaves the text as it was.
            if (orders.get(position).getTime_ago() != null) {
                holder.hTextview_TimesAgo.setText(Html.fromHtml(orders.get(position).getTime_ago()));
            }

            // A null or empty price likewise keeps the existing text.
            if (!TextUtils.isEmpty(orders.get(position).getPrice())) {
                holder.hTextview_Price.setText(orders.get(position).getPrice());
            }
            holder.hTextview_Quantity.setText(context.getString(R.string.quantity) + ": " + orders.get(position).getQuantity());


            // A null profit or the "nilnilnil" sentinel leaves this text unchanged rather than
            // showing it.
            if (orders.get(position).getProfitdata() != null && !orders.get(position).getProfitdata().equalsIgnoreCase("nilnilnil"))
                holder.hTextview_AveragePrice.setText(" " + orders.get(position).getProfitdata() + " " + "%");



            if (orders.get(position).getScore() != null) {
                // A decimal score such as "45.5" fills the bar to its whole part.
                holder.hProgressBar_Orders.setProgress((int) Float.parseFloat(orders.get(position).getScore()));
            }


            // Score bands pick the status step: below 40 gives step1, 40 to under 50 gives step2,
            // and 50 to under 60 gives step3. A score of 60 or more, or a null score, gives step4.
            // Example: "55" gives step3.
            if (orders.get(position).getScore() != null && Float.parseFloat(orders.get(position).getScore()) < 40f) {
                holder.hImageview_Orderstatus.setImageResource(R.drawable.icon_step1);

            } else if (orders.get(position).getScore() != null && Float.parseFloat(orders.get(position).getScore()) < 50f && Float.parseFloat(orders.get(position).getScore()) >= 40f) {
                holder.hImageview_Orderstatus.setImageResource(R.drawable.icon_step2);

            } else if (orders.get(position).getScore() != null && Float.parseFloat(orders.get(position).getScore()) < 60f && Float.parseFloat(orders.get(position).getScore()) >= 50f) {
                holder.hImageview_Orderstatus.setImageResource(R.drawable.icon_step3);

            } else {
                holder.hImageview_Orderstatus.setImageResource(R.drawable.icon_step4);
            }


            // Each detail string falls back to "Nil" when null or empty, so the charAt(0)
            // capitalisation below never meets an empty string.
            String strtype = "Nil";
            if (!TextUtils.isEmpty(orders.get(position).getOrderlevel()) && orders.get(position).getOrderlevel() != null) {
                // Example: an order level "first_level" becomes "FIRST LEVEL" here and "First
                // level" after capitalisation.
                strtype = (orders.get(position).getOrderlevel().replace("_", " ").toUpperCase());


            }

            String strMarketorder = "Nil";
            if (!TextUtils.isEmpty(orders.get(position).getOrderType()) && orders.get(position).getOrderType() != null) {
                strMarketorder = (orders.get(position).getOrderType());



            }
            String strOrderStatus = "Nil";
            if (!TextUtils.isEmpty(orders.get(position).getStatus()) && orders.get(position).getStatus() != null) {
                strOrderStatus = (orders.get(position).getStatus());


            }
            String strTriggername = "Nil";
            if (!TextUtils.isEmpty(orders.get(position).getTriggerName()) && orders.get(position).getTriggerName() != null) {
                strTriggername = (orders.get(position).getTriggerName());


            }
            String strCreateddate = "Nil";
            if (!TextUtils.isEmpty(orders.get(position).getCreatedDate()) && orders.get(position).getCreatedDate() != null) {

                strCreateddate = (orders.get(position).getCreatedDate());
            }
            String strSaveProfit = "Nil";
            if (!TextUtils.isEmpty(orders.get(position).getPriceInUSD()) && orders.get(position).getPriceInUSD() != null) {

                strSaveProfit = (orders.get(position).getPriceInUSD());


            }
            holder.hTextview_PPercentage.setText(orders.get(position).getTargetprofit());
            // Only the first character is upper-cased and the rest lower-cased; "Nil" shows as "$
            // Nil".
            holder.hTextview_Profit.setText("$ " + Character.toString(strSaveProfit.charAt(0)).toUpperCase() + strSaveProfit.substring(1).toLowerCase());
            holder.hTextview_OrderLevel.setText(Character.toString(strtype.charAt(0)).toUpperCase() + strtype.substring(1).toLowerCase());
            holder.hTextview_MarketOrder.setText(Character.toString(strMarketorder.charAt(0)).toUpperCase() + strMarketorder.substring(1).toLowerCase());
            holder.hTextview_OrderStatus.setText(Character.toString(strOrderStatus.charAt(0)).toUpperCase() + strOrderStatus.substring(1).toLowerCase());
            holder.hTextview_TriggerName.setText(Character.toString(strTriggername.charAt(0)).toUpperCase() + strTriggername.substring(1).toLowerCase());
            holder.hTextview_CreatedDate.setText(strCreateddate);


            // The support button is hidden in both modes.
            holder.hButton_Support.setVisibility(View.GONE);
            if (viewType == 111) {

                // Statuses for which no sell action is offered
                List<String> errorStatuses = Arrays.asList(new String[]{"error", "new_ERROR", "FILLED_ERROR", "submitted_ERROR", "canceled_ERROR", "credentials_ERROR"});
                // A missing flag is written back to the model as "no", so the change stays in the
                // orders list.
                if (orders.get(position).getIsSellOrder() == null) {
                    orders.get(position).setIsSellOrder("no");
                }


                // Error matching uses List.contains, so it is exact and case-sensitive. A "yes"
                // order with no error status shows sell and LTH and hides set-for-sell. An order
                // that is neither "yes" nor "sold" and has no error status shows set-for-sell
                // instead. Sold or errored orders match neither rule and keep the visibility
                // already set.
                if (orders.get(position).getIsSellOrder().equalsIgnoreCase("yes") && !errorStatuses.contains(orders.get(position).getSellstatus()) && !errorStatuses.contains(orders.get(position).getStatus())) {
                    holder.hTextview_SellOrder.setVisibility(View.VISIBLE);
                    holder.hTextview_LTH.setVisibility(View.VISIBLE);
                    holder.hTextview_SetForSell.setVisibility(View.GONE);
                } else if (!(orders.get(position).getIsSellOrder().equalsIgnoreCase("yes")) && !(orders.get(position).getIsSellOrder().equalsIgnoreCase("sold")) && !errorStatuses.contains(orders.get(position).getSellstatus()) && !errorStatuses.contains(orders.get(position).getStatus())) {
                    holder.hTextview_SellOrder.setVisibility(View.INVISIBLE);
                    holder.hTextview_LTH.setVisibility(View.GONE);
                    holder.hTextview_SetForSell.setVisibility(View.VISIBLE);
                }


            } else {
                // A null isSellOrder counts as "no", as in mode 111. Status must be non-null: a
                // null throws inside the try and skips the remaining setup.
                String statusStr = orders.get(position).getStatus();
                String sellstr = orders.get(position).getIsSellOrder() != null ? orders.get(position).getIsSellOrder() : "no";
                String cavg = orders.get(position).getCavgparent();
                // Only when both the sell flag and the status are "pause" (any case) are the edit,
                // sell and set-for-sell controls hidden, with LTH shown.
                if (sellstr.equalsIgnoreCase("pause") && orders.get(position).getStatus().equalsIgnoreCase("pause")) {
                    holder.hTextview_SetForSell.setVisibility(View.INVISIBLE);
                    holder.hTextview_SellOrder.setVisibility(View.INVISIBLE);
                    holder.hImageview_EditOrder.setVisibility(View.INVISIBLE);
                    holder.hTextview_LTH.setVisibility(View.VISIBLE);
                } else {
                    holder.hTextview_SetForSell.setVisibility(View.INVISIBLE);
                    holder.hImageview_EditOrder.setVisibility(View.VISIBLE);
                    holder.hTextview_LTH.setVisibility(View.INVISIBLE);
                    // The sell button appears only for a filled order that is not sold, whose
                    // cavgparent is "Yes" and that has no avg_orders_ids. For example, a filled
                    // order with cavgparent "No" keeps it invisible.
                    if (statusStr.equalsIgnoreCase("Filled") && !sellstr.equalsIgnoreCase("sold") && cavg != null && cavg.equalsIgnoreCase("Yes") && orders.get(position).getAvg_orders_ids() == null) {
                        holder.hTextview_SellOrder.setVisibility(View.VISIBLE);

                    } else {
                        holder.hTextview_SellOrder.setVisibility(View.INVISIBLE);

                    }
                }


            }
            // Passes the row, its position, code 102 and the listener to
            // OrderListAdapter.forwardLongPress, the same code that the button clicks send.
            OrderListAdapter.forwardLongPress(holder.hLinearLayout_MainOrder, position, 102, actionListener);
            holder.hLinearLayout_MainOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding records this row in expandedStates, clears the row held in
                    // expandedPosition, then refreshes every row so the old one collapses on
                    // rebind. expandedPosition starts at 0 and is only ever set to row positions.
                    // Collapsing changes only the view and leaves the stored state as it is.
                    if (!holder.hExpandable_Layout.isExpanded()) {
                        holder.hExpandable_Layout.expand();
                        holder.hImageview_Indicator.setRotation(180f);
                        if (expandedPosition >= 0) {
                            expandedStates.put(position, true);

                            if (position != expandedPosition)
                                expandedStates.put(expandedPosition, false);
                            notifyDataSetChanged();
                        }
                        expandedPosition = position;

                    } else {
                        holder.hExpandable_Layout.collapse();
                        holder.hImageview_Indicator.setRotation(360f);
                    }
                }
            });

            // The four action handlers differ only in the view they pass; each sends the row
            // position and code 102.
            holder.hTextview_SellOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onItemAction(view, position, 102);
                }
            });

            holder.hTextview_LTH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onItemAction(view, position, 102);
                }
            });

            holder.hImageview_EditOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onItemAction(view, position, 102);
                }
            });

            holder.hTextview_SetForSell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onItemAction(view, position, 102);
                }
            });

            // Runs last, so a parse failure inside it cannot skip the text and listener setup
            // above.
            bindProfitIndicators(holder, position);


        } catch (Exception ex) {
            // The exception is only printed, and the row keeps whatever was set before the
            // failure.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only at the same
        // position. onCreateViewHolder switches on the adapter's mode rather than on this value.
        return position;
    }

    private RecyclerView.ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleropenorder, parent, false);
        return new OpenOrderListViewHolder(view);
    }

    /**
     * Last row expanded by a click. It starts at 0, so the first click that expands another row
     * also clears row 0's stored state.
     */
    private int expandedPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Modes other than 111 and 112 bind nothing.
        switch (viewType) {
            case 111:
                bindOrder((OpenOrderListViewHolder) holder, position, 111);
                break;
            case 112:
                bindOrder((OpenOrderListViewHolder) holder, position, 112);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's mode, not on the viewType argument, which here equals the
        // position. Both modes inflate the same row layout, and any other mode returns null.
        switch (this.viewType) {
            case 111:
                return inflateViewHolder(parent);
            case 112:
                return inflateViewHolder(parent);
            default:
                break;
        }
        return null;
    }
}
