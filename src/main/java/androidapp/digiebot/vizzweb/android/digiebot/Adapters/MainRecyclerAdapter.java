/*
 * Drives one RecyclerView from one of six lists, picked by an integer list type given to the
 * constructor: coin balances (100), bots (113), chart coins (110), selected coin names (107),
 * order key/value details (106) and wallet entries (109). Each constructor stores one list plus
 * the type, and getItemCount, onCreateViewHolder and onBindViewHolder all switch on that same type
 * to pick the list, the row layout and the bind method. Checkbox changes and selected-coin taps go
 * to the shared ViewScrollListener with the position and the type code. In chart mode,
 * getItemViewType records a USDT row so bindChartCoin can put a section header on it.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Adapters;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidapp.digiebot.vizzweb.android.digiebot.Models.BotsBaseModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsChartModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrderDetailModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Models.WalletReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.CoinsViewHolder;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.OrderDetailViewHolder;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.SelectedCoinsViewHolder;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.UserCoinsViewHolder;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.WalletViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewScrollListener;
import app.api.request.CoinBalance;
import app.api2.ApiServices;

import java.text.DecimalFormat;
import java.util.List;

public class MainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each constructor sets only the list matching its listType; the others stay null, which
     * getItemCount treats as an empty list.
     */
    List<CoinBalance> coinItems;
    List<BotsBaseModel.Datum> botsList;
    List<CoinsChartModel.Data> chartCoins;
    List<WalletReturnModel.Data> walletItems;
    List<OrderDetailModelDatum> orderDetails;
    List<String> selectedCoinNames;
    Context context;
    /**
     * Chooses the list and row kind for the adapter's whole life; it is assigned only in the
     * constructors.
     */
    int listType;
    /**
     * Receives row actions as onItemAction(view, position, typeCode); each bind method passes its
     * own type code, so one listener can serve several lists.
     */
    private ViewScrollListener listener;

    /**
     * The constructors differ only in parameter order, and the type argument must match the list
     * passed: wallet items given with type 100 make getItemCount read the null coinItems and show
     * 0 rows.
     */
    public MainRecyclerAdapter(List<String> selectedCoinNames, int type, Context context, ViewScrollListener listener) {
        this.context = context;
        this.listType = type;
        this.selectedCoinNames = selectedCoinNames;
        this.listener = listener;
    }

    public MainRecyclerAdapter(List<OrderDetailModelDatum> orderDetails, Context context, int type, ViewScrollListener listener) {
        this.context = context;
        this.listType = type;
        this.orderDetails = orderDetails;
        this.listener = listener;
    }

    public MainRecyclerAdapter(List<WalletReturnModel.Data> walletItems, Context context, ViewScrollListener listener, int type) {
        this.context = context;
        this.listType = type;
        this.walletItems = walletItems;
        this.listener = listener;
    }

    public MainRecyclerAdapter(Context context, List<CoinBalance> coinItems, int type, ViewScrollListener listener) {
        this.context = context;
        this.listType = type;
        this.coinItems = coinItems;
        this.listener = listener;
    }

    /**
     * Stable ids are turned on only for the chart-coin and bot lists; because getItemId returns
     * the position, a row keeps its id only while it stays at the same index.
     */
    public MainRecyclerAdapter(Context context, int type, ViewScrollListener listener, List<CoinsChartModel.Data> coins) {
        this.context = context;
        this.listType = type;
        this.chartCoins = coins;
        this.listener = listener;
        setHasStableIds(true);
    }

    public MainRecyclerAdapter(int type, Context context, ViewScrollListener listener, List<BotsBaseModel.Datum> botsList) {
        this.context = context;
        this.listType = type;
        this.botsList = botsList;
        this.listener = listener;
        setHasStableIds(true);
    }

    /**
     * LightingColorFilter multiplies each pixel's RGB by the multiplier's RGB, here 0, and then
     * adds the given colour, so the progress drawable is painted flat in that colour while keeping
     * its own alpha.
     */
    private void setProgressColor(ProgressBar progressBar, int color) {
        progressBar.getProgressDrawable().setColorFilter(
                new LightingColorFilter(0xFF000000, color));
    }

    @Override
    public int getItemCount() {
        // Unknown types give 0 rows, so RecyclerView never asks onCreateViewHolder for a holder
        // and never reaches its null default.
        switch (listType) {
            case 100:
                return coinItems != null ? coinItems.size() : 0;
            case 113:
                return botsList != null ? botsList.size() : 0;
            case 110:
                return chartCoins != null ? chartCoins.size() : 0;
            case 107:
                return selectedCoinNames != null ? selectedCoinNames.size() : 0;
            case 106:
                return orderDetails != null ? orderDetails.size() : 0;
            case 109:
                return walletItems != null ? walletItems.size() : 0;
            default:
                return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type; the first USDT coin is remembered so its header can be shown.
        if (listType == 110) {
            // The -1 check makes the value stick once set; RecyclerView asks for the view type
            // before it creates and binds a row, so the value is already stored when bindChartCoin
            // compares against it.
            if (chartCoins.get(position).getSymbol().contains("USDT") && usdtPosition == -1) {
                usdtPosition = position;
            }
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (listType) {
            case 100:
                return createCoinsViewHolder(parent);
            case 113:
                return createUserCoinsViewHolder(parent);
            case 110:
                return createUserCoinsViewHolderAt(parent, viewType);
            case 107:
                return createSelectedCoinsViewHolder(parent);
            case 106:
                return createOrderDetailViewHolder(parent);
            case 109:
                return createWalletViewHolder(parent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (listType) {
            case 100:
                bindCoin((CoinsViewHolder) holder, position);
                break;
            case 113:
                bindBot((UserCoinsViewHolder) holder, position);
                break;
            case 110:
                bindChartCoin((UserCoinsViewHolder) holder, position);
                break;
            case 107:
                bindSelectedCoin((SelectedCoinsViewHolder) holder, position);
                break;
            case 106:
                bindOrderDetail((OrderDetailViewHolder) holder, position);
                // Order detail rows are the only rows that scale in, and they do so on every bind,
                // including when a row scrolls back into view.
                animateIn(holder.itemView);
                break;
            case 109:
                bindWallet((WalletViewHolder) holder, position);
                break;
        }
    }

    private RecyclerView.ViewHolder createWalletViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerwallet, parent, false);
        return new WalletViewHolder(view);
    }

    private RecyclerView.ViewHolder createOrderDetailViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerorderdetail, parent, false);
        return new OrderDetailViewHolder(view);
    }

    private RecyclerView.ViewHolder createSelectedCoinsViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemrecycler_selectedcoins, parent, false);
        return new SelectedCoinsViewHolder(view);
    }

    private RecyclerView.ViewHolder createUserCoinsViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerusercoins, parent, false);
        return new UserCoinsViewHolder(view);
    }

    private RecyclerView.ViewHolder createUserCoinsViewHolderAt(ViewGroup parent, int index) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerusercoins, parent, false);
        return new UserCoinsViewHolder(view);
    }

    private RecyclerView.ViewHolder createCoinsViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclercoins, parent, false);
        return new CoinsViewHolder(view);
    }

    private void bindWallet(WalletViewHolder holder, final int position) {
        holder.hTextview_Coinname.setText(walletItems.get(position).getSymbol());
        holder.hTextview_Amount.setText(walletItems.get(position).getBalance());

        com.bumptech.glide.Glide.with(context)
                .load(walletItems.get(position).getImage())
                .into(holder.hCircleImageView);
    }

    private void bindOrderDetail(OrderDetailViewHolder holder, final int position) {
        // Concatenating with an empty string turns any key or value type into text, and a null
        // becomes the text null.
        holder.hTextView_Key.setText("" + orderDetails.get(position).getKey());
        holder.hTextView_Value.setText("" + orderDetails.get(position).getValue());
    }

    private void bindSelectedCoin(SelectedCoinsViewHolder holder, final int position) {
        holder.hTextView_SelectedCoins.setText(selectedCoinNames.get(position));
        holder.hLinearlayout_SelectedCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on with type code 107.
                listener.onItemAction(v, position, 107);
            }
        });
    }

    private void bindChartCoin(final UserCoinsViewHolder holder, final int position) {
        // With symbols ETHBTC, XRPBTC, BTCUSDT, row 0 gets the BTC COINS header and row 2, the
        // stored usdtPosition, gets USDT COINS.
        if (position == 0) {
            holder.hTextview_Header.setVisibility(View.VISIBLE);
            holder.hTextview_Header.setText("BTC COINS");
        } else {
            if (position == usdtPosition) {
                holder.hTextview_Header.setVisibility(View.VISIBLE);
                holder.hTextview_Header.setText("USDT COINS");
            }
        }

        // A null category list hides the indicator; otherwise auto is checked before partial_auto,
        // and anything else shows M.
        if (chartCoins.get(position).getCategorieslist() != null) {
            if (chartCoins.get(position).getCategorieslist().contains("auto")) {
                holder.hTextview_CoinIndicator.setText("A");
            } else if (chartCoins.get(position).getCategorieslist().contains("partial_auto")) {
                holder.hTextview_CoinIndicator.setText("PA");
            } else {
                holder.hTextview_CoinIndicator.setText("M");
            }
        } else {
            holder.hTextview_CoinIndicator.setVisibility(View.GONE);
        }

        holder.hTextview_Coin.setText(chartCoins.get(position).getSymbol());
        if (chartCoins.get(position).getSelected()) {
            holder.Checkbox_coin.setChecked(true);
        } else {
            holder.Checkbox_coin.setChecked(false);
        }

        // isPressed is true only for a user touch, so setChecked calls made during binding, which
        // can fire a listener left from an earlier bind of this holder, never reach onItemAction.
        holder.Checkbox_coin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    listener.onItemAction(buttonView, position, 110);
                }
            }
        });
    }

    /**
     * -1 means no USDT row has been recorded yet; once set, the value stays fixed for the
     * adapter's lifetime.
     */
    int usdtPosition = -1;

    private void bindBot(final UserCoinsViewHolder holder, final int position) {
        holder.hTextview_Coin.setText(botsList.get(position).getLabel());
        holder.hTextview_CoinIndicator.setVisibility(View.GONE);
        // A null selected flag is shown as unchecked.
        if (botsList.get(position).getSelected() != null) {
            if (botsList.get(position).getSelected()) {
                holder.Checkbox_coin.setChecked(true);
            } else {
                holder.Checkbox_coin.setChecked(false);
            }
        } else {
            holder.Checkbox_coin.setChecked(false);
        }


        // Uses the same user-touch guard as bindChartCoin and reports type code 113.
        holder.Checkbox_coin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    listener.onItemAction(buttonView, position, 113);
                }
            }
        });
    }

    private void bindCoin(CoinsViewHolder holder, int position) {
        // A balance that does not parse as a double fails before any view is set, and a
        // non-numeric price change stops the bind partway; in both cases the exception is only
        // printed.
        try {
            // Shows at most six decimals and drops trailing zeros, so 12.3456789 becomes 12.345679
            // and 2.0 becomes 2.
            DecimalFormat format = new DecimalFormat("#.######");
            String val = format.format(Double.parseDouble(coinItems.get(position).getBalance()));

            holder.hTextview_CoinName.setText(coinItems.get(position).getSymbol());
            holder.hTextview_CoinPrice.setText("$" + coinItems.get(position).getUsdAmount());
            holder.hTextview_CoinAvergae.setText(coinItems.get(position).getLastPrice() + " BTC");
            holder.hTextview_Balances.setText(val);
            holder.hTextview_Trades.setText(String.valueOf(coinItems.get(position).getTrade()));
            holder.hTextview_Score.setText(String.valueOf(coinItems.get(position).getScore()));
            holder.hTextview_CoinUpDownPrice.setText(coinItems.get(position).getPriceChange());

            com.bumptech.glide.Glide.with(context)
                    .load(ApiServices.baseUrl("http://app.tradingbot.example/assets/coin_logo/") + coinItems.get(position).getLogo())
                    .into(holder.hImageview_Coins);

            // The int cast drops any fraction, so a score of 45.7 fills the bar to 45.
            holder.hProgressbar_Coins.setProgress((int) coinItems.get(position).getScore());

            // A negative price change shows the down icon; zero, a positive value or null show the
            // up icon.
            if (coinItems.get(position).getPriceChange() != null) {
                if (Float.parseFloat(coinItems.get(position).getPriceChange()) < 0) {
                    holder.hImageview_PriceIndicator.setImageResource(R.drawable.icon_downprice);
                } else {
                    holder.hImageview_PriceIndicator.setImageResource(R.drawable.icon_upprice);
                }
            } else {
                holder.hImageview_PriceIndicator.setImageResource(R.drawable.icon_upprice);
            }


            // Negative scores display as 0; any other score displays as its own text.
            holder.hTextview_Progress.setText(String.valueOf(coinItems.get(position).getScore() < 0 ? 0 : String.valueOf(coinItems.get(position).getScore())));

            // Colour bands are 0 to 40 red, above 40 to 50 orange and above 50 to 60 dark blue,
            // with anything else green: 45 is orange and 75 is green.
            if ((coinItems.get(position).getScore() <= 40) && (coinItems.get(position).getScore() >= 0)) {
                setProgressColor(holder.hProgressbar_Coins, context.getResources().getColor(R.color.Red));
            } else if ((coinItems.get(position).getScore() <= 50) && (coinItems.get(position).getScore() > 40)) {
                setProgressColor(holder.hProgressbar_Coins, context.getResources().getColor(R.color.Orange));
            } else if ((coinItems.get(position).getScore() <= 60) && (coinItems.get(position).getScore() > 50)) {
                setProgressColor(holder.hProgressbar_Coins, context.getResources().getColor(R.color.AppDarkBlue));
            } else {
                setProgressColor(holder.hProgressbar_Coins, context.getResources().getColor(R.color.Green));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void animateIn(View view) {
        // Scales the view from 0 to full size on both axes around its centre over 400 ms.
        ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        anim.setDuration(400);
        view.startAnimation(anim);
    }

}
