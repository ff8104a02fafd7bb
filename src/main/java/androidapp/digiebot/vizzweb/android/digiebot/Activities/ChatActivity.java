/*
 * Runs a group chat screen over a socket.io connection. It opens the socket with the user name in
 * the query, asks for the group's last 20 messages once connected, and keeps a RecyclerView list
 * in step with server events for new, deleted and status-changed messages. Scrolling to the top
 * asks for 10 messages older than the first one shown and puts the reply at the top of the list.
 * Socket callbacks post their work to the UI thread, and only there is the shared messages list
 * changed and the adapter notified. Keystrokes send typing and a delayed typing_end, while
 * incoming typing and online-user events drive an indicator and adapter highlights.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidapp.digiebot.vizzweb.android.digiebot.Adapters.MessagesAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.Message;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.Others.PagingScrollListener;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewScrollListener;
import app.api2.ApiServices;
import app.storage.SettingsStore;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.socket.client.Socket;

import okhttp3.OkHttpClient;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends AppCompatActivity implements ViewScrollListener {

    /**
     * grp is sent with every request and filters incoming messages; role is stamped on the sender
     * of every parsed message.
     */
    String grp,role,userid,groupName,userName;

    ImageView sendButton, deleteButton,disableButton;
    LinearLayout optionsLayout;
    EditText messageInput;
    private Socket socket;
    LoadingOverlay loader;


    @BindView(R.id.text_gchat_indicator)
    TextView tv_typingindicator;
    @BindView(R.id.tv_nodatafound)
    TextView tv_nodatafound;

    @BindView(R.id.tv_groupname)
    TextView tv_groupname;


    /**
     * The same list object is handed to the adapter constructor, and every listener changes it in
     * place before a notify call, so changes must happen on the UI thread.
     */
    List<Message> messages = new ArrayList<>();
    /**
     * Scratch list for one load_more reply; it is cleared at the start of each reply before being
     * prepended to messages.
     */
    List<Message> historyMessages = new ArrayList<>();
    /**
     * Paging guard: set false when load_more is sent and back to true only when a reply parses, so
     * at most one older-page request is in flight.
     */
    boolean hasMoreHistory = true;
    private MessagesAdapter adapter;
    /**
     * True between the emitted typing event and its matching typing_end, so each typing burst
     * sends typing only once.
     */
    private boolean typingSent = false;
    private Handler typingHandler = new Handler();
    private RecyclerView recyclerView;
    /**
     * Index into messages used by delete and status change; -1 means nothing has been selected
     * yet.
     */
    private int selectedPosition = -1;
    /**
     * Ensures history is requested once per connection; the disconnect listener resets it so a
     * reconnect fetches history again.
     */
    private Boolean historyRequested = false;

    SettingsStore session;

    /**
     * Shows the options bar when the message at position is selected and hides it
     * otherwise. In both cases that position becomes the target for delete and status change.
     */
    @Override
    public void onItemAction(View v, int position, int viewType) {
        if(messages.get(position).isIsselected())
        {
            // Every parsed sender gets the role from this activity's intent, so this check really
            // compares that role, and nothing shown makes the button visible again once it is
            // hidden.
            if(messages.get(position).getSender().getUser_role().equalsIgnoreCase("user"))
            {
                disableButton.setVisibility(View.GONE);
            }
            optionsLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            optionsLayout.setVisibility(View.INVISIBLE);
        }
        selectedPosition = position;


    }

    @Override
    public void onBackPressed() {
        // Back first dismisses an open options bar; only a press with the bar hidden leaves the
        // activity.
        if(optionsLayout.getVisibility()== View.VISIBLE)
        {
            optionsLayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.getInstance().setStatusBarColor(R.color.app_newblue, this);
        setContentView(R.layout.activity_chat);

        ButterKnife.bind(this);

        loader = new LoadingOverlay(ChatActivity.this);
        // These extras must be present: grp, userName and role feed every request, the socket URL
        // and each parsed message.
        grp = getIntent().getStringExtra("grp_id");
        userid = getIntent().getStringExtra("user_id");
        role=getIntent().getStringExtra("role");
        groupName=getIntent().getStringExtra("grup_name");
        userName=getIntent().getStringExtra("user_name");

        tv_groupname.setText(groupName);


        messageInput = findViewById(R.id.edit_gchat_message);
        sendButton = findViewById(R.id.button_gchat_send);
        deleteButton=findViewById(R.id.deletemsg);
        disableButton=findViewById(R.id.disablemsg);


        optionsLayout = findViewById(R.id.layout_options);

        // Used by the typing listener to drop the logged-in user's own name from the typing list.
        session = new SettingsStore(this);

        recyclerView = findViewById(R.id.recycler_gchat);
        // onlineUsers is passed while still empty. The online-users listener later replaces the
        // field and hands the new list to setHighlights.
        adapter = new MessagesAdapter(this, messages, userName,ChatActivity.this,onlineUsers);
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Stacking from the end keeps the list anchored at the bottom, so the newest message sits
        // next to the input.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Registered for the top edge, so the page request fires when the user scrolls up toward
        // the oldest loaded message.
        recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager,
                PagingScrollListener.ScrollEdge.TOP) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (hasMoreHistory) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("id", grp);
                        object.put("data_limit", 10);
                        // The first list entry is the oldest shown message, so its createdAt
                        // serves as the cursor for the next 10 older ones.
                        object.put("start_date",messages.get(0).getCreatedAt());

                        Log.e("ChatActivity", "onLoadMore: ."+object );
                        socket.emit("load_more", object);
                        hasMoreHistory = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        // Socket connection without connect/read/write timeouts
        io.socket.client.IO.Options options = new io.socket.client.IO.Options();
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(0, TimeUnit.MILLISECONDS);
        httpClientBuilder.readTimeout(0, TimeUnit.MILLISECONDS);
        httpClientBuilder.writeTimeout(0, TimeUnit.MILLISECONDS);
        // Handing the built client to callFactory makes the socket.io client send its HTTP
        // requests through it.
        options.callFactory = httpClientBuilder.build();


        try {
            // Uri.encode escapes the name for the query string, so for example "a b" is sent as
            // "a%20b".
            socket = io.socket.client.IO
                    .socket(ApiServices.baseUrl("https://forum-api.example/?userName=" + Uri.encode(userName)),options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // The loader stays up until history arrives, the socket disconnects or the connection
        // fails; each of those listeners hides it.
        loader.show();

        socket.connect();
        socket.on("connect", connectListener);
        socket.on("disconnect", disconnectListener);
        socket.on("connect_error", connectErrorListener);
        socket.on("get_messages_history", historyListener);
        // Both message and new_message events go through the same listener, so either one adds an
        // entry.
        socket.on("message", messageListener);
        socket.on("new_message", messageListener);
        socket.on("get_delete_message",deleteListener);
        socket.on("get_status",statusListener);
        socket.on("load_more",loadMoreListener);
        socket.on("show_online_users",onlineUsersListener);
        socket.on("get_typing",typingListener);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input sends nothing; the text itself is not added to the list here and
                // appears only when the server sends it back as a message event for this group.
                if (!messageInput.getText().toString().isEmpty()) {
                    try {
                        JSONObject o = new JSONObject();
                        o.put("body", messageInput.getText().toString());
                        o.put("group", grp);
                        o.put("data_limit", 10);
                        o.put("author", userid);
                        o.put("type", "message");
                        socket.emit("message", o);

                        // Resetting the flag before clearing makes the change caused by clear()
                        // count as a fresh typing start, so onTextChanged emits typing and
                        // schedules typing_end 800 ms later.
                        typingSent = false;
                        messageInput.getText().clear();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        messageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // IME_NULL, such as Enter from a hardware keyboard, is consumed without sending;
                // other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_NULL) {
                    handled = true;
                }
                return handled;
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
            if (selectedPosition == -1)
                return;

            try {

                // The bar is hidden and the loader shown until the delete listener answers; only
                // the message id is sent.
                optionsLayout.setVisibility(View.INVISIBLE);
                loader.show();
                JSONObject o2 = new JSONObject();
                o2.put("id", messages.get(selectedPosition).getMessage_id());
                socket.emit("delete_message", o2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        });

        
        disableButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                try {

                    optionsLayout.setVisibility(View.INVISIBLE);
                    loader.show();
                    JSONObject o2 = new JSONObject();
                    o2.put("id", messages.get(selectedPosition).getMessage_id());
                    o2.put("group", messages.get(selectedPosition).getGrupid());
                    // Toggles the status: "active" becomes "de-active", and any other value,
                    // "de-active" included, becomes "active".
                    o2.put("status", messages.get(selectedPosition).getStatus().equalsIgnoreCase("active")?"de-active":"active");
                    socket.emit("change_status", o2);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Typing events are skipped while the socket is not connected.
                if (!socket.connected())
                    return;

                // Only the first keystroke of a burst emits typing; later ones just push the stop
                // timer back.
                if (!typingSent) {
                    typingSent = true;
                    socket.emit("typing");
                }

                typingHandler.removeCallbacks(typingStopRunnable);
                // Each keystroke reschedules the stop, so typing_end fires 800 ms after the last
                // one; keys at 0, 300 and 600 ms give typing at 0 and typing_end at 1400 ms.
                typingHandler.postDelayed(typingStopRunnable, 800);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    private io.socket.emitter.Emitter.Listener connectListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Log.e("ChatActivity", "connected..." );

            // Socket callbacks arrive off the main thread, so the work is posted to the UI thread;
            // the same pattern holds in every listener below.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!historyRequested) {
                        JSONObject o = new JSONObject();
                        try {
                            o.put("id", grp);

                            // The first load takes 20 messages, while later pages from onLoadMore
                            // take 10.
                            o.put("data_limit", 20);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        socket.emit("get_messages_history", o);

                         historyRequested = true;
                    }
                }
            });
        }
    };

    private io.socket.emitter.Emitter.Listener disconnectListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loader.hide();
                    Log.i("ChatActivity", "diconnected");
                    // Clearing the flag lets the next connect event request history again.
                    historyRequested = false;
                }
            });


        }
    };

    private io.socket.emitter.Emitter.Listener connectErrorListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loader.hide();
                    Log.e("ChatActivity", "Error connecting");
                    Toast.makeText(getApplicationContext(), R.string.error_connect, Toast.LENGTH_LONG).show();
                }
            });
        }
    };

    private io.socket.emitter.Emitter.Listener historyListener = new io.socket.emitter.Emitter.Listener()
    {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    // History replaces the whole list rather than merging with it, so anything
                    // shown before is dropped.
                    messages.clear();
                    loader.hide();
                    JSONArray json=(JSONArray)args[0];

                    // An empty history shows the empty-state text and does not go on to request
                    // online users.
                    if(json.length()==0)
                    {
                        tv_nodatafound.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        for(int i=0;i<json.length();i++)
                        {
                            try {
                                JSONObject jsonObject=json.getJSONObject(i);
                                Message msg = new Message();
                                Message.User usr=new Message.User();
                                // A message without an author gets an empty nickname and no
                                // profile URL.
                                if (jsonObject.has("author")) {
                                    usr.setNickname(jsonObject.getJSONObject("author").getString("username"));
                                    usr.setProfileUrl(jsonObject.getJSONObject("author").getString("image"));
                                }
                                else {
                                    usr.setNickname("");
                                }

                                usr.setUser_role(role);
                                msg.setMessage(jsonObject.getString("body"));
                                msg.setCreatedAt(jsonObject.getString("createdAt"));
                                msg.setmType(jsonObject.getString("type"));
                                msg.setGrupid(jsonObject.getString("group"));
                                msg.setStatus(jsonObject.getString("status"));
                                msg.setMessage_id(jsonObject.getString("_id"));
                                msg.setSender(usr);
                                messages.add(msg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        adapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(adapter.getItemCount());
                        tv_nodatafound.setVisibility(View.GONE);
                        // Online users are requested only after a non-empty history, and their
                        // reply drives the adapter highlights.
                        socket.emit("show_online_users");
                    }

                }
            });
        }
    };

    private io.socket.emitter.Emitter.Listener messageListener = new io.socket.emitter.Emitter.Listener()
    {
        @Override
        public void call(final Object... args) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        // A missing field throws JSONException, so the whole message is dropped
                        // rather than partly shown.
                        JSONObject jsonObject=(JSONObject)args[0];

                        Message msg = new Message();
                        Message.User usr=new Message.User();
                        if (jsonObject.has("author")) {
                            usr.setNickname(jsonObject.getJSONObject("author").getString("username"));
                            usr.setProfileUrl(jsonObject.getJSONObject("author").getString("image"));
                        }
                        else {
                            usr.setNickname("");
                        }

                        usr.setUser_role(role);
                        msg.setMessage(jsonObject.getString("body"));
                        msg.setCreatedAt(jsonObject.getString("createdAt"));
                        msg.setmType(jsonObject.getString("type"));
                        msg.setGrupid(jsonObject.getString("group"));
                        msg.setStatus(jsonObject.getString("status"));
                        msg.setMessage_id(jsonObject.getString("_id"));
                        msg.setSender(usr);

                        // Only messages of the open group are shown
                        if(msg.getGrupid().equalsIgnoreCase(grp)){
                            messages.add(msg);
                            adapter.notifyItemInserted(messages.size() - 1);
                            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                        tv_nodatafound.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private io.socket.emitter.Emitter.Listener deleteListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The loader is hidden before the result is checked, so it also goes away
                        // when deletion fails.
                        loader.hide();
                        JSONObject object=(JSONObject)args[0];
                        if(object.getBoolean("success"))
                        {
                            for(int i=0;i<messages.size();i++){
                                // The reply names the deleted message in its conversation field,
                                // which is compared with each message id, ignoring case.
                                if(messages.get(i).getMessage_id().equalsIgnoreCase(object.getString("conversation")))
                                {
                                    messages.remove(i);
                                    adapter.notifyDataSetChanged();
                                    // The selection is cleared after a removal so the options bar
                                    // no longer points at a removed entry.
                                    adapter.clearSelection();
                                }
                            }

                        }
                        else
                        {
                            Toast.makeText(ChatActivity.this,"Unable to delete",Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private io.socket.emitter.Emitter.Listener statusListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    loader.hide();
                    // The status reply is applied without a success check: the entry whose id
                    // matches _id takes the new status and the list is refreshed.
                    JSONObject o=(JSONObject)args[0];
                    for(int i=0;i<messages.size();i++)
                    {
                        try {
                            if(messages.get(i).getMessage_id().equalsIgnoreCase(o.getString("_id")))
                            {
                                messages.get(i).setStatus(o.getString("status"));
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    };


    private io.socket.emitter.Emitter.Listener loadMoreListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    historyMessages.clear();
                    JSONObject o=(JSONObject)args[0];
                    try {
                        // The reply holds its page under the message key, and any missing field
                        // abandons the whole page.
                        JSONArray msg_Array=o.getJSONArray("message");
                        for(int i=0;i<msg_Array.length();i++)
                        {
                            JSONObject jsonObject=msg_Array.getJSONObject(i);
                            Message msg = new Message();
                            Message.User usr=new Message.User();
                            if (jsonObject.has("author")) {
                                usr.setNickname(jsonObject.getJSONObject("author").getString("username"));
                                usr.setProfileUrl(jsonObject.getJSONObject("author").getString("image"));
                            }
                            else {
                                usr.setNickname("");
                            }

                            usr.setUser_role(role);
                            msg.setMessage(jsonObject.getString("body"));
                            msg.setCreatedAt(jsonObject.getString("createdAt"));
                            msg.setmType(jsonObject.getString("type"));
                            msg.setGrupid(jsonObject.getString("group"));
                            msg.setStatus(jsonObject.getString("status"));
                            msg.setMessage_id(jsonObject.getString("_id"));
                            msg.setSender(usr);
                            historyMessages.add(msg);
                        }
                        // Older messages go to the top of the list
                        messages.addAll(0,historyMessages);
                        adapter.notifyDataSetChanged();
                        // Paging is re-enabled only here, so a reply that fails to parse leaves
                        // paging off for the rest of the screen.
                        hasMoreHistory = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Replaced as a whole each time online users arrive; the adapter was given the initial empty
     * instance in onCreate.
     */
    ArrayList<String> onlineUsers=new ArrayList<>();

    private io.socket.emitter.Emitter.Listener onlineUsersListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONArray jsonArray=(JSONArray) args[0];
                        Gson gson = new Gson();
                        // The JSON array is turned into a list of names through its string form;
                        // any failure is caught below and leaves the highlights unchanged.
                        onlineUsers = gson.fromJson(jsonArray.toString(), new TypeToken<List<String>>(){}.getType());
                        // An empty list does not reach the adapter, so the previous highlights
                        // stay as they were.
                        if(onlineUsers.size()==0)
                        {

                        }
                        else
                        {
                            adapter.setHighlights(onlineUsers);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    };



    private io.socket.emitter.Emitter.Listener typingListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        JSONArray jsonArray=(JSONArray) args[0];
                        Gson gson = new Gson();
                        // The server sends the full list of names currently typing, not single
                        // changes, so each event rebuilds the indicator from scratch.
                        ArrayList<String> typingUsers = gson.fromJson(jsonArray.toString(), new TypeToken<List<String>>(){}.getType());

                        // The current user is not shown as typing
                        if (typingUsers.contains(session.getLoginData().getUsername()))
                            typingUsers.remove(session.getLoginData().getUsername());

                        if (typingUsers.size() > 0) {
                            tv_typingindicator.setVisibility(View.VISIBLE);
                            // Three or more names show the first and a count of the rest: a, b and
                            // c give "a and 2 are typing...".
                            if (typingUsers.size()>2)
                            {
                                int total=typingUsers.size()-1;
                                tv_typingindicator.setText(typingUsers.get(0)+" and "+total+" are typing...");
                            }
                            else
                            {
                                // Two names are both shown, as "a and b are typing..."; one name
                                // gives "a is typing...".
                                if(typingUsers.size()==2)
                                {
                                    tv_typingindicator.setText(typingUsers.get(0)+" and "+typingUsers.get(1)+" are typing...");
                                }
                                else
                                    tv_typingindicator.setText(typingUsers.get(0) + " is typing...");
                            }

                        } else
                            tv_typingindicator.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A payload that cannot be parsed hides the indicator instead of leaving
                        // stale text.
                        tv_typingindicator.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    // Sends typing_end once the user has stopped typing for a while
    private Runnable typingStopRunnable = new Runnable() {
        @Override
        public void run() {
            // The guard means typing_end is sent only after a typing event, and only once per
            // burst.
            if (!typingSent)
                return;
            typingSent = false;

            socket.emit("typing_end");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each of the 11 events registered in onCreate is removed here, so any new on call there
        // needs a matching off.
        socket.disconnect();
        socket.off("connect", connectListener);
        socket.off("disconnect", disconnectListener);
        socket.off("connect_error", connectErrorListener);
        socket.off("get_messages_history", historyListener);
        socket.off("message", messageListener);
        socket.off("new_message", messageListener);
        socket.off("get_status", statusListener);
        socket.off("load_more", loadMoreListener);
        socket.off("show_online_users", onlineUsersListener);
        socket.off("get_typing", typingListener);
        socket.off("get_delete_message",deleteListener);
    }
}
