/*
 * A chat message model with a nested User for the sender and a Builder that fills in only the
 * type, username and text. The fields carry no Gson annotations, so any JSON mapping goes by the
 * Java field names. The isselected and isonline flags start false and change only through their
 * setters.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

public class Message {
    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_LOG = 1;
    public static final int TYPE_ACTION = 2;


    String status;
    String message;
    User sender;
    String createdAt;
    String message_id;
String username;
    String grupid;

    public User getSender() {
        return sender;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGrupid() {
        return grupid;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }


    /**
     * Private, unlike the other fields, so outside code reaches it only through getmType and
     * setmType; Builder can still write it because a nested class can access the private members
     * of its enclosing class.
     */
    private String mType;
    boolean isselected=false;
    boolean isonline=false;

    public boolean isIsonline() {
        return isonline;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public String getmType() {
        return mType;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGrupid(String grupid) {
        this.grupid = grupid;
    }

    public void setIsonline(boolean isonline) {
        this.isonline = isonline;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    /**
     * The type is fixed when the Builder is created (final), while username and message can be
     * chained. Each call to build() makes a new Message, so one Builder can produce several.
     */
    public static class Builder {


        private final String mType;
        private String mUsername;
        private String mMessage;


        public Builder(String type) {
            mType = type;
        }


        public Builder username(String username) {
            mUsername = username;
            return this;
        }

        public Builder message(String message) {
            mMessage = message;
            return this;
        }


        /**
         * Copies only the type, username and text. Status, sender, createdAt, message_id and
         * grupid stay null, and both flags stay false.
         */
        public Message build() {
            Message message = new Message();
            message.mType = mType;
            message.username = mUsername;
            message.message = mMessage;
            return message;
        }
    }
    /**
     * Sender details. The class is static, so it can be created without a Message, and its four
     * string fields stay null until they are set.
     */
    public static class User
    {
        String nickname;
       String user_role;
       String profileUrl;
       String user_id;

        public String getNickname() {
            return nickname;
        }

        public String getProfileUrl() {
            return profileUrl;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_role() {
            return user_role;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_role(String user_role) {
            this.user_role = user_role;
        }
    }
}
