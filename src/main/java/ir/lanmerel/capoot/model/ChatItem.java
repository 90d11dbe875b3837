package ir.lanmerel.capoot.model;

import ir.lanmerel.capoot.utils.Utilities;

import java.text.ParseException;
import java.util.Date;

/**
 * One message of a support ticket, parsed by Gson from the ticket replies. A null user marks the
 * customer's own message; support replies carry the staff user.
 */
public class ChatItem {
    private String id;
    private String user;
    private String username;
    private String message;
    /**
     * Kept as "yyyy-MM-dd HH:mm:ss" text, the form the chat list turns into a passed time.
     */
    private String date;
    /**
     * True while a message typed here waits for the server; the list shows a clock for it.
     */
    private boolean sending;

    public ChatItem() {
    }

    public ChatItem(String id, String date, String message) {
        this.id = id;
        this.date = date;
        this.message = message;
    }

    /**
     * A message written on this device: it counts as sending until the reply confirms it.
     */
    public ChatItem(String user, Date date, String message, String username) {
        this.user = user;
        this.message = message;
        this.username = username;
        try {
            this.date = Utilities.toMysqlDate(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.sending = true;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }
}
