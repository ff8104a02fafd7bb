/*
 * Fills a RecyclerView with trading orders, drawing every row of one adapter with the same one of
 * six layouts, chosen by a numeric code given at construction (101, 102, 103, 104, 105 or 108).
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder hands the holder to
 * the matching bind method. That method reads the order at the row's position, fills text, image,
 * progress and colour views, restores the row's expanded state and wires its clicks. Button taps
 * and long presses go back to the screen through ViewScrollListener.onItemAction with the row's
 * position and a code, while the support button opens SupportActivity with the order's id and
 * type. Expanded rows are tracked in a static SparseBooleanArray plus lastExpandedPosition, so
 * opening one row closes the one opened last on the next redraw, and constructing any adapter
 * clears that map.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.SupportActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrdersModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.LthOrderListViewHolder;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.NewOrderListViewHolder;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.OpenOrderListViewHolder;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.OthersOrderListViewHolder;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.ParentOrderListViewHolder;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.SoldOrderListViewHolder;

import app.api.ViewScrollListener;
import app.api2.ApiServices;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chuross.library.ExpandableLayout;
import com.github.chuross.library.OnExpandListener;

import java.util.Arrays;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * viewType 101 - New Orders
     * viewType 102 - Parent Orders
     * viewType 103 - Open Orders
     * viewType 104 - Sold Orders
     * viewType 105 - Error/Others Orders
     * viewType 108 - LTH Orders
     */
    Context context;
    /**
     * Held by reference, not copied. Rows read it at bind time and again inside click listeners,
     * so changes the caller makes to this list reach later taps even before the adapter is
     * refreshed.
     */
    List<OrdersModelDatum> orders;
    /**
     * Fixed for the adapter's life. Both onCreateViewHolder and onBindViewHolder switch on this
     * field rather than on the per-position type, so every row of one adapter shares one layout
     * and one bind method.
     */
    int viewType;
    /**
     * Receives every tap and long press other than support as (view, position, code). The
     * listeners call it without a null check, so it must be set before the first tap.
     */
    private ViewScrollListener actionListener;
    /**
     * Position of the row opened most recently by a tap. It starts at 0, so the first time another
     * row opens, row 0 is also written as closed, which changes nothing unless row 0 had been
     * marked open.
     */
    private int lastExpandedPosition = 0;
    /**
     * Static, so all adapter instances share one map, and each constructor replaces it. A position
     * with no entry reads as false, meaning collapsed. Keys are adapter positions, so after orders
     * are inserted or removed a stored flag applies to whichever order now sits at that index.
     */
    private static SparseBooleanArray expandedStates;

    /**
     * Both constructors store the same four values; only the order of the first two parameters
     * differs.
     */
    public OrderListAdapter(Context context, List<OrdersModelDatum> orders, int viewType, ViewScrollListener actionListener) {

        this.context = context;
        this.viewType = viewType;
        this.orders = orders;
        this.actionListener = actionListener;
        // Replacing the shared static map here means rows of any other adapter still on screen
        // lose their expanded flags at their next bind.
        expandedStates = new SparseBooleanArray();
    }

    /**
     * Same effect as the constructor above, with the list passed before the context.
     */
    public OrderListAdapter(List<OrdersModelDatum> orders, Context context,
                            int viewType, ViewScrollListener actionListener) {
        this.context = context;
        this.viewType = viewType;
        this.orders = orders;
        this.actionListener = actionListener;
        expandedStates = new SparseBooleanArray();
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches rows itself, and wraps the
     * row in the holder class that bindLthOrder casts to for code 108.
     */
    private RecyclerView.ViewHolder createLthViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyclerlth, parent, false);
        return new LthOrderListViewHolder(view);
    }

    /**
     * Builds the holder for code 101, which onBindViewHolder passes to bindNewOrder.
     */
    private RecyclerView.ViewHolder createNewOrderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyclerneworder, parent, false);
        return new NewOrderListViewHolder(view);
    }

    /**
     * Builds the holder for code 103, which onBindViewHolder passes to bindOpenOrder.
     */
    private RecyclerView.ViewHolder createOpenOrderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycleropenorder, parent, false);
        return new OpenOrderListViewHolder(view);
    }

    /**
     * Builds the holder for code 102, which onBindViewHolder passes to bindParentOrder.
     */
    private RecyclerView.ViewHolder createParentOrderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyclerparentorder, parent, false);
        return new ParentOrderListViewHolder(view);
    }

    /**
     * Builds the holder for code 105, which onBindViewHolder passes to bindOthersOrder.
     */
    private RecyclerView.ViewHolder createOthersOrderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyclerotherorder, parent, false);
        return new OthersOrderListViewHolder(view);
    }

    /**
     * Builds the holder for code 104, which onBindViewHolder passes to bindSoldOrder.
     */
    private RecyclerView.ViewHolder createSoldOrderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyclersoldorder, parent, false);
        return new SoldOrderListViewHolder(view);
    }

    /**
     * A long press on a row reports its main layout, which the lists open as the order's details.
     */
    static void forwardLongPress(View row, final int position, final int code, final ViewScrollListener actionListener) {
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The position and code are captured when the row is bound, so the listener
                // reports the position the row held at that bind.
                actionListener.onItemAction(view, position, code);
                // Returning true consumes the long press, so the row's click listener does not
                // also fire on release and toggle the expansion.
                return true;
            }
        });
    }

    /**
     * Returns "0" only for a null argument; any non-null string, the empty string included, comes
     * back unchanged.
     */
    private String nullToZero(String data) {
        return data == null ? "0" : data;
    }

    /**
     * Binds code 108 rows. Each text field is read from the order at position, with "Nil" shown
     * for missing text, and the sell and edit taps go to onItemAction with code 108. Any
     * exception, such as a score or amount that is not a number, is caught at the end, so the bind
     * stops at that step and the views after it keep their earlier content.
     */
    private void bindLthOrder(LthOrderListViewHolder holder, int position) {
        try {
            /**Handle expand layout **/
            if (expandedStates.get(position)) {
                // A rotation of 180 turns the arrow for an open row, and 360, a full turn, puts it
                // back. Expanding or collapsing here restores the state the tap handler saved,
                // after its notifyDataSetChanged call rebinds every row.
                holder.hExpandable_Layout.expand();
                holder.hImageview_Indicator.setRotation(180);
            } else {
                holder.hExpandable_Layout.collapse();
                holder.hImageview_Indicator.setRotation(360);
            }
            /**For Coin Image set Here **/
            com.bumptech.glide.Glide.with(context).load(ApiServices.baseUrl("http://app.orderbook.example/assets/coin_logo/") + orders.get(position).getImage()).into(holder.hImageview_Coin);
            /**For Coin Name set Here **/

            holder.hTextview_Coinname.setText(Html.fromHtml(orders.get(position).getSymbol()));
            /**For Coin Price set Here **/
            if (!TextUtils.isEmpty(orders.get(position).getPrice()))
            holder.hTextview_Price.setText(context.getString(R.string.price) +": "+ orders.get(position).getPrice());
            // Time ago is set only when present, so a null leaves the view's previous text. The
            // string is parsed as HTML markup before display.
            if (orders.get(position).getTime_ago() != null) {
                String data = orders.get(position).getTime_ago();
                holder.hTextview_TimesAgo.setText(Html.fromHtml(data));
            }
            /**For Coin Quantity set Here **/
            holder.hTextview_Quantity.setText(context.getString(R.string.quantity)+": "+ orders.get(position).getQuantity());
            /**Hiding Order Status View **/
            holder.hImageview_Orderstatus.setVisibility(View.GONE);
            /**For Progress bar set Here **/
            if (orders.get(position).getScore() != null)
                holder.hProgressBar_Orders.setProgress((int) Float.parseFloat(orders.get(position).getScore()));
            if (!TextUtils.isEmpty(orders.get(position).getPrice()))
                holder.hTextview_Price.setText(orders.get(position).getPrice());
            if (orders.get(position).getScore() != null)
                holder.hProgressBar_Orders.setProgress((int) Float.parseFloat(orders.get(position).getScore()));

            /**For Coin Quantity set Here **/
            holder.hTextview_Quantity.setText(context.getString(R.string.quantity) + ": " + orders.get(position).getQuantity());
            /**For Coin profit set Here **/
            holder.hTextview_AveragePrice.setText(nullToZero(orders.get(position).getProfitdata() + " %"));
            // A null profit, or "nan" in any case, shows the profit icon. Otherwise the value is
            // parsed: "-1.5" gives the loss icon, while "0" or "2" gives the profit icon.
            if (orders.get(position).getProfitdata() != null && !orders.get(position).getProfitdata().equalsIgnoreCase("nan")) {
                if (Float.parseFloat(orders.get(position).getProfitdata()) < 0.0f) {
                    holder.hImageview_ProfitIndicator.setImageResource(R.drawable.icon_loss);

                } else {
                    holder.hImageview_ProfitIndicator.setImageResource(R.drawable.icon_profit);
                }
            } else {
                holder.hImageview_ProfitIndicator.setImageResource(R.drawable.icon_profit);
            }
            //Data binding on Main Orders
            /**
             * Orderlevel
             * orderType
             * profitdata
             * Status
             * Trigger Name
             * createdDate
             * price in usd
             */
            String Orderlevel = !TextUtils.isEmpty(orders.get(position).getOrderlevel()) && orders.get(position).getOrderlevel() != null ? orders.get(position).getOrderlevel().replace("_", " ").toUpperCase() : "Nil";
            // Each field takes its fallback when TextUtils.isEmpty is true, which covers both null
            // and "". Every string below therefore has at least one character, and the charAt(0)
            // and substring(1) calls that follow stay in range.
            String orderType = !TextUtils.isEmpty(orders.get(position).getOrderType()) && orders.get(position).getOrderType() != null ? orders.get(position).getOrderType() : "Nil";
            String profitdata = !TextUtils.isEmpty(orders.get(position).getProfitdata()) && orders.get(position).getProfitdata() != null ? orders.get(position).getProfitdata() : "Nil";
            String Status = !TextUtils.isEmpty(orders.get(position).getStatus()) && orders.get(position).getStatus() != null ? orders.get(position).getStatus() : "Nil";
            String trigger = !TextUtils.isEmpty(orders.get(position).getTriggerName()) && orders.get(position).getTriggerName() != null ? orders.get(position).getTriggerName() : "Nil";
            String createdDate = !TextUtils.isEmpty(orders.get(position).getCreatedDate()) && orders.get(position).getCreatedDate() != null ? orders.get(position).getCreatedDate() : "Nil";
            String priceInUSD = !TextUtils.isEmpty(orders.get(position).getPriceInUSD()) && orders.get(position).getPriceInUSD() != null ? orders.get(position).getPriceInUSD() : "Nil";
            /**
             * target profit
             * level
             * order type
             * Primary status
             * trigger name
             * created date
             * price in usd
             */
            holder.hTextview_PPercentage.setText(orders.get(position).getTargetprofit());
            // Prefixes "$ " and applies the first-letter-upper rule to the amount: "12.5" shows as
            // "$ 12.5", and a missing amount as "$ Nil".
            holder.hTextview_Profit.setText("$ " + (Character.toString(priceInUSD.charAt(0)).toUpperCase() + priceInUSD.substring(1).toLowerCase()));
            // The level's underscores were replaced and the whole made upper case above, and here
            // only its first letter stays upper: "level_2" becomes "LEVEL 2", then "Level 2".
            holder.hTextview_OrderLevel.setText(Character.toString(Orderlevel.charAt(0)).toUpperCase() + Orderlevel.substring(1).toLowerCase());
            holder.hTextview_MarketOrder.setText(Character.toString(orderType.charAt(0)).toUpperCase() + orderType.substring(1).toLowerCase());
            // Only the level has its underscores replaced, so a status such as "FILLED_ERROR"
            // shows as "Filled_error".
            holder.hTextview_OrderStatus.setText(Character.toString(Status.charAt(0)).toUpperCase() + Status.substring(1).toLowerCase());
            holder.hTextview_TriggerName.setText(Character.toString(trigger.charAt(0)).toUpperCase() + trigger.substring(1).toLowerCase());
            // The created date is shown exactly as received, or as "Nil", with no case change.
            holder.hTextview_CreatedDate.setText(createdDate);

            /**For Main Layout on Click Action Here**/
            holder.hLinearLayout_MainOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks the holder's live expanded state, not the saved map, so a tap always
                    // flips what the user currently sees.
                    if (holder.hExpandable_Layout.isExpanded()) {
                        holder.hExpandable_Layout.collapse();
                        holder.hImageview_Indicator.setRotation(360);
                    } else {
                        // Example: tapping row 3 while row 1 was the last opened stores 3 as open
                        // and 1 as closed, redraws all rows so row 1 collapses when it is rebound,
                        // and then sets lastExpandedPosition to 3.
                        holder.hExpandable_Layout.expand();
                        holder.hImageview_Indicator.setRotation(180);
                        if (lastExpandedPosition >= 0) {
                            expandedStates.put(position, true);
                            if (position != lastExpandedPosition) {
                                expandedStates.put(lastExpandedPosition, false);
                            }
                            // Rebinding every row is how the row opened before learns it is now
                            // closed, since only its saved flag changed.
                            notifyDataSetChanged();
                        }
                        lastExpandedPosition = position;

                    }

                }
            });
            /**On Click for Support Button
             * Pass Order Id and Order Type
             * to get assistance from support
             * for the selected Coin
             * Order Type is buy when the trigger type is no, otherwise auto
             */
            holder.hButton_Support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This runs at click time, outside the surrounding try. Trigger type "no" (any
                    // case) sends "buy", anything else, a missing one too, sends "auto".
                    context.startActivity(new Intent(context, SupportActivity.class)
                            .putExtra("order_id", orders.get(position).getId())
                            .putExtra("order_type", "no".equalsIgnoreCase(orders.get(position).getTriggerType()) ? "buy" : "auto"));
                }
            });

            /**For Sell order on Click Action Here**/
            holder.hButton_SellNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sell and edit both report code 108, so the view passed in is what tells the
                    // two actions apart.
                    actionListener.onItemAction(v, position, 108);
                }
            });
            /**For Edit order on Click Action Here**/
            holder.hImageview_EditOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onItemAction(view, position, 108);
                }
            });

            if (profitdata.matches("Nil")) {
                holder.hTextview_AveragePrice.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else if (Float.parseFloat(profitdata) < 0.0f) {
                holder.hTextview_AveragePrice.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else {
                holder.hTextview_AveragePrice.setTextColor(ContextCompat.getColor(context, R.color.Red));
            }
            // A missing USD amount, or a negative one such as "-3.2", is coloured red; zero and
            // above is green. A value that is not a number throws and ends the bind here.
            if (priceInUSD.matches("Nil")) {
                holder.hTextview_Profit.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else if (Float.parseFloat(priceInUSD) < 0.0f) {
                holder.hTextview_Profit.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else {
                holder.hTextview_Profit.setTextColor(ContextCompat.getColor(context, R.color.Green));
            }

        } catch (Exception e) {
            // Failures are only printed; the row keeps whatever was set before the throw.
            e.printStackTrace();
        }
    }

    /**
     * Binds code 101 rows, whose level falls back to "Manual Order" and whose profit falls back to
     * lower-case "nil". Error statuses turn the buy view into a Remove Error button. The long
     * press reports code 101, while the buy, edit and cancel taps report code 102.
     */
    private void bindNewOrder(NewOrderListViewHolder holder, int position) {
        try {
            /**Handle expand layout **/
            if (expandedStates.get(position)) {
                holder.hExpandable_Layout.expand();
                holder.hImageview_Indicator.setRotation(180);
            } else {
                holder.hExpandable_Layout.collapse();
                holder.hImageview_Indicator.setRotation(360);
            }
            /**For Coin Image set Here **/
            com.bumptech.glide.Glide.with(context).load(ApiServices.baseUrl("http://app.orderbook.example/assets/coin_logo/") + orders.get(position).getImage()).into(holder.hImageview_Coin);
            /**For Coin Name set Here **/
            holder.hTextview_Coinname.setText(Html.fromHtml(orders.get(position).getSymbol()));
            /**For Coin Price set Here **/
            if (!TextUtils.isEmpty(orders.get(position).getPrice()))
                holder.hTextview_Price.setText(orders.get(position).getPrice());

            if (orders.get(position).getTime_ago() != null) {
                String data = orders.get(position).getTime_ago();
                holder.hTextview_TimesAgo.setText(Html.fromHtml(data));
            }
            /**For Coin Quantity set Here **/
            holder.hTextview_Quantity.setText(context.getString(R.string.quantity) + ": " + orders.get(position).getQuantity());

            /**For Progress bar set Here **/
            if (orders.get(position).getScore() != null) {
                holder.hProgressBar_Orders.setProgress((int) Float.parseFloat(orders.get(position).getScore()));
            }


            //Data binding on Main Orders
            /**
             * Orderlevel
             * orderType
             * profitdata
             * Status
             * Trigger Name
             * createdDate
             */
            String Orderlevel = !TextUtils.isEmpty(orders.get(position).getOrderlevel()) && orders.get(position).getOrderlevel() != null ? orders.get(position).getOrderlevel().replace("_", " ").toUpperCase() : "Manual Order";
            String orderType = !TextUtils.isEmpty(orders.get(position).getOrderType()) && orders.get(position).getOrderType() != null ? orders.get(position).getOrderType() : "Nil";
            // The fallback is lower-case "nil" here because the colour check below compares
            // against it. The view still reads "Nil" after its first letter is made upper case.
            String profitdata = !TextUtils.isEmpty(orders.get(position).getProfitdata()) && orders.get(position).getProfitdata() != null ? orders.get(position).getProfitdata() : "nil";
            String Status = !TextUtils.isEmpty(orders.get(position).getStatus()) && orders.get(position).getStatus() != null ? orders.get(position).getStatus() : "Nil";
            String trigger = !TextUtils.isEmpty(orders.get(position).getTriggerName()) && orders.get(position).getTriggerName() != null ? orders.get(position).getTriggerName() : "Nil";
            String createdDate = !TextUtils.isEmpty(orders.get(position).getCreatedDate()) && orders.get(position).getCreatedDate() != null ? orders.get(position).getCreatedDate() : "Nil";
            /**
             * profit percentage
             * level
             * order type
             * Primary status
             * trigger name
             * created date
             * target profit
             */

            holder.hTextview_PPercentage.setText(Character.toString(profitdata.charAt(0)).toUpperCase() + profitdata.substring(1).toLowerCase());
            // With no level, "Manual Order" becomes "Manual order" under the first-letter-upper,
            // rest-lower rule.
            holder.hTextview_OrderLevel.setText(Character.toString(Orderlevel.charAt(0)).toUpperCase() + Orderlevel.substring(1).toLowerCase());
            holder.hTextview_MarketOrder.setText(Character.toString(orderType.charAt(0)).toUpperCase() + orderType.substring(1).toLowerCase());
            holder.hTextview_OrderStatus.setText(Character.toString(Status.charAt(0)).toUpperCase() + Status.substring(1).toLowerCase());
            holder.hTextview_TriggerName.setText(Character.toString(trigger.charAt(0)).toUpperCase() + trigger.substring(1).toLowerCase());
            holder.hTextview_CreatedDate.setText(createdDate);
            // The target profit is appended as received after the label, so a null value shows as
            // the text "null".
            holder.hTextview_TargetProfit.setText(context.getString(R.string.target_profit) + " " + orders.get(position).getTargetprofit());
            /**
             * For Percentage Change
             */

            if (profitdata.matches("nil")) {
                // A missing profit and a negative one are red. Zero and above, such as "0" or
                // "2.4", are green. A value that is not a number throws, which ends the bind
                // before the error check and the listeners.
                holder.hTextview_PPercentage.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else if (Float.parseFloat(profitdata) < 0.0f) {
                holder.hTextview_PPercentage.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else {
                holder.hTextview_PPercentage.setTextColor(ContextCompat.getColor(context, R.color.Green));
            }
            /**
             * For Change in UI
             * When Remove Error text is shown or not
             */
            //If the status is an error, the Buy option changes to Remove Error
            String[] ERROR_STATUS = {"error", "new_ERROR", "FILLED_ERROR", "submitted_ERROR", "canceled_ERROR", "credentials_ERROR"};
            // Matching ignores case, so "ERROR", "New_Error" and "filled_error" all count. A null
            // status matches nothing, because equalsIgnoreCase returns false for null.
            boolean isError = false;
            for (String errorStatus : Arrays.asList(ERROR_STATUS)) {
                if (errorStatus.equalsIgnoreCase(orders.get(position).getStatus())) {
                    isError = true;
                    break;
                }
            }
            // An error row shows "Remove Error" in white on the layout_16 background. Tapping it
            // still goes to onItemAction with code 102 through the buy listener below.
            if (isError) {
                holder.hTextview_BuyOrder.setText("Remove Error");
                holder.hTextview_BuyOrder.setTextColor(Color.WHITE);
                holder.hTextview_BuyOrder.setBackground(ContextCompat.getDrawable(context, R.drawable.layout_16));
            }

            // A long press on a new order reports code 101, a different code from this row's tap
            // actions.
            forwardLongPress(holder.hLinearLayout_MainOrder, position, 101, actionListener);
            /**For Main Layout on Click Action Here**/
            holder.hLinearLayout_MainOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.hExpandable_Layout.isExpanded()) {
                        holder.hExpandable_Layout.collapse();
                        holder.hImageview_Indicator.setRotation(360);
                    } else {
                        holder.hExpandable_Layout.expand();
                        holder.hImageview_Indicator.setRotation(180);
                        if (lastExpandedPosition >= 0) {
                            expandedStates.put(position, true);
                            if (position != lastExpandedPosition) {
                                expandedStates.put(lastExpandedPosition, false);
                            }
                            notifyDataSetChanged();
                        }
                        lastExpandedPosition = position;

                    }

                }
            });
            /**On Click for Support Button
             * Pass Order Id and Order Type
             * to get assistance from support
             * for the selected Coin
             * Order Type is buy when the trigger type is no, otherwise auto
             */
            holder.hButton_Support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SupportActivity.class)
                            .putExtra("order_id", orders.get(position).getId())
                            .putExtra("order_type", "no".equalsIgnoreCase(orders.get(position).getTriggerType()) ? "buy" : "auto"));
                }
            });

            /**For Buy now on Click Action Here**/
            holder.hTextview_BuyOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buy (or Remove Error), edit and cancel all report code 102, so only the view
                    // argument separates them.
                    actionListener.onItemAction(v, position, 102);
                }
            });
            /**For Edit order on Click Action Here**/
            holder.hImageview_EditOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onItemAction(view, position, 102);
                }
            });
            /**For Cancel Action Here**/
            holder.hImageview_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onItemAction(view, position, 102);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other bind methods, this one also logs the message under the "Exception"
            // tag. Concatenating with "" turns a null message into the text "null" rather than
            // passing null to Log.d.
            Log.d("Exception", "" + e.getMessage());
        }
    }

    /**
     * Binds code 103 rows. It adds the order label, a four-step status icon chosen from the score,
     * and profit and USD colours. The long press reports code 103, while the sell, LTH and edit
     * taps report code 102.
     */
    private void bindOpenOrder(OpenOrderListViewHolder holder, int position) {
        try {
            /**Handle expand layout **/
            if (expandedStates.get(position)) {
                holder.hExpandable_Layout.expand();
                holder.hImageview_Indicator.setRotation(180);
            } else {
                holder.hExpandable_Layout.collapse();
                holder.hImageview_Indicator.setRotation(360);
            }
            //Sell order option is always shown
            holder.hTextview_SellOrder.setVisibility(View.VISIBLE);
            //For CA of coin
            holder.hTextview_CA.setText(orders.get(position).getOrderlabel());
            /**For Coin Image set Here **/
            com.bumptech.glide.Glide.with(context).load(ApiServices.baseUrl("http://app.orderbook.example/assets/coin_logo/") + orders.get(position).getImage()).into(holder.hImageview_Coin);
            /**For Coin Name set Here **/
            holder.hTextview_Coinname.setText(Html.fromHtml(orders.get(position).getSymbol()));

            if (orders.get(position).getTime_ago() != null) {
                String data = orders.get(position).getTime_ago();
                holder.hTextview_TimesAgo.setText(Html.fromHtml(data));
            }

            /**For Coin Price set Here **/
            if (!TextUtils.isEmpty(orders.get(position).getPrice()))
                holder.hTextview_Price.setText(orders.get(position).getPrice());


            /**For Coin Quantity set Here **/
            holder.hTextview_Quantity.setText(context.getString(R.string.quantity) + ": " + orders.get(position).getQuantity());

            /**For Coin profit set Here **/
            holder.hTextview_AveragePrice.setText(" " + orders.get(position).getProfitdata() + " %");

            /**For Progress bar set Here **/
            if (orders.get(position).getScore() != null) {
                // A decimal score such as "45.5" fills the bar to its whole part.
                holder.hProgressBar_Orders.setProgress((int) Float.parseFloat(orders.get(position).getScore()));
            }

            // Uses the same icon rule as the LTH rows: a negative profit gives the loss icon, and
            // null or "nan" gives the profit icon.
            if (orders.get(position).getProfitdata() != null && !orders.get(position).getProfitdata().equalsIgnoreCase("nan")) {
                if (Float.parseFloat(orders.get(position).getProfitdata()) < 0.0f) {
                    holder.hImageview_ProfitIndicator.setImageResource(R.drawable.icon_loss);

                } else {
                    holder.hImageview_ProfitIndicator.setImageResource(R.drawable.icon_profit);
                }
            } else {
                holder.hImageview_ProfitIndicator.setImageResource(R.drawable.icon_profit);
            }


            /**For Order Status based on Score Value set Here **/
            if (orders.get(position).getScore() != null && Float.parseFloat(orders.get(position).getScore()) < 40) {
                // Score bands pick the step icon: below 40 is step 1, 40 to under 50 is step 2,
                // and 50 to under 60 is step 3. A score of 60 or more, or a null score, falls
                // through to step 4. For example, "45.5" gives step 2 and "72" gives step 4.
                holder.hImageview_Orderstatus.setImageResource(R.drawable.icon_step1);

            } else if (orders.get(position).getScore() != null && Float.parseFloat(orders.get(position).getScore()) < 50 && (Float.parseFloat(orders.get(position).getScore()) >= 40)) {
                holder.hImageview_Orderstatus.setImageResource(R.drawable.icon_step2);
            } else if (orders.get(position).getScore() != null && Float.parseFloat(orders.get(position).getScore()) < 60 && Float.parseFloat(orders.get(position).getScore()) >= 50) {
                holder.hImageview_Orderstatus.setImageResource(R.drawable.icon_step3);
            } else {
                holder.hImageview_Orderstatus.setImageResource(R.drawable.icon_step4);
            }


            //Data binding on Main Orders
            /**
             * Orderlevel
             * orderType
             * profitdata
             * Status
             * Trigger Name
             * createdDate
             * price in usd
             */
            String Orderlevel = !TextUtils.isEmpty(orders.get(position).getOrderlevel()) && orders.get(position).getOrderlevel() != null ? orders.get(position).getOrderlevel().replace("_", " ").toUpperCase() : "Nil";
            String orderType = !TextUtils.isEmpty(orders.get(position).getOrderType()) && orders.get(position).getOrderType() != null ? orders.get(position).getOrderType() : "Nil";
            String profitdata = !TextUtils.isEmpty(orders.get(position).getProfitdata()) && orders.get(position).getProfitdata() != null ? orders.get(position).getProfitdata() : "Nil";
            String Status = !TextUtils.isEmpty(orders.get(position).getStatus()) && orders.get(position).getStatus() != null ? orders.get(position).getStatus() : "Nil";
            String trigger = !TextUtils.isEmpty(orders.get(position).getTriggerName()) && orders.get(position).getTriggerName() != null ? orders.get(position).getTriggerName() : "Nil";
            String createdDate = !TextUtils.isEmpty(orders.get(position).getCreatedDate()) && orders.get(position).getCreatedDate() != null ? orders.get(position).getCreatedDate() : "Nil";
            String priceInUSD = !TextUtils.isEmpty(orders.get(position).getPriceInUSD()) && orders.get(position).getPriceInUSD() != null ? orders.get(position).getPriceInUSD() : "Nil";
            /**
             * target profit
             * level
             * order type
             * Primary status
             * trigger name
             * created date
             * price in usd
             */

            holder.hTextview_PPercentage.setText(orders.get(position).getTargetprofit());
            holder.hTextview_Profit.setText("$ " + (Character.toString(priceInUSD.charAt(0)).toUpperCase() + priceInUSD.substring(1).toLowerCase()));
            holder.hTextview_OrderLevel.setText(Character.toString(Orderlevel.charAt(0)).toUpperCase() + Orderlevel.substring(1).toLowerCase());
            holder.hTextview_MarketOrder.setText(Character.toString(orderType.charAt(0)).toUpperCase() + orderType.substring(1).toLowerCase());
            holder.hTextview_OrderStatus.setText(Character.toString(Status.charAt(0)).toUpperCase() + Status.substring(1).toLowerCase());
            holder.hTextview_TriggerName.setText(Character.toString(trigger.charAt(0)).toUpperCase() + trigger.substring(1).toLowerCase());
            holder.hTextview_CreatedDate.setText(createdDate);
            // The average price view holds the profit percent set above. It is red when the profit
            // is missing or negative and green otherwise.
            if (profitdata.matches("Nil")) {
                holder.hTextview_AveragePrice.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else if (Float.parseFloat(profitdata) < 0.0f) {
                holder.hTextview_AveragePrice.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else {
                holder.hTextview_AveragePrice.setTextColor(ContextCompat.getColor(context, R.color.Green));
            }
            if (priceInUSD.matches("Nil")) {
                holder.hTextview_Profit.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else if (Float.parseFloat(priceInUSD) < 0.0f) {
                holder.hTextview_Profit.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else {
                holder.hTextview_Profit.setTextColor(ContextCompat.getColor(context, R.color.Green));
            }


            /**On Click for Support Button
             * Pass Order Id and Order Type
             * to get assistance from support
             * for the selected Coin
             * Order Type is buy when the trigger type is no, otherwise auto
             */
            holder.hButton_Support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SupportActivity.class)
                            .putExtra("order_id", orders.get(position).getId())
                            .putExtra("order_type", "no".equalsIgnoreCase(orders.get(position).getTriggerType()) ? "buy" : "auto"));
                }
            });
            // A long press on an open order reports code 103.
            forwardLongPress(holder.hLinearLayout_MainOrder, position, 103, actionListener);
            /**For Main Layout on Click Action Here**/
            holder.hLinearLayout_MainOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.hExpandable_Layout.isExpanded()) {
                        holder.hExpandable_Layout.collapse();
                        holder.hImageview_Indicator.setRotation(360);
                    } else {
                        holder.hExpandable_Layout.expand();
                        holder.hImageview_Indicator.setRotation(180);
                        if (lastExpandedPosition >= 0) {
                            expandedStates.put(position, true);
                            if (position != lastExpandedPosition) {
                                expandedStates.put(lastExpandedPosition, false);
                            }
                            notifyDataSetChanged();
                        }
                        lastExpandedPosition = position;

                    }

                }
            });
            /**For Sell order on Click Action Here**/
            holder.hTextview_SellOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sell, LTH and edit taps all report code 102, not this row's 103, so the
                    // listener tells them apart by the view.
                    actionListener.onItemAction(v, position, 102);
                }
            });
            /**For LTH order on Click Action Here**/
            holder.hTextview_LTH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onItemAction(v, position, 102);
                }
            });
            /**For Edit order on Click Action Here**/
            holder.hImageview_EditOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onItemAction(v, position, 102);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds code 102 rows. It shows the level text and sets the pause/play icon and the row's
     * dimming from the pause status. The four action taps report code 102, the same code as the
     * long press.
     */
    private void bindParentOrder(ParentOrderListViewHolder holder, int position) {
        try {
            /**Handle expand layout **/
            if (expandedStates.get(position)) {
                holder.hExpandable_Layout.expand();
                holder.hImageview_Indicator.setRotation(180);
            } else {
                holder.hExpandable_Layout.collapse();
                holder.hImageview_Indicator.setRotation(360);
            }
            holder.hExpandable_Layout.setOnExpandListener(new OnExpandListener() {
                @Override
                public void onExpanded(ExpandableLayout layout) {
                }

                @Override
                public void onCollapsed(ExpandableLayout layout) {
                }
            });
            /**For Coin Image set Here **/
            com.bumptech.glide.Glide.with(context).load(ApiServices.baseUrl("http://app.orderbook.example/assets/coin_logo/") + orders.get(position).getImage()).into(holder.hImageview_Coins);
            /**For order label of coin **/

            holder.hTextview_ATGCA.setText(orders.get(position).getOrderlabel());
            /**For Coin Name set Here **/
            holder.hTextview_CoinName.setText(Html.fromHtml(orders.get(position).getSymbol()));

            /**For Order Level set Here **/
            if (!TextUtils.isEmpty(orders.get(position).getPrice())) {
                // The order level is read only when price is non-empty. A missing level, as on a
                // manual order, shows "Manual order", the fallback used for the level below.
                String data = !TextUtils.isEmpty(orders.get(position).getOrderlevel()) ? orders.get(position).getOrderlevel().replace("_", " ") : "Manual Order";
                // Calling substring(0, 1) stays in range because data is never empty at this
                // point: "level_3" becomes "level 3", then "Level 3".
                holder.hTextview_CoinPrice.setText(context.getString(R.string.level) + ": " + (data.substring(0, 1).toUpperCase() + data.substring(1).toLowerCase()));
            }

            if (orders.get(position).getTime_ago() != null) {
                String data = orders.get(position).getTime_ago();
                holder.hTextview_TimesAgo.setText(Html.fromHtml(data));
            }
            /**For Coin Quantity set Here **/

            holder.hTextview_CoinQuantity.setText(context.getString(R.string.quantity) + ": " + orders.get(position).getQuantity());
            /**For Progress bar set Here **/
            if (orders.get(position).getScore() != null)
                holder.hProgressBar_Orders.setProgress((int) Float.parseFloat(orders.get(position).getScore()));

            /**
             * Any pause status other than play shows the play icon, otherwise the pause icon
             */
            if (orders.get(position).getPauseStatus() != null && !orders.get(position).getPauseStatus().equalsIgnoreCase("play")) {
                // A null pause status skips this branch and shows the pause icon, the same as
                // "play" or "PLAY".
                holder.hImageview_Pauseorder.setImageResource(R.drawable.icon_play);
            } else
                holder.hImageview_Pauseorder.setImageResource(R.drawable.icon_pause);
            // Dimming to 40% opacity needs a status of exactly "pause", because matches compares
            // the whole string with case. "Pause" or "paused" therefore get the play icon above
            // but stay fully opaque.
            if (orders.get(position).getPauseStatus() != null && orders.get(position).getPauseStatus().matches("pause")) {
                holder.hLinearLayout_MainOrder.setAlpha(0.4f);
            } else {
                holder.hLinearLayout_MainOrder.setAlpha(1.0f);
            }
            //Data binding on Main Orders
            /**
             * Orderlevel
             * orderType
             * profitdata
             * Status
             * Trigger Name
             * createdDate
             */
            String Orderlevel = !TextUtils.isEmpty(orders.get(position).getOrderlevel()) && orders.get(position).getOrderlevel() != null ? orders.get(position).getOrderlevel().replace("_", " ").toUpperCase() : "Manual Order";
            String orderType = !TextUtils.isEmpty(orders.get(position).getOrderType()) && orders.get(position).getOrderType() != null ? orders.get(position).getOrderType() : "Nil";
            String profitdata = !TextUtils.isEmpty(orders.get(position).getProfitdata()) && orders.get(position).getProfitdata() != null ? orders.get(position).getProfitdata() : "Nil";
            String Status = !TextUtils.isEmpty(orders.get(position).getStatus()) && orders.get(position).getStatus() != null ? orders.get(position).getStatus() : "Nil";
            String trigger = !TextUtils.isEmpty(orders.get(position).getTriggerName()) && orders.get(position).getTriggerName() != null ? orders.get(position).getTriggerName() : "Nil";
            String createdDate = !TextUtils.isEmpty(orders.get(position).getCreatedDate()) && orders.get(position).getCreatedDate() != null ? orders.get(position).getCreatedDate() : "Nil";
            /**
             * profit percentage
             * level
             * order type
             * Primary status
             * trigger name
             * created date
             */
            holder.hTextview_PPercentage.setText(Character.toString(profitdata.charAt(0)).toUpperCase() + profitdata.substring(1).toLowerCase());
            holder.hTextview_OrderLevel.setText(Character.toString(Orderlevel.charAt(0)).toUpperCase() + Orderlevel.substring(1).toLowerCase());
            holder.hTextview_MarketOrder.setText(Character.toString(orderType.charAt(0)).toUpperCase() + orderType.substring(1).toLowerCase());
            holder.hTextview_OrderStatus.setText(Character.toString(Status.charAt(0)).toUpperCase() + Status.substring(1).toLowerCase());
            holder.hTextview_TriggerName.setText(Character.toString(trigger.charAt(0)).toUpperCase() + trigger.substring(1).toLowerCase());
            holder.hTextview_CreatedDate.setText(createdDate);
            if (profitdata.matches("Nil")) {
                holder.hTextview_PPercentage.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else if (Float.parseFloat(profitdata) < 0.0f) {
                holder.hTextview_PPercentage.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else {
                holder.hTextview_PPercentage.setTextColor(ContextCompat.getColor(context, R.color.Green));
            }
            /**On Click for Support Button
             * Pass Order Id and Order Type
             * to get assistance from support
             * for the selected Coin
             * Order Type is buy when the trigger type is no, otherwise auto
             */
            holder.hButton_Support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SupportActivity.class)
                            .putExtra("order_id", orders.get(position).getId())
                            .putExtra("order_type", "no".equalsIgnoreCase(orders.get(position).getTriggerType()) ? "buy" : "auto"));
                }
            });
            // A long press on a parent order reports code 102, the same code as its taps.
            forwardLongPress(holder.hLinearLayout_MainOrder, position, 102, actionListener);
            /**For Main Layout on Click Action Here**/
            holder.hLinearLayout_MainOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.hExpandable_Layout.isExpanded()) {
                        holder.hExpandable_Layout.collapse();
                        holder.hImageview_Indicator.setRotation(360);
                    } else {
                        holder.hExpandable_Layout.expand();
                        holder.hImageview_Indicator.setRotation(180);
                        if (lastExpandedPosition >= 0) {
                            expandedStates.put(position, true);
                            if (position != lastExpandedPosition) {
                                expandedStates.put(lastExpandedPosition, false);
                            }
                            notifyDataSetChanged();
                        }
                        lastExpandedPosition = position;
                    }

                }
            });


            /**For Pause on Click Action Here**/
            holder.hImageview_Pauseorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pause, stop, edit and cancel all report code 102, so only the view argument
                    // tells them apart.
                    actionListener.onItemAction(view, position, 102);
                }
            });
            /**For Stop on Click Action Here**/
            holder.hImageview_Stoporder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onItemAction(view, position, 102);
                }
            });
            /**For Edit order on Click Action Here**/
            holder.hImageview_EditOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onItemAction(view, position, 102);
                }
            });
            /**For Cancel order on Click Action Here**/
            holder.hImageview_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onItemAction(view, position, 102);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds code 105 rows. It shows the raw status with a colour and background, and shows a
     * Remove Error button for error statuses, which reports code 105. No long-press listener is
     * set for these rows.
     */
    private void bindOthersOrder(OthersOrderListViewHolder holder, int position) {
        try {
            /**Handle expand layout **/
            if (expandedStates.get(position)) {
                holder.hExpandable_Layout.expand();
                holder.hImageview_Indicator.setRotation(180);
            } else {
                holder.hExpandable_Layout.collapse();
                holder.hImageview_Indicator.setRotation(360);
            }
            /**For Coin Image set Here **/
            com.bumptech.glide.Glide.with(context).load(ApiServices.baseUrl("http://app.orderbook.example/assets/coin_logo/") + orders.get(position).getImage()).into(holder.hImageview_Coin);
            /**For Coin Name set Here **/
            holder.hTextview_Coinname.setText(Html.fromHtml(orders.get(position).getSymbol()));
            /**For Coin Price set Here **/
            if (!TextUtils.isEmpty(orders.get(position).getPrice()))
                holder.hTextview_Price.setText(context.getString(R.string.price) + ": " + orders.get(position).getPrice());


            if (orders.get(position).getTime_ago() != null) {
                String data = orders.get(position).getTime_ago();
                holder.hTextview_TimesAgo.setText(Html.fromHtml(data));
            }

            /**For Progress bar set Here **/
            if (orders.get(position).getScore() != null)
                holder.hProgressBar_Orders.setProgress((int) Float.parseFloat(orders.get(position).getScore()));

            /**For Coin Quantity set Here **/
            holder.hTextview_Quantity.setText(context.getString(R.string.quantity) + ": " + orders.get(position).getQuantity());
            /**For Target profit set Here **/
            holder.hTextview_AveragePrice.setText(context.getString(R.string.target_profit) + " " + orders.get(position).getTargetprofit());
            /**For Coin Status set Here **/
            holder.hTextview_Status.setText(orders.get(position).getStatus());
            //Status color and background
            if (orders.get(position).getStatus() != null && orders.get(position).getStatus().matches("canceled")) {
                // The whole status must equal "canceled" for orange on layout_bg6, or "submitted"
                // for green on layout_bg7. Anything else, a null status included, is pink on
                // layout_bg5; "canceled_ERROR", for example, is pink.
                holder.hTextview_Status.setTextColor(ContextCompat.getColor(context, R.color.Orange));
                holder.hLinearLayout_Sellorder.setBackgroundResource(R.drawable.layout_bg6);
            } else if (orders.get(position).getStatus() != null && orders.get(position).getStatus().matches("submitted")) {
                holder.hTextview_Status.setTextColor(ContextCompat.getColor(context, R.color.Green));
                holder.hLinearLayout_Sellorder.setBackgroundResource(R.drawable.layout_bg7);
            } else {
                holder.hTextview_Status.setTextColor(ContextCompat.getColor(context, R.color.Pink));
                holder.hLinearLayout_Sellorder.setBackgroundResource(R.drawable.layout_bg5);
            }
            //Data binding on Main Orders
            /**
             * Orderlevel
             * orderType
             * profitdata
             * Status
             * Trigger Name
             * createdDate
             */
            String Orderlevel = !TextUtils.isEmpty(orders.get(position).getOrderlevel()) && orders.get(position).getOrderlevel() != null ? orders.get(position).getOrderlevel().replace("_", " ").toUpperCase() : "Manual Order";
            String orderType = !TextUtils.isEmpty(orders.get(position).getOrderType()) && orders.get(position).getOrderType() != null ? orders.get(position).getOrderType() : "Nil";
            String profitdata = !TextUtils.isEmpty(orders.get(position).getProfitdata()) && orders.get(position).getProfitdata() != null ? orders.get(position).getProfitdata() : "Nil";
            String Status = !TextUtils.isEmpty(orders.get(position).getStatus()) && orders.get(position).getStatus() != null ? orders.get(position).getStatus() : "Nil";
            String trigger = !TextUtils.isEmpty(orders.get(position).getTriggerName()) && orders.get(position).getTriggerName() != null ? orders.get(position).getTriggerName() : "Nil";
            String createdDate = !TextUtils.isEmpty(orders.get(position).getCreatedDate()) && orders.get(position).getCreatedDate() != null ? orders.get(position).getCreatedDate() : "Nil";
            /**
             * profit percentage
             * level
             * order type
             * Primary status
             * trigger name
             * created date
             */
            holder.hTextview_PPercentage.setText(Character.toString(profitdata.charAt(0)).toUpperCase() + profitdata.substring(1).toLowerCase());
            holder.hTextview_OrderLevel.setText(Character.toString(Orderlevel.charAt(0)).toUpperCase() + Orderlevel.substring(1).toLowerCase());
            holder.hTextview_MarketOrder.setText(Character.toString(orderType.charAt(0)).toUpperCase() + orderType.substring(1).toLowerCase());
            holder.hTextview_OrderStatus.setText(Character.toString(Status.charAt(0)).toUpperCase() + Status.substring(1).toLowerCase());
            holder.hTextview_TriggerName.setText(Character.toString(trigger.charAt(0)).toUpperCase() + trigger.substring(1).toLowerCase());
            holder.hTextview_CreatedDate.setText(createdDate);
            //Remove Error button is shown for error statuses
            if (Status.matches("error") || Status.matches("new_ERROR") || Status.matches("submitted_ERROR") || Status.matches("FILLED_ERROR") ||
                    Status.matches("LTH_ERROR") || Status.matches("canceled_ERROR") ||
                    Status.matches("credentials_ERROR")) {
                // matches is case-sensitive and compares the whole string, so statuses must appear
                // exactly as listed. This list includes "LTH_ERROR", which bindNewOrder's list
                // does not, and a missing status, which became "Nil", matches none of them.
                holder.hButton_RemoveError.setVisibility(View.VISIBLE);
            }
            /**On Click for Support Button
             * Pass Order Id and Order Type
             * to get assistance from support
             * for the selected Coin
             * Order Type is buy when the trigger type is no, otherwise auto
             */
            holder.hButton_Support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SupportActivity.class)
                            .putExtra("order_id", orders.get(position).getId())
                            .putExtra("order_type", "no".equalsIgnoreCase(orders.get(position).getTriggerType()) ? "buy" : "auto"));
                }
            });

            // A Remove Error tap reports code 105, the same code as this row type.
            holder.hButton_RemoveError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onItemAction(v, position, 105);
                }

            });

            /**For Main Layout on Click Action Here**/
            holder.hLinearLayout_MainOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The rotation is set before collapsing here, the reverse of the other bind
                    // methods; the end state is the same.
                    if (holder.hExpandable_Layout.isExpanded()) {
                        holder.hImageview_Indicator.setRotation(360);
                        holder.hExpandable_Layout.collapse();
                    } else {
                        holder.hExpandable_Layout.expand();
                        holder.hImageview_Indicator.setRotation(180);
                        if (lastExpandedPosition >= 0) {
                            expandedStates.put(position, true);
                            if (position != lastExpandedPosition) {
                                expandedStates.put(lastExpandedPosition, false);
                            }
                            notifyDataSetChanged();
                        }
                        lastExpandedPosition = position;

                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds code 104 rows. It shows the profit percent with an icon and the USD amount, and the
     * pause and edit taps, like the long press, report code 104.
     */
    private void bindSoldOrder(SoldOrderListViewHolder holder, int position) {
        try {
            /**Handle expand layout **/
            if (expandedStates.get(position)) {
                holder.hExpandable_Layout.expand();
                holder.hImageview_Indicator.setRotation(180);
            } else {
                holder.hExpandable_Layout.collapse();
                holder.hImageview_Indicator.setRotation(360);
            }
            /**For Coin Image set Here **/
            com.bumptech.glide.Glide.with(context).load(ApiServices.baseUrl("http://app.orderbook.example/assets/coin_logo/") + orders.get(position).getImage()).into(holder.hImageview_Coin);
            /**For Coin Name set Here **/
            holder.hTextview_Coinname.setText(Html.fromHtml(orders.get(position).getSymbol()));
            /**For Coin Price set Here **/
            if (!TextUtils.isEmpty(orders.get(position).getPrice()))
                holder.hTextview_Price.setText(orders.get(position).getPrice());

            if (orders.get(position).getTime_ago() != null) {
                String data = orders.get(position).getTime_ago();
                holder.hTextview_TimesAgo.setText(Html.fromHtml(data));
            }

            /**For Progress bar set Here **/
            if (orders.get(position).getScore() != null)
                holder.hProgressBar_Orders.setProgress((int) Float.parseFloat(orders.get(position).getScore()));

            /**For Coin Quantity set Here **/
            holder.hTextview_Quantity.setText(context.getString(R.string.quantity) + ": " + orders.get(position).getQuantity());
            /**For Coin profit set Here **/
            holder.hTextview_AveragePrice.setText(nullToZero(orders.get(position).getProfitdata() + " %"));
            /**
             * For Percentage Change
             */

            if (orders.get(position).getProfitdata() != null && !orders.get(position).getProfitdata().equalsIgnoreCase("nan")) {
                // Zero counts as a loss here (<=), unlike the other bind methods. A positive
                // profit, or a null or "nan" one, shows the profit icon and hides the pause
                // button, so "0" keeps pause visible while "0.1" hides it. INVISIBLE keeps the
                // button's space in the layout.
                if (Float.parseFloat(orders.get(position).getProfitdata()) <= 0.0f) {
                    holder.hImageview_ProfitIndicator.setImageResource(R.drawable.icon_loss);

                } else {
                    holder.hImageview_ProfitIndicator.setImageResource(R.drawable.icon_profit);
                    //Hide pause button
                    holder.hButton_Pause.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.hImageview_ProfitIndicator.setImageResource(R.drawable.icon_profit);
                //Hide pause button
                holder.hButton_Pause.setVisibility(View.INVISIBLE);
            }

            //Data binding on Main Orders
            /**
             * Orderlevel
             * orderType
             * profitdata
             * Status
             * Trigger Name
             * createdDate
             * price in usd
             */
            String Orderlevel = !TextUtils.isEmpty(orders.get(position).getOrderlevel()) && orders.get(position).getOrderlevel() != null ? orders.get(position).getOrderlevel().replace("_", " ").toUpperCase() : "Manual Order";
            String orderType = !TextUtils.isEmpty(orders.get(position).getOrderType()) && orders.get(position).getOrderType() != null ? orders.get(position).getOrderType() : "Nil";
            String profitdata = !TextUtils.isEmpty(orders.get(position).getProfitdata()) && orders.get(position).getProfitdata() != null ? orders.get(position).getProfitdata() : "Nil";
            String Status = !TextUtils.isEmpty(orders.get(position).getStatus()) && orders.get(position).getStatus() != null ? orders.get(position).getStatus() : "Nil";
            String trigger = !TextUtils.isEmpty(orders.get(position).getTriggerName()) && orders.get(position).getTriggerName() != null ? orders.get(position).getTriggerName() : "Nil";
            String createdDate = !TextUtils.isEmpty(orders.get(position).getCreatedDate()) && orders.get(position).getCreatedDate() != null ? orders.get(position).getCreatedDate() : "Nil";
            String priceInUSD = !TextUtils.isEmpty(orders.get(position).getPriceInUSD()) && orders.get(position).getPriceInUSD() != null ? orders.get(position).getPriceInUSD() : "Nil";
            /**
             * target profit
             * level
             * order type
             * Primary status
             * trigger name
             * created date
             * price in usd
             */

            holder.hTextview_PPercentage.setText(orders.get(position).getTargetprofit());
            holder.hTextview_Profit.setText("$ " + (Character.toString(priceInUSD.charAt(0)).toUpperCase() + priceInUSD.substring(1).toLowerCase()));
            holder.hTextview_OrderLevel.setText(Character.toString(Orderlevel.charAt(0)).toUpperCase() + Orderlevel.substring(1).toLowerCase());
            holder.hTextview_MarketOrder.setText(Character.toString(orderType.charAt(0)).toUpperCase() + orderType.substring(1).toLowerCase());
            holder.hTextview_OrderStatus.setText(Character.toString(Status.charAt(0)).toUpperCase() + Status.substring(1).toLowerCase());
            holder.hTextview_TriggerName.setText(Character.toString(trigger.charAt(0)).toUpperCase() + trigger.substring(1).toLowerCase());
            holder.hTextview_CreatedDate.setText(createdDate);


            /**On Click for Support Button
             * Pass Order Id and Order Type
             * to get assistance from support
             * for the selected Coin
             * Order Type is buy when the trigger type is no, otherwise auto
             */
            holder.hButton_Support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SupportActivity.class)
                            .putExtra("order_id", orders.get(position).getId())
                            .putExtra("order_type", "no".equalsIgnoreCase(orders.get(position).getTriggerType()) ? "buy" : "auto"));
                }
            });

            // A long press on a sold order reports code 104.
            forwardLongPress(holder.hLinearLayout_MainOrder, position, 104, actionListener);
            /**For Action on Main Layout Here**/
            holder.hLinearLayout_MainOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (holder.hExpandable_Layout.isExpanded()) {
                        holder.hExpandable_Layout.collapse();
                        holder.hImageview_Indicator.setRotation(360);
                    } else {
                        holder.hExpandable_Layout.expand();
                        holder.hImageview_Indicator.setRotation(180);
                        if (lastExpandedPosition >= 0) {
                            expandedStates.put(position, true);
                            if (position != lastExpandedPosition) {
                                expandedStates.put(lastExpandedPosition, false);
                            }
                            notifyDataSetChanged();
                        }
                        lastExpandedPosition = position;

                    }
                }
            });
            /**For Pause on Click Action Here**/
            holder.hButton_Pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pause and edit both report code 104; the view argument tells them apart.
                    actionListener.onItemAction(view, position, 104);
                }
            });
            /**For Edit order on Click Action Here**/
            holder.hImageview_EditOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onItemAction(view, position, 104);
                }
            });


            // Profit text is red when missing or negative and green otherwise, so "-0.4" is red
            // and "0" is green.
            if (profitdata.matches("Nil")) {
                holder.hTextview_AveragePrice.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else if (Float.parseFloat(profitdata) < 0.0f) {
                holder.hTextview_AveragePrice.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else {
                holder.hTextview_AveragePrice.setTextColor(ContextCompat.getColor(context, R.color.Green));
            }
            if (priceInUSD.matches("Nil")) {
                holder.hTextview_Profit.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else if (Float.parseFloat(priceInUSD) < 0.0f) {
                holder.hTextview_Profit.setTextColor(ContextCompat.getColor(context, R.color.Red));
            } else {
                holder.hTextview_Profit.setTextColor(ContextCompat.getColor(context, R.color.Green));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list counts as empty, so no rows are drawn.
     */
    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    /**
     * Returning the position makes every row its own view type in the recycler's pool, so a holder
     * is reused only for the same position. onCreateViewHolder ignores this value and builds from
     * the adapter's code instead.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Casts the holder to the class that onCreateViewHolder built for the same code. Both methods
     * switch on the one field, so the cast matches. A code outside the six binds nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 101:
                bindNewOrder((NewOrderListViewHolder) holder, position);
                break;
            case 102:
                bindParentOrder((ParentOrderListViewHolder) holder, position);
                break;
            case 103:
                bindOpenOrder((OpenOrderListViewHolder) holder, position);
                break;
            case 104:
                bindSoldOrder((SoldOrderListViewHolder) holder, position);
                break;
            case 105:
                bindOthersOrder((OthersOrderListViewHolder) holder, position);
                break;
            case 108:
                bindLthOrder((LthOrderListViewHolder) holder, position);
                break;
        }
    }

    /**
     * Ignores the viewType parameter, which here is only a position, and builds the layout for the
     * adapter's own code.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {

            case 101:
                return createNewOrderViewHolder(parent);
            case 102:
                return createParentOrderViewHolder(parent);
            case 103:
                return createOpenOrderViewHolder(parent);
            case 104:
                return createSoldOrderViewHolder(parent);
            case 105:
                return createOthersOrderViewHolder(parent);
            case 108:
                return createLthViewHolder(parent);

        }

        return null;
    }
}
