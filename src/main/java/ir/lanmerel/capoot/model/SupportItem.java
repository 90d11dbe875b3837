/*
 * Holds one support ticket for display and passes it between Android components as a Parcelable.
 * The constructors and setters turn server codes for status and priority into Persian display text
 * when they are stored, and getStatus and getPriorityColor read those labels back. getDate formats
 * the stored date string on each call, while getAnswer wraps the id, raw date and message into a
 * ChatItem.
 */
package ir.lanmerel.capoot.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import ir.lanmerel.capoot.utils.JalaliCalendar;
import ir.lanmerel.capoot.utils.Utilities;

import java.text.ParseException;
import java.util.Date;

public class SupportItem implements Parcelable {
    private String status;
    private String title;
    private String id;
    private String user;
    private String message;
    private String departmentName;
    private String priority;
    private String date;


    public SupportItem() {
    }

    /**
     * This constructor keeps date exactly as given and sets departmentName, where the Date
     * constructor sets message instead.
     */
    public SupportItem(String id, String title, String departmentName, String date, String status, String priority) {
        this.id = id;
        this.title = title;
        setStatus(status);
        setPriority(priority);
        this.departmentName = departmentName;
        this.date = date;
    }

    /**
     * The Date is converted with Utilities.toMysqlDate; if that throws ParseException, the trace
     * is printed and date stays null.
     */
    public SupportItem(String id, String title, String message, Date date, String status, String priority) {
        this.id = id;
        this.title = title;
        setStatus(status);
        setPriority(priority);
        this.message = message;
        try {
            this.date = Utilities.toMysqlDate(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves status, priority, message and department null, so getStatus returns an empty string
     * and getPriorityColor returns Color.TRANSPARENT.
     */
    public SupportItem(String id, String title, String date) {
        this.id = id;
        this.title = title;
        this.date = date;
    }

    /**
     * Reads fields in the order writeToParcel writes them, not in declaration order, so the two
     * methods must change together. Values are assigned directly and bypass setStatus and
     * setPriority, so stored labels come back as they are.
     */
    protected SupportItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        user = in.readString();
        message = in.readString();
        status = in.readString();
        date = in.readString();
        departmentName = in.readString();
        priority = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(user);
        dest.writeString(message);
        dest.writeString(status);
        dest.writeString(date);
        dest.writeString(departmentName);
        dest.writeString(priority);
    }

    public static final Creator<SupportItem> CREATOR = new Creator<SupportItem>() {
        @Override
        public SupportItem createFromParcel(Parcel in) {
            return new SupportItem(in);
        }

        @Override
        public SupportItem[] newArray(int size) {
            return new SupportItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Uses the raw stored date, not the relative text from getDate.
     */
    public ChatItem getAnswer() {
        return new ChatItem(id, date, message);
    }

    /**
     * Returns relative elapsed-time text from Utilities.getPassedTime; on any exception it falls
     * back to the stored string.
     */
    public String getDate() {
        String text = date;
        try {
            text = Utilities.getPassedTime(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Status is already stored as display text by setStatus, so the English checks here match only
     * a server code set some other way, such as by Gson; display text is returned as it is.
     */
    public String getStatus() {

        if (status == null) {
            return "";
        }
        if (status.equalsIgnoreCase("open")) {
            return "تیکت باز";
        } else if (status.equalsIgnoreCase("queued")) {
            return "در صف انتظار";
        } else if (status.equalsIgnoreCase("processing")) {
            return "در جریان";
        } else
            return status;

    }

    /**
     * setPriority stores only three labels, so the last branch covers the low label and any text
     * set some other way. Null remains only when no non-null priority was ever set, and it gives a
     * transparent color.
     */
    public int getPriorityColor() {
        if (priority == null) {
            return Color.TRANSPARENT;
        }
        if (priority.equalsIgnoreCase("بسیار فوری")) {
            return 0xffe94444;
        } else if (priority.equalsIgnoreCase("معمولی")) {
            return 0xffe2b307;
        } else {
            return 0xff06af41;
        }

    }

    /**
     * Any code other than high or normal, including an empty string, becomes the low-importance
     * label; a null argument leaves the current value unchanged.
     */
    public void setPriority(String priority) {
        if (priority == null) {
            return;
        }
        if (priority.equalsIgnoreCase("high")) {
            this.priority = "بسیار فوری";
        } else if (priority.equalsIgnoreCase("normal")) {
            this.priority = "معمولی";
        } else {
            this.priority = "کم اهمیت";
        }

    }

    /**
     * Every code other than open, queued or processing, including unknown ones, is stored as the
     * closed label.
     */
    public void setStatus(String status) {
        if (status.equalsIgnoreCase("open")) {
            this.status = "تیکت باز";
        } else if (status.equalsIgnoreCase("queued")) {
            this.status = "در صف انتظار";
        } else if (status.equalsIgnoreCase("processing")) {
            this.status = "در جریان";
        } else {
            this.status = "بسته شده";
        }

    }


    /**
     * Stores JalaliCalendar.getDateAndTime output rather than the toMysqlDate string that the Date
     * constructor uses; getDate passes whichever string is stored to getPassedTime.
     */
    public void setDate(Date date) {
        this.date = JalaliCalendar.getDateAndTime(date);
    }

    public String getPriority() {
        return priority;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
