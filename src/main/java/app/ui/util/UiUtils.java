/*
 * Shared UI helpers: status bar and window styling, keyboard hiding, styled snackbars and toasts,
 * spinner adapters, error message extraction, and opening the order detail screen. It also holds a
 * date-then-time picker that writes into an EditText and AppData filter fields, a network check,
 * and launcher badge updates. Instance helpers are reached through the lazily created
 * getInstance(), while the static ones need no instance. The only state is that singleton field.
 * showDatePicker hands its result to showTimePicker, and updateBadgeCount relies on
 * getLauncherActivityName.
 */
package app.ui.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.OrderDetailActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsChartModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.ErrorMessageModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrdersModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class UiUtils {


    public static UiUtils instance;

    /**
     * The instance is created on the first call and returned on each later call. The field is
     * public and non-final, so other code can also assign it.
     */
    public static UiUtils getInstance() {
        if (instance == null) {
            instance = new UiUtils();
        }
        return instance;
    }
    public static void setStatusBarColor(int color,Activity activity){
        // Window.setStatusBarColor exists only from Lollipop, so older devices keep their default
        // bar. The color argument is a resource id, not an ARGB value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(activity , color));
        }

    }
    public void hideKeyboard(Activity activity) {

        // The decor view's window token tells the input method which window's keyboard to close.
        // Flag 0 hides it whether it was opened explicitly or implicitly.
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }

    }

    /**
     * IOExceptions, which include network failures, map to the localized io_exception string. Any
     * other throwable returns its raw message, which may be null.
     */
    public String getErrorMessage(Throwable throwable, Context context) {
        if (throwable instanceof IOException) {
            return context.getString(R.string.io_exception);
        }
        return throwable.getMessage();
    }

    /**
     * The snackbar is shown before it is styled. That works because the styling changes the same
     * view object that is displayed.
     */
    public static void showSnackbar(Activity context, View parentView, String message) {
        Snackbar snackBar = Snackbar.make(parentView, message, Snackbar.LENGTH_SHORT);

        // executing this line will show the SnackBar
        snackBar.show();

        // from here onward, you are customizing the snackbar.
        View view = snackBar.getView();
        // changing the background color
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.AppDarkBlue));
        // The text view id comes from the material resource class.
        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);

        textView.setTextColor(ContextCompat.getColor(context, R.color.White));
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);


    }

    public void openOrderDetail(Context context, OrdersModelDatum model) {
        Intent intent=new Intent(context,OrderDetailActivity.class);
        // Under the key "id", the whole model object is sent as an extra, not an id number. The
        // receiving activity must read the same key.
        intent.putExtra("id",model);
        context.startActivity(intent);
    }

    public void populateSpinner(Spinner spinner, List<String> spinnerlist, Context context){
        // simple_spinnerselected_item draws the closed spinner, and simple_spinner_item draws each
        // dropdown row.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context,R.layout.simple_spinnerselected_item, spinnerlist);
        arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_item);
        spinner.setAdapter(arrayAdapter);
    }
    public void populateCoinSpinner(Spinner spinner, List<CoinsChartModel.Data> spinnerlist, Context context){
        // ArrayAdapter shows each item's toString(), so the labels come from
        // CoinsChartModel.Data.toString().
        ArrayAdapter<CoinsChartModel.Data> arrayAdapter = new ArrayAdapter<CoinsChartModel.Data>(context,R.layout.simple_spinnerselected_item, spinnerlist);
        arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_item);
        spinner.setAdapter(arrayAdapter);
    }

    public String parseErrorMessage(ResponseBody responseBody){
        Gson gson =new Gson();
        // charStream() consumes the body, so the body cannot be read again afterwards. An empty
        // body makes fromJson return null, and the next line then throws.
        ErrorMessageModel errorMessage = gson.fromJson(responseBody.charStream(), ErrorMessageModel.class);
        return errorMessage.getMessage();
    }




    public void showToast(Context mContext   ,String msg) {
        // An empty message shows nothing. A null message throws here.
        if(!(msg.isEmpty())) {
            Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
            View v = toast.getView();
            // A text toast (Android 11 and later, or the test host) has no view to style.
            if (v == null) {
                toast.show();
                return;
            }
            TextView toastText = v.findViewById(android.R.id.message);
            toastText.setTextSize(12);
            toastText.setTextColor(Color.WHITE);
            toastText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

            // padding
            int left = 15;
            int top = 10;
            int right = 15;
            int bottom = 10;

            toastText.setPadding(left, top, right, bottom);

            // The font is loaded from assets on every toast. If the asset is missing,
            // createFromAsset throws a RuntimeException.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "montserrat_light.otf");
            toastText.setTypeface(typeface);

            // toast background
            v.setBackgroundResource(R.drawable.button_bg);

            toast.show();
        }
    }




    public void showDatePicker(Context context , EditText editText,String key) {
        final Calendar myCalendar = Calendar.getInstance();
        // The US locale keeps the digits ASCII whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // DatePicker months are zero-based, like Calendar.MONTH. Picking March passes 2,
                // which formats as "03".
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String formatedDate=sdf.format(myCalendar.getTime());

                // The picked date is passed on as text, and the EditText and key are handed
                // through to the time picker.
                showTimePicker(context,editText,formatedDate,key);


            }

        };

        // The dialog opens on today's date because myCalendar starts at now.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DialogTheme, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();

    }



    public void showTimePicker(Context context,EditText editText,String dateValue,String key) {
        // Launch Time Picker Dialog
        Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);

        // The false at the end shows a 12-hour clock, yet onTimeSet receives a 24-hour hourOfDay.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context,R.style.DialogTheme,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {

                        // Hour and minute are not zero-padded. hourOfDay 9 and minute 5 give
                        // "<date> 9:5", and 9 PM gives "21".
                        editText.setText(dateValue +" "+ hourOfDay + ":" + minute);

                        // matches() requires the whole key to equal the pattern. "valid_from" goes
                        // to filterStartDate, "valid_to" goes to filterEndDate, and any other key
                        // only fills the field.
                        if(key.matches("valid_from")) {
                            // The filter value is read back from the field, so it holds exactly
                            // the text just written.
                            AppData.getInstance().filterStartDate=editText.getText().toString();
                        }else if(key.matches("valid_to")){
                            AppData.getInstance().filterEndDate=editText.getText().toString();

                        }


                    }
                }, mHour, mMinute, false);
        // A null title removes the dialog's header text.
        timePickerDialog.setTitle(null);


        timePickerDialog.show();
    }

    public boolean isNetworkAvailable(Context c){
        ConnectivityManager cm =
                (ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getAllNetworkInfo is deprecated but still returns one entry per network type.
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();

        boolean wifiAvailable =false, mobileAvail =false;

        // Only entries typed WIFI or MOBILE count, so an empty array or, for example, an
        // ethernet-only link yields false.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    wifiAvailable = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    mobileAvail = true;
        }

        return mobileAvail || wifiAvailable ;
    }


    /**
     * All launcher activities on the device are queried. The first one whose package equals this
     * app's package, compared ignoring case, supplies the class name. null means none was found.
     */
    public static String getLauncherActivityName(Context context) {
        final PackageManager pm = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        final List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);

        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                return resolveInfo.activityInfo.name;
            }
        }
        return null;
    }


    public static void removeBottomNavBadge(BottomNavigationView bottomNavigationView,int itemId){
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(itemId);
        // Only when the item has exactly three children is the child at index 2 removed. Otherwise
        // nothing changes, so repeat calls are harmless. An itemId not found in the view makes
        // this line throw.
        if (itemView.getChildCount() == 3)
        {
            itemView.removeViewAt(2);
        }
    }
    public void goToHome(Context context) {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        // FLAG_ACTIVITY_NEW_TASK lets the home intent start from a non-Activity context such as a
        // service.
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startMain);
    }



    public static void updateBadgeCount(Context context, int count) {

        // The broadcast needs the launcher class name, so without one it logs and sends nothing.
        String className =getLauncherActivityName(context);
        if(className==null){
            Log.e("classname","null");
            return;
        }

        // This is a plain broadcast. Only launchers that listen for this action and read these
        // extras change the badge.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", className);
        context.sendBroadcast(intent);
    }

    public void setTransparentStatusBar(Activity activity){
        Window w = activity.getWindow();
        // Lollipop and later clear the translucent flag and paint the bar transparent. KitKat can
        // only make it translucent, and older versions skip both.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            w.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        View decorView = w.getDecorView();
        // These layout flags apply on every version, so the content extends under the status bar
        // and needs its own top inset.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }



}
