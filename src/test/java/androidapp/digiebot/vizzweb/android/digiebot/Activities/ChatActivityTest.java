package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.MyMessageViewHolder;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.OtherMessageViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.socket.client.IO;
import io.socket.client.Socket;

import okhttp3.OkHttpClient;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** What the second member, bob on a plain socket.io client in group g1, received: event -> payloads. */
    private final Map<String, List<Object>> bobGot = new ConcurrentHashMap<>();
    private Socket bob;

    @After
    public void closeBob() {
        if (bob != null) bob.close();
    }

    /** Alice logs in, opens More → chat, waits for her groups and taps the named one. */
    private static Intent tapGroup(String group, List<String> shown) {
        NavigationActivity nav = TestBackend.login("alice", "alice123");
        TestBackend.waitFor(() -> nav.findViewById(R.id.tab_layout) != null); // the first screen is in, after the update check
        nav.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.nav_settings);
        shadowOf(Looper.getMainLooper()).idle();
        nav.findViewById(R.id.rl_chat).performClick();
        RecyclerView[] groups = new RecyclerView[1];
        TestBackend.waitFor(() -> (groups[0] = nav.findViewById(R.id.rv_groups)) != null && groups[0].getChildCount() > 0);
        TestBackend.waitForPicture(groups[0].getChildAt(0).findViewById(R.id.grupimage));
        for (int i = 0; i < groups[0].getChildCount(); i++) {
            shown.add(((TextView) groups[0].getChildAt(i).findViewById(R.id.tv_groupname)).getText().toString());
            if (shown.get(i).equals(group)) groups[0].getChildAt(i).performClick();
        }
        return shadowOf(nav).getNextStartedActivity();
    }

    private static ChatActivity openChat(String group) {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, tapGroup(group, new ArrayList<>())).setup().get();
        TestBackend.waitFor(() -> !chat.messages.isEmpty());
        return chat;
    }

    private void bobJoinsGeneral() {
        IO.Options options = new IO.Options();
        options.callFactory = new OkHttpClient(); // its own, as the chat screen's: a closed client's last poll stays open
        bob = IO.socket(URI.create(System.getProperty("digiebot.backend") + "/?userName=bob"), options);
        for (String e : new String[]{"get_messages_history", "new_message", "get_delete_message", "get_status", "get_typing"})
            bob.on(e, args -> bobGot.computeIfAbsent(e, k -> new CopyOnWriteArrayList<>()).add(args[0]));
        bob.on("connect", args -> bob.emit("get_messages_history", json("id", "g1", "data_limit", 20)));
        bob.connect();
        TestBackend.waitFor(() -> bobGot.containsKey("get_messages_history"));
    }

    private static JSONObject json(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return o;
    }

    private List<Object> bobGot(String event) {
        return bobGot.getOrDefault(event, List.of());
    }

    private static long shown(ChatActivity chat, String body) {
        return chat.messages.stream().filter(m -> m.getMessage().equals(body)).count();
    }

    private static void send(ChatActivity chat, String body) {
        chat.<EditText>findViewById(R.id.edit_gchat_message).setText(body);
        chat.findViewById(R.id.button_gchat_send).performClick();
        TestBackend.waitFor(() -> shown(chat, body) > 0);
    }

    /** The list row of the message with this body, scrolled into view. */
    private static RecyclerView.ViewHolder row(ChatActivity chat, String body) {
        RecyclerView list = chat.findViewById(R.id.recycler_gchat);
        for (int i = 0; i < chat.messages.size(); i++)
            if (chat.messages.get(i).getMessage().equals(body)) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame: the list lays out its rows
                return list.findViewHolderForAdapterPosition(i);
            }
        throw new AssertionError("not shown: " + body);
    }

    /** Long-presses the message, as the options bar is opened. */
    private static void select(ChatActivity chat, String body) {
        RecyclerView.ViewHolder h = row(chat, body);
        (h instanceof MyMessageViewHolder my ? my.messageText : ((OtherMessageViewHolder) h).messageText).performLongClick();
        assertTrue(chat.findViewById(R.id.layout_options).isShown());
    }

    private static int onlineDot(ChatActivity chat, String body) {
        return shadowOf(((OtherMessageViewHolder) row(chat, body)).statusIndicator.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void groupsListShowsTheUsersGroupsAndOpensTheChatForTheTappedOne() {
        List<String> shown = new ArrayList<>();
        Intent chat = tapGroup("Signals", shown);

        assertEquals(List.of("General", "Signals"), shown);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g2", chat.getStringExtra("grp_id"));
        assertEquals("u1", chat.getStringExtra("user_id"));
        assertEquals("alice", chat.getStringExtra("user_name"));
        assertEquals("admin", chat.getStringExtra("role"));
        assertEquals("Signals", chat.getStringExtra("grup_name"));
    }

    @Test
    public void historyShowsTheLastMessagesOldestFirstAndScrollingToTheTopLoadsOlderOnes() {
        ChatActivity chat = openChat("Signals");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(20, chat.messages.size());
        assertEquals("Signal 5: ETHUSDT buy", chat.messages.get(0).getMessage());
        assertEquals("Signal 24: XRPUSDT sell", chat.messages.get(19).getMessage());
        assertEquals(System.getProperty("digiebot.backend") + "/assets/profile_images/alice.png", chat.messages.get(19).getSender().getProfileUrl());

        chat.<RecyclerView>findViewById(R.id.recycler_gchat).scrollToPosition(0);
        TestBackend.waitFor(() -> chat.messages.size() == 24);
        assertEquals("Signal 1: ETHBTC buy", chat.messages.get(0).getMessage());
        assertEquals("Signal 5: ETHUSDT buy", chat.messages.get(4).getMessage());
    }

    @Test
    public void onlineMembersAreMarkedOnTheirMessages() {
        ChatActivity chat = openChat("General");
        bobJoinsGeneral();
        TestBackend.waitFor(() -> onlineDot(chat, "Thanks, glad to be here") == R.drawable.circle_shape_green);

        bob.close();
        TestBackend.waitFor(() -> onlineDot(chat, "Thanks, glad to be here") == R.drawable.circle_shape_red);
    }

    @Test
    public void aSentMessageShowsOnceOnEveryMembersScreen() {
        ChatActivity chat = openChat("General");
        bobJoinsGeneral();

        send(chat, "Hello bob");
        TestBackend.waitFor(() -> !bobGot("new_message").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(1, shown(chat, "Hello bob"));
        assertEquals(1, bobGot("new_message").size());
        assertTrue(bobGot("new_message").get(0).toString().contains("\"body\":\"Hello bob\""));
    }

    @Test
    public void deletingAnOwnMessageRemovesItForEveryMember() throws Exception {
        ChatActivity chat = openChat("General");
        bobJoinsGeneral();
        send(chat, "Delete me");
        String id = chat.messages.get(chat.messages.size() - 1).getMessage_id();

        select(chat, "Delete me");
        chat.findViewById(R.id.deletemsg).performClick();

        TestBackend.waitFor(() -> shown(chat, "Delete me") == 0);
        TestBackend.waitFor(() -> !bobGot("get_delete_message").isEmpty());
        assertEquals(id, ((JSONObject) bobGot("get_delete_message").get(0)).getString("conversation"));
    }

    @Test
    public void anAdminsStatusSwitchReachesTheMembers() throws Exception {
        ChatActivity chat = openChat("General");
        bobJoinsGeneral();
        bob.emit("message", json("body", "Pump it", "group", "g1", "author", "u2", "type", "message"));
        TestBackend.waitFor(() -> shown(chat, "Pump it") == 1);

        select(chat, "Pump it");
        assertTrue(chat.findViewById(R.id.disablemsg).isShown());
        chat.findViewById(R.id.disablemsg).performClick();

        TestBackend.waitFor(() -> !bobGot("get_status").isEmpty());
        assertEquals("de-active", ((JSONObject) bobGot("get_status").get(0)).getString("status"));
        TestBackend.waitFor(() -> ((OtherMessageViewHolder) row(chat, "Pump it")).cardView.getAlpha() == .3f);

        ((OtherMessageViewHolder) row(chat, "Pump it")).messageText.performLongClick(); // unselects it
        select(chat, "Pump it");
        chat.findViewById(R.id.disablemsg).performClick(); // switched back on
        TestBackend.waitFor(() -> ((OtherMessageViewHolder) row(chat, "Pump it")).cardView.getAlpha() == 1f);
    }

    @Test
    public void aMessageLongPressedAgainIsNoLongerShownSelected() {
        ChatActivity chat = openChat("Signals");
        bobJoinsGeneral();
        bob.emit("message", json("body", "Pump it", "group", "g2", "author", "u2", "type", "message"));
        TestBackend.waitFor(() -> shown(chat, "Pump it") == 1);

        select(chat, "Pump it");
        ((OtherMessageViewHolder) row(chat, "Pump it")).messageText.performLongClick();
        assertEquals(chat.getColor(R.color.lightgray), ((OtherMessageViewHolder) row(chat, "Pump it")).cardView.getCardBackgroundColor().getDefaultColor());
        bob.emit("delete_message", json("id", chat.messages.get(chat.messages.size() - 1).getMessage_id())); // Signals' history as seeded
        TestBackend.waitFor(() -> shown(chat, "Pump it") == 0);
    }

    @Test
    public void typingIsShownToTheOtherMembers() {
        ChatActivity chat = openChat("General");
        bobJoinsGeneral();
        TextView indicator = chat.findViewById(R.id.text_gchat_indicator);

        bob.emit("typing");
        TestBackend.waitFor(() -> indicator.isShown() && indicator.getText().toString().equals("bob is typing..."));
        bob.emit("typing_end");
        TestBackend.waitFor(() -> indicator.getVisibility() == View.GONE);

        chat.<EditText>findViewById(R.id.edit_gchat_message).setText("h");
        TestBackend.waitFor(() -> bobGot("get_typing").toString().contains("[\"alice\"]"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        TestBackend.waitFor(() -> bobGot("get_typing").get(bobGot("get_typing").size() - 1).toString().equals("[]"));
        assertFalse(indicator.isShown());
    }

    @Test
    public void aNameWithASpaceOpensTheChatAndReachesTheMembersAsWritten() {
        Intent intent = tapGroup("General", new ArrayList<>()).putExtra("user_name", "alice w");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> !chat.messages.isEmpty());
        bobJoinsGeneral();

        chat.<EditText>findViewById(R.id.edit_gchat_message).setText("h");
        TestBackend.waitFor(() -> bobGot("get_typing").toString().contains("\"alice w\""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800)); // typing ends, for the next test's group
        TestBackend.waitFor(() -> !bobGot("get_typing").get(bobGot("get_typing").size() - 1).toString().contains("alice w"));
    }
}
